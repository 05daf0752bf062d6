/*
 * Builds three generators (16 characters from the full alphabet, 12 masked to digits and upper
 * case, and 10 from the simple alphabet) and prints one password from each. Each uses a different
 * generatePassword form: no argument, a seeded Random, or a distinct-character count.
 */
import com.dalnelor.text.DefaultPasswordGenerator;
import com.dalnelor.text.PasswordGenerator;
import java.util.Random;

/**
 * Example of the password generator: the three factories and the three generatePassword forms.
 */
public class Example {
    public static void main(String[] args) {
        PasswordGenerator all = DefaultPasswordGenerator.createDefault(16);
        PasswordGenerator digitsAndUpper = DefaultPasswordGenerator.createDefault(12,
                PasswordGenerator.NUMBER|PasswordGenerator.LETTER_UP_CASE);
        PasswordGenerator simple = DefaultPasswordGenerator.createSimple(10);

        System.out.println("full alphabet:            " + all.generatePassword());
        // Seed 42 makes this line print the same password on every run.
        System.out.println("digits and upper case:    " + digitsAndUpper.generatePassword(new Random(42)));
        System.out.println("alphanumeric, 8 distinct: " + simple.generatePassword(8));
    }
}
