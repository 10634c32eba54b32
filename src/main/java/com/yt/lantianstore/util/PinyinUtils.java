package com.yt.lantianstore.util;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text, for sorting names under the A-Z side bar.
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * Pinyin of the whole text in lower case without tone marks or spaces, e.g. "顺丰速运" gives
     * "shunfengsuyun". Latin letters and digits are kept (lower-cased), so "EMS" gives "ems".
     */
    public static String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text).replaceAll("\\s+", "");
    }
}
