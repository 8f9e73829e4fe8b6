// Part of the shop server stand-in (see ShopServer): addresses, coupons, real names, orders, refunds and payments.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import static shopserver.ShopServer.*;

class OrderApi {
    static void register(final ShopServer s) {
        s.route("address/list", call -> s.mine("addresses", call.user()));
        s.route("address/add", call -> {
            JsonObject user = call.user();
            JsonObject address = json("id", s.newId("a"), "userId", user.get("id"), "contacts", user.get("nickname"), "phone", user.get("phone"),
                    "detail", call.param("detail"), "isDefault", s.mine("addresses", user).isEmpty());
            s.table("addresses").add(address);
            return address;
        });
        s.route("coupon/list", call -> {
            List<JsonObject> coupons = s.mine("coupons", call.user());
            coupons.removeIf(c -> c.get("used").getAsBoolean() || c.get("minMoney").getAsLong() > Long.parseLong(call.param("money")));
            return coupons;
        });
        s.route("realName/list", call -> s.mine("realNames", call.user()));
        s.route("realName/save", call -> {
            JsonObject user = call.user();
            JsonObject name = s.find("realNames", "authId", call.param("authId", ""));
            if (name == null) {
                name = json("authId", s.newId("rn"), "userId", user.get("id"));
                s.table("realNames").add(name);
            }
            name.addProperty("userName", call.param("userName", str(user, "nickname")));
            name.addProperty("identityCard", call.param("identityCard"));
            return name;
        });
        s.route("order/quote", call -> detail(s, quote(s, call, call.user())));
        s.route("order/add", call -> {
            JsonObject user = call.user();
            JsonObject order = quote(s, call, user);
            String groupId = call.param("groupId", null);
            JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
            if (groupId != null) {
                s.get("groups", "id", groupId).getAsJsonArray("memberIds").add(user.get("id"));
            } else if (call.param("startGroup", "").equals("true")) {
                groupId = s.newId("g");
                s.table("groups").add(json("id", groupId, "productId", item.get("productId"), "leaderId", user.get("id"),
                        "memberIds", Collections.singletonList(user.get("id")), "size", CartApi.productOfSku(s, str(item, "skuId")).getAsJsonObject("group").get("size"),
                        "endTime", System.currentTimeMillis() + 24 * 3600 * 1000L));
            }
            JsonObject fields = json("orderCode", s.newId("OD"), "addressId", s.get("addresses", "id", call.param("addressId")).get("id"),
                    "remark", call.param("remark", ""), "authId", call.param("authId", ""), "createTime", time(System.currentTimeMillis()), "groupId", groupId);
            for (String key : fields.keySet()) order.add(key, fields.get(key));
            if (order.has("couponId")) s.get("coupons", "id", str(order, "couponId")).addProperty("used", true);
            if (call.param("fromCart", "").equals("true")) {
                for (JsonElement e : order.getAsJsonArray("items")) {
                    s.table("carts").remove(CartApi.find(s, user, str(e.getAsJsonObject(), "skuId")));
                }
            }
            s.table("orders").add(order);
            return detail(s, order);
        });
        s.route("order/detail", call -> detail(s, order(s, call)));
        s.route("order/cancel", call -> detail(s, setStatus(order(s, call, 0), 5)));
        s.route("order/finish", call -> detail(s, setStatus(order(s, call, 2), 3)));
        s.route("order/refundReasons", call -> s.table("refundReasons"));
        s.route("order/refund", call -> {
            int type = call.intParam("type", 1);
            JsonObject order = type == 1 ? order(s, call, 1) : order(s, call, 2, 3);
            order.add("refund", json("type", type, "reason", call.param("reason"), "money", order.get("totalMoney")));
            return detail(s, setStatus(order, 6));
        });
        s.route("order/refundExpress", call -> {
            JsonObject order = order(s, call, 6), refund = order.getAsJsonObject("refund");
            refund.addProperty("expressCompany", call.param("expressCompany"));
            refund.addProperty("expressCode", call.param("expressCode"));
            return detail(s, order);
        });
        s.route("order/express", call -> {
            JsonElement traces = order(s, call).get("traces");
            require(traces != null, "暂无物流信息");
            return traces;
        });
        s.route("pay/h5", call -> s.url("/h5pay/" + call.param("payWay") + "?orderCode=" + str(order(s, call, 0), "orderCode")));
        s.route("pay/wechat", call -> {
            // The app id and partner id are fixed strings, and the sign is the hex of
            // String.hashCode over this JSON text, which is not how WeChat Pay signs a payment
            // request (its sign is a hash keyed with the merchant's key over the sorted fields).
            JsonObject prepay = json("appId", "wx_app_id", "partnerId", "shop", "prepayId", s.newId("wx") + str(order(s, call, 0), "orderCode"),
                    "packageValue", "Sign=WXPay", "nonceStr", s.newId("n"), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("sign", Integer.toHexString(prepay.toString().hashCode()));
            return prepay;
        });
        s.route("balance/pay", call -> {
            JsonObject user = call.user();
            JsonObject order = order(s, call, 0);
            UserApi.checkSms(s, str(user, "phone"), call.param("smsCode"));
            require(str(user, "payPassword").equals(call.param("password")), "支付密码错误");
            long balance = user.get("balance").getAsLong() - order.get("totalMoney").getAsLong();
            require(balance >= 0, "余额不足");
            user.addProperty("balance", balance);
            order.addProperty("payWay", "余额支付");
            return detail(s, setStatus(order, 1));
        });
    }

    /** The user's order of the call's orderCode, in one of the given states when any are given. */
    static JsonObject order(ShopServer s, ShopServer.Call call, int... states) {
        JsonObject order = s.get("orders", "orderCode", call.param("orderCode"));
        require(order.get("userId").equals(call.user().get("id")), "记录不存在");
        for (int state : states) if (order.get("status").getAsInt() == state) return order;
        require(states.length == 0, "订单状态已变更");
        return order;
    }

    static JsonObject setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        return order;
    }

