// Part of the shop server stand-in (see ShopServer): the user's cart.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CartApi {
    static void register(final ShopServer s) {
        s.route("cart/amount", call -> {
            int amount = 0;
            for (JsonObject item : items(s, call.user())) amount += item.get("amount").getAsInt();
            return amount;
        });
        s.route("cart/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject item : items(s, call.user())) {
                JsonObject product = s.get("products", "id", item.get("productId").getAsString());
                JsonObject sku = sku(product, item.get("skuId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("skuId", sku.get("skuId").getAsString());
                row.addProperty("productId", product.get("id").getAsString());
                row.addProperty("name", product.get("name").getAsString());
                row.addProperty("skuName", sku.get("name").getAsString());
                row.addProperty("thumb", s.url(product.get("thumb").getAsString()));
                row.addProperty("price", sku.get("retailPrice").getAsLong());
                row.addProperty("amount", item.get("amount").getAsInt());
                row.addProperty("stock", sku.get("stock").getAsInt());
                list.add(row);
            }
            return list;
        });
        s.route("cart/add", call -> {
            String userId = call.user().get("id").getAsString();
            String skuId = call.param("skuId");
            JsonObject product = productOfSku(s, skuId);
            JsonObject item = find(s, userId, skuId);
            int amount = (item == null ? 0 : item.get("amount").getAsInt()) + call.intParam("amount", 1);
            check(sku(product, skuId), amount);
            if (item == null) {
                item = new JsonObject();
                item.addProperty("userId", userId);
                item.addProperty("skuId", skuId);
                item.addProperty("productId", product.get("id").getAsString());
                s.table("carts").add(item);
            }
            item.addProperty("amount", amount);
            return null;
        });
        s.route("cart/update", call -> {
            String skuId = call.param("skuId");
            JsonObject item = find(s, call.user().get("id").getAsString(), skuId);
            if (item == null) throw new ShopServer.ApiError("购物车中没有该商品");
            int amount = call.intParam("amount", 1);
            check(sku(productOfSku(s, skuId), skuId), amount);
            item.addProperty("amount", amount);
            return null;
        });
        s.route("cart/remove", call -> {
            s.table("carts").remove(find(s, call.user().get("id").getAsString(), call.param("skuId")));
            return null;
        });
    }

    static List<JsonObject> items(ShopServer s, JsonObject user) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.table("carts")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.get("id").getAsString())) items.add(e.getAsJsonObject());
        }
        return items;
    }

    static JsonObject find(ShopServer s, String userId, String skuId) {
        for (JsonObject item : items(s, s.get("users", "id", userId))) {
            if (item.get("skuId").getAsString().equals(skuId)) return item;
        }
        return null;
    }

    static JsonObject productOfSku(ShopServer s, String skuId) {
        for (JsonElement e : s.table("products")) {
            if (sku(e.getAsJsonObject(), skuId) != null) return e.getAsJsonObject();
        }
        throw new ShopServer.ApiError("商品不存在");
    }

    static JsonObject sku(JsonObject product, String skuId) {
        for (JsonElement e : product.getAsJsonArray("skus")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) return e.getAsJsonObject();
        }
        return null;
    }

    static void check(JsonObject sku, int amount) {
        if (amount < 1) throw new ShopServer.ApiError("数量至少为1");
        if (amount > sku.get("stock").getAsInt()) throw new ShopServer.ApiError("库存不足");
    }
}
