// Part of the shop server stand-in (see ShopServer): categories, home pages, the main ad, recent
// orders for the order toasts, products by code and published posts.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
                JsonObject page = new JsonObject();
                page.add("title", e.getAsJsonObject().get("title"));
                page.add("products", products);
                pages.add(page);
            }
            return pages;
        });
        s.route("ad/main", call -> {
            JsonObject ad = new JsonObject();
            JsonObject stored = s.find("ads", "position", "main");
            if (stored != null && stored.has("backUrl")) ad.addProperty("backUrl", s.url(stored.get("backUrl").getAsString()));
            return ad;
        });
        s.route("order/popup", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("orders")) {
                JsonObject order = e.getAsJsonObject();
                int status = order.get("status").getAsInt();
                if (status >= 1 && status <= 4) {
                    JsonObject row = new JsonObject();
                    row.add("nickname", s.get("users", "id", order.get("userId").getAsString()).get("nickname"));
                    row.add("productName", order.getAsJsonArray("items").get(0).getAsJsonObject().get("name"));
                    rows.add(row);
                }
            }
            JsonObject result = new JsonObject();
            result.add("datas", s.page(rows, call.intParam("page", 1), call.intParam("pageSize", 10)).get("list"));
            return result;
        });
        s.route("product/code", call -> {
            String code = call.param("code");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("products")) {
                if (code.equals(e.getAsJsonObject().get("code").getAsString())) rows.add(ProductApi.skuInfo(s, e.getAsJsonObject()));
            }
            return rows;
        });
        s.route("publish/add", call -> {
            JsonObject post = new JsonObject();
            post.addProperty("id", s.newId("pub"));
            post.add("userId", call.user().get("id"));
            post.addProperty("content", call.param("content", ""));
            post.addProperty("files", call.param("files"));
            post.addProperty("isVideo", Boolean.parseBoolean(call.param("isVideo", "false")));
            s.table("publishes").add(post);
            s.log("published " + post);
            return post.get("id");
        });
    }
}
