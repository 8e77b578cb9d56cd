/*
 * Shows one web page, whose address comes from the intent extra "DATA", in a WebView with
 * JavaScript on and caching turned off. The WebViewClient decides where each navigation goes.
 * Links the user taps are passed to ChromeHelperKt.openUrl and leave the view. Redirects, and
 * navigations with no tapped element, load in place. The toolbar's done button finishes the
 * activity, and onDestroy releases the WebView.
 */
package de.belsanex.busguide.messageoftheday;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.utils.ChromeHelperKt;

public class MessageOfTheDayActivity extends BaseActivity{

    /**
     * Kept as a field so onDestroy can destroy the same view that onCreate loaded.
     */
    private WebView webView;

    @Inject
    FabricPresenter fabric;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_of_the_day);
        ((AppController) getApplication()).rootComponent().inject(this);

        fabric.logMotd();

        webView = findViewById(R.id.webView);
        // The load starts here, before the encoding, JavaScript and cache settings below are
        // applied to the view.
        webView.loadUrl(getIntent().getStringExtra("DATA"));

        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setJavaScriptEnabled(true);

        // Replace the web view's accessibility delegate with a plain default one
        webView.setAccessibilityDelegate(new View.AccessibilityDelegate());

        //We dont want to cache it
        webView.clearHistory();
        webView.clearFormData();
        // clearCache(true) also deletes the disk files, and LOAD_NO_CACHE makes each later load go
        // to the network instead of using a stored copy.
        webView.clearCache(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Without a tapped element the navigation is a redirect, which loads in place.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult == null || hitTestResult.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                    return false;
                }

                // Returning true stops the WebView from loading the url itself; the tapped link
                // opens through ChromeHelperKt instead.
                ChromeHelperKt.openUrl(MessageOfTheDayActivity.this, url);
                return true;
            }

            // Used on API 24 and up, where the request reports redirects directly, so no hit test
            // is needed.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                if (request.isRedirect()) {
                    return false;
                }

                ChromeHelperKt.openUrl(MessageOfTheDayActivity.this, request.getUrl().toString());
                return true;
            }

        });

        ((AppToolbar) findViewById(R.id.toolbar)).setActionButton(getString(R.string.btn_done), view -> finish());
    }

    @Override
    protected void onDestroy() {
        // webView is set only partway through onCreate, so it can still be null when onDestroy
        // runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

}
