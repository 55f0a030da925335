// Stand-in for the app's server (ConstantUtils.BASEURL): the endpoints of ref/api.md, working on state held in memory, seeded from seed.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The server's data and the endpoints working on it. Every list holds plain JSON objects keyed the way
 * the app's beans and parsing code read them, so an item is sent as it is stored.
 * Callers synchronize on the store (the HTTP handler does).
 */
public class Store {

    /** An app-level refusal, answered with this HTTP status and {"error": message}. */
    public static class Fail extends RuntimeException {
        public final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A news (zixun) or forum (luntan) area: banners, categories, posts, their title lists and contents. */
    public static class Section {
        public final String prefix;
        public final JSONArray banners = new JSONArray(), categories = new JSONArray(), posts = new JSONArray(), titles = new JSONArray();
        /** title id -> {news_content} (news) or {news_img, news_content} (forum), both "@"-separated for the forum. */
        public final Map<Integer, JSONObject> contents = new HashMap<>();

        Section(String prefix) {
            this.prefix = prefix;
        }
    }

    /** {id, username (phone), password, nickname, sex, age, img ("未填写" = unset), renzheng (0|1), hx_id, real_name?, idcard?} */
    public final JSONArray users = new JSONArray();
    /** ZhiBoBean keys plus id, user_id, category_id: {id, user_id, RoomName, Description, category_id, coverPic, stream, Live_State ("1" live), RTMPPlayURL, hx_room_id} */
    public final JSONArray rooms = new JSONArray(), roomCategories = new JSONArray(), roomBanners = new JSONArray();
    /** GoodsDetailDomain keys: {id, title, price, imgs, paid_num, tags, content, deliver_place, category_id, stock, sale_type, detail_imgs_top[], detail_imgs_bottom[]} */
    public final JSONArray goods = new JSONArray(), goodsCategories = new JSONArray(), shopBanners = new JSONArray();
    /** goods id -> [{normsName, normsAmount}] */
    public final Map<Integer, JSONArray> norms = new HashMap<>();
    /** cart rows {userId, goodsId, num}; addresses {id, userId, name, mobile, province, city, area, detail, deleted?} */
    public final JSONArray carts = new JSONArray(), addresses = new JSONArray();
    /** {id, order_id, user_id, address_id, is_paid (0 unpaid, 1 paid, 2 received), total_amount, create_time (epoch ms), goods:[{goodsid, num, price, title, imgs}]} */
    public final JSONArray orders = new JSONArray();
    public final Section zixun = new Section("zixun"), luntan = new Section("luntan");
    /** The last SMS code made for each phone. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by key, served at /up/KEY. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private final String host, base;
    private final Random random = new Random();

    /** Loads the seed text; pictures get addresses on http://host:port/img/. */
    public Store(String seed, String host, int port) {
        this.host = host;
        base = "http://" + host + ":" + port + "/";
        JSONObject s = JSON.parseObject(seed);
        for (Object u : s.getJSONArray("users")) {
            addUser((JSONObject) u);
        }
        JSONObject b = s.getJSONObject("banners");
        banners(roomBanners, "zhibo", b);
        banners(shopBanners, "shopping", b);
        categories(roomCategories, "zhibo", s.getJSONArray("roomCategories"));
        categories(goodsCategories, "goods", s.getJSONArray("goodsCategories"));
        for (Object r : s.getJSONArray("rooms")) {
            addRoom((JSONObject) r);
        }
        for (Object o : s.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            int id = nextId(goods);
            g.put("id", id);
            g.put("imgs", img("goods" + id));
            g.put("detail_imgs_top", new JSONArray(Arrays.<Object>asList(img("goods" + id + "t1"), img("goods" + id + "t2"))));
            g.put("detail_imgs_bottom", new JSONArray(Arrays.<Object>asList(img("goods" + id + "b1"), img("goods" + id + "b2"), img("goods" + id + "b3"))));
            JSONArray n = new JSONArray();
            JSONObject spec = (JSONObject) g.remove("norms");
            for (String name : spec == null ? Collections.<String>emptySet() : spec.keySet()) {
                for (String v : spec.getString(name).split(",")) {
                    n.add(obj("normsName", name, "normsAmount", v));
                }
            }
            norms.put(id, n);
            goods.add(g);
        }
        for (Object a : s.getJSONArray("addresses")) {
            addAddress((JSONObject) a);
        }
        carts.addAll(s.getJSONArray("carts"));
        for (Object o : s.getJSONArray("orders")) {
            JSONObject in = (JSONObject) o;
            JSONObject order = makeOrder(in.getIntValue("user_id"), in.getIntValue("address_id"), in.getJSONArray("goods"), null);
            order.put("is_paid", in.getIntValue("is_paid"));
            order.put("create_time", in.getLongValue("create_time"));
        }
        section(zixun, s.getJSONObject("zixun"), b);
        section(luntan, s.getJSONObject("luntan"), b);
    }

