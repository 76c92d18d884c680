/*
 * Checks that a CommonApi request ends in onFailed, and never in onSuccess, when nothing listens
 * at qyg.server. Class setup reserves a free port and closes it again, then points the address
 * there. The test reuses NetTest.await to idle the main looper until the failure arrives.
 */
package com.belsatra.qyg.base.xxbase.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.belsatra.qyg.base.dao.CommonApi;
import com.belsatra.qyg.bean.base.ResponseData;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

/** With nothing listening where qyg.server points, a request reaches onFailed with a message. */
@RunWith(RobolectricTestRunner.class)
public class NoServerTest {
    @BeforeClass
    public static void pointAtAClosedPort() throws Exception {
        // try-with-resources closes the socket right after its port is read, which leaves the port
        // with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            System.setProperty("qyg.server", "http://127.0.0.1:" + s.getLocalPort());
        }
    }

    @AfterClass
    public static void clear() {
        System.clearProperty("qyg.server");
    }

    @Test
    public void noServerReachesOnFailed() throws Exception {
        AtomicReference<ERR> failed = new AtomicReference<>();
        CommonApi.buildGetBasketCount().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                fail("answered without a server");
            }

            @Override
            public void onFailed(ERR err) {
                failed.set(err);
            }
        });
        // await fails with "no answer" if onFailed never runs, and the error's message must also
        // be non-empty.
        assertFalse(NetTest.await(failed).msg.isEmpty());
    }
}
