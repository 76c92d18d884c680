// Part of the stand-in for the shop's backend (which can't be had): the live rooms and replays
// (data/live.json), a room's goods with their stock and the live add to cart, the anchor's
// recommendations, red packet and red rain grabs, and the IM relay that carries a room's group
// messages (anchor/push lets a test or a person send the anchor's messages).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class LiveRoutes implements Routes {
    static final String P = "/api/addons/live/";
    private final JSONObject live = JSON.parseObject(Shop.data("live.json"));
    private final Random random = new Random();
    /** uid -> the IM signature issued with a room's detail. */
    private final Map<Integer, String> sigs = new HashMap<>();
    /** IM session id -> {uid, group, cursor, kicked}. */
    private final Map<String, JSONObject> sessions = new HashMap<>();
    /** IM group -> its messages {from (session), businessID, data}, in order. */
    private final Map<String, List<JSONObject>> logs = new HashMap<>();
    /** "group" muted as a whole, "group:uid" one user muted. */
    private final Set<String> muted = new HashSet<>();
    /** packet id -> {room, pool (cents), left, grabbed {uid: cents}}. */
    private final Map<String, JSONObject> packets = new HashMap<>();
    /** "uid_rowId": room goods a user has added to the cart. */
    private final Set<String> added = new HashSet<>();
    private int serial;

    @Override
    public void register(ShopServer r) {
        r.on(P + "live/list", req -> Shop.page(rooms(), req.integer("page", 1), req.integer("rows", 20)));
        r.on(P + "live/info", this::info);
        r.on(P + "replay/list", req -> Shop.page(live.getJSONArray("replays"), req.integer("page", 1), req.integer("rows", 20)));
        r.on(P + "goods/list", req -> goods(req, room(req.str("liveRoomId"))));
        r.on(P + "goods/quantity", this::quantity);
        r.on(P + "goods/addCart", this::addCart);
        r.on(P + "goods/recommend", this::recommend);
        r.on(P + "redPacket/grab", req -> grab(req, 1));
        r.on(P + "redRain/grab", req -> grab(req, req.integer("clicks", 0)));
        r.on(P + "anchor/push", this::push);
        r.on(P + "im/connect", req -> {
            if (req.integer("appid", 0) != live.getIntValue("im_appid")) throw new Req.Fail(400, "IM应用不存在");
            return true;
        });
        r.on(P + "im/login", this::login);
        r.on(P + "im/join", this::join);
        r.on(P + "im/members", this::members);
        r.on(P + "im/send", this::send);
        r.on(P + "im/poll", this::poll);
    }

    private List<JSONObject> rooms() {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < live.getJSONArray("rooms").size(); i++) {
            JSONObject row = (JSONObject) live.getJSONArray("rooms").getJSONObject(i).clone();
            row.remove("goods");
            row.remove("recommend");
            list.add(row);
        }
        return list;
    }

    private JSONObject room(String id) {
        JSONArray rooms = live.getJSONArray("rooms");
        for (int i = 0; i < rooms.size(); i++) {
            if (rooms.getJSONObject(i).getString("id").equals(id)) return rooms.getJSONObject(i);
        }
        throw new Req.Fail(400, "直播间不存在");
    }

    private static String group(JSONObject room) {
        return "live_group_" + room.getString("id");
    }

    /** A room's detail; the stream address only while it is live; IM sign-in for the signed-in user. */
    private Object info(Req req) {
        JSONObject room = room(req.str("room_id"));
        JSONObject d = (JSONObject) room.clone();
        d.remove("goods");
        d.remove("recommend");
        JSONObject url = new JSONObject(true);
        String stream = "room" + room.getString("id");
        boolean on = room.getIntValue("status") == 1;
        url.put("play_flv", on ? "https://live.shop.example/live/" + stream + ".flv" : "");
        d.put("url", url);
        JSONObject me = req.account();
        int uid = me == null ? 0 : me.getIntValue("id");
        d.put("uid", uid);
        d.put("im_appid", live.getIntValue("im_appid"));
        d.put("im_sig", uid == 0 ? "" : sigs.computeIfAbsent(uid, k -> "sig-" + k + "-" + Integer.toHexString(random.nextInt())));
        d.put("im_group", group(room));
        return d;
    }

    /** The room's goods rows: catalogue details, live price and limits, and for this user 0 can buy,
     *  1 added, 2 stock below the most one may buy. */
    private List<JSONObject> goods(Req req, JSONObject room) {
        JSONObject me = req.account();
        List<JSONObject> list = new ArrayList<>();
        JSONArray rows = room.getJSONArray("goods");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i), g = req.shop.goods(row.getIntValue("goodsId"));
            JSONObject o = new JSONObject(true);
            o.putAll(row);
            o.put("goodsId", row.getString("goodsId"));
            o.put("liveRoomId", room.getString("id"));
            for (String k : new String[]{"name", "specification", "manufacturerName", "expirationDate", "piece", "packages"}) {
                o.put(k, g.get(k));
            }
            o.put("thumbnail", g.getString("img"));
            o.put("quantity", String.valueOf(g.getIntValue("quantity")));
            o.put("type", "1");
            o.put("cartBasketStatus", me != null && added.contains(me.getIntValue("id") + "_" + row.getString("id")) ? 1
                    : g.getIntValue("quantity") < row.getDoubleValue("maximum") ? 2 : 0);
            list.add(o);
        }
        return list;
    }

    /** Stock of the asked goods, in the order asked; buy 1 while this user may still buy it. */
    private Object quantity(Req req) {
        List<JSONObject> rows = goods(req, room(req.str("liveRoomId")));
        JSONArray ids = req.list("goodsId");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            for (JSONObject row : rows) {
                if (!row.getString("goodsId").equals(ids.getString(i))) continue;
                JSONObject q = new JSONObject(true);
                q.put("goodsId", row.getString("goodsId"));
                q.put("liveRoomId", row.getString("liveRoomId"));
                q.put("quantity", row.getString("quantity"));
                q.put("buy", row.getIntValue("cartBasketStatus") == 1 ? 0 : 1);
                out.add(q);
            }
        }
        return out;
    }

    /** Adds a room's goods to the cart once per user, within its limits; the room hears of the purchase. */
    private Object addCart(Req req) {
        JSONObject me = req.user();
        JSONObject room = room(req.str("liveRoomId"));
        JSONObject row = null;
        for (JSONObject o : goods(req, room)) {
            if (o.getString("id").equals(req.str("id")) && o.getString("goodsId").equals(req.str("goodsId"))) row = o;
        }
        if (row == null) throw new Req.Fail(400, "该商品不在直播间");
        if (row.getIntValue("cartBasketStatus") == 1) throw new Req.Fail(400, "您已抢购过该商品");
        double number = req.num("number", 0);
        if (number <= 0 || number < row.getDoubleValue("minimum") || number > row.getDoubleValue("maximum")) {
            throw new Req.Fail(400, "购买数量需在" + row.getString("minimum") + "到" + row.getString("maximum") + "之间");
        }
        if (number > row.getDoubleValue("quantity")) throw new Req.Fail(400, "库存不足");
        String key = Shop.cartKey(1, row.getIntValue("goodsId"));
        JSONObject line = req.shop.cart(me).get(key);
        if (line == null) {
            line = new JSONObject(true);
            line.put("goodsId", row.getIntValue("goodsId"));
            line.put("type", 1);
            line.put("number", 0);
            req.shop.cart(me).put(key, line);
        }
        line.put("number", line.getDoubleValue("number") + number);
        line.put("liveId", room.getString("id"));
        added.add(me.getIntValue("id") + "_" + row.getString("id"));
        relay(req.shop, room, "buy", grabbed(me, row.getString("name")));
        return true;
    }

    private Object recommend(Req req) {
        JSONArray ids = room(req.str("liveRoomId")).getJSONArray("recommend");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) list.add(req.shop.goods(ids.getIntValue(i)));
        return list;
    }

    /** {grab: {u_name, goods_name}} naming the user only by the first character. */
    private static JSONObject grabbed(JSONObject me, String goodsName) {
        String name = me.getJSONObject("contact_info").getString("username");
        JSONObject grab = new JSONObject(true);
        grab.put("u_name", name.substring(0, 1) + "**");
        grab.put("goods_name", goodsName);
        JSONObject d = new JSONObject(true);
        d.put("grab", grab);
        return d;
    }

    /** A grab: an amount from the packet's pool, once per user; fail_code 1 none won, 2 already grabbed. */
    private Object grab(Req req, int clicks) {
        JSONObject me = req.user();
        JSONObject p = packets.get(req.str("live_packet_id"));
        if (p == null || !p.getString("room").equals(req.str("live_id"))) throw new Req.Fail(400, "红包不存在");
        JSONObject grabbed = p.getJSONObject("grabbed");
        JSONObject out = new JSONObject(true);
        String uid = me.getString("id");
        int pool = p.getIntValue("pool"), left = p.getIntValue("left");
        if (grabbed.containsKey(uid)) {
            out.put("fail_code", 2);
            out.put("msg", "您已领取过该红包");
        } else if (left <= 0 || clicks <= 0) {
            grabbed.put(uid, 0);
            out.put("fail_code", 1);
            out.put("msg", "很遗憾，没有抢到红包");
        } else {
            int cents = left == 1 ? pool : Math.min(pool - (left - 1), 1 + random.nextInt(Math.max(1, pool * 2 / left - 1)));
            p.put("pool", pool - cents);
            p.put("left", left - 1);
            grabbed.put(uid, cents);
            JSONObject info = new JSONObject(true);
            info.put("amount", String.format("%d.%02d", cents / 100, cents % 100));
            out.put("fail_code", 0);
            out.put("msg", "恭喜抢到红包");
            out.put("info", info);
            relay(req.shop, room(p.getString("room")), "red_grab", grabbed(me, null));
        }
        return out;
    }

    /** The anchor's message to a room (type: text, red_packet, red_rain, goods, online, mute_user, mute). */
    private Object push(Req req) {
        JSONObject room = room(req.str("room_id"));
        String type = String.valueOf(req.str("type"));
        Object data;
        switch (type) {
            case "text": {
                JSONObject info = new JSONObject(true);
                info.put("nickName", room.getString("anchor_name"));
                info.put("userID", "live_admin");
                info.put("avatarUrl", room.getString("avatar"));
                JSONObject d = new JSONObject(true);
                d.put("message", req.str("message"));
                d.put("extInfo", info);
                data = d;
                type = "TUIBarrage";
                break;
            }
            case "red_packet":
            case "red_rain": {
                String id = "p" + (++serial);
                JSONObject p = new JSONObject(true);
                p.put("room", room.getString("id"));
                p.put("pool", (int) Math.round(req.num("amount", 10) * 100));
                p.put("left", req.integer("num", 5));
                p.put("grabbed", new JSONObject());
                packets.put(id, p);
                JSONObject packet = new JSONObject(true);
                packet.put("live_packet_id", id);
                JSONObject d = new JSONObject(true);
                if (type.equals("red_packet")) {
                    d.put("redPacket", packet);
                } else {
                    packet.put("type", "2");
                    packet.put("time", req.integer("seconds", 10));
                    d.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                    d.put("redRain", packet);
                }
                data = d;
                break;
            }
            case "goods": {
                List<JSONObject> rows = goods(req, room);
                JSONObject d = new JSONObject(true);
                for (JSONObject row : rows) {
                    if (!row.getString("id").equals(req.str("id"))) continue;
                    JSONObject g = new JSONObject(true);
                    for (String k : new String[]{"id", "goodsId", "quantity", "name", "manufacturerName", "specification", "price", "thumbnail"}) {
                        g.put(k, row.get(k));
                    }
                    g.put("goodsNum", rows.size());
                    d.put("status", 1);
                    d.put("goods", g);
                }
                if (d.isEmpty()) throw new Req.Fail(400, "该商品不在直播间");
                data = d;
                break;
            }
            case "online": {
                room.put("online", req.str("online"));
                JSONObject d = new JSONObject(true);
                d.put("online", req.str("online"));
                data = d;
                break;
            }
            case "mute_user": {
                boolean on = "true".equals(req.str("status")) || "1".equals(req.str("status"));
                String key = group(room) + ":" + req.integer("uid", 0);
                if (on) muted.add(key);
                else muted.remove(key);
                JSONObject user = new JSONObject(true);
                user.put("uid", req.integer("uid", 0));
                JSONObject d = new JSONObject(true);
                d.put("user", user);
                d.put("status", on);
                data = d;
                break;
            }
            case "mute": {
                boolean on = "1".equals(req.str("status"));
                if (on) muted.add(group(room));
                else muted.remove(group(room));
                data = on ? "1" : "0";
                break;
            }
            default:
                throw new Req.Fail(400, "未知的消息类型");
        }
        return relay(req.shop, room, type, data);
    }

    /** Adds a message to the room's group and wakes the waiting polls (handlers hold the shop's lock). */
    private JSONObject relay(Shop shop, JSONObject room, String businessID, Object data) {
        JSONObject e = new JSONObject(true);
        e.put("businessID", businessID);
        e.put("data", data);
        logs.computeIfAbsent(group(room), k -> new ArrayList<>()).add(e);
        shop.notifyAll();
        return e;
    }

    private Object login(Req req) {
        int uid = req.integer("user_id", 0);
        if (uid == 0 || !req.str("sig").equals(sigs.get(uid))) throw new Req.Fail(401, "IM签名无效");
        for (JSONObject s : sessions.values()) {
            if (s.getIntValue("uid") == uid) s.put("kicked", true);
        }
        String id = "s" + (++serial);
        JSONObject s = new JSONObject(true);
        s.put("uid", uid);
        sessions.put(id, s);
        JSONObject out = new JSONObject(true);
        out.put("session", id);
        req.shop.notifyAll();
        return out;
    }

    private JSONObject session(Req req) {
        JSONObject s = sessions.get(req.str("session"));
        if (s == null || s.getBooleanValue("kicked")) throw new Req.Fail(401, "IM未登录");
        return s;
    }

    private Object join(Req req) {
        JSONObject s = session(req);
        String g = req.str("group");
        boolean known = false;
        for (JSONObject room : rooms()) known |= group(room).equals(g);
        if (!known) throw new Req.Fail(400, "群组不存在");
        s.put("group", g);
        s.put("cursor", logs.computeIfAbsent(g, k -> new ArrayList<>()).size());
        return true;
    }

    private Object members(Req req) {
        session(req);
        String g = req.str("group");
        List<JSONObject> out = new ArrayList<>();
        for (Object id : req.list("user_ids")) {
            JSONObject m = new JSONObject(true);
            m.put("uid", id);
            m.put("muted", muted.contains(g) || muted.contains(g + ":" + id));
            out.add(m);
        }
        return out;
    }

    private Object send(Req req) {
        JSONObject s = session(req);
        String g = s.getString("group");
        if (g == null || !g.equals(req.str("group"))) throw new Req.Fail(400, "未加入该群组");
        if (muted.contains(g) || muted.contains(g + ":" + s.getIntValue("uid"))) throw new Req.Fail(403, "您已被禁言");
        JSONObject msg = JSON.parseObject(req.str("msg"));
        JSONObject e = new JSONObject(true);
        e.put("from", req.str("session"));
        e.put("businessID", msg.getString("businessID"));
        e.put("data", msg.get("data"));
        logs.get(g).add(e);
        req.shop.notifyAll();
        return true;
    }

    /** Waits up to 5 s for the group's messages from others since the last poll; a session logged
     *  in elsewhere gets "kick" and ends. */
    private Object poll(Req req) throws InterruptedException {
        String id = req.str("session");
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            JSONObject s = sessions.get(id);
            if (s == null) throw new Req.Fail(401, "IM未登录");
            JSONArray out = new JSONArray();
            if (s.getBooleanValue("kicked")) {
                sessions.remove(id);
                JSONObject kick = new JSONObject();
                kick.put("businessID", "kick");
                out.add(kick);
                return out;
            }
            List<JSONObject> log = s.getString("group") == null ? null : logs.get(s.getString("group"));
            if (log != null && log.size() > s.getIntValue("cursor")) {
                for (JSONObject e : log.subList(s.getIntValue("cursor"), log.size())) {
                    if (!id.equals(e.getString("from"))) out.add(e);
                }
                s.put("cursor", log.size());
                if (!out.isEmpty()) return out;
            }
            long wait = end - System.currentTimeMillis();
            if (wait <= 0) return out;
            req.shop.wait(wait);
        }
    }
}
