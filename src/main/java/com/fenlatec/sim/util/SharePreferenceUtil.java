/*
 * Static helpers that read and write typed values in Android SharedPreferences files opened in
 * multi-process mode, plus persistence of the logged-in user's protobuf records. Every getter and
 * setter goes through init, which uses the given file name as is or, for user-related data,
 * prefixes it with the current login user id so each account has its own file. Setters commit
 * synchronously. User records are stored as Base64 text in the shared file "sp_data_file".
 */
package com.fenlatec.sim.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.cache.UserCache;

public class SharePreferenceUtil {

    /**
     * Example: login user id 42 and name "settings" open file "42settings", while isUserRelate
     * false opens "settings"; the prefix is read on every call, so changing the login user changes
     * the file.
     */
    private static SharedPreferences init(boolean isUserRelate, String name,
                                          Context context) {
        SharedPreferences prefs;
        if (isUserRelate) {
            String fileName = getLoginUserKey(name);
            prefs = context.getSharedPreferences(fileName,
                    Context.MODE_MULTI_PROCESS);
        } else
            prefs = context.getSharedPreferences(name,
                    Context.MODE_MULTI_PROCESS);
        return prefs;
    }

    public static boolean getSharedPreferencesBoolean(boolean isUserRelate,
                                                      String name, String key, Context context, boolean defaultBoolean) {
        boolean value;
        SharedPreferences prefs = init(isUserRelate, name, context);
        // A missing key returns defaultBoolean; a key stored with another type makes
        // SharedPreferences throw ClassCastException, and the other getters behave the same way.
        value = prefs.getBoolean(key, defaultBoolean);
        return value;
    }

    /**
     * 设置boolean
     */
    public static void setSharedPreferenceBoolean(boolean isUserRelate,
                                                  String name, String key, Context context, boolean value) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes to disk before returning, unlike apply; its boolean result is ignored here
        // and in the other setters.
        editor.commit();
    }


    /**
     * 获取int
     */
    public static int getSharedPreferenceInt(boolean isUserRelate,
                                             String name, String key, Context context, int defaultInt) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        return prefs.getInt(key, defaultInt);
    }

    /**
     * 设置int
     */
    public static void setSharePreferenceInt(boolean isUserRelate,
                                             String name, String key, Context context, int value) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * 获取long
     */
    public static long getSharedPreferenceLong(boolean isUserRelate,
                                               String name, String key, Context context, long defaultInt) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        return prefs.getLong(key, defaultInt);
    }


    /**
     * 设置long
     */
    public static void setSharePreferenceLong(boolean isUserRelate,
                                              String name, String key, Context context, long value) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取string
     */
    public static String getSharedPreferenceString(boolean isUserRelate,
                                                   String name, String key, Context context, String defaultString) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        String string = prefs.getString(key, defaultString);
        return string;
    }


    /**
     * 设置string
     */
    public static void setSharedPreferenceString(boolean isUserRelate,
                                                 String name, String key, Context context, String value) {
        SharedPreferences prefs = init(isUserRelate, name, context);
        Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private static String getLoginUserKey(String pre) {
        String userName;
        userName = UserCache.getInstance().getLoginUserId() + pre;
        return userName;
    }

    /**
     * Stores the cached detail record's encoded protobuf bytes as single-line Base64 under
     * "sp_user_detail". With no cached user it stores an empty string, which getLoginDetailUser
     * reads as absent.
     */
    public static void saveLoginUser(Context context) {
        SharedPreferences sp = context.getSharedPreferences("sp_data_file",
                Context.MODE_MULTI_PROCESS);
        UserDetailInfo uinfo= UserCache.getInstance().getLoginUserInfo();
        Editor editor = sp.edit();
        if (uinfo!= null){
            String userInfo= Base64.encodeToString(uinfo.encode(), Base64.NO_WRAP);
            editor.putString("sp_user_detail", userInfo);
        }else{
            editor.putString("sp_user_detail", "");
        }
        editor.commit();
    }

    /**
     * Reads key "sp_user" from the shared file; any decode failure is swallowed and yields null,
     * as does an empty or missing value.
     */
    public static UserInfo getLoginUser( Context context) {
        String user = SharePreferenceUtil.getSharedPreferenceString(false,
                "sp_data_file", "sp_user", context, "");
        if (!TextUtils.isEmpty(user)) {
            // NO_WRAP matches the flag used when saving, so no line breaks are expected in the
            // text.
            byte[] userInfo= Base64.decode(user.getBytes(), Base64.NO_WRAP);
            try {
                UserInfo info = UserInfo.ADAPTER.decode(userInfo);
                return info;
            } catch (Exception e) {

            }
        }

        return null;
    }

    /**
     * Inverse of saveLoginUser: empty, missing or undecodable data all yield null instead of an
     * exception.
     */
    public static UserDetailInfo getLoginDetailUser(Context context) {
        String user = SharePreferenceUtil.getSharedPreferenceString(false,
                "sp_data_file", "sp_user_detail", context, "");
        if (!TextUtils.isEmpty(user)) {
            byte[] userInfo= Base64.decode(user.getBytes(), Base64.NO_WRAP);
            try {
                UserDetailInfo info = UserDetailInfo.ADAPTER.decode(userInfo);
                return info;
            } catch (Exception e) {

            }
        }

        return null;
    }
}
