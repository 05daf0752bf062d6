/*
 * Builds random passwords from an alphabet that is assembled once per instance from the character
 * sets selected by the interface's bit flags. Each factory method fixes the length and the flags.
 * Each public overload passes -1 when it has no minimum count of distinct characters, and null
 * when it has no Random, to one private method.
 */
package com.dalnelor.text;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * Default password generator.
 */
public class DefaultPasswordGenerator implements PasswordGenerator {
    private static final String NUMBERS = "0123456789";
    private static final String LETTER = "abcdefghijklmnopqrstuvwxyz";
    private static final String OTHERS = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";

    /**
     * Number of characters in every generated password; the constructor throws below 1.
     */
    private final int length;
    /**
     * Alphabet to draw from: digits, then lowercase, then uppercase, then symbols, each only if
     * its flag is in the mask.
     */
    private final char[] chars;

    private DefaultPasswordGenerator(int length, int mask) {
        this.length = length;
        if (length < 1) {
            throw new IllegalArgumentException("length is invalid: " + length);
        }

        StringBuilder buffer = new StringBuilder();
        if ((mask & NUMBER) != 0) {
            buffer.append(NUMBERS);
        }
        if ((mask & LETTER_LOW_CASE) != 0) {
            buffer.append(LETTER.toLowerCase());
        }
        if ((mask & LETTER_UP_CASE) != 0) {
            buffer.append(LETTER.toUpperCase());
        }
        if ((mask & OTHER) != 0) {
            buffer.append(OTHERS);
        }
        this.chars = buffer.toString().toCharArray();
    }

    public static PasswordGenerator createDefault(int length) {
        // ALL gives 10 + 26 + 26 + 32 = 94 characters.
        return new DefaultPasswordGenerator(length, ALL);
    }
    public static PasswordGenerator createDefault(int length, int mask) {
        return new DefaultPasswordGenerator(length, mask);
    }
    public static PasswordGenerator createSimple(int length) {
        // No symbols: 62 characters.
        return new DefaultPasswordGenerator(length, NUMBER|LETTER_LOW_CASE|LETTER_UP_CASE);
    }

    @Override
    public String generatePassword() {
        return this.generatePassword(-1);
    }

    @Override
    public String generatePassword(Random random) {
        return this.generatePassword(random, -1);
    }

    @Override
    public String generatePassword(int diffCount) {
        return this.generatePassword(null, diffCount);
    }
    private String generatePassword(Random random, int diffCount) {
        // For example, length 4 with diffCount 9 becomes 4. A negative value such as -1 makes both
        // the redraw test and the loop test false, so one pass is made.
        if (diffCount > this.length) diffCount = this.length;
        // more distinct characters than the alphabet holds can never be reached
        if (diffCount > this.chars.length) diffCount = this.chars.length;
        // Null means a new SecureRandom for each call.
        if (random == null) random = new SecureRandom();

        StringBuilder sb = new StringBuilder(this.length);
        Set<Character> set = new HashSet<>(length);
        // Each character is drawn uniformly from chars. Once the places left are just enough for
        // the distinct characters still missing, a character already used is drawn again, so the
        // password holds at least diffCount distinct characters.
        do {
            sb.setLength(0);
            set.clear();

            for (int i=0; i<this.length; i++) {
                char c = chars[random.nextInt(chars.length)];
                // For example, with length 4 and diffCount 3, suppose the first two draws give 'a'
                // twice. At i=2, two places are left and two characters are missing, so repeats
                // are redrawn until a new one such as 'b' appears, and at i=3 the same happens
                // until a third appears.
                while (this.length - i <= diffCount - set.size() && set.contains(c)) {
                    c = chars[random.nextInt(chars.length)];
                }
                set.add(c);
                sb.append(c);
            }
        } while (set.size() < diffCount);

        return sb.toString();
    }
}
