/*
 * Search bar that inflates its layout, focuses its text field on creation and turns typing into a
 * debounced stream of query strings. onTextChanged builds a Flowable that attaches a TextWatcher
 * when subscribed and detaches it when cancelled. showKeyboard opens the soft keyboard for the
 * same field shortly after it is called. The handler for the cancel button is set by the caller.
 */
package de.belsanex.busguide.core.widgets.topbar;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import de.belsanex.busguide.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SearchTopBar extends RelativeLayout {

    private EditText editText;

    public SearchTopBar(android.content.Context context) {
        super(context);
        initConfig(context);
    }

    public SearchTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);

    }

    public SearchTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    private void initConfig(Context context) {
        inflate(context, R.layout.layout_topbar_search, this);

        // Every constructor sets editText here, so the later methods use it without null checks.
        editText = (EditText) findViewById(R.id.editText);
        editText.requestFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    public Flowable<String> onTextChanged() {
        // Each subscription attaches its own watcher on the subscribing thread. LATEST keeps only
        // the newest text when the subscriber falls behind. The 400 ms debounce passes a value
        // only after typing pauses: a, ab, abc typed within 400 ms yield just abc. Debounce emits
        // on a timer thread, so values are moved back to the main thread.
        return Flowable.<String>create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Emits the whole current text, not just the changed part.
                    emitter.onNext(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Nothing
                }
            };
            editText.addTextChangedListener(watcher);
            // Removing the watcher on cancel stops the field from pushing text to a finished
            // subscriber.
            emitter.setCancellable(() -> editText.removeTextChangedListener(watcher));
        }, BackpressureStrategy.LATEST)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void setOnSearchTopCancelListener(OnClickListener listener) {
        findViewById(R.id.topBarCancelButton).setOnClickListener(listener);
    }

    public void showKeyboard() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Runs 200 ms after the call; SHOW_IMPLICIT marks the request as not explicitly made
            // by the user.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }
}
