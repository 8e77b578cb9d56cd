/*
 * Runs the feedback form: the user picks a category and types topic, feedback, name and email, and
 * the send button stays disabled until feedback, name and a valid email are present. Sending shows
 * a loading view and submits the form through FeedbackSender. On success it logs the event, shows
 * a toast and leaves the screen; failures go to DefaultErrorPresenter. When the view is destroyed,
 * the pending send is disposed and the view bindings are released.
 */
package de.belsanex.busguide.feedback;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.utils.KeyboardUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class FeedbackFragment extends TabFragment {
    AppToolbar toolbar;
    RadioGroup radioGroup;
    EditText topicEdt;
    EditText feedbackEdt;
    EditText nameEdt;
    EditText emailEdt;
    Button sendBtn;
    View extraInfo;
    View loading;

    FeedbackSender sender;
    DefaultErrorPresenter errorPresenter;
    FabricPresenter fabric;
    private Unbinder unbinder;
    /**
     * Starts as an empty disposable so dispose can be called before any send has happened.
     */
    private Disposable disposable = Disposables.empty();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity activity = (BaseActivity) getActivity();
        activity.activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        unbinder = ButterKnife.bind(this, view);

        // The toolbar is usable only after ButterKnife.bind above has filled it.
        toolbar.setBackButton(getOnBackClickListener());
        if (getTabFragmentContainer() != null && !getTabFragmentContainer().isMainFragment()) {
            toolbar.hideBrandingLogo();
        }
        // Text watchers fire only on changes, so the initial enabled state is computed here; e.g.
        // an empty form starts with sending disabled.
        sendBtn.setEnabled(isValid());

        errorPresenter.bind(msg -> StyledDialogUtil.displayErrorDialog(getContext(), msg));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing first stops a pending send from reaching the success or error callbacks, which
        // touch loading and other views that unbind clears just below.
        disposable.dispose();
        KeyboardUtil.hide(getContext(), getView());
        errorPresenter.destroy();
        unbinder.unbind();
    }

    public void validation() {
        sendBtn.setEnabled(isValid());
    }

    public void onSendClicked() {
        // Only feedback, name and email are validated; topic may be empty, and category is empty
        // when no radio button is checked.
        String category = getFeedbackCategory(radioGroup);
        String topic = topicEdt.getText().toString();
        String feedback = feedbackEdt.getText().toString();
        String name = nameEdt.getText().toString();
        String email = emailEdt.getText().toString();
        String version = getString(R.string.launcher_app_name) + "-3.1.107";
        String os = "Android " + Build.VERSION.RELEASE;

        loading.setVisibility(View.VISIBLE);
        // Disposing the previous subscription means only the latest send's result hides the
        // loading view and reacts.
        disposable.dispose();
        disposable = sender.sendFeedback("com.example.transit", category, topic, feedback, name, email, version, os)
                .subscribe(() -> {
                    loading.setVisibility(View.GONE);
                    fabric.logSendFeedback();
                    Toast.makeText(getContext(), R.string.title_feedback_send_success, Toast.LENGTH_LONG).show();
                    TabFragmentContainer container = getTabFragmentContainer();
                    // Without a tab container, the fragment stays on screen after success.
                    if (container == null) return;
                    container.onBackPressed();
                }, throwable -> {
                    loading.setVisibility(View.GONE);
                    errorPresenter.handleError(throwable);
                });
    }

    private boolean isValid() {
        String feedback = feedbackEdt.getText().toString();
        String name = nameEdt.getText().toString();
        String email = emailEdt.getText().toString();

        // E.g. with name and feedback filled but an email lacking a dot-separated domain part,
        // this returns false and sending stays disabled.
        return !TextUtils.isEmpty(feedback)
                && !TextUtils.isEmpty(name)
                && isValidEmail(email);
    }

    private boolean isValidEmail(CharSequence target) {
        // isEmpty rejects an empty field before the Android email pattern is applied.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private String getFeedbackCategory(RadioGroup group) {
        // getCheckedRadioButtonId returns -1 when nothing is selected, which lands in the default
        // branch.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.radioButton1:
                return getString(R.string.radioButton1Text);
            case R.id.radioButton2:
                return getString(R.string.radioButton2Text);
            case R.id.radioButton3:
                return getString(R.string.radioButton3Text);
            default:
                return "";
        }
    }
}