    /** An unsaved order of the SKUs and amounts: items, freight (free from 99 yuan), coupon and total. */
    static JsonObject quote(ShopServer s, ShopServer.Call call, JsonObject user) {
        String price = call.param("groupId", null) != null || call.param("startGroup", "").equals("true") ? "groupPrice" : "retailPrice";
        String[] skuIds = call.param("skuIds").split(",");
        String[] amounts = call.param("amounts").split(",");
        JsonArray items = new JsonArray();
        long money = 0;
        boolean needIdCard = false;
        for (int i = 0; i < skuIds.length; i++) {
            JsonObject product = CartApi.productOfSku(s, skuIds[i]);
            JsonObject sku = CartApi.sku(product, skuIds[i]);
            int amount = Integer.parseInt(amounts[i]);
            CartApi.check(sku, amount);
            items.add(json("productId", product.get("id"), "skuId", sku.get("skuId"), "name", product.get("name"), "skuName", sku.get("name"),
                    "price", sku.get(price), "amount", amount));
            money += sku.get(price).getAsLong() * amount;
            needIdCard |= s.find("customs", "productId", str(product, "id")) != null;
        }
        long freight = money >= 9900 ? 0 : 1000;
        long couponMoney = 0;
        String couponId = call.param("couponId", null);
        if (couponId != null) couponMoney = s.get("coupons", "id", couponId).get("money").getAsLong();
        return json("userId", user.get("id"), "status", 0, "items", items, "storeId", CartApi.productOfSku(s, skuIds[0]).get("storeId"),
                "freight", freight, "couponId", couponId, "couponMoney", couponMoney, "totalMoney", money + freight - couponMoney, "needIdCard", needIdCard);
    }

    static JsonObject detail(ShopServer s, JsonObject order) {
        JsonObject main = order.deepCopy();
        main.remove("items");
        main.add("storeName", s.get("stores", "id", str(order, "storeId")).get("name"));
        if (order.has("addressId")) {
            JsonObject address = s.get("addresses", "id", str(order, "addressId"));
            main.add("contacts", address.get("contacts"));
            main.add("phone", address.get("phone"));
            main.add("address", address.get("detail"));
        }
        long money = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("thumb", s.url(str(s.get("products", "id", str(item, "productId")), "thumb")));
            money += item.get("price").getAsLong() * item.get("amount").getAsInt();
            items.add(item);
        }
        main.addProperty("productMoney", money);
        return json("orderMain", main, "items", items, "refund", order.get("refund"), "needIdCard", order.get("needIdCard"));
    }
}
