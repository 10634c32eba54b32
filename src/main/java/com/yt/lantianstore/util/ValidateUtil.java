package com.yt.lantianstore.util;

/**
 * Checks for passwords, zip codes and numeric text.
 */
public class ValidateUtil {

    private static final String SPECIALS = "!@#$%&.";

    /**
     * Grades a password: 0 when it holds a character other than letters, digits and !@#$%&., 1
     * when it uses only one of those kinds, 2 when it combines at least two (the accepted form).
     */
    public static int checkPassWord(String password) {
        if (password == null || password.length() == 0) {
            return 0;
        }
        boolean letter = false;
        boolean digit = false;
        boolean special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else if (SPECIALS.indexOf(c) >= 0) {
                special = true;
            } else {
                return 0;
            }
        }
        int kinds = (letter ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0);
        return kinds >= 2 ? 2 : 1;
    }

    /**
     * Chinese zip code: six digits.
     */
    public static boolean isValidzip(String zip) {
        return zip != null && zip.matches("^[0-9]{6}$");
    }

    /**
     * Whether the text is made of digits only (and not empty).
     */
    public static boolean isNumbericString(String str) {
        return str != null && str.matches("^[0-9]+$");
    }

    /**
     * Whether the text holds anything other than letters, digits and Chinese characters.
     */
    public static boolean hasSpecialCharacter(String str) {
        return str != null && !str.matches("^[0-9A-Za-z\\u4e00-\\u9fa5]*$");
    }
}
