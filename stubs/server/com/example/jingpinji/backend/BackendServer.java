// Backend stand-in: a small HTTP server answering the app's api/* form posts, computed from a JSON catalogue.
package com.example.jingpinji.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.function.Function;

public class BackendServer {
    private static final Gson GSON = new Gson();
    private final JsonObject cat;
    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, JsonElement>> routes = new HashMap<>();
    private final List<JsonElement> appraisals = new ArrayList<>();
    private final Map<String, Integer> cart = new LinkedHashMap<>();

    public BackendServer(String cataloguePath, int port) throws IOException {
        cat = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(cataloguePath)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes.put("api/goods", f -> page(objs("goods"), f, "count"));
        routes.put("api/goods_list", f -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : objs("goods")) if (str(f, "category_id").isEmpty() || str(f, "category_id").equals(s(g, "category_id"))) list.add(g);
            JsonObject o = page(list, f, "count");
            o.add("category", cat.get("categories"));
            return o;
        });
        routes.put("api/search_list", this::searchList);
        routes.put("api/search_pdd", f -> page(third("pdd", str(f, "key_word")), f, "count"));
        routes.put("api/search_tb", f -> page(third("tb", str(f, "key_word")), f, "count"));
        routes.put("api/search_type", f -> cat.get("search_types"));
        routes.put("api/store_detail", f -> store(str(f, "merchant_id")));
        routes.put("api/store_list", f -> {
            store(str(f, "merchant_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : objs("goods")) if (mid(g).equals(str(f, "merchant_id")) && has(g, "coupon_tags", str(f, "coupon_id"))) list.add(g);
            return page(list, f, "size");
        });
        routes.put("api/click_dialog", f -> obj("close_status", store(str(f, "merchant_id")).get("close_status")));
        routes.put("api/own_good_detail", f -> {
            JsonObject g = goods(str(f, "goods_id"));
            return obj("goods_img", g.get("goods_img"), "goods", obj("name", g.get("name"), "price", g.get("price")));
        });
        routes.put("api/third_pdd_act_info", f -> thirdDetail("pdd", str(f, "goods_sign")));
        routes.put("api/third_tb_act_info", f -> thirdDetail("tb", str(f, "goods_sign")));
        routes.put("api/third_jd_act_info", f -> thirdDetail("jd", str(f, "goods_sign")));
        routes.put("api/ka_use_jl", f -> page(objs("exchange_records"), f, "count"));
        routes.put("api/main_info", f -> cat.get("main_info"));
        routes.put("api/hz_in", f -> cat.get("hz"));
        routes.put("api/update_info", f -> cat.get("app"));
        routes.put("api/jd_h5", f -> obj("url", cat.get("jd_link")));
        routes.put("api/main_tj", f -> new JsonObject());
        routes.put("api/click_tj", f -> new JsonObject());
        routes.put("api/push_token", f -> obj("access_token", UUID.randomUUID().toString(), "refrush_token", str(f, "refrush_token")));
        routes.put("api/sts_token", f -> obj("access_key_id", UUID.randomUUID().toString(), "expiration", System.currentTimeMillis() / 1000 + 3600));
        routes.put("api/appraise", f -> {
            JsonObject a = GSON.toJsonTree(f).getAsJsonObject();
            a.addProperty("id", appraisals.size() + 1);
            appraisals.add(a);
            return a;
        });
        routes.put("api/pj_nr_info", f -> obj("list", cat.get("pj_options"), "count", appraisals.size()));
        routes.put("api/sku_list", f -> skus(goods(str(f, "goods_id"))));
        routes.put("api/good_sku_list", f -> skus(goods(str(f, "goods_id"))));
        routes.put("api/add_car", f -> {
            cart.merge(s(goods(str(f, "goods_id")), "sku_id"), Integer.parseInt(str(f, "num")), Integer::sum);
            return obj("count", count(""));
        });
        routes.put("api/car_list", f -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : objs("goods")) {
                if (cart.containsKey(s(g, "sku_id")) && (str(f, "merchant_id").isEmpty() || mid(g).equals(str(f, "merchant_id")))) {
                    list.add(obj("sku_id", g.get("sku_id"), "goods_id", g.get("goods_id"), "name", g.get("name"), "price", g.get("price"), "num", cart.get(s(g, "sku_id"))));
                }
            }
            return obj("list", list);
        });
        routes.put("api/car_num", f -> obj("count", count(str(f, "merchant_id"))));
        routes.put("api/change_sku", f -> {
            Integer n = cart.remove(str(f, "before_sku_id"));
            if (n != null) cart.merge(str(f, "after_sku_id"), n, Integer::sum);
            return obj("success", n != null);
        });
        routes.put("api/add_num", f -> {
            int n = Integer.parseInt(str(f, "num"));
            if (n > 0) cart.put(str(f, "sku_id"), n); else cart.remove(str(f, "sku_id"));
            return obj("num", n, "count", count(""));
        });
        routes.put("api/del_car_good", f -> {
            cart.keySet().removeAll(Arrays.asList(str(f, "sku_ids").split(",")));
            return obj("count", count(""));
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8089).start();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject res = new JsonObject();
        try {
            Function<Map<String, String>, JsonElement> route = routes.get(ex.getRequestURI().getPath().substring(1));
            if (route == null) throw new NoSuchElementException("接口不存在: " + ex.getRequestURI().getPath());
            JsonElement data = route.apply(form(ex.getRequestBody()));
            res.addProperty("status", 200);
            res.addProperty("msg", "ok");
            res.add("data", data);
        } catch (NoSuchElementException e) {
            res.addProperty("status", 404);
            res.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            res.addProperty("status", 500);
            res.addProperty("msg", String.valueOf(e.getMessage()));
        }
        byte[] body = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement searchList(Map<String, String> f) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objs("goods")) {
            if (s(g, "name").contains(str(f, "name")) && (str(f, "category_id").isEmpty() || str(f, "category_id").equals(s(g, "category_id")))
                    && has(g, "coupon_tags", str(f, "coupon")) && (has(g, "labels", str(f, "attr")) || has(g, "service_tags", str(f, "attr")))
                    && has(g, "labels", str(f, "label_id"))) list.add(g);
        }
        Comparator<JsonObject> by = null;
        switch (str(f, "word")) {
            case "1": by = Comparator.comparingInt(g -> g.get("sales").getAsInt()); break;
            case "2": by = Comparator.comparingDouble(g -> g.get("price").getAsDouble()); break;
            case "3": by = Comparator.comparingDouble(g -> store(mid(g)).getAsJsonObject("score_info").get("score").getAsDouble()); break;
            case "4": by = Comparator.comparingDouble(g -> store(mid(g)).get("level").getAsDouble()); break;
        }
        if (by != null) list.sort("1".equals(str(f, "word_type")) ? by : by.reversed());
        JsonObject o = page(list, f, "size");
        o.add("suggest", cat.get("suggest"));
        return o;
    }

    private List<JsonObject> objs(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> third(String platform, String keyWord) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objs(platform)) if (s(g, "goods_name").contains(keyWord)) list.add(g);
        return list;
    }

    private JsonObject thirdDetail(String platform, String sign) {
        for (JsonObject g : objs(platform)) {
            if (s(g, "goods_sign").equals(sign)) {
                JsonArray pics = new JsonArray();
                pics.add(g.get("goods_thumbnail_url"));
                return obj("goods_lunbo_urls", pics, "goods_name", g.get("goods_name"), "min_price", g.get("min_price"), "goods_sign", sign);
            }
        }
        throw new NoSuchElementException("商品不存在: " + sign);
    }

    private JsonObject store(String merchantId) {
        for (JsonObject st : objs("stores")) if (s(st, "merchant_id").equals(merchantId)) return st;
        throw new NoSuchElementException("店铺不存在: " + merchantId);
    }

    private JsonObject goods(String goodsId) {
        for (JsonObject g : objs("goods")) if (s(g, "goods_id").equals(goodsId)) return g;
        throw new NoSuchElementException("商品不存在: " + goodsId);
    }

    private JsonObject skus(JsonObject g) {
        JsonArray list = new JsonArray();
        list.add(obj("sku_id", g.get("sku_id"), "price", g.get("price"), "stock", g.get("stock")));
        return obj("goods_id", g.get("goods_id"), "list", list);
    }

    private int count(String merchantId) {
        int n = 0;
        for (JsonObject g : objs("goods")) {
            Integer num = cart.get(s(g, "sku_id"));
            if (num != null && (merchantId.isEmpty() || mid(g).equals(merchantId))) n += num;
        }
        return n;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> f, String sizeKey) {
        int page = Integer.parseInt(f.getOrDefault("page", "1")), size = Integer.parseInt(f.getOrDefault(sizeKey, "20"));
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); page > 0 && i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        return obj("list", list);
    }

    private static boolean has(JsonObject g, String key, String value) {
        if (value.isEmpty()) return true;
        for (JsonElement e : g.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static String mid(JsonObject g) {
        return s(g.getAsJsonObject("merchant_info"), "merchant_id");
    }

    private static String s(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String str(Map<String, String> f, String key) {
        return f.getOrDefault(key, "");
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        Map<String, String> f = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }
}
