// Part of the shop server stand-in (see ShopServer): login, SMS codes, articles, invitations, registration, near stores,
// the user centre, the profile and ratings.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static shopserver.ShopServer.*;

class UserApi {
    static void register(final ShopServer s) {
        s.route("user/login", call -> {
            JsonObject user = s.find("users", "phone", call.param("phone"));
            require(user != null && str(user, "password").equals(call.param("password")), "手机号或密码错误");
            return login(s, user);
        });
        s.route("sms/send", call -> {
            String phone = call.param("phone"), code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
            s.table("smsCodes").remove(s.find("smsCodes", "phone", phone));
            s.table("smsCodes").add(json("phone", phone, "code", code));
            s.log("SMS code for " + phone + ": " + code);
            return null;
        });
        s.route("article/get", call -> s.get("articles", "key", call.param("key")));
        s.route("invite/code", call -> json("imgUrl", s.url("/qr/invite/" + str(call.user(), "inviteCode") + ".png")));
        s.route("invite/shortCode", call -> json("qrCode", s.url("/qr/lock/" + str(call.user(), "inviteCode") + ".png"),
                "endDate", time(System.currentTimeMillis() + 7L * 24 * 3600 * 1000)));
        s.route("user/loginByMsg", call -> {
            JsonObject user = s.find("users", "phone", call.param("phone"));
            require(user != null, "该手机号未注册");
            checkSms(s, call.param("phone"), call.param("code"));
            return login(s, user);
        });
        s.route("store/byInviteCode", call -> store(s, str(inviter(s, call.param("inviteCode")), "storeId")));
        s.route("user/register", call -> {
            String phone = call.param("phone"), inviteCode = call.param("inviteCode", null);
            require(s.find("users", "phone", phone) == null, "该手机号已注册");
            JsonObject inviter = inviteCode == null ? null : inviter(s, inviteCode);
            String storeId = inviter != null ? str(inviter, "storeId") : call.param("storeId");
            checkSms(s, phone, call.param("code"));
            JsonObject user = json("id", s.newId("u"), "phone", phone, "password", "", "nickname", "用户" + phone.substring(phone.length() - 4),
                    "headImage", "/img/avatar.png", "level", "VIP0", "points", 0, "balance", 0, "storeId", storeId,
                    "inviteCode", String.format(Locale.US, "K%05X", new Random().nextInt(0xFFFFF)));
            if (inviter != null) bindInviter(user, inviter, inviteCode);
            s.table("users").add(user);
            return login(s, user);
        });
        s.route("store/near", call -> {
            double lat = Double.parseDouble(call.param("lat")), lng = Double.parseDouble(call.param("lng"));
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement e : s.table("stores")) {
                JsonObject store = s.withUrl(e.getAsJsonObject(), "avatar");
                double dLat = store.get("lat").getAsDouble() - lat, dLng = (store.get("lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
                store.addProperty("distance", 111.2 * Math.hypot(dLat, dLng));
                stores.add(store);
            }
            stores.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
            return stores;
        });
        s.route("user/info", call -> info(s, call.user()));
        s.route("user/sign", call -> {
            JsonObject user = call.user();
            String now = time(System.currentTimeMillis()).substring(0, 16), today = now.substring(0, 10);
            require(!new JsonPrimitive(today).equals(user.get("signDate")), "今日已签到");
            user.addProperty("signDate", today);
            user.addProperty("points", user.get("points").getAsInt() + 10);
            s.table("records").add(json("userId", user.get("id"), "type", "points", "time", now, "text", "签到 +10"));
            return info(s, user);
        });
        s.route("user/records", call -> records(s, call.user(), call.param("type")));
        s.route("user/update", call -> {
            JsonObject user = call.user();
            String field = call.param("field"), value = call.param("value");
            require(!field.equals("phone") || s.find("users", "phone", value) == null, "该手机号已被使用");
            if (field.equals("inviterCode")) {
                JsonObject inviter = inviter(s, value);
                require(!user.has("inviterId") && inviter != user, "不能填写该邀请码");
                bindInviter(user, inviter, value);
            } else if (field.equals("storeName")) {
                s.get("stores", "id", str(user, "storeId")).addProperty("name", value);
            } else {
                user.addProperty(field, value);
            }
            return info(s, user);
        });
        s.route("user/avatar", call -> {
            JsonObject user = call.user();
            user.add("headImage", upload(s, call.param("image")));
            return info(s, user);
        });
        s.route("order/list", call -> {
            int status = call.intParam("status", -1);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : s.mine("orders", call.user())) {
                if (status < 0 || order.get("status").getAsInt() == status) orders.add(OrderApi.detail(s, order));
            }
            return orders;
        });
        s.route("comment/add", call -> {
            JsonObject user = call.user(), order = s.get("orders", "orderCode", call.param("orderCode"));
            int star = call.intParam("star", 0);
            require(order.get("status").getAsInt() == 3 && order.get("userId").equals(user.get("id")), "该订单不能评价");
            require(star >= 1 && star <= 5, "请选择评分");
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                s.table("comments").add(json("productId", item.get("productId"), "skuName", item.get("skuName"), "nickname", user.get("nickname"),
                        "content", call.param("content", "好评"), "star", star, "images", new JsonArray()));
            }
            order.addProperty("status", 4);
            return null;
        });
    }

    /** Checks the last SMS code sent to the phone; a code is good once. */
    static void checkSms(ShopServer s, String phone, String code) {
        JsonObject sms = s.find("smsCodes", "phone", phone);
        require(sms != null && str(sms, "code").equals(code), "验证码错误");
        s.table("smsCodes").remove(sms);
    }

    static JsonElement upload(ShopServer s, String data) {
        JsonObject upload = json("path", "/upload/" + s.newId("a"), "data", data);
        s.table("uploads").add(upload);
        return upload.get("path");
    }

    /** Opens a session for the user: {token, user}. */
    static JsonObject login(ShopServer s, JsonObject user) {
        JsonObject session = json("token", s.newId("t") + "-" + Long.toHexString(System.nanoTime()), "userId", user.get("id"));
        s.table("sessions").add(session);
        return json("token", session.get("token"), "user", info(s, user));
    }

    /** The user's records of one type, one line a record. */
    static List<String> records(ShopServer s, JsonObject user, String type) {
        List<String> lines = new ArrayList<>();
        switch (type) {
            case "coupons":
                for (JsonObject c : s.mine(type, user)) lines.add(str(c, "name") + "  满" + yuan(c.get("minMoney").getAsLong()) + "减" + yuan(c.get("money").getAsLong()) + (c.get("used").getAsBoolean() ? "  已使用" : ""));
                break;
            case "addresses":
                for (JsonObject a : s.mine(type, user)) lines.add(str(a, "contacts") + "  " + str(a, "phone") + "  " + str(a, "detail"));
                break;
            case "upgrade":
                int next = Integer.parseInt(str(user, "level").substring(3)) + 1;
                lines.add("积分 " + user.get("points").getAsInt() + "/" + next * 500 + " 升级 VIP" + next);
                break;
            case "members":
            case "memberOrders":
                for (JsonObject member : s.rows("users", "inviterId", user.get("id"))) {
                    String name = str(member, "nickname");
                    if (type.equals("members")) lines.add(name + "  " + str(member, "phone").replaceAll("(\\d{3})\\d{4}", "$1****"));
                    else for (JsonObject o : s.mine("orders", member)) lines.add(name + "  " + str(o, "orderCode") + "  ¥" + yuan(o.get("totalMoney").getAsLong()));
                }
                break;
            case "storeFigures":
                JsonElement storeId = user.get("storeId");
                int orders = 0;
                long sales = 0;
                for (JsonObject o : s.rows("orders", "storeId", storeId)) {
                    int status = o.get("status").getAsInt();
                    if (status < 1 || status > 4) continue;
                    orders++;
                    sales += o.get("totalMoney").getAsLong();
                }
                lines.add("会员 " + s.rows("users", "storeId", storeId).size() + " 人，成交订单 " + orders + " 笔，销售额 ¥" + yuan(sales));
                break;
            default:
                for (JsonObject r : s.mine("records", user)) if (str(r, "type").equals(type)) lines.add(str(r, "time") + "  " + str(r, "text"));
        }
        return lines;
    }

    static JsonObject info(ShopServer s, JsonObject user) {
        JsonObject info = s.withUrl(user, "headImage");
        info.remove("password");
        info.addProperty("hasPassword", !str(user, "password").isEmpty());
        return info;
    }

    static JsonObject inviter(ShopServer s, String inviteCode) {
        JsonObject inviter = s.find("users", "inviteCode", inviteCode);
        require(inviter != null, "邀请码无效");
        return inviter;
    }

    static void bindInviter(JsonObject user, JsonObject inviter, String inviteCode) {
        user.add("inviterId", inviter.get("id"));
        user.addProperty("inviterCode", inviteCode);
    }

    static JsonObject store(ShopServer s, String id) {
        return s.withUrl(s.get("stores", "id", id), "avatar");
    }

    static String yuan(long cents) {
        return String.format(Locale.US, "%.2f", cents / 100.0);
    }
}
