/*
 * Persists app settings in the default SharedPreferences and stores the logged-in user there as a
 * JSON string under the key "user". The preferences object and one shared editor are each cached
 * in a static field on first use. Both are built from whatever Context arrives first and reused
 * afterwards. The type of the default or value argument picks which typed getter or setter
 * overload runs, and every write commits synchronously. setIsPay chains getuser and setUser as a
 * read-modify-write, so a user must already be stored.
 */
package com.yt.lantianstore.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.yt.lantianstore.bean.UserInfo;

/**
 * 设置帮助类<br>
 * 封装的一些基本的设置过程
 */
public class SettingHelper {
    /**
     * Filled lazily by getSharedPreferencesObject and never reset, so all reads go through the
     * same instance.
     */
    private static SharedPreferences preferences;
    /**
     * One editor shared by every setter; each put is committed immediately, so no pending edits
     * carry over between calls.
     */
    private static SharedPreferences.Editor editor;

    private SettingHelper() {
    }

    /**
     * 设置用户登录的信息
     */
    public static void setUser(Context context, UserInfo userInfo) {
        Gson gson = new Gson();
        setEditor(context, "user", gson.toJson(userInfo));
    }

    /**
     * 获取用户登录的信息
     */
    public static UserInfo getuser(Context context) {
        Gson gson = new Gson();
        // With nothing stored the default is an empty string, and Gson returns null for empty
        // input, so callers get null before any setUser has run.
        String json = getSharedPreferences(context, "user", "");
        return gson.fromJson(json, UserInfo.class);
    }

    /**
     * 更改支付状态的信息
     */
    public static void setIsPay(boolean isPay, Context context) {
        UserInfo user = getuser(context);
        // Throws if no user has been saved yet, because getuser then returns null.
        user.setPay(isPay);
        setUser(context, user);
    }

    private static SharedPreferences.Editor getEditorObject(Context paramContext) {
        if (editor == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(
                    paramContext).edit();
        }
        return editor;
    }

    public static int getSharedPreferences(Context paramContext,
                                           String paramString, int paramInt) {
        return getSharedPreferencesObject(paramContext).getInt(paramString,
                paramInt);
    }

    public static long getSharedPreferences(Context paramContext,
                                            String paramString, long paramLong) {
        return getSharedPreferencesObject(paramContext).getLong(paramString,
                paramLong);
    }

    public static Boolean getSharedPreferences(Context paramContext,
                                               String paramString, Boolean paramBoolean) {
        // The Boolean default is unboxed before the call, so it must not be null.
        return Boolean.valueOf(getSharedPreferencesObject(paramContext)
                .getBoolean(paramString, paramBoolean));
    }

    public static String getSharedPreferences(Context paramContext,
                                              String paramString1, String paramString2) {
        return getSharedPreferencesObject(paramContext).getString(paramString1,
                paramString2);
    }

    private static SharedPreferences getSharedPreferencesObject(
            Context paramContext) {
        if (preferences == null) {
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(paramContext);
        }
        return preferences;
    }

    public static void setEditor(Context paramContext, String paramString,
                                 int paramInt) {
        getEditorObject(paramContext).putInt(paramString, paramInt).commit();
    }

    public static void setEditor(Context paramContext, String paramString,
                                 long paramLong) {
        getEditorObject(paramContext).putLong(paramString, paramLong).commit();
    }

    public static void setEditor(Context paramContext, String paramString,
                                 Boolean paramBoolean) {
        getEditorObject(paramContext).putBoolean(paramString,
                paramBoolean.booleanValue()).commit();
    }

    public static void setEditor(Context paramContext, String paramString1,
                                 String paramString2) {
        getEditorObject(paramContext).putString(paramString1, paramString2)
                .commit();
    }

}
