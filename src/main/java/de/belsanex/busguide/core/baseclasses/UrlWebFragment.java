/*
 * Shows a WebView under the app toolbar, with the title and URL read from the fragment arguments.
 * onCreateView only inflates the layout, and onViewCreated then binds the views, wires the back
 * button, hides the branding logo outside the main fragment, enables JavaScript and loads the URL.
 * The WebView is destroyed when the view goes and the bindings are released right after, so that
 * later callbacks find a null view.
 */
package de.belsanex.busguide.core.baseclasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.config.Constant;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

import timber.log.Timber;

/**
 * Fragment, based on {@link TabFragment} providing a WebView with a custom toolbar.
 * The toolbar title and the loaded URL are taken from the fragment arguments
 * through {@link #defaultTitle()} and {@link #defaultContentUrl()}, which are
 * called in {@link #onViewCreated(View, Bundle)}.
 */

public class UrlWebFragment extends TabFragment {

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.webView)
    WebView webView;

    private Unbinder unbinder;

    /**
     * Subclasses can override this and defaultContentUrl to supply fixed content; the base version
     * returns null when the argument is absent, and then the toolbar title is left unchanged.
     */
    protected String defaultTitle() {
        if (getArguments() != null && getArguments().containsKey(Constant.TITLE)) {
            return getArguments().getString(Constant.TITLE);
        }
        return null;
    }

    protected String defaultContentUrl() {
        if (getArguments() != null && getArguments().containsKey(Constant.URL)) {
            return getArguments().getString(Constant.URL);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onDestroyView() {
        // Destroy must come before unbind, because unbind sets webView to null.
        webView.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // After onDestroyView has run, the unbind has cleared webView, so this check stops a
        // second destroy on a fragment whose view is already gone.
        if (webView != null) {
            webView.destroy();
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
        }
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        String defaultTitle = defaultTitle();
        if (defaultTitle != null) {
            toolbar.setTitle(defaultTitle);
        }

        String defaultUrl = defaultContentUrl();
        if (defaultUrl != null) {
            Timber.d(defaultUrl);
            webView.loadUrl(defaultUrl);
        }

        // The client is set after loadUrl; navigation is handed to HandleUrlWebViewClient with the
        // fragment's context.
        webView.setWebViewClient(new HandleUrlWebViewClient(getContext()));
    }
}
