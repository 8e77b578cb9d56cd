/*
 * Checks a personal-data form field by field in a fixed order, reports only the first failure to
 * the bound view and returns true only when every check passes. bind must be called before
 * validate, since each failure calls the view.
 */
package app.presenter;

import android.text.TextUtils;

import de.belsanex.lib.newticket.domain.models.Gender;
import de.belsanex.lib.newticket.utils.ValidationUtils;

public class PersonalDataValidator {

    PersonalDataView view;

    public void bind(PersonalDataView view) {
        this.view = view;
    }

    /**
     * Order is gender, first name, last name, calling code, telephone, street, post code, city,
     * email, terms, privacy; for example an empty first name plus a bad email only calls
     * showFirstNameEmptyError and returns false.
     */
    public boolean validate(Gender gender, String firstName, String lastName,
                            String countryCode, String telephone, String street, String postCode,
                            String city, String email, boolean legalChecked, boolean generalUsageChecked) {

        // Only the explicit None value counts as an unset gender here.
        if (Gender.None.equals(gender)) {
            view.showGenderEmptyError();
            return false;
        }

        if (TextUtils.isEmpty(firstName)) {
            view.showFirstNameEmptyError();
            return false;
        }

        if (TextUtils.isEmpty(lastName)) {
            view.showLastNameEmptyError();
            return false;
        }

        // An empty country code is reported as a calling-code error.
        if (TextUtils.isEmpty(countryCode)) {
            view.showCallingCodeError();
            return false;
        }

        if (TextUtils.isEmpty(telephone)) {
            view.showTelephoneEmptyError();
            return false;
        }

        if (TextUtils.isEmpty(street)) {
            view.showStreetEmptyError();
            return false;
        }

        if (TextUtils.isEmpty(postCode)) {
            view.showPostCodeEmptyError();
            return false;
        }

        if (TextUtils.isEmpty(city)) {
            view.showCityEmptyError();
            return false;
        }

        if (!ValidationUtils.validateEmail(email) || TextUtils.isEmpty(email)) {
            view.showEmailFormatError();
            return false;
        }

        // legalChecked maps to the terms error, while generalUsageChecked maps to the privacy
        // statement error.
        if (!legalChecked) {
            view.showTermsNotChecked();
            return false;
        }

        if (!generalUsageChecked) {
            view.showPrivacyStatementNotChecked();
            return false;
        }

        return true;
    }

    public interface PersonalDataView {
        void showGenderEmptyError();
        void showFirstNameEmptyError();
        void showLastNameEmptyError();
        void showCallingCodeError();
        void showTelephoneEmptyError();
        void showStreetEmptyError();
        void showPostCodeEmptyError();
        void showCityEmptyError();
        void showEmailFormatError();
        void showTermsNotChecked();
        void showPrivacyStatementNotChecked();
    }
}
