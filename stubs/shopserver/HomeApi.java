// Part of the shop server stand-in (see ShopServer): categories, home pages, the main ad, recent
// orders for the order toasts, products by code and published posts.
package shopserver;

import static shopserver.ShopServer.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class HomeApi {
    static void register(final ShopServer s) {
        s.route("category/list", call -> s.table("categories"));
        s.route("home/pages", call -> {
            JsonArray pages = new JsonArray();
            for (JsonElement e : s.table("homePages")) {
                JsonArray products = new JsonArray();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("productIds")) {
                    products.add(ProductApi.skuInfo(s, s.get("products", "id", id.getAsString())));
                }
                pages.add(json("title", e.getAsJsonObject().get("title"), "products", products));
            }
            return pages;
        });
        s.route("ad/main", call -> {
            JsonElement backUrl = s.get("ads", "position", "main").get("backUrl");
            return json("backUrl", backUrl == null ? null : s.url(backUrl.getAsString()));
        });
        s.route("order/popup", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (status >= 1 && status <= 4) {
                    rows.add(json("nickname", s.get("users", "id", order.get("userId").getAsString()).get("nickname"),
                            "productName", order.getAsJsonArray("items").get(0).getAsJsonObject().get("name")));
                }
            }
            return json("datas", s.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10)).get("list"));
        });
        s.route("product/code", call -> {
            JsonObject product = s.find("products", "code", call.param("code"));
            return product == null ? new JsonArray() : Collections.singletonList(ProductApi.skuInfo(s, product));
        });
        s.route("publish/add", call -> {
            JsonElement userId = call.user().get("id");
            JsonArray files = new JsonArray();
            for (String data : call.param("files").split(",")) files.add(UserApi.upload(s, data));
            s.table("publishes").add(json("userId", userId, "content", call.param("content", ""), "files", files,
                    "isVideo", Boolean.parseBoolean(call.param("isVideo", "false"))));
            return null;
        });
    }
}
