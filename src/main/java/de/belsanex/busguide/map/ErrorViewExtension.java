/*
 * Shows an indefinite Snackbar with a retry action on the given view as an Observable that emits
 * once on a retry tap and completes when the bar is dismissed. The bar is built only when the
 * shared source gets its first subscriber, using the message last set by showError.
 */
package de.belsanex.busguide.map;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.di.ViewScope;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.Observable;

@ViewScope
public class ErrorViewExtension {

    private Observable<Empty> errorRetryObservable;
    private int errorMessage = R.string.title_no_server_connection;

    public ErrorViewExtension(View view) {
        errorRetryObservable = Observable.<Empty>create(emitter -> {
            Snackbar snackbar = Snackbar.make(view, errorMessage, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.retry, v -> emitter.onNext(Empty.EMPTY))
                    .addCallback(new Snackbar.Callback(){
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            emitter.onComplete();
                        }
                    })
                    .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.error_action_color));
            // Tapping retry ends each subscription through take(1), so the shared source loses its
            // subscribers and this dismisses the bar.
            emitter.setCancellable(snackbar::dismiss);

            TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
        }).share()
                .take(1);
    }

    public Observable<Empty> showError(int errorMessage) {
        // Read only when a new bar is built, so a change while one is showing leaves its text
        // alone and new subscribers join that same bar.
        this.errorMessage = errorMessage;
        return errorRetryObservable;
    }
}
