/*
 * Declares password generation and the bit flags, combined with bitwise OR, that choose character
 * sets.
 */
package com.dalnelor.text;

import java.util.Random;

/**
 * Interface to generate password.
 */
public interface PasswordGenerator {
    int NUMBER = 1;
    int LETTER_LOW_CASE = 2;
    int LETTER_UP_CASE = 4;
    int OTHER = 8;
    /**
     * Equals 15: all four sets.
     */
    int ALL = NUMBER|LETTER_LOW_CASE|LETTER_UP_CASE|OTHER;

    String generatePassword();
    String generatePassword(Random random);
    String generatePassword(int diffCount);
}
