package de.belsanex.busguide.tierscooter;

import android.net.Uri;

import de.belsanex.busguide.BuildConfig;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.UrlWebFragment;
import de.belsanex.busguide.core.config.UrlConfig;

/**
 * The e-scooter voucher campaign: its page, which the files server keeps, shown under the e-scooter
 * title. It is the "escooter" tab and opens from the action sheet of an e-scooter that carries a
 * voucher campaign.
 */
public class TierScooterVoucherFragment extends UrlWebFragment {

    static final String VOUCHER_PAGE = "escooter_voucher.html";

    @Override
    protected String defaultTitle() {
        return getString(R.string.title_escooter);
    }

    @Override
    protected String defaultContentUrl() {
        return Uri.parse(UrlConfig.FILES_URL).buildUpon()
                .appendQueryParameter("filename", VOUCHER_PAGE)
                .appendQueryParameter(UrlConfig.BUNDLE_IDENTIFIER, BuildConfig.APPLICATION_ID)
                .appendQueryParameter(UrlConfig.APP_VERSION, BuildConfig.VERSION_NAME)
                .build().toString();
    }
}
