package com.yt.lantianstore.util;

/**
 * Input checks for passwords, tracking numbers and tax numbers, and phone masking.
 */
public class Utils {

    /**
     * Login password: 6 to 20 letters and digits, with at least one of each.
     */
    public static boolean checkzeroby(String pwd) {
        return pwd != null && pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");
    }

    /**
     * Tracking number: 6 to 30 letters and digits.
     */
    public static boolean check_loginum(String num) {
        return num != null && num.matches("^[0-9A-Za-z]{6,30}$");
    }

    /**
     * Invoice tax number: digits or letters only.
     */
    public static boolean checknumber(String number) {
        return number != null && number.matches("^[0-9A-Za-z]+$");
    }

    /**
     * Masks the middle four digits of an 11-digit phone, e.g. "13812345678" gives "138****5678".
     * Other lengths are returned unchanged.
     */
    public static String getDisplayPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
