/*
 * Payment step of an order, run in a WebView loaded from the URL argument. The page's navigation
 * is watched for the result path; when that appears the presenter completes the payment and the
 * fragment closes, showing any error. A back press before that cancels the order through the
 * presenter, reports the outcome in a notice dialog, and then closes the fragment. The finished
 * flag makes sure only one of completion or cancellation starts. The back listener installed on
 * the tab container is removed both on close and in onDestroyView.
 */
package de.belsanex.busguide.ticket2.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.error.ErrorHandler;
import app.presenter.PurchasePresenter;

/**
 * The shop's payment page of an order (argument URL). When the page goes to its result address the
 * shop is asked whether the order is paid, and the cart shows the outcome; leaving the page
 * cancels the order.
 */
public class TicketPaymentWebFragment extends TabFragment {

    /**
     * Argument key for the page address; onViewCreated reads it with no fallback.
     */
    public static final String URL = "URL";

    /**
     * Where the payment page ends, paid or not.
     */
    static final String RESULT_PATH = "/payment/result";

    /**
     * Both fields are written by the Dagger member injector.
     */
    PurchasePresenter purchasePresenter;
    ErrorHandler errorHandler;

    /**
     * Set to true once completion or cancellation has started. After that, back presses do nothing
     * more.
     */
    private boolean finished;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_payment_web, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_payment));
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        WebView webView = view.findViewById(R.id.web_view);
        // JavaScript is turned on because the page is expected to run in the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A plain substring match, so the path counts wherever it appears in the URL,
                // query string included.
                if (url.contains(RESULT_PATH)) {
                    finished = true;
                    purchasePresenter.completePayment(url, error -> close(error));
                    // Returning true keeps the WebView from loading the result page itself; any
                    // other URL loads as usual because false is returned.
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(getArguments().getString(URL));

        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            // The listener always returns true, so back presses never leave this screen directly;
            // the fragment leaves only through close.
            container.setOnBackPressListener(() -> {
                if (!finished) {
                    finished = true;
                    purchasePresenter.cancel(canceled -> {
                        StyledDialogUtil.displayNoticeDialog(getContext(), canceled ? R.string.ticket_order_canceled
                                : R.string.ticket_order_not_canceled);
                        // Closes with no error whether or not the cancel succeeded; the notice
                        // dialog has already said which.
                        close(null);
                    });
                }
                return true;
            });
        }
    }

    /**
     * Shows the error if there is one, then removes the back listener and pops this fragment, but
     * only while it is resumed. Otherwise the listener stays until onDestroyView removes it.
     */
    private void close(Throwable error) {
        if (error != null) {
            errorHandler.handleError(error);
        }
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null && isResumed()) {
            container.removeOnBackPressListener();
            container.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the back listener so the container no longer routes presses to this fragment
        // once its view is gone.
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            container.removeOnBackPressListener();
        }
        errorHandler.destroy();
        super.onDestroyView();
    }
}
