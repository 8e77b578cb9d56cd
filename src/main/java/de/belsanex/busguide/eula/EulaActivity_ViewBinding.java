/*
 * Connects EulaActivity's web view and its accept and decline buttons: the web view goes into a
 * field, and each button click calls the matching activity handler. The button views are held here
 * so unbind can detach both listeners after nulling the field.
 */
package de.belsanex.busguide.eula;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class EulaActivity_ViewBinding implements Unbinder {
    private EulaActivity target;
    private View declineView;
    private View acceptView;

    public EulaActivity_ViewBinding(EulaActivity target) {
        // With only an activity, the binding searches the whole window's decor view, so every
        // bound view must be somewhere in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public EulaActivity_ViewBinding(final EulaActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_decline, "method 'onDeclineClicked'");
        declineView = view;
        // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeclineClicked();
            }
        });
        view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_accept, "method 'onAcceptClicked'");
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAcceptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EulaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a repeated unbind fail at the check above instead of
        // touching released views.
        this.target = null;

        target.webView = null;

        declineView.setOnClickListener(null);
        declineView = null;
        acceptView.setOnClickListener(null);
        acceptView = null;
    }
}
