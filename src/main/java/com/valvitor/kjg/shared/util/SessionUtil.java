/*
 * Keeps the token and the user, as JSON, in one private preferences file named "session". The
 * presence of the token alone decides isLogin, and ServiceManager reads it on every request.
 */
package com.valvitor.kjg.shared.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valvitor.kjg.App;
import com.valvitor.kjg.shared.bean.User;

/**
 * The session token and the user, kept in preferences across starts.
 */
public class SessionUtil {
    private static final SessionUtil sInstance = new SessionUtil();

    public static SessionUtil getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("session", 0);
    }

    public boolean isLogin() {
        return getToken() != null;
    }

    public String getToken() {
        return prefs().getString("token", null);
    }

    public User getUser() {
        // With no stored user the string is null, and Gson returns null instead of throwing.
        return new Gson().fromJson(prefs().getString("user", null), User.class);
    }

    public void login(String token, User user) {
        prefs().edit().putString("token", token).putString("user", new Gson().toJson(user)).apply();
    }

    public void setUser(User user) {
        prefs().edit().putString("user", new Gson().toJson(user)).apply();
    }

    public void logout() {
        // clear() drops every key in the file, token and user alike. apply() writes in the
        // background, but reads made right after already see the change.
        prefs().edit().clear().apply();
    }
}
