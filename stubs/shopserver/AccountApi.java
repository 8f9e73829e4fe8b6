// Part of the shop server stand-in (see ShopServer): users, sessions and invitations.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Random;

import static shopserver.ShopServer.*;

class AccountApi {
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
    }

    /** Checks the last SMS code sent to the phone; a code is good once. */
    static void checkSms(ShopServer s, String phone, String code) {
        JsonObject sms = s.find("smsCodes", "phone", phone);
        require(sms != null && str(sms, "code").equals(code), "验证码错误");
        s.table("smsCodes").remove(sms);
    }

    /** Opens a session for the user: {token, user}. */
    static JsonObject login(ShopServer s, JsonObject user) {
        JsonObject session = json("token", s.newId("t") + "-" + Long.toHexString(System.nanoTime()), "userId", user.get("id"));
        s.table("sessions").add(session);
        return json("token", session.get("token"), "user", UserApi.info(s, user));
    }
}
