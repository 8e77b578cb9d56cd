/*
 * Tab screen that shows HTML supplied by the presenter in a WebView and sends link taps out of the
 * page. onViewCreated injects the presenter and views, sets up the WebView clients, and only then
 * registers itself as the presenter's view. The presenter answers through showHtml and showTitle.
 * Web links open through the browser helper; one custom app scheme opens its app or the app's
 * store page; anything else goes to HandleUrlWebViewClient.
 */
package de.belsanex.busguide.core.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.HandleUrlWebViewClient;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.ChromeHelperKt;

public class HtmlCodeWebFragment extends TabFragment implements HtmlViewPresenter.View {
    /**
     * toolbar and webView are bound by ButterKnife in onViewCreated and set back to null by
     * unbind. presenter is set by injection.
     */
    AppToolbar toolbar;
    WebView webView;
    HtmlViewPresenter presenter;

    private Unbinder unbinder;

    public HtmlCodeWebFragment() {
    }

    /**
     * Returns true when the URL was handled here and the WebView must not load it. False leaves
     * the decision to the base client.
     */
    private boolean handleUrl(String url) {
        // http and https URLs leave the WebView and go to ChromeHelperKt.openUrl.
        if (URLUtil.isNetworkUrl(url)) {
            ChromeHelperKt.openUrl(getContext(), url);
            return true;
        } else if (url.startsWith("callabike://")) {
            // For the app scheme: launch the app directly when an activity resolves the URL.
            // Otherwise try the store's market link. If no app handles that, open the store's web
            // page through the browser helper.
            if (isUriAvailable(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=de.bahn.callabike")));
                } catch (ActivityNotFoundException anfe) {
                    ChromeHelperKt.openUrl(getContext(), "https://play.google.com/store/apps/details?id=de.bahn.callabike");
                }
            }
            // Reported as handled whichever of the three launch paths ran.
            return true;
        }
        return false;
    }

    /**
     * Asks the package manager whether any activity resolves a VIEW intent for the URL. Returns
     * false when the fragment has no context.
     */
    private boolean isUriAvailable(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        final Context context = getContext();
        return context != null && context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onDestroyView() {
        // Order matters: presenter, then WebView, then bindings. unbind comes last because it sets
        // webView to null, and a second unbind throws.
        presenter.destroy();
        webView.destroy();
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After onDestroyView has run, unbind has already set webView to null, so this destroys
        // only a WebView that is still bound at detach time.
        if (webView != null) {
            webView.destroy();
        }

        super.onDetach();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        // Injection and binding must both finish before the toolbar and WebView are used below.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setBackButton(getOnBackClickListener());

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The branding logo stays only on the container's main fragment, and also when there is no
        // container.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
        }

        // Both shouldOverrideUrlLoading overloads are overridden because older Android versions
        // call the String form and newer ones the WebResourceRequest form. Each tries handleUrl
        // first.
        webView.setWebViewClient(new HandleUrlWebViewClient(getContext()) {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
            }
        });
        // JavaScript is enabled for the loaded pages. With multiple-window support off, the
        // WebView does not ask the chrome client to create new windows.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                new MaterialDialog.Builder(getContext())
                        .title(R.string.dialog_title_notice)
                        .content(message)
                        .cancelable(false)
                        .positiveText(android.R.string.ok)
                        .onPositive((dialog, which) -> {
                            result.confirm();
                        })
                        .negativeText(R.string.button_cancel)
                        .onNegative((dialog, which) -> {
                            result.cancel();
                        })
                        .show();
                // Returning true tells the WebView this client shows the dialog and that it must
                // wait for the JsResult.
                return true;
            }
        });
        // Registered last, after the WebView is configured, so HTML sent by the presenter loads
        // with these clients in place.
        presenter.setView(this);
    }

    @Override
    public void showHtml(String html) {
        // Uses the asset folder as base URL, so relative images, styles and links in the HTML
        // resolve against the app's assets. No history URL is recorded.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }
}
