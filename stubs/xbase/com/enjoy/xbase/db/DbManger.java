// Stand-in for the maker's com.enjoy.xbase DbManger: a small SQLite table mapper. A class is a table
// named after it (created on first use); its int/long/boolean/float/double/String fields are the
// columns. Values always go to SQLite as bound parameters.
package com.enjoy.xbase.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbManger {
    private static final DbManger INSTANCE = new DbManger();
    private final Set<Class<?>> tables = new HashSet<>();
    private SQLiteDatabase db;

    public static DbManger getInstance() {
        return INSTANCE;
    }

    /** Opens (or creates) the app's database; called once at start. */
    public synchronized void create(Context context, String dbName) {
        if (db == null) db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public boolean isCreate() {
        return db != null;
    }

    public Update createUpdate(Class<?> cls) {
        return new Update(cls);
    }

    public Insert createInsert() {
        return new Insert();
    }

    public Select createSelect() {
        return new Select();
    }

    public Delete createDelete(Class<?> cls) {
        return new Delete(cls);
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }

    private synchronized String table(Class<?> cls) {
        String name = cls.getSimpleName();
        if (tables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
            List<Field> fields = columns(cls);
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append('"').append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return name;
    }

    public class Update {
        private final Class<?> cls;
        private String where;
        private String[] args;

        Update(Class<?> cls) {
            this.cls = cls;
        }

        public Update where(String where, String... args) {
            this.where = where;
            this.args = args;
            return this;
        }

        /** Returns the number of rows changed. */
        public int update(ContentValues values) {
            return db.update(table(cls), values, where, args);
        }
    }

    public class Insert {
        /** Inserts the object as one row of its class's table; returns the row id. */
        public long insert(Object bean) {
            ContentValues values = new ContentValues();
            try {
                for (Field f : columns(bean.getClass())) {
                    Object v = f.get(bean);
                    if (v == null) values.putNull(f.getName());
                    else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                    else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                    else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                    else values.put(f.getName(), (String) v);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return db.insert(table(bean.getClass()), null, values);
        }
    }

    public class Select {
        private String order;
        private int offset;
        private int limit = -1;

        public Select order(String order) {
            this.order = order;
            return this;
        }

        public Select offset(int offset) {
            this.offset = offset;
            return this;
        }

        public Select limit(int limit) {
            this.limit = limit;
            return this;
        }

        public <T> List<T> finds(Class<T> cls) {
            List<T> list = new ArrayList<>();
            List<Field> fields = columns(cls);
            try (Cursor c = db.query(table(cls), null, null, null, null, null, order, offset + "," + limit)) {
                while (c.moveToNext()) {
                    T bean = cls.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName());
                        if (i < 0 || c.isNull(i)) continue;
                        Class<?> t = f.getType();
                        if (t == int.class || t == Integer.class) f.set(bean, c.getInt(i));
                        else if (t == long.class || t == Long.class) f.set(bean, c.getLong(i));
                        else if (t == boolean.class || t == Boolean.class) f.set(bean, c.getInt(i) != 0);
                        else if (t == float.class || t == Float.class) f.set(bean, c.getFloat(i));
                        else if (t == double.class || t == Double.class) f.set(bean, c.getDouble(i));
                        else f.set(bean, c.getString(i));
                    }
                    list.add(bean);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }

    public class Delete {
        private final Class<?> cls;

        Delete(Class<?> cls) {
            this.cls = cls;
        }

        /** Returns the number of rows removed. */
        public int dell(String where, String[] args) {
            return db.delete(table(cls), where, args);
        }
    }
}
