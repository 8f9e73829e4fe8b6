// Part of the shop server stand-in (see ShopServer): registration, near stores, the user centre, the profile and ratings.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

class UserApi {
    static void register(final ShopServer s) {
        s.route("user/loginByMsg", call -> {
            JsonObject user = s.find("users", "phone", call.param("phone"));
            if (user == null) throw new ShopServer.ApiError("该手机号未注册");
            AccountApi.checkSms(s, call.param("phone"), call.param("code"));
            return AccountApi.login(s, user);
        });
        s.route("store/byInviteCode", call -> store(s, inviter(s, call.param("inviteCode")).get("storeId").getAsString()));
        s.route("user/register", call -> {
            String phone = call.param("phone"), inviteCode = call.param("inviteCode", null);
            if (s.find("users", "phone", phone) != null) throw new ShopServer.ApiError("该手机号已注册");
            JsonObject inviter = inviteCode == null ? null : inviter(s, inviteCode);
            String storeId = inviter != null ? inviter.get("storeId").getAsString() : call.param("storeId");
            AccountApi.checkSms(s, phone, call.param("code"));
            JsonObject user = new JsonParser().parse("{password:'',headImage:'/img/avatar.png',level:'VIP0',points:0,balance:0}").getAsJsonObject();
            user.addProperty("id", s.newId("u"));
            user.addProperty("phone", phone);
            user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("inviteCode", String.format(Locale.US, "K%05X", new Random().nextInt(0xFFFFF)));
            user.addProperty("storeId", storeId);
            if (inviter != null) bindInviter(user, inviter, inviteCode);
            s.table("users").add(user);
            return AccountApi.login(s, user);
        });
        s.route("store/near", call -> {
            double lat = Double.parseDouble(call.param("lat")), lng = Double.parseDouble(call.param("lng"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement e : s.table("stores")) {
                JsonObject store = store(s, e.getAsJsonObject().get("id").getAsString());
                double dLat = store.get("lat").getAsDouble() - lat, dLng = (store.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                store.addProperty("distance", 111.2 * Math.hypot(dLat, dLng));
                stores.add(store);
            }
            stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
            return stores;
        });
        s.route("user/info", call -> info(s, call.user()));
        s.route("user/sign", call -> {
            JsonObject user = call.user(), record = new JsonParser().parse("{type:'points',text:'签到 +10'}").getAsJsonObject();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()), today = now.substring(0, 10);
            if (user.has("signDate") && user.get("signDate").getAsString().equals(today)) throw new ShopServer.ApiError("今日已签到");
            user.addProperty("signDate", today);
            user.addProperty("points", user.get("points").getAsInt() + 10);
            record.add("userId", user.get("id"));
            record.addProperty("time", now);
            s.table("records").add(record);
            return info(s, user);
        });
        s.route("user/records", call -> records(s, call.user(), call.param("type")));
        s.route("user/update", call -> {
            JsonObject user = call.user();
            String field = call.param("field"), value = call.param("value");
            if (field.equals("phone") && s.find("users", "phone", value) != null) throw new ShopServer.ApiError("该手机号已被使用");
            if (field.equals("inviterCode")) {
                JsonObject inviter = inviter(s, value);
                if (user.has("inviterId") || inviter == user) throw new ShopServer.ApiError("不能填写该邀请码");
                bindInviter(user, inviter, value);
            } else if (field.equals("storeName")) {
                s.get("stores", "id", user.get("storeId").getAsString()).addProperty("name", value);
            } else {
                user.addProperty(field, value);
            }
            return info(s, user);
        });
        s.route("user/avatar", call -> {
            JsonObject user = call.user(), upload = new JsonObject();
            upload.addProperty("path", "/upload/" + s.newId("a") + ".png");
            upload.addProperty("data", call.param("image"));
            s.table("uploads").add(upload);
            user.add("headImage", upload.get("path"));
            return info(s, user);
        });
        s.route("order/list", call -> {
            int status = call.intParam("status", -1);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : mine(s, "orders", call.user())) {
                JsonObject row = new JsonObject();
                row.add("orderMain", order);
                row.add("items", order.get("items"));
                if (status < 0 || order.get("status").getAsInt() == status) orders.add(row);
            }
            return orders;
        });
        s.route("comment/add", call -> {
            JsonObject user = call.user(), order = s.get("orders", "orderCode", call.param("orderCode"));
            int star = call.intParam("star", 0);
            if (order.get("status").getAsInt() != 3 || !order.get("userId").equals(user.get("id"))) throw new ShopServer.ApiError("该订单不能评价");
            if (star < 1 || star > 5) throw new ShopServer.ApiError("请选择评分");
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject comment = new JsonObject();
                comment.add("productId", e.getAsJsonObject().get("productId"));
                comment.add("skuName", e.getAsJsonObject().get("skuName"));
                comment.add("nickname", user.get("nickname"));
                comment.addProperty("content", call.param("content", "好评"));
                comment.addProperty("star", star);
                comment.add("images", new JsonArray());
                s.table("comments").add(comment);
            }
            order.addProperty("status", 4);
            return null;
        });
    }

    /** The user's records of one type, one line a record. */
    static List<String> records(ShopServer s, JsonObject user, String type) {
        List<String> lines = new ArrayList<>();
        switch (type) {
            case "coupons":
                for (JsonObject c : mine(s, type, user)) lines.add(c.get("name").getAsString() + "  满" + yuan(c.get("minMoney").getAsLong()) + "减" + yuan(c.get("money").getAsLong()) + (c.get("used").getAsBoolean() ? "  已使用" : ""));
                break;
            case "addresses":
                for (JsonObject a : mine(s, type, user)) lines.add(a.get("contacts").getAsString() + "  " + a.get("phone").getAsString() + "  " + a.get("detail").getAsString());
                break;
            case "upgrade":
                int next = Integer.parseInt(user.get("level").getAsString().substring(3)) + 1;
                lines.add("积分 " + user.get("points").getAsInt() + "/" + next * 500 + " 升级 VIP" + next);
                break;
            case "members":
            case "memberOrders":
                for (JsonElement e : s.table("users")) {
                    JsonObject member = e.getAsJsonObject();
                    if (!user.get("id").equals(member.get("inviterId"))) continue;
                    String name = member.get("nickname").getAsString();
                    if (type.equals("members")) lines.add(name + "  " + member.get("phone").getAsString().replaceAll("(\\d{3})\\d{4}", "$1****"));
                    else for (JsonObject o : mine(s, "orders", member)) lines.add(name + "  " + o.get("orderCode").getAsString() + "  ¥" + yuan(o.get("totalMoney").getAsLong()));
                }
                break;
            case "storeFigures":
                JsonElement storeId = user.get("storeId");
                int members = 0, orders = 0;
                long sales = 0;
                for (JsonElement e : s.table("users")) if (e.getAsJsonObject().get("storeId").equals(storeId)) members++;
                for (JsonElement e : s.table("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    int status = o.get("status").getAsInt();
                    if (!o.get("storeId").equals(storeId) || status < 1 || status > 4) continue;
                    orders++;
                    sales += o.get("totalMoney").getAsLong();
                }
                lines.add("会员 " + members + " 人，成交订单 " + orders + " 笔，销售额 ¥" + yuan(sales));
                break;
            default:
                for (JsonObject r : mine(s, "records", user)) if (r.get("type").getAsString().equals(type)) lines.add(r.get("time").getAsString() + "  " + r.get("text").getAsString());
        }
        return lines;
    }

    static JsonObject info(ShopServer s, JsonObject user) {
        JsonObject info = AccountApi.publicUser(s, user);
        info.addProperty("hasPassword", !user.get("password").getAsString().isEmpty());
        return info;
    }

    static List<JsonObject> mine(ShopServer s, String table, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) if (e.getAsJsonObject().get("userId").equals(user.get("id"))) list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject inviter(ShopServer s, String inviteCode) {
        JsonObject inviter = s.find("users", "inviteCode", inviteCode);
        if (inviter == null) throw new ShopServer.ApiError("邀请码无效");
        return inviter;
    }

    static void bindInviter(JsonObject user, JsonObject inviter, String inviteCode) {
        user.add("inviterId", inviter.get("id"));
        user.addProperty("inviterCode", inviteCode);
    }

    static JsonObject store(ShopServer s, String id) {
        JsonObject store = s.get("stores", "id", id).deepCopy();
        store.addProperty("avatar", s.url(store.get("avatar").getAsString()));
        return store;
    }

    static String yuan(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }
}