    /** The user with this phone (username), or null. */
    public JSONObject user(String phone) {
        return find(users, "username", phone);
    }

    /** Answers one request: a String goes out as plain text, anything else as JSON. Throws Fail for refusals. */
    public Object call(String path, JSONObject p) {
        switch (path) {
            // users
            case "user/getCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(str(p, "phone"), code);
                return code;
            }
            case "user/checkUser":
                return user(str(p, "username")) != null ? "1" : "0";
            case "user/register": {
                if (str(p, "username").isEmpty() || str(p, "password").isEmpty() || user(str(p, "username")) != null) {
                    return obj("data", 0, "msg", "账号已存在");
                }
                addUser(obj("username", str(p, "username"), "password", str(p, "password"), "renzheng", 0));
                return obj("data", 1);
            }
            case "user/pwdReset": {
                JSONObject u = user(str(p, "username"));
                if (u == null || str(p, "password").isEmpty()) {
                    return obj("data", 0, "msg", "账号不存在");
                }
                u.put("password", str(p, "password"));
                return obj("data", 1);
            }
            case "user/login": {
                JSONObject u = user(str(p, "username"));
                if (u == null) {
                    return obj("code", 0, "msg", "账号不存在");
                }
                return u.getString("password").equals(str(p, "password")) ? login(u) : obj("code", -1, "msg", "密码错误");
            }
            case "user/login_by_code": {
                JSONObject u = user(str(p, "username"));
                return u == null ? obj("code", 0, "msg", "账号不存在") : login(u);
            }
            case "user/user_info/get": {
                JSONObject u = find(users, "id", num(p, "user_id", "uid"));
                if (u == null) {
                    return obj("code", 0, "msg", "用户不存在");
                }
                return obj("code", 200, "data", obj("nickname", u.get("nickname"), "sex", u.get("sex"), "age", u.get("age"), "img", u.get("img")));
            }
            case "user/user_info/update": {
                JSONObject u = need(find(users, "id", num(p, "user_id", "uid")), "no such user");
                for (String k : new String[]{"nickname", "sex", "age", "img"}) {
                    if (p.containsKey(k)) {
                        String v = str(p, k);
                        u.put(k, v.isEmpty() || v.equals("请设置") ? "未填写" : v);
                    }
                }
                return obj("code", 200);
            }
            case "user/renzheng": {
                JSONObject u = need(find(users, "id", num(p, "user_id", "uid")), "no such user");
                String name = str(p, "name", "real_name"), card = str(p, "idcard", "id_card");
                if (name.isEmpty() || !card.matches("\\d{17}[\\dXx]")) {
                    return obj("code", -1, "msg", "姓名或身份证号有误");
                }
                u.put("real_name", name);
                u.put("idcard", card);
                u.put("renzheng", 1);
                return obj("code", 200, "renzheng", 1);
            }
            // live rooms
            case "goods/getZhiboCategory":
                return roomCategories;
            case "goods/getZhiboBanner":
                return roomBanners;
            case "zhibo/createStream": {
                JSONObject u = find(users, "id", num(p, "user_id", "uid"));
                if (u == null || u.getIntValue("renzheng") != 1) {
                    return obj("state", 0, "msg", "未实名认证");
                }
                if (find(rooms, "user_id", u.get("id")) != null) {
                    return obj("state", 0, "msg", "已有直播间");
                }
                JSONObject r = addRoom(obj("user_id", u.get("id"), "RoomName", str(p, "roomName"), "Description", str(p, "description"),
                        "category_id", num(p, "category_id"), "coverPic", str(p, "room_img"), "Live_State", "0"));
                return obj("state", 1, "qiniuStreamId", r.get("stream"), "room_id", r.getString("id"), "RTMPPlayUrl", r.get("RTMPPlayURL"));
            }
            case "zhibo/editRoomInfo": {
                JSONObject r = need(find(rooms, "user_id", num(p, "uid", "user_id")), "no room for this user");
                r.put("RoomName", str(p, "roomname", "roomName"));
                r.put("Description", str(p, "description"));
                r.put("category_id", num(p, "category_id"));
                if (!str(p, "room_img").isEmpty()) {
                    r.put("coverPic", str(p, "room_img"));
                }
                return obj("code", 200);
            }
            case "zhibo/getRTMPPublishURL": {
                // Handing out the push URL puts the room on air.
                JSONObject r = need(find(rooms, "stream", str(p, "streamName")), "no such stream");
                r.put("Live_State", "1");
                return "rtmp://" + host + "/live/" + r.getString("stream");
            }
            case "zhibo/getLiveStream":
                return filter(rooms, r -> "1".equals(r.getString("Live_State")));
            case "zhibo/getAllStream1":
                return page(rooms, p);
            case "zhibo/searchByKeyWord":
                return filter(rooms, r -> has(r, str(p, "keyword"), "RoomName", "Description"));
            // goods
            case "goods/getShoppingBanner":
                return shopBanners;
            case "goods/getAllCategory":
                return goodsCategories;
            case "goods/getGoodsByPage":
                return obj("data", page(goods, p));
            case "goods/getGoods_sale":
                return obj("data", filter(goods, g -> g.getIntValue("sale_type") == num(p, "sale_type")));
            case "goods/getGoods":
                return obj("data", goods);
            case "goods/getGoodsByCategoryId":
                return page(filter(goods, g -> g.getIntValue("category_id") == num(p, "category_id")), p);
            case "goods/searchByKey":
                return filter(goods, g -> has(g, str(p, "keyword"), "title", "tags", "content"));
            case "goods/getOneGoods1":
                return need(find(goods, "id", num(p, "goodsId", "goods_id")), "no such goods");
            case "goods/goods_norms":
                return need(norms.get(num(p, "goods_id", "goodsId")), "no such goods");
            // cart
            case "cart/cart_add": {
                int uid = num(p, "userId", "uid", "user_id"), gid = num(p, "goodsId", "goods_id"), n = Math.max(1, num(p, "num"));
                need(find(users, "id", uid), "no such user");
                need(find(goods, "id", gid), "no such goods");
                JSONArray rows = filter(carts, c -> c.getIntValue("userId") == uid && c.getIntValue("goodsId") == gid);
                if (rows.isEmpty()) {
                    carts.add(obj("userId", uid, "goodsId", gid, "num", n));
                } else {
                    rows.getJSONObject(0).put("num", rows.getJSONObject(0).getIntValue("num") + n);
                }
                return obj("code", 200);
            }
            case "cart/cart_get": {
                JSONArray out = new JSONArray();
                for (Object o : filter(carts, c -> c.getIntValue("userId") == num(p, "uid", "userId", "user_id"))) {
                    JSONObject g = find(goods, "id", ((JSONObject) o).get("goodsId"));
                    if (g != null) {
                        out.add(obj("num", ((JSONObject) o).get("num"), "goods", g));
                    }
                }
                return obj("code", 200, "data", out);
            }
            case "cart/cart_delete": {
                Set<Integer> ids = new HashSet<>();
                for (Object o : arr(p.get("goodsList"))) {
                    ids.add(new BigDecimal(o.toString().trim()).intValue());
                }
                int uid = num(p, "uid", "userId", "user_id");
                carts.removeIf(c -> ((JSONObject) c).getIntValue("userId") == uid && ids.contains(((JSONObject) c).getIntValue("goodsId")));
                return obj("code", 200);
            }
            // addresses
            case "address/check_address":
                return obj("data", filter(addresses, a -> a.getIntValue("userId") == num(p, "uid", "userId", "user_id") && !a.getBooleanValue("deleted")));
            case "address/add_address": {
                // The app sends {"address": "<AddressBean as a JSON string>"}; id 0 means a new address.
                Object v = p.get("address");
                JSONObject a = v == null ? p : v instanceof JSONObject ? (JSONObject) v : JSON.parseObject(v.toString());
                JSONObject old = a.getIntValue("id") == 0 ? null : find(addresses, "id", a.getIntValue("id"));
                JSONObject fields = obj("userId", need(find(users, "id", num(a, "userId", "uid", "user_id")), "no such user").get("id"));
                for (String k : new String[]{"name", "mobile", "province", "city", "area", "detail"}) {
                    fields.put(k, str(a, k));
                }
                if (old != null) {
                    old.putAll(fields);
                    return "0";
                }
                addAddress(fields);
                return "1";
            }
            case "address/delete_address": {
                // Kept, marked deleted: orders still show where they went.
                JSONObject a = find(addresses, "id", num(p, "address_id"));
                if (a == null || a.getIntValue("userId") != num(p, "uid", "userId", "user_id")) {
                    throw new Fail(404, "no such address");
                }
                a.put("deleted", true);
                return obj("code", 200);
            }
            case "address/get_one_address":
                return obj("data", need(find(addresses, "id", num(p, "address_id")), "no such address"));
            // orders
            case "order/createOrder": {
                need(find(users, "id", num(p, "user_id", "uid")), "no such user");
                String total = str(p, "total_amount");
                JSONObject o = makeOrder(num(p, "user_id", "uid"), num(p, "address_id"), arr(p.get("goods")), total.isEmpty() ? null : new BigDecimal(total));
                return obj("id", o.get("id"), "order_id", o.get("order_id"));
            }
            case "order/payState":
                need(find(orders, "id", num(p, "orderId", "id")), "no such order").put("is_paid", 1);
                return obj("code", 200);
            case "order/checkAllOrder": {
                JSONArray out = filter(orders, o -> o.getIntValue("user_id") == num(p, "uid", "user_id"));
                Collections.reverse(out);
                return out;
            }
            case "order/deleteOrder":
                orders.remove(need(find(orders, "id", num(p, "orderId", "id")), "no such order"));
                return obj("code", 200);
            case "order/wuliu_info": {
                JSONObject o = str(p, "order_id").isEmpty() ? null : find(orders, "order_id", str(p, "order_id"));
                if (o == null) {
                    return obj("EBusinessID", "stub", "ShipperCode", "", "LogisticCode", "", "State", "0", "Success", false,
                            "Reason", "订单不存在", "Traces", new JSONArray());
                }
                JSONArray traces = new JSONArray();
                String[] steps = {"商家已接单", "快件已发出", "快件已到达转运中心"};
                for (int i = 0; i < steps.length; i++) {
                    traces.add(obj("AcceptStation", steps[i], "AcceptTime",
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.getLongValue("create_time") + i * 3600000L))));
                }
                return obj("EBusinessID", "stub", "ShipperCode", "ZTO", "LogisticCode", "ZT" + o.get("order_id"), "State", "2",
                        "Success", true, "Traces", traces);
            }
            // news and forum
            case "zixun/getZixunBanner":
                return zixun.banners;
            case "zixun/getZixunCategory":
                return zixun.categories;
            case "zixun/getZixunByPage":
                return obj("data", page(zixun.posts, p));
            case "zixun/getZixunByCategoryId":
                return byCategory(zixun, p);
            case "zixun/ZixunNewsList":
                return titles(zixun, p);
            case "zixun/ZixunNewsContent":
                return need(zixun.contents.get(num(p, "news_list_id")), "no such title");
            case "luntan/getLuntanBanner":
                return luntan.banners;
            case "luntan/getLuntanCategory":
                return luntan.categories;
            case "luntan/getLuntanByPage":
                return obj("data", page(luntan.posts, p));
            case "luntan/getLuntanByCategoryId":
                return byCategory(luntan, p);
            case "luntan/LuntanNewsList":
                return titles(luntan, p);
            case "luntan/LuntanNewsContent":
                return need(luntan.contents.get(num(p, "news_list_id")), "no such title");
            default:
                throw new Fail(404, "no such endpoint: " + path);
        }
    }

    /** Keeps an uploaded file the way the Qiniu form upload does (the key defaults to the hash); answers {key, hash}. */
    public JSONObject upload(String token, String key, byte[] data) throws Exception {
        if (token.isEmpty()) {
            throw new Fail(401, "token not specified");
        }
        // Qiniu's etag of a file under 4 MB: 0x16 followed by the SHA-1, URL-safe Base64.
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(data), tag = new byte[21];
        tag[0] = 0x16;
        System.arraycopy(sha, 0, tag, 1, 20);
        String hash = Base64.getUrlEncoder().encodeToString(tag);
        key = key.isEmpty() ? hash : key;
        uploads.put(key, data);
        return obj("key", key, "hash", hash);
    }

    private JSONObject login(JSONObject u) {
        JSONObject r = find(rooms, "user_id", u.get("id"));
        return obj("code", 1, "data", u.get("id"), "hx_id", u.get("hx_id"), "password", u.get("password"), "renzheng", u.getIntValue("renzheng"),
                "qiniuStreamId", r == null ? "" : r.get("stream"), "room_id", r == null ? "" : r.getString("id"),
                "room_name", r == null ? "" : r.get("RoomName"), "description", r == null ? "" : r.get("Description"),
                "room_img", r == null ? "" : r.get("coverPic"), "category_id", r == null ? 0 : r.getIntValue("category_id"));
    }

    private void addUser(JSONObject u) {
        u.put("id", u.containsKey("id") ? u.getIntValue("id") : nextId(users));
        for (String k : new String[]{"nickname", "sex", "age", "img"}) {
            u.putIfAbsent(k, "未填写");
        }
        u.put("renzheng", u.getIntValue("renzheng"));
        u.put("hx_id", "u" + u.get("id"));
        users.add(u);
    }

    private JSONObject addRoom(JSONObject r) {
        int id = nextId(rooms);
        r.put("id", id);
        r.put("stream", "zhibo" + id);
        r.put("RTMPPlayURL", "rtmp://" + host + "/live/zhibo" + id);
        r.put("hx_room_id", String.valueOf(10000 + id));
        if (str(r, "coverPic").isEmpty()) {
            r.put("coverPic", img("room" + id));
        }
        rooms.add(r);
        return r;
    }

    private void addAddress(JSONObject a) {
        a.put("id", nextId(addresses));
        addresses.add(a);
    }

    /** An unpaid order of the goods lines [{goodsid, num}]; the total is the one given or else the sum of the lines. */
    private JSONObject makeOrder(int uid, int addressId, JSONArray items, BigDecimal total) {
        JSONArray lines = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (Object it : items) {
            JSONObject i = (JSONObject) JSON.toJSON(it);
            JSONObject g = need(find(goods, "id", num(i, "goodsid", "goodsId", "id")), "no such goods");
            int n = Math.max(1, num(i, "num"));
            lines.add(obj("goodsid", g.get("id"), "num", n, "price", g.get("price"), "title", g.get("title"), "imgs", g.get("imgs")));
            sum = sum.add(g.getBigDecimal("price").multiply(BigDecimal.valueOf(n)));
        }
        if (lines.isEmpty()) {
            throw new Fail(400, "no goods");
        }
        long now = System.currentTimeMillis();
        JSONObject o = obj("id", nextId(orders), "order_id", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", random.nextInt(10000)),
                "user_id", uid, "address_id", addressId, "is_paid", 0, "total_amount", total == null ? sum : total, "create_time", now, "goods", lines);
        orders.add(o);
        return o;
    }

    private void section(Section sec, JSONObject seed, JSONObject banners) {
        String p = sec.prefix;
        banners(sec.banners, p, banners);
        categories(sec.categories, p, seed.getJSONArray("categories"));
        for (Object o : seed.getJSONArray("posts")) {
            JSONObject in = (JSONObject) o;
            int id = sec.posts.size() + 1, no = 0;
            sec.posts.add(obj("id", id, p + "_type", in.get("type"), p + "_picture_url", img(p + id), p + "_main_name", in.get("title"),
                    p + "_second_name", in.get("second"), p + "_source", in.get("source"), "del_flag", "0", "create_time", in.get("time")));
            for (Object c : in.getJSONArray("chapters")) {
                JSONArray ch = (JSONArray) c;
                int tid = sec.titles.size() + 1;
                sec.titles.add(obj("id", tid, "createTime", in.get("time"), "delFlag", 0, p + "NewsListName", ch.get(0),
                        p + "NewsListNo", String.valueOf(++no), p + "NewsId", String.valueOf(id)));
                sec.contents.put(tid, p.equals("luntan")
                        ? obj("news_img", img(p + "-" + tid + "a") + "@" + img(p + "-" + tid + "b"), "news_content", ch.get(1))
                        : obj("news_content", ch.get(1)));
            }
        }
    }

    private JSONArray byCategory(Section sec, JSONObject p) {
        return page(filter(sec.posts, x -> x.getIntValue(sec.prefix + "_type") == num(p, "category_id")), p);
    }

    private JSONArray titles(Section sec, JSONObject p) {
        return filter(sec.titles, t -> t.getString(sec.prefix + "NewsId").equals(String.valueOf(num(p, "news_id"))));
    }

    private void banners(JSONArray into, String name, JSONObject counts) {
        for (int i = 1; i <= counts.getIntValue(name); i++) {
            into.add(obj("id", i, "banner_img", img(name + "-banner" + i)));
        }
    }

    private void categories(JSONArray into, String name, JSONArray names) {
        for (int i = 0; i < names.size(); i++) {
            into.add(obj("id", i + 1, "name", names.get(i), "img", img(name + "-cat" + (i + 1))));
        }
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** The first non-empty of these parameters, trimmed, or "". */
    static String str(JSONObject p, String... keys) {
        for (String k : keys) {
            Object v = p.get(k);
            if (v != null && !v.toString().trim().isEmpty()) {
                return v.toString().trim();
            }
        }
        return "";
    }

    /** The first of these parameters as an int ("12", 12, "12.0"), or 0. */
    static int num(JSONObject p, String... keys) {
        try {
            return new BigDecimal(str(p, keys)).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON array given as such, as a list, or as text ("[1,2]" or "1,2"). */
    static JSONArray arr(Object v) {
        if (v instanceof Collection) {
            return new JSONArray(new ArrayList<Object>((Collection<?>) v));
        }
        String s = v == null ? "" : v.toString().trim();
        if (s.startsWith("[")) {
            return JSON.parseArray(s);
        }
        JSONArray a = new JSONArray();
        for (String x : s.split(",")) {
            if (!x.trim().isEmpty()) {
                a.add(x.trim());
            }
        }
        return a;
    }

    static JSONObject find(JSONArray list, String key, Object value) {
        for (Object o : list) {
            if (String.valueOf(value).equals(String.valueOf(((JSONObject) o).get(key)))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static JSONArray filter(JSONArray list, Predicate<JSONObject> test) {
        JSONArray out = new JSONArray();
        for (Object o : list) {
            if (test.test((JSONObject) o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Items [current, current + pagesize) of the list: current is an item offset, pagesize defaults to 10. */
    static JSONArray page(JSONArray list, JSONObject p) {
        int from = Math.min(list.size(), Math.max(0, num(p, "current")));
        int size = p.containsKey("pagesize") ? Math.max(0, num(p, "pagesize")) : 10;
        return new JSONArray(new ArrayList<Object>(list.subList(from, Math.min(list.size(), from + size))));
    }

    static boolean has(JSONObject o, String word, String... fields) {
        for (String f : fields) {
            if (o.getString(f) != null && o.getString(f).contains(word)) {
                return true;
            }
        }
        return false;
    }

    static <T> T need(T found, String message) {
        if (found == null) {
            throw new Fail(404, message);
        }
        return found;
    }

    static int nextId(JSONArray list) {
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return max + 1;
    }
}
