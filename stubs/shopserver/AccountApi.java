// Part of the shop server stand-in (see ShopServer): users, sessions and invitations.
package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

class AccountApi {
    static void register(final ShopServer s) {
        s.route("user/login", call -> {
            JsonObject user = s.find("users", "phone", call.param("phone"));
            if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                throw new ShopServer.ApiError("手机号或密码错误");
            }
            return login(s, user);
        });
        s.route("sms/send", call -> {
            String phone = call.param("phone");
            String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
            JsonObject sms = s.find("smsCodes", "phone", phone);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("phone", phone);
                s.table("smsCodes").add(sms);
            }
            sms.addProperty("code", code);
            s.log("SMS code for " + phone + ": " + code);
            return null;
        });
        s.route("article/get", call -> {
            JsonObject article = s.get("articles", "key", call.param("key"));
            JsonObject result = new JsonObject();
            result.add("title", article.get("title"));
            result.add("content", article.get("content"));
            return result;
        });
        s.route("invite/code", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("imgUrl", s.url("/qr/invite/" + call.user().get("inviteCode").getAsString() + ".png"));
            return result;
        });
        s.route("invite/shortCode", call -> {
            JsonObject user = call.user();
            JsonObject result = new JsonObject();
            result.addProperty("qrCode", s.url("/qr/lock/" + user.get("inviteCode").getAsString() + ".png"));
            long end = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
            result.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(end)));
            return result;
        });
    }

    /** Checks the last SMS code sent to the phone; a code is good once. */
    static void checkSms(ShopServer s, String phone, String code) {
        JsonObject sms = s.find("smsCodes", "phone", phone);
        if (sms == null || !sms.get("code").getAsString().equals(code)) throw new ShopServer.ApiError("验证码错误");
        s.table("smsCodes").remove(sms);
    }

    /** Opens a session for the user: {token, user}. */
    static JsonObject login(ShopServer s, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("token", s.newId("t") + "-" + Long.toHexString(System.nanoTime()));
        session.addProperty("userId", user.get("id").getAsString());
        s.table("sessions").add(session);
        JsonObject result = new JsonObject();
        result.addProperty("token", session.get("token").getAsString());
        result.add("user", publicUser(s, user));
        return result;
    }

    static JsonObject publicUser(ShopServer s, JsonObject user) {
        JsonObject result = user.deepCopy();
        result.remove("password");
        result.addProperty("headImage", s.url(user.get("headImage").getAsString()));
        return result;
    }
}
