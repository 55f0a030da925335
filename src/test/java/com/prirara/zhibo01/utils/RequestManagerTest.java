/*
 * Tests the three request kinds of ObservableUtils, GET, form POST and JSON POST, against an
 * /echo/ handler added to the shared stub server. The handler answers each request with its
 * method, raw query, Content-Type and body as JSON. A success therefore shows exactly what was
 * sent, and a path ending in "missing" gets a 404 instead. call() turns the asynchronous callback
 * into a return value by idling until either callback fills its slot.
 */
package com.prirara.zhibo01.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.prirara.zhibo01.StubEnv;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The request kinds of RequestManager, through ObservableUtils, against a local echo endpoint. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestManagerTest {

    @BeforeClass
    public static void startEcho() {
        StubEnv.server().http().createContext("/echo/", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            // read gives -1 at the end of the body, so the loop stops there. An empty body leaves
            // the buffer empty.
            for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            JSONObject echo = new JSONObject();
            echo.put("method", ex.getRequestMethod());
            echo.put("query", ex.getRequestURI().getRawQuery());
            echo.put("type", ex.getRequestHeaders().getFirst("Content-Type"));
            echo.put("body", body.toString("UTF-8"));
            byte[] out = echo.toJSONString().getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 text, not its char count, because the echo
            // holds Chinese characters. Only the status differs for "missing"; the echo body is
            // sent either way.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().endsWith("missing") ? 404 : 200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
    }

    /** Calls one ObservableUtils kind and idles the main looper until its callback has run. */
    private Object[] call(String kind, String path, Map<String, Object> map) {
        // Slot 0 holds the success response and slot 1 the failure. An array is used because the
        // anonymous callback can only write into an effectively final variable.
        Object[] result = new Object[2];
        ResultCallBack cb = new ResultCallBack() {
            @Override public void success(Object response) { result[0] = response; }
            @Override public void failed(Object response) { result[1] = response; }
        };
        // Any kind other than "get" or "form" falls to the JSON post.
        if (kind.equals("get")) ObservableUtils.GetToFormAsyn(RuntimeEnvironment.getApplication(), path, map, cb);
        else if (kind.equals("form")) ObservableUtils.PostToFormAsyn(RuntimeEnvironment.getApplication(), path, map, cb);
        else ObservableUtils.PostToJSONAsyn(RuntimeEnvironment.getApplication(), path, map, cb);
        StubEnv.idleUntil(() -> result[0] != null || result[1] != null);
        return result;
    }

    private JSONObject echoed(String kind, Map<String, Object> map) {
        Object[] r = call(kind, "echo/x", map);
        // A call to failed here would show as a null response, so the test asserts that it did not
        // happen before parsing the success.
        assertNull(r[1]);
        return JSONObject.parseObject(r[0].toString());
    }

    @Test
    public void requestKindsSendTheirParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "茶 1");
        JSONObject get = echoed("get", map);
        assertEquals("GET", get.getString("method"));
        // The expected query shows the space sent as %20, not '+', and the name encoded as UTF-8
        // bytes.
        assertEquals("name=%E8%8C%B6%201", get.getString("query"));

        JSONObject form = echoed("form", map);
        assertEquals("POST", form.getString("method"));
        assertTrue(form.getString("type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("name=%E8%8C%B6%201", form.getString("body"));

        // The list is added only after the GET and form calls, so only the JSON body carries it.
        // That body keeps the numbers as a JSON array.
        List<Object> goods = new ArrayList<>(Arrays.asList(3, 4));
        map.put("goodsList", goods);
        JSONObject json = echoed("json", map);
        assertTrue(json.getString("type").startsWith("application/json"));
        JSONObject body = JSONObject.parseObject(json.getString("body"));
        assertEquals("茶 1", body.getString("name"));
        assertEquals(Arrays.asList(3, 4), body.getJSONArray("goodsList"));
    }

    @Test
    public void httpErrorReachesFailed() {
        Object[] r = call("form", "echo/missing", new HashMap<>());
        assertNull(r[0]);
        // The failure text is expected to carry the HTTP status, 404 here.
        assertTrue(r[1].toString().contains("404"));
    }
}
