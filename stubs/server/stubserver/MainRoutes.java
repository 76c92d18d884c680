// Part of the stand-in for the shop's backend (which can't be had): the ads placed by position
// (the main screen's promotion button and the home page's popups), from data/ads.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MainRoutes implements Routes {
    /** position -> its ads ({img, url, ...}), in order. */
    private final JSONObject ads = JSON.parseObject(Shop.data("ads.json"));

    @Override
    public void register(ShopServer r) {
        r.on("/api/promotion/ad/adIndexByPosition", req -> {
            JSONArray list = ads.getJSONArray(String.valueOf(req.str("position")));
            JSONObject content = new JSONObject(true);
            content.put("list", list == null ? new JSONArray() : list);
            return content;
        });
    }
}
