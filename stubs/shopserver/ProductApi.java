// Part of the shop server stand-in (see ShopServer): products, comments, coupons, collects, groups and limits.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class ProductApi {
    static void register(final ShopServer s) {
        s.route("collect/list", call -> {
            JsonElement userId = call.user().get("id");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject collect = e.getAsJsonObject();
                if (collect.get("userId").equals(userId)) items.add(skuInfo(s, s.get("products", "id", collect.get("productId").getAsString())));
            }
            return s.page(items, call.intParam("page", 1), 10);
        });
        s.route("collect/toggle", call -> {
            JsonObject collect = collect(call.user(), call.param("productId"));
            if (s.table("collects").remove(collect)) return false;
            s.table("collects").add(collect);
            return true;
        });
        s.route("product/detail", call -> {
            JsonObject product = s.get("products", "id", call.param("productId")), user = optionalUser(call), detail = product.deepCopy();
            String id = product.get("id").getAsString();
            JsonArray images = new JsonArray();
            images.add(product.get("thumb"));
            if (product.has("images")) images.addAll(product.getAsJsonArray("images"));
            detail.add("images", urls(s, images));
            if (product.has("countryIcon")) detail.addProperty("countryIcon", s.url(product.get("countryIcon").getAsString()));
            detail.add("skus", skus(s, product));
            List<JsonObject> comments = comments(s, id);
            detail.addProperty("commentCount", comments.size());
            if (!comments.isEmpty()) detail.add("comment", comments.get(0));
            JsonObject store = s.get("stores", "id", product.get("storeId").getAsString()).deepCopy();
            store.addProperty("avatar", s.url(store.get("avatar").getAsString()));
            detail.add("store", store);
            detail.add("startCity", s.get("cities", "id", product.get("cityId").getAsString()).get("name"));
            detail.add("levels", s.table("levels"));
            detail.addProperty("qrCode", s.url("/qr/" + id + ".png"));
            detail.addProperty("shareUrl", s.url("/product/" + id));
            if (user != null) {
                detail.addProperty("isCollect", s.table("collects").contains(collect(user, id)));
                String home = s.get("stores", "id", user.get("storeId").getAsString()).get("address").getAsString();
                for (JsonElement city : s.table("cities")) {
                    if (home.startsWith(city.getAsJsonObject().get("name").getAsString())) detail.add("nowCity", city.getAsJsonObject().get("name"));
                }
                JsonObject footprint = new JsonObject();
                footprint.add("userId", user.get("id"));
                footprint.addProperty("type", "footprints");
                footprint.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
                footprint.add("text", product.get("name"));
                s.table("records").add(footprint);
            }
            return detail;
        });
        s.route("comment/list", call -> comments(s, call.param("productId")));
        s.route("coupon/receive", call -> {
            JsonObject user = call.user(), product = s.get("products", "id", call.param("productId"));
            for (JsonElement e : s.table("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("userId").equals(user.get("id")) && product.get("id").equals(c.get("productId"))) throw new ShopServer.ApiError("已领取过该优惠券");
            }
            JsonObject coupon = product.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", s.newId("cp"));
            coupon.add("userId", user.get("id"));
            coupon.add("productId", product.get("id"));
            coupon.addProperty("used", false);
            s.table("coupons").add(coupon);
            return null;
        });
        s.route("group/detail", call -> {
            JsonObject group = s.get("groups", "id", call.param("groupId")), user = optionalUser(call), detail = group.deepCopy();
            JsonObject product = s.get("products", "id", group.get("productId").getAsString());
            detail.add("productName", product.get("name"));
            detail.addProperty("qrCode", s.url("/qr/" + group.get("id").getAsString() + ".png"));
            detail.addProperty("endTime", millis(group.get("endTime").getAsString()));
            JsonArray members = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("memberIds")) {
                JsonObject member = new JsonObject();
                member.addProperty("headImage", s.url(s.get("users", "id", id.getAsString()).get("headImage").getAsString()));
                member.addProperty("role", id.equals(group.get("leaderId")) ? 1 : 0);
                members.add(member);
            }
            detail.add("members", members);
            detail.addProperty("joined", user != null && group.getAsJsonArray("memberIds").contains(user.get("id")));
            detail.add("skus", skus(s, product));
            return detail;
        });
        s.route("limit/list", call -> {
            if (!Arrays.asList("brands", "cities", "ills").contains(call.param("type"))) throw new ShopServer.ApiError("没有该筛选项");
            return s.table(call.param("type"));
        });
        s.route("product/search", call -> {
            String keyword = call.param("keyword", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("name").getAsString().contains(keyword) && in(p, "categoryId", call.param("categoryId", null)) && in(p, "storeId", call.param("storeId", null))
                        && in(p, "brandId", call.param("brandIds", null)) && in(p, "cityId", call.param("cityIds", null)) && in(p, "illId", call.param("illIds", null))) {
                    items.add(skuInfo(s, p));
                }
            }
            return s.page(items, call.intParam("page", 1), 10);
        });
    }

    /** A product as a list row: its first SKU's price and the stock of all SKUs. */
    static JsonObject skuInfo(ShopServer s, JsonObject product) {
        JsonObject sku = product.getAsJsonArray("skus").get(0).getAsJsonObject();
        int stock = 0;
        for (JsonElement e : product.getAsJsonArray("skus")) stock += e.getAsJsonObject().get("stock").getAsInt();
        JsonObject row = new JsonObject();
        row.add("skuId", sku.get("skuId"));
        row.add("productId", product.get("id"));
        row.add("name", product.get("name"));
        row.addProperty("thumb", s.url(product.get("thumb").getAsString()));
        row.add("retailPrice", sku.get("retailPrice"));
        row.addProperty("stock", stock);
        return row;
    }

    /** Each SKU of the product with the product's id and thumb. */
    static JsonArray skus(ShopServer s, JsonObject product) {
        JsonArray skus = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.add("productId", product.get("id"));
            sku.addProperty("thumb", s.url(product.get("thumb").getAsString()));
            skus.add(sku);
        }
        return skus;
    }

    static List<JsonObject> comments(ShopServer s, String productId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : s.table("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.add("images", urls(s, c.getAsJsonArray("images")));
            if (c.get("productId").getAsString().equals(productId)) comments.add(c);
        }
        return comments;
    }

    static JsonArray urls(ShopServer s, JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) urls.add(s.url(path.getAsString()));
        return urls;
    }

    /** A collect record as the "collects" table stores it. */
    static JsonObject collect(JsonObject user, String productId) {
        JsonObject collect = new JsonObject();
        collect.add("userId", user.get("id"));
        collect.addProperty("productId", productId);
        return collect;
    }

    /** Whether the record's field is one of the comma-separated ids; no ids match every record. */
    static boolean in(JsonObject record, String field, String ids) {
        return ids == null || Arrays.asList(ids.split(",")).contains(record.get(field).getAsString());
    }

    static JsonObject optionalUser(ShopServer.Call call) {
        try {
            return call.user();
        } catch (ShopServer.ApiError e) {
            return null;
        }
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new ShopServer.ApiError("时间有误 " + time);
        }
    }
}
