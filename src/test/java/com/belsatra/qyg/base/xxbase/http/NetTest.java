/*
 * Exercises the CommonApi RequestBack path, the OKHttp/StringCallBack helper and PublicHttp's user
 * load against a local ShopServer started once for the class. The server's address and a demo
 * token go in through the qyg.server and qyg.token system properties. Each answer is delivered on
 * the main looper, so await sleeps and idles that looper until a reference is filled.
 */
package com.belsatra.qyg.base.xxbase.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.base.xxbase.http.bean.HttpRoot;
import com.belsatra.qyg.base.xxbase.http.bean.XPageData;
import com.belsatra.qyg.base.xxbase.http.call.StringCallBack;
import com.belsatra.qyg.bean.base.ResponseData;
import com.belsatra.qyg.bean.goods.Goods;
import com.belsatra.qyg.manage.UserTool;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Shop;
import stubserver.ShopServer;

/** Both request paths against the stand-in server, which the qyg.server setting points them at. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    /**
     * Shared by all tests; okHttpParsesAPageOfGoods reads its shop.goods to work out the expected
     * page.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ShopServer();
        // Port 0 lets the server choose a free port, and the returned port goes into the address.
        System.setProperty("qyg.server", "http://127.0.0.1:" + server.start(0));
        System.setProperty("qyg.token", Shop.DEMO_TOKEN);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("qyg.server");
        // Clearing both keeps later classes in the same JVM from using this stopped server's
        // address.
        System.clearProperty("qyg.token");
    }

    /** The answer arrives on the main thread, whose looper Robolectric keeps paused. */
    static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // At most 400 rounds of 25 ms, about 10 s, before the assertion below fails with "no
        // answer".
        for (int i = 0; i < 400 && answer.get() == null; i++) {
            Thread.sleep(25);
            // Idling runs the callbacks posted to the main looper, which is where onSuccess or
            // onFailed fill the reference.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", answer.get());
        return answer.get();
    }

    private static ResponseData<String> basketCount() throws InterruptedException {
        AtomicReference<ResponseData<String>> answer = new AtomicReference<>();
        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                answer.set(data);
            }

            @Override
            public void onFailed(ERR err) {
                // fail throws from inside the callback, which runs during await's idle() on the
                // test thread, so a failure ends the test instead of timing out.
                fail(err.msg);
            }
        });
        return await(answer);
    }

    @Test
    public void basketCountComesFromTheSignedInMembersCart() throws Exception {
        ResponseData<String> data = basketCount();
        // The demo member's cart holds 2 lines, and the count comes back as a string in content.
        assertEquals(200, data.getCode());
        assertEquals("2", data.getContent());
    }

    @Test
    public void businessErrorReachesOnSuccessWithTheServersMessage() throws Exception {
        // With no token the server answers code 401, and RequestBack still hands this to
        // onSuccess, so the code and message are read from data.
        UserTool.setToken(null);
        ResponseData<String> data = basketCount();
        assertEquals(401, data.getCode());
        assertEquals("请先登录", data.getMessage());
    }

    @Test
    public void okHttpParsesAPageOfGoods() throws Exception {
        AtomicReference<HttpRoot<XPageData<Goods>>> answer = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        // Page 2 of size 4 covers items 4 to 7 of the server's goods list.
        params.put("pageNumber", 2);
        params.put("pageSize", 4);
        // The assertions compare against the local server's goods, so the request is expected to
        // reach qyg.server whatever host this url names.
        OKHttp.get(params, "https://api.shop.example/api/promotion/ad/intact/recommended_floor",
                new StringCallBack<HttpRoot<XPageData<Goods>>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onSuccess(Response<HttpRoot<XPageData<Goods>>> response) {
                        answer.set(response.body());
                    }

                    @Override
                    public void onError(Response<HttpRoot<XPageData<Goods>>> response) {
                        fail(String.valueOf(response.getException()));
                    }
                });
        HttpRoot<XPageData<Goods>> root = await(answer);
        assertEquals(200, root.code);
        assertEquals(2, root.content.current_page);
        int n = server.shop.goods.size();
        // last_page is n/4 rounded up: with 10 goods, (10 + 3) / 4 = 3.
        assertEquals((n + 3) / 4, root.content.last_page);
        // Page 2 holds what is left after the first 4, capped at 4: with 6 goods it holds min(4,
        // 2) = 2.
        assertEquals(Math.min(4, n - 4), root.content.data.size());
        // Index 4 in the server's list is the first item of page 2.
        assertEquals(server.shop.goods.getJSONObject(4).getString("name"), root.content.data.get(0).getName());
    }

    @Test
    public void upUserLoadsTheSignedInUser() throws Exception {
        PublicHttp.getInstance().getUpUser();
        // This is the same polling as await, but getUpUser takes no callback, so the loop waits
        // for UserTool to hold a user.
        for (int i = 0; i < 400 && UserTool.getUser() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("张明", UserTool.getUser().contact_info.username);
    }
}
