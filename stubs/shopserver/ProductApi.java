// Part of the shop server stand-in (see ShopServer): products and collects.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ProductApi {
    static void register(final ShopServer s) {
        s.route("collect/list", call -> {
            String userId = call.user().get("id").getAsString();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.table("collects")) {
                JsonObject collect = e.getAsJsonObject();
                if (collect.get("userId").getAsString().equals(userId)) {
                    items.add(skuInfo(s, s.get("products", "id", collect.get("productId").getAsString())));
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
        row.addProperty("skuId", sku.get("skuId").getAsString());
        row.addProperty("productId", product.get("id").getAsString());
        row.addProperty("name", product.get("name").getAsString());
        row.addProperty("thumb", s.url(product.get("thumb").getAsString()));
        row.addProperty("retailPrice", sku.get("retailPrice").getAsLong());
        row.addProperty("stock", stock);
        return row;
    }
}
