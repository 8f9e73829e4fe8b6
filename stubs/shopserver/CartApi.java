// Part of the shop server stand-in (see ShopServer): the user's cart.
package shopserver;

import static shopserver.ShopServer.json;
import static shopserver.ShopServer.require;
import static shopserver.ShopServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CartApi {
    static void register(final ShopServer s) {
        s.route("cart/amount", call -> {
            int amount = 0;
            for (JsonObject item : s.mine("carts", call.user())) amount += item.get("amount").getAsInt();
            return amount;
        });
        s.route("cart/list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject item : s.mine("carts", call.user())) {
                JsonObject product = productOfSku(s, item.get("skuId").getAsString());
                JsonObject sku = sku(product, item.get("skuId").getAsString());
                list.add(json("skuId", sku.get("skuId"), "name", product.get("name"), "skuName", sku.get("name"),
                        "thumb", s.url(product.get("thumb").getAsString()), "price", sku.get("retailPrice"), "amount", item.get("amount")));
            }
            return list;
        });
        s.route("cart/add", call -> set(s, call, true));
        s.route("cart/update", call -> set(s, call, false));
        s.route("cart/remove", call -> {
            s.table("carts").remove(find(s, call.user(), call.param("skuId")));
            return null;
        });
    }

    /** Adds the call's amount of its SKU to the cart, or sets the amount of one already there. */
    static Object set(ShopServer s, ShopServer.Call call, boolean add) {
        JsonObject user = call.user();
        String skuId = call.param("skuId");
        JsonObject product = productOfSku(s, skuId);
        JsonObject item = find(s, user, skuId);
        require(item != null || add, "购物车中没有该商品");
        int amount = (item != null && add ? item.get("amount").getAsInt() : 0) + call.intParam("amount", 1);
        check(sku(product, skuId), amount);
        if (item == null) {
            item = json("userId", user.get("id"), "skuId", skuId);
            s.table("carts").add(item);
        }
        item.addProperty("amount", amount);
        return null;
    }

    static JsonObject find(ShopServer s, JsonObject user, String skuId) {
        for (JsonObject item : s.mine("carts", user)) if (str(item, "skuId").equals(skuId)) return item;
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
        require(amount >= 1, "数量至少为1");
        require(amount <= sku.get("stock").getAsInt(), "库存不足");
    }
}
