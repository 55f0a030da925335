// Stand-in for the app's server (ConstantUtils.BASEURL) and for the Qiniu upload host: a small HTTP server on 127.0.0.1.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The server: every path of ref/api.md (GET or POST; parameters from the query, a urlencoded, multipart
 * or JSON body), placeholder pictures at /img/NAME.png, Qiniu form uploads (multipart token, key, file)
 * on any path, and the uploaded files at /up/KEY. State is in {@link #store}, seeded from the file named
 * by the system property stub.seed (default stubs/server/seed.json).
 * <p>
 * Alone: {@code java -cp <test classes>:<fastjson jar> stubserver.StubServer 6888}.
 */
public class StubServer {

    /** The server's state; synchronize on it while the app may be calling. */
    public final Store store;
    private final HttpServer http;
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        byte[] seed = readAll(new FileInputStream(System.getProperty("stub.seed", "stubs/server/seed.json")));
        store = new Store(new String(seed, "UTF-8"), "127.0.0.1", port());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port (0: a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For zhibo.baseurl: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** For zhibo.uploadhost: "127.0.0.1:PORT". */
    public String uploadHost() {
        return "127.0.0.1:" + port();
    }

    /** For zhibo.imageurl: the prefix of the uploaded files, "http://127.0.0.1:PORT/up/". */
    public String imageUrl() {
        return baseUrl() + "up/";
    }

    /** The HTTP server itself, for a test that adds a context of its own. */
    public HttpServer http() {
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 6888);
        System.out.println("zhibo01 stub server at " + s.baseUrl() + ", upload host " + s.uploadHost() + ", image url " + s.imageUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json;charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("img/")) {
                type = "image/png";
                out = image(path.substring(4).replaceFirst("\\.png$", ""));
            } else if (path.startsWith("up/")) {
                synchronized (store) {
                    out = Store.need(store.uploads.get(path.substring(3)), "no such file");
                }
                type = out.length > 1 && out[0] == (byte) 0xFF && out[1] == (byte) 0xD8 ? "image/jpeg" : "image/png";
            } else {
                JSONObject p = new JSONObject();
                Map<String, byte[]> files = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                String text = new String(body, "UTF-8");
                if (ct.contains("multipart/")) {
                    multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"), p, files);
                } else if (!text.trim().isEmpty() && (ct.contains("json") || text.trim().startsWith("{"))) {
                    p.putAll(JSON.parseObject(text));
                } else {
                    form(text, p);
                }
                Object r;
                synchronized (store) {
                    r = files.containsKey("file") ? store.upload(Store.str(p, "token"), Store.str(p, "key"), files.get("file")) : store.call(path, p);
                }
                if (files.containsKey("file")) {
                    ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
                }
                if (r instanceof String) {
                    type = "text/plain;charset=utf-8";
                }
                out = (r instanceof String ? (String) r : JSON.toJSONString(r)).getBytes("UTF-8");
            }
        } catch (Store.Fail e) {
            status = e.status;
            out = JSON.toJSONString(Store.obj("error", e.getMessage())).getBytes("UTF-8");
        } catch (Exception e) {
            status = 500;
            out = JSON.toJSONString(Store.obj("error", String.valueOf(e))).getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** A solid-colour PNG, its colour taken from the name. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] b = images.get(name);
        if (b == null) {
            int h = name.hashCode();
            int[] px = new int[160 * 120];
            Arrays.fill(px, (120 + (h & 0x7f)) << 16 | (120 + (h >> 7 & 0x7f)) << 8 | 120 + (h >> 14 & 0x7f));
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 160, 120, px, 0, 160);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            images.put(name, b = png.toByteArray());
        }
        return b;
    }

    /** Adds the pairs of a query string or urlencoded body. */
    private static void form(String s, JSONObject p) throws IOException {
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart body: file parts (with a filename) go to files, the others to p. */
    private static void multipart(byte[] body, String boundary, JSONObject p, Map<String, byte[]> files) throws IOException {
        byte[] sep = ("--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, sep, 0);
        while (pos >= 0 && pos + sep.length + 1 < body.length && body[pos + sep.length] != '-') {
            int head = pos + sep.length, data = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), head) + 4, next = indexOf(body, sep, data);
            if (data < 4 || next < 0) {
                break;
            }
            String headers = new String(body, head, data - head, "UTF-8");
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = Arrays.copyOfRange(body, data, Math.max(data, next - 2));
            if (headers.contains("filename=")) {
                files.put(name, value);
            } else {
                p.put(name, new String(value, "UTF-8"));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
