package com.fenlatec.sim.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvivio.swapshop.library.log.Log;

/**
 * JSON to object through Gson.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * The parsed object, or null for empty or malformed JSON.
     */
    public static <T> T getObj(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Log.e("GsonUtils#getObj " + e.toString());
            return null;
        }
    }
}
