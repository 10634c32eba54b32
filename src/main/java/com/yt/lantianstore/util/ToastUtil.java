/*
 * Shows toasts either with repeat suppression or through one reused Toast whose text is replaced
 * on each call.
 */
package com.yt.lantianstore.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    private static String oldMsg;
    private static long time = 0;

    /**
     * 相同内容在 2 秒内不重复弹出
     */
    public static void showToast(Context context, String s,int type) {
            if (!s.equals(oldMsg)) {
                Toast.makeText(context, s,type).show();
                time = System.currentTimeMillis();
            } else {
                // The window counts from the last toast actually shown: "Saved" at 0 ms shows, at
                // 1500 ms is skipped, and at 2600 ms shows again.
                if (System.currentTimeMillis() - time > 2000) {
                    Toast.makeText(context, s,type).show();
                    time = System.currentTimeMillis();
                }
            }
            oldMsg = s;
    }

    /**
     * 显示连续多次Toast
     */
    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }


}
