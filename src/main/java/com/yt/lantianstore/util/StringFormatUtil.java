package com.yt.lantianstore.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Colours part of a text (fillColor, then getResult for setText), and the date helpers used by
 * the countdowns: server times are "yyyy-MM-dd HH:mm:ss".
 */
public class StringFormatUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    private SpannableStringBuilder spBuilder;

    /**
     * @param color colour resource id for highlightStr
     */
    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    /**
     * Colours the first occurrence of highlightStr in wholeStr; the text stays plain when it does
     * not occur.
     */
    public StringFormatUtil fillColor() {
        spBuilder = new SpannableStringBuilder(wholeStr == null ? "" : wholeStr);
        if (wholeStr != null && highlightStr != null && highlightStr.length() > 0) {
            int start = wholeStr.indexOf(highlightStr);
            if (start >= 0) {
                spBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)),
                        start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return spBuilder;
    }

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when it is null or not in that form.
     */
    public static long getString2Date(String time) {
        if (time == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether the text is a full "yyyy-MM-dd HH:mm:ss" time.
     */
    public static boolean isValidDate(String str) {
        if (str == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(str);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Splits seconds into "day:hour:minute:second" without padding, e.g. 93784 gives "1:2:3:4"
     * and 60 gives "0:0:1:0".
     */
    public static String getDateFromSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        return day + ":" + hour + ":" + minute + ":" + second;
    }
}
