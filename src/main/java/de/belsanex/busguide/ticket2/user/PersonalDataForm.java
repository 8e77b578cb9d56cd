/*
 * Wraps the personal data views of one inflated layout, looked up once in the constructor, for the
 * registration and account screens. validate binds itself as the validator's view, passes the
 * trimmed field texts and the two consent flags, and then checks the birth date itself; show fills
 * the views from an Account. Birth dates are read and written with one day-month-year pattern in
 * the German time zone, and every error appears as a notice dialog on the view's context.
 */
package de.belsanex.busguide.ticket2.user;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.Gender;
import de.belsanex.lib.newticket.utils.DateUtils;

import app.presenter.PersonalDataValidator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The personal data fields that registration and the account screen share (layout
 * view_ticket_personal_data). The validator's refusals are shown as notices, one at a time.
 */
class PersonalDataForm implements PersonalDataValidator.PersonalDataView {

    /**
     * Shared by parsing and display, so a date written by show parses back in birthDate.
     */
    private static final String BIRTH_DATE_FORMAT = "dd.MM.yyyy";

    private final Context context;

    final RadioGroup gender;
    final EditText firstName;
    final EditText lastName;
    final EditText birthDate;
    final TextView callingCode;
    final EditText telephone;
    final EditText street;
    final EditText postcode;
    final EditText city;
    final EditText email;
    final CheckBox newsletter;

    PersonalDataForm(View view) {
        context = view.getContext();
        gender = view.findViewById(R.id.gender);
        firstName = view.findViewById(R.id.first_name);
        lastName = view.findViewById(R.id.last_name);
        birthDate = view.findViewById(R.id.birth_date);
        callingCode = view.findViewById(R.id.calling_code);
        telephone = view.findViewById(R.id.telephone);
        street = view.findViewById(R.id.street);
        postcode = view.findViewById(R.id.postcode);
        city = view.findViewById(R.id.city);
        email = view.findViewById(R.id.email);
        newsletter = view.findViewById(R.id.newsletter);
    }

    /**
     * The validator's checks, then the birth date, which the request needs.
     */
    boolean validate(PersonalDataValidator validator, boolean legalChecked, boolean generalUsageChecked) {
        // Binding first means the validator's show*Error calls reach this form's notice dialogs.
        validator.bind(this);
        // The calling code is passed untrimmed, unlike the fields read through text.
        if (!validator.validate(gender(), text(firstName), text(lastName), callingCode.getText().toString(),
                text(telephone), text(street), text(postcode), text(city), text(email), legalChecked, generalUsageChecked)) {
            return false;
        }
        // Runs only once the validator accepts, so a bad birth date is reported after all other
        // fields are fine.
        if (birthDate() == null) {
            notice(R.string.personal_data_birth_date_error);
            return false;
        }
        return true;
    }

    void show(Account account) {
        // Any gender other than Female or Male clears the group, since check(View.NO_ID) unchecks
        // all buttons.
        gender.check(account.gender() == Gender.Female ? R.id.gender_female
                : account.gender() == Gender.Male ? R.id.gender_male : View.NO_ID);
        firstName.setText(account.firstName());
        lastName.setText(account.lastName());
        // Uses the same pattern as birthDate, so the text round-trips when the form is validated
        // later.
        birthDate.setText(format().format(account.birthDate()));
        telephone.setText(account.telephoneNumber());
        street.setText(account.address().streetAddress());
        postcode.setText(account.address().postcode());
        city.setText(account.address().city());
        email.setText(account.email());
        // Any newsletter value but 1 leaves the box unchecked.
        newsletter.setChecked(account.newsletter() == 1);
    }

    Gender gender() {
        int checked = gender.getCheckedRadioButtonId();
        // No checked button (-1) or an unknown id maps to Gender.None.
        return checked == R.id.gender_female ? Gender.Female : checked == R.id.gender_male ? Gender.Male : Gender.None;
    }

    /**
     * The birth date typed as TT.MM.JJJJ, or null if it is none.
     */
    Date birthDate() {
        SimpleDateFormat format = format();
        // Strict parsing rejects impossible dates such as 31.02.2000 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            // An empty or malformed field raises ParseException, which is turned into null below.
            return format.parse(text(birthDate));
        } catch (ParseException e) {
            return null;
        }
    }

    static String text(TextView view) {
        // Trims surrounding whitespace, so a field of spaces counts as empty text.
        return view.getText().toString().trim();
    }

    private static SimpleDateFormat format() {
        // Returns a new formatter on every call, so the setLenient change in birthDate affects
        // only that one instance.
        return DateUtils.germanyTimeZone(BIRTH_DATE_FORMAT, Locale.GERMANY);
    }

    private void notice(int message) {
        StyledDialogUtil.displayNoticeDialog(context, context.getString(message));
    }

    @Override
    public void showGenderEmptyError() {
        notice(R.string.personal_data_gender_empty);
    }

    @Override
    public void showFirstNameEmptyError() {
        notice(R.string.personal_data_first_name_empty);
    }

    @Override
    public void showLastNameEmptyError() {
        notice(R.string.personal_data_last_name_empty);
    }

    @Override
    public void showCallingCodeError() {
        notice(R.string.personal_data_calling_code_empty);
    }

    @Override
    public void showTelephoneEmptyError() {
        notice(R.string.personal_data_telephone_empty);
    }

    @Override
    public void showStreetEmptyError() {
        notice(R.string.personal_data_street_empty);
    }

    @Override
    public void showPostCodeEmptyError() {
        notice(R.string.personal_data_postcode_empty);
    }

    @Override
    public void showCityEmptyError() {
        notice(R.string.personal_data_city_empty);
    }

    @Override
    public void showEmailFormatError() {
        notice(R.string.personal_data_email_format);
    }

    @Override
    public void showTermsNotChecked() {
        notice(R.string.personal_data_terms_not_checked);
    }

    @Override
    public void showPrivacyStatementNotChecked() {
        notice(R.string.personal_data_privacy_not_checked);
    }
}
