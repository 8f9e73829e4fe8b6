// Part of the shop server stand-in (see ShopServer): products, comments, coupons, collects, groups and limits.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static shopserver.ShopServer.*;

class ProductApi {
    static void register(final ShopServer s) {
        s.route("collect/list", call -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject collect : s.mine("collects", call.user())) items.add(skuInfo(s, s.get("products", "id", str(collect, "productId"))));
            return s.page(items, call.intParam("page", 1), 10);
        });
        s.route("collect/toggle", call -> {
            JsonObject collect = collect(call.user(), call.param("productId"));
            if (s.table("collects").remove(collect)) return false;
            s.table("collects").add(collect);
            return true;
        });
        s.route("product/detail", call -> {
            JsonObject product = s.get("products", "id", call.param("productId")), user = call.optionalUser(), detail = product.deepCopy();
            String id = str(product, "id");
            JsonArray images = new JsonArray();
            images.add(product.get("thumb"));
            if (product.has("images")) images.addAll(product.getAsJsonArray("images"));
            detail.add("images", urls(s, images));
            if (product.has("countryIcon")) detail.addProperty("countryIcon", s.url(str(product, "countryIcon")));
            detail.add("skus", skus(s, product));
            List<JsonObject> comments = comments(s, id);
            detail.addProperty("commentCount", comments.size());
            if (!comments.isEmpty()) detail.add("comment", comments.get(0));
            detail.add("store", UserApi.store(s, str(product, "storeId")));
            detail.add("startCity", s.get("cities", "id", str(product, "cityId")).get("name"));
            detail.add("levels", s.table("levels"));
            detail.addProperty("qrCode", s.url("/qr/" + id + ".png"));
            detail.addProperty("shareUrl", s.url("/product/" + id));
            if (user != null) {
                detail.addProperty("isCollect", s.table("collects").contains(collect(user, id)));
                String home = str(s.get("stores", "id", str(user, "storeId")), "address");
                for (JsonElement city : s.table("cities")) {
                    if (home.startsWith(str(city.getAsJsonObject(), "name"))) detail.add("nowCity", city.getAsJsonObject().get("name"));
                }
                String now = time(System.currentTimeMillis()).substring(0, 16);
                s.table("records").add(json("userId", user.get("id"), "type", "footprints", "time", now, "text", product.get("name")));
            }
            return detail;
        });
        s.route("comment/list", call -> comments(s, call.param("productId")));
        s.route("coupon/receive", call -> {
            JsonObject user = call.user(), product = s.get("products", "id", call.param("productId"));
            for (JsonObject c : s.mine("coupons", user)) require(!product.get("id").equals(c.get("productId")), "已领取过该优惠券");
            JsonObject coupon = product.getAsJsonObject("coupon").deepCopy();
            coupon.addProperty("id", s.newId("cp"));
            coupon.add("userId", user.get("id"));
            coupon.add("productId", product.get("id"));
            coupon.addProperty("used", false);
            s.table("coupons").add(coupon);
            return null;
        });
        s.route("group/detail", call -> {
            JsonObject group = s.get("groups", "id", call.param("groupId")), user = call.optionalUser(), detail = group.deepCopy();
            JsonObject product = s.get("products", "id", str(group, "productId"));
            detail.add("productName", product.get("name"));
            detail.addProperty("qrCode", s.url("/qr/" + str(group, "id") + ".png"));
            JsonArray members = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("memberIds")) {
                String headImage = s.url(str(s.get("users", "id", id.getAsString()), "headImage"));
                members.add(json("headImage", headImage, "role", id.equals(group.get("leaderId")) ? 1 : 0));
            }
            detail.add("members", members);
            detail.addProperty("joined", user != null && group.getAsJsonArray("memberIds").contains(user.get("id")));
            detail.add("skus", skus(s, product));
            return detail;
        });
        s.route("limit/list", call -> {
            String type = call.param("type");
            require(Arrays.asList("brands", "cities", "ills").contains(type), "没有该筛选项");
            return s.table(type);
        });
        s.route("product/search", call -> {
            String keyword = call.param("keyword", "");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "name").contains(keyword) && in(p, "categoryId", call.param("categoryId", null)) && in(p, "storeId", call.param("storeId", null))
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
        return json("skuId", sku.get("skuId"), "productId", product.get("id"), "name", product.get("name"),
                "thumb", s.url(str(product, "thumb")), "retailPrice", sku.get("retailPrice"), "stock", stock);
    }

    static JsonArray skus(ShopServer s, JsonObject product) {
        JsonArray skus = new JsonArray();
        for (JsonElement e : product.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.add("productId", product.get("id"));
            sku.addProperty("thumb", s.url(str(product, "thumb")));
            skus.add(sku);
        }
        return skus;
    }

    static List<JsonObject> comments(ShopServer s, String productId) {
        List<JsonObject> comments = new ArrayList<>();
        for (JsonObject c : s.rows("comments", "productId", productId)) {
            JsonObject comment = c.deepCopy();
            comment.add("images", urls(s, c.getAsJsonArray("images")));
            comments.add(comment);
        }
        return comments;
    }

    static JsonArray urls(ShopServer s, JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) urls.add(s.url(path.getAsString()));
        return urls;
    }

    static JsonObject collect(JsonObject user, String productId) {
        return json("userId", user.get("id"), "productId", productId);
    }

    /** Whether the record's field is one of the comma-separated ids; no ids match every record. */
    static boolean in(JsonObject record, String field, String ids) {
        return ids == null || Arrays.asList(ids.split(",")).contains(str(record, field));
    }
}
