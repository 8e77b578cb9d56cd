package de.belsanex.busguide.eula;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.config.AssetsConfig;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.utils.ActivityUtilKt;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

/**
 * The licence agreement shown on first start. Accepting it is remembered and opens the app;
 * declining closes the app, and the agreement is shown again on the next start.
 */
public class EulaActivity extends FragmentActivity {

    @Inject ConfigRepository configRepository;

    WebView webView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppController) getApplication()).rootComponent().inject(this);

        setContentView(R.layout.activity_eula);
        unbinder = ButterKnife.bind(this);

        webView.loadUrl(AssetsConfig.EULA);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    void onAcceptClicked() {
        Once.markDone("SHOW_DRAWING_EULA_DIALOG");
        ActivityUtilKt.startFirstActivity(this, configRepository.alreadySet());
        finish();
    }

    void onDeclineClicked() {
        finishAffinity();
    }

    @Override
    public void onBackPressed() {
        // the agreement must be answered
    }
}
