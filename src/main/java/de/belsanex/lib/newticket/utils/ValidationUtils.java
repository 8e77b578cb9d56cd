package de.belsanex.lib.newticket.utils;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public final class ValidationUtils {

    private static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    private ValidationUtils() {
    }

    /**
     * True for a plausible e-mail address: local part, "@", and a domain with at least one dot.
     */
    public static boolean validateEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
