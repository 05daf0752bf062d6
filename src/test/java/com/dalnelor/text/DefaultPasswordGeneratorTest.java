/*
 * Checks passwords made through the factories. The tests cover which characters each alphabet or
 * mask can yield, that equal seeds repeat, and how the distinct-character argument is reached or
 * capped by length and alphabet size. Seeded Random instances make the character-set checks
 * repeatable. A length below one must be refused with a fixed message.
 */
package com.dalnelor.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Random;
import org.junit.jupiter.api.Test;

/**
 * Tests of the default password generator through its factories.
 */
public class DefaultPasswordGeneratorTest {
    /**
     * Repeated characters count once, so "aab" gives 2.
     */
    private static long distinct(String password) {
        return password.chars().distinct().count();
    }

    @Test
    public void fullAlphabetHoldsAll94PrintableCharacters() {
        assertEquals(12, DefaultPasswordGenerator.createDefault(12).generatePassword().length());

        // With 2000 draws over 94 characters, each character very likely appears. Seed 1 fixes the
        // outcome, so the count of 94 holds on every run.
        String password = DefaultPasswordGenerator.createDefault(2000).generatePassword(new Random(1));
        // '!' to '~' are the 94 printable ASCII characters: digits, a-z, A-Z and 32 symbols
        assertTrue(password.matches("[!-~]+"), password);
        assertEquals(94, distinct(password));
    }

    @Test
    public void maskGivesOnlyItsClasses() {
        // The three generators share one Random, so each consumes the sequence the previous one
        // left. Results still stay fixed for seed 2.
        Random random = new Random(2);
        assertTrue(DefaultPasswordGenerator.createDefault(500, PasswordGenerator.NUMBER)
                .generatePassword(random).matches("[0-9]+"));
        // \p{Punct} is the 32 ASCII punctuation characters, the same count as the symbols in the
        // full alphabet.
        assertTrue(DefaultPasswordGenerator.createDefault(500, PasswordGenerator.OTHER)
                .generatePassword(random).matches("\\p{Punct}+"));
        assertTrue(DefaultPasswordGenerator.createDefault(500, PasswordGenerator.LETTER_LOW_CASE|PasswordGenerator.OTHER)
                .generatePassword(random).matches("[a-z\\p{Punct}]+"));
    }

    @Test
    public void simpleGivesOnlyLettersAndDigits() {
        assertTrue(DefaultPasswordGenerator.createSimple(1000).generatePassword(new Random(3)).matches("[0-9a-zA-Z]+"));
    }

    @Test
    public void equalSeedsGiveEqualPasswords() {
        PasswordGenerator generator = DefaultPasswordGenerator.createDefault(16);
        assertEquals(generator.generatePassword(new Random(4)), generator.generatePassword(new Random(4)));
    }

    @Test
    public void diffCountIsReachedAndCapped() {
        // Only a lower bound is checked, because a length of 10 leaves room for one more distinct
        // character than the 9 requested.
        assertTrue(distinct(DefaultPasswordGenerator.createSimple(10).generatePassword(9)) >= 9);
        // above the length: capped at the length
        assertEquals(6, distinct(DefaultPasswordGenerator.createSimple(6).generatePassword(10)));
        // above the alphabet: capped at the alphabet
        String numbers = DefaultPasswordGenerator.createDefault(20, PasswordGenerator.NUMBER).generatePassword(20);
        // NUMBER has only 10 digits, so a request for 20 distinct characters yields exactly 10.
        assertEquals(10, distinct(numbers));
        // as many as the whole alphabet: found without redrawing forever
        String all = assertTimeoutPreemptively(Duration.ofSeconds(10),
                () -> DefaultPasswordGenerator.createDefault(94).generatePassword(94));
        assertEquals(94, distinct(all));
    }

    @Test
    public void lengthBelowOneIsRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> DefaultPasswordGenerator.createDefault(0));
        assertEquals("length is invalid: 0", e.getMessage());
    }
}
