/*
 * Stores the login token in KeyValueStore and reads user and VIP facts back out of it. Every query
 * calls getTokenUser, which re-reads and re-decodes the stored token, so no parsed state is kept
 * between calls.
 */
package com.android.baselib.util.user;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import common.JsonUtils;
import storage.KeyValueStore;

public class UserTokenHelper {
    public static final String TOKEN_KEY = "user_token";

    public static String getToken() {
        return KeyValueStore.getInstance().getString(TOKEN_KEY, "");
    }

    public static TokenUser getTokenUser() {
        // An empty or missing token splits into one part and yields an empty TokenUser with a null
        // user.
        String[] split = getToken().split("\\.");
        if (split.length != 3) {
            return new TokenUser();
        }
        // the second part of the token is the URL-safe Base64 JSON payload
        byte[] bytes = Base64.decode(split[1], Base64.URL_SAFE);
        String result = new String(bytes, StandardCharsets.UTF_8);

        TokenUser tokenUser = JsonUtils.fromJson(result, TokenUser.class);
        // userVip is itself a JSON string, so it needs a second parse before userVipObj can be
        // set.
        TokenUser.UserVip userVip = JsonUtils.fromJson(tokenUser.getUser().getUserVip(), TokenUser.UserVip.class);
        tokenUser.getUser().setUserVipObj(userVip);

        return tokenUser;
    }

    public static TokenUser.UserVip getUserVip2() {
        TokenUser tokenUser = getTokenUser();
        if (tokenUser.getUser() != null && tokenUser.getUser().getUserVipObj() != null) {
            return tokenUser.getUser().getUserVipObj();
        }
        return new TokenUser.UserVip();

    }

    public static boolean isTempUser() {
        TokenUser tokenUser = getTokenUser();
        if (tokenUser.getUser() == null) {
            return true;
        }
        if (tokenUser.getUser().getTempFlag() == null) {
            return true;
        }
        return tokenUser.getUser().getTempFlag();
    }

    public static boolean isForeverVip() {
        return "FOREVER_VIP".equals(getUserVip2().getVipType());
    }

    /**
     * A forever VIP counts first. Otherwise vipFlag must be true, and a null flag counts as not
     * VIP. Each check decodes the token again.
     */
    public static boolean isVip() {
        if (isForeverVip()) {
            return true;
        }
        TokenUser.UserVip userVip2 = getUserVip2();
        return userVip2.getVipFlag() != null && userVip2.getVipFlag();
    }

    public static TokenUser saveToken(String token) {
        // Null or empty input leaves the stored token unchanged and returns null instead of a
        // TokenUser.
        if (token == null || token.isEmpty()) {
            return null;
        }

        KeyValueStore.getInstance().putString(TOKEN_KEY, token);

        return getTokenUser();
    }
}
