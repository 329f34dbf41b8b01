/*
 * Checks one service call along the real network path. A local HttpServer records the request path
 * and body and replies with whatever status and body the test set. NetWorkLibConfig is pointed at
 * that server through a system property. The parsed response is caught by a Receiver registered on
 * the default EventBus. Each test sets status and body, calls studentLogin and then waits in
 * waitForEvent. setUp and tearDown must stay paired so the property, the config and the EventBus
 * registration do not carry over into other tests.
 */
package com.zaltatro.ctb.networks.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.responses.StudentLoginResponse;
import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A service call goes to the configured server and its answer comes back on the EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentAccountServiceTest {

    private HttpServer server;
    private final Receiver receiver = new Receiver();
    /**
     * status and body are written by the test and read on the server thread, while path and sent
     * flow the other way, so all four are volatile.
     */
    private volatile int status;
    private volatile String body;
    private volatile String path;
    private volatile String sent;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                path = exchange.getRequestURI().getPath();
                sent = read(exchange.getRequestBody());
                // body must be set before the call is made. The length sent in the headers is its
                // UTF-8 byte count, which differs from its character count for Chinese text.
                byte[] answer = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(status, answer.length);
                OutputStream out = exchange.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        // init is called right after the property is set so the new address is picked up; tearDown
        // repeats the pair after clearing the property.
        System.setProperty(NetWorkLibConfig.SERVER_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        NetWorkLibConfig.init(false);
        // Registered last, so the receiver is in place before any test makes its call.
        EventBus.getDefault().register(receiver);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared, so a receiver left registered would keep collecting
        // events from later tests.
        EventBus.getDefault().unregister(receiver);
        server.stop(0);
        System.clearProperty(NetWorkLibConfig.SERVER_PROPERTY);
        NetWorkLibConfig.init(false);
    }

    @Test
    public void loginSendsItsFieldsAndTheParsedResponseArrivesOnTheEventBus() throws Exception {
        status = 200;
        body = "{\"ret\":0,\"retInfo\":\"ok\",\"token\":\"t-1\",\"datas\":{\"id\":7,\"sname\":\"小明\"}}";

        // The call returns before any answer arrives, and the response reaches the receiver only
        // once the main looper runs.
        StudentAccountService.getInstance().studentLogin(1, "13800000000", 12, "secret");
        waitForEvent();

        // path and sent were filled in by the handler on the server thread before the response was
        // delivered.
        assertEquals("/ctbApp/studentlogin", path);
        Map<String, String> params = form(sent);
        assertEquals("1", params.get("loginType"));
        assertEquals("13800000000", params.get("loginCode"));
        assertEquals("12", params.get("schoolID"));
        assertEquals("secret", params.get("password"));
        // Only the presence of RHS is checked; its value is not compared.
        assertTrue(params.containsKey("RHS"));

        StudentLoginResponse response = (StudentLoginResponse) receiver.event;
        assertEquals(0, response.getRet());
        assertEquals("t-1", response.getToken());
        assertEquals(7, response.getDatas().getId());
        assertEquals("小明", response.getDatas().getSname());
    }

    @Test
    public void aServerErrorArrivesAsRet900001() throws Exception {
        // A 500 status with a body that is not JSON.
        status = 500;
        body = "fail";

        StudentAccountService.getInstance().studentLogin(1, "13800000000", 12, "secret");
        waitForEvent();

        // The exact class is compared, so the error has to arrive as a plain BaseCTBResponse
        // rather than as a StudentLoginResponse.
        assertEquals(BaseCTBResponse.class, receiver.event.getClass());
        assertEquals(900001, receiver.event.getRet());
    }

    /**
     * xUtils delivers its callbacks on the main looper, which Robolectric runs only when idled.
     */
    private void waitForEvent() throws InterruptedException {
        // Gives up after 10 seconds, so the assertion below fails with a message instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (receiver.event == null && System.currentTimeMillis() < end) {
            // Each pass runs the pending main-looper tasks, where the callback posts the event,
            // and then sleeps 10 ms to give the HTTP thread time.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no event on the EventBus", receiver.event);
    }

    /**
     * Reads the stream to its end in 4 KB chunks and decodes the collected bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    /**
     * Splits a form-encoded body on & and on the first = of each pair, then URL-decodes both
     * sides. For example, loginType=1&password=secret gives {loginType=1, password=secret}.
     */
    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no = or with an empty name are skipped, and a value keeps any later =
            // signs.
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /**
     * This EventBus finds handlers by the public method name onEvent, so that name must stay. If
     * several responses arrive, the last one delivered is the one kept.
     */
    public static class Receiver {
        volatile BaseCTBResponse event;

        public void onEvent(BaseCTBResponse response) {
            event = response;
        }
    }
}
