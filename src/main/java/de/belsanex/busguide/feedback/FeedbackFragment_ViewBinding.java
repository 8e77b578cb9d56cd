/*
 * Binds FeedbackFragment's form views from its layout and wires their behaviour: edits to the
 * feedback, name and email fields each call validation, and a click on the send button calls
 * onSendClicked. Each wired view is kept together with its listener so unbind can remove exactly
 * the watcher instance it added, after clearing the fragment's fields. The topic field and radio
 * group are bound without listeners, so changing them does not revalidate.
 */
package de.belsanex.busguide.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * Each watcher is stored with the view it was attached to, since removeTextChangedListener
     * needs the same instance and the target's field is nulled before removal.
     */
    private View feedbackEdtView;
    private TextWatcher feedbackEdtWatcher;
    private View nameEdtView;
    private TextWatcher nameEdtWatcher;
    private View emailEdtView;
    private TextWatcher emailEdtWatcher;
    private View sendBtnView;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.topicEdt = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.topicEdt, "field 'topicEdt'", EditText.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the
        // listener, with the cast failing clearly if the layout holds another view type.
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.feedbackEdt, "field 'feedbackEdt' and method 'validation'");
        target.feedbackEdt = Utils.castView(view, de.belsanex.busguide.R.id.feedbackEdt, "field 'feedbackEdt'", EditText.class);
        feedbackEdtView = view;
        feedbackEdtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called on every keystroke, paste or deletion, so the send button's enabled state
                // follows the form as it is edited.
                target.validation();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(feedbackEdtWatcher);
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.nameEdt, "field 'nameEdt' and method 'validation'");
        target.nameEdt = Utils.castView(view, de.belsanex.busguide.R.id.nameEdt, "field 'nameEdt'", EditText.class);
        nameEdtView = view;
        nameEdtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.validation();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameEdtWatcher);
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.emailEdt, "field 'emailEdt' and method 'validation'");
        target.emailEdt = Utils.castView(view, de.belsanex.busguide.R.id.emailEdt, "field 'emailEdt'", EditText.class);
        emailEdtView = view;
        emailEdtWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.validation();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailEdtWatcher);
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
        target.sendBtn = Utils.castView(view, de.belsanex.busguide.R.id.sendBtn, "field 'sendBtn'", Button.class);
        sendBtnView = view;
        // Debouncing drops a second click in the same frame, so one tap cannot start two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClicked();
            }
        });
        // extraInfo and loading only need to be reachable as plain views, so they skip the type
        // cast.
        target.extraInfo = Utils.findRequiredView(source, de.belsanex.busguide.R.id.feedback_info, "field 'extraInfo'");
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a second unbind throws; the local copy still lets the fields below be
        // cleared.
        this.target = null;

        target.toolbar = null;
        target.radioGroup = null;
        target.topicEdt = null;
        target.feedbackEdt = null;
        target.nameEdt = null;
        target.emailEdt = null;
        target.sendBtn = null;
        target.extraInfo = null;
        target.loading = null;

        ((TextView) feedbackEdtView).removeTextChangedListener(feedbackEdtWatcher);
        feedbackEdtWatcher = null;
        feedbackEdtView = null;
        ((TextView) nameEdtView).removeTextChangedListener(nameEdtWatcher);
        nameEdtWatcher = null;
        nameEdtView = null;
        ((TextView) emailEdtView).removeTextChangedListener(emailEdtWatcher);
        emailEdtWatcher = null;
        emailEdtView = null;

        // Detaching the click listener keeps the button from calling onSendClicked after unbind.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
