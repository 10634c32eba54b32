package com.yt.lantianstore.util;

import java.util.Random;

/**
 * Makes the picture code shown on the login and forgot-password screens: four random characters
 * from digits and letters. The screens keep the returned text to compare with what is typed.
 */
public class RandomText {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'P', 'Q', 'R', 'S',
            'T', 'U', 'V', 'W', 'X', 'Y', 'Z'
    };
    private static final int LENGTH = 4;

    private static RandomText instance;
    private final Random random = new Random();

    public static RandomText getInstance() {
        if (instance == null) {
            instance = new RandomText();
        }
        return instance;
    }

    /**
     * A new code on every call.
     */
    public String getRand() {
        StringBuilder builder = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }
}
