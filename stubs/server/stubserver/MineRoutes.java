// Part of the stand-in for the shop's backend (which can't be had): messages (read state per
// account), prepaid packages and the value-added orders, the ad slots by page.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MineRoutes implements Routes {
    private final JSONObject mine = JSON.parseObject(Shop.data("mine.json"));
    private final JSONArray orders = mine.getJSONArray("orders");
    /** Account id to the ids of the messages it has read. */
    private final Map<Integer, Set<Integer>> read = new HashMap<>();
    private int orderSeq = 1;

    @Override
    public void register(ShopServer r) {
        r.on("/api/activity/message/messageNotification", this::unread);
        r.on("/api/user/message/systemMessage", this::messages);
        r.on("/api/user/message/readSystemMessage", this::readMessage);
        r.on("/api/user/transaction/getRechargePackage", req -> mine.getJSONArray("packages"));
        r.on("/api/placeOrder/submitPrepaid", this::buyPackage);
        r.on("/api/user/transaction/rechargePackageOrder", this::orders);
        r.on("/api/promotion/ad/byPage", req -> {
            String page = req.str("pageName");
            return mine.getJSONObject("adByPage").getJSONObject(page == null ? "" : page);
        });
    }

    private Set<Integer> readBy(JSONObject account) {
        return read.computeIfAbsent(account.getIntValue("id"), k -> new HashSet<>());
    }

    private Object unread(Req req) {
        Set<Integer> done = readBy(req.user());
        int n = 0;
        for (Object m : mine.getJSONArray("messages")) {
            if (!done.contains(((JSONObject) m).getIntValue("id"))) n++;
        }
        return n;
    }

    private Object messages(Req req) {
        Set<Integer> done = readBy(req.user());
        JSONArray list = new JSONArray();
        for (Object o : mine.getJSONArray("messages")) {
            JSONObject m = (JSONObject) ((JSONObject) o).clone();
            m.put("is_read", done.contains(m.getIntValue("id")) ? 1 : 0);
            list.add(m);
        }
        return Shop.page(list, req.integer("pageNumber", 1), req.integer("pageSize", 20));
    }

    private Object readMessage(Req req) {
        int id = req.integer("id", 0);
        for (Object m : mine.getJSONArray("messages")) {
            if (((JSONObject) m).getIntValue("id") == id) {
                readBy(req.user()).add(id);
                return "success";
            }
        }
        throw new Req.Fail(404, "消息不存在");
    }

    /** Orders a package: a new unpaid prepaid (1000) order of the account. */
    private Object buyPackage(Req req) {
        JSONObject me = req.user();
        int id = req.integer("id", 0);
        for (Object o : mine.getJSONArray("packages")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("id") != id) continue;
            JSONObject order = new JSONObject(true);
            order.put("username", me.getString("username"));
            order.put("type", 1000);
            order.put("order_number", "P" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%03d", orderSeq++));
            order.put("name", p.getString("name"));
            order.put("price", p.getDoubleValue("price"));
            order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            order.put("status", "待支付");
            orders.add(0, order);
            return order;
        }
        throw new Req.Fail(404, "该套餐不存在");
    }

    private Object orders(Req req) {
        String me = req.user().getString("username");
        int type = req.integer("type", 1000);
        JSONArray list = new JSONArray();
        for (Object o : orders) {
            JSONObject order = (JSONObject) o;
            if (me.equals(order.getString("username")) && order.getIntValue("type") == type) list.add(order);
        }
        return Shop.page(list, req.integer("pageNumber", 1), req.integer("pageSize", 40));
    }
}
