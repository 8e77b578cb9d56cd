/*
 * Checks that PersonalDataValidator refuses incomplete personal data by reporting exactly one
 * problem through its bound view, and accepts a complete set. The view is a proxy that records the
 * name of each method called on it. Each call fixes one more field, so the recorded names show the
 * order in which the checks run.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.belsanex.lib.newticket.domain.models.Gender;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataValidatorTest {

    /**
     * Names of the view methods the validator has called, in call order, across all validations in
     * the test.
     */
    private final List<String> shown = new ArrayList<>();
    private final PersonalDataValidator validator = new PersonalDataValidator();

    {
        // Every method call on the proxy view is recorded by name, whatever its arguments.
        validator.bind((PersonalDataValidator.PersonalDataView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PersonalDataValidator.PersonalDataView.class}, (proxy, method, args) -> shown.add(method.getName())));
    }

    /**
     * Fixes surname, phone, address and city to valid values, so only gender, first name, email
     * and the two checkboxes vary.
     */
    private boolean validate(Gender gender, String firstName, String email, boolean terms, boolean privacy) {
        return validator.validate(gender, firstName, "Muster", "+49", "1701234567", "Ringstraße 1", "44787", "Bochum",
                email, terms, privacy);
    }

    @Test
    public void onlyTheFirstRefusalIsShownAndCompleteDataPasses() {
        // Each refused call reports only its first problem: here the gender, although the name,
        // email and both boxes are wrong too.
        assertFalse(validate(Gender.None, "", "max@", false, false));
        assertFalse(validate(Gender.Male, "", "max@", false, false));
        assertFalse(validate(Gender.Male, "Max", "max@", false, false));
        assertFalse(validate(Gender.Male, "Max", "max@example.org", false, true));
        assertFalse(validate(Gender.Male, "Max", "max@example.org", true, false));
        assertEquals(List.of("showGenderEmptyError", "showFirstNameEmptyError", "showEmailFormatError",
                "showTermsNotChecked", "showPrivacyStatementNotChecked"), shown);

        assertTrue(validate(Gender.Female, "Erika", "erika@example.org", true, true));
        // The passing call adds no name, so the count stays at the five refusals recorded above.
        assertEquals(5, shown.size());
    }
}
