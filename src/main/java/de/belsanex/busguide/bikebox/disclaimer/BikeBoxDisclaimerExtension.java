package de.belsanex.busguide.bikebox.disclaimer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.R;
import de.belsanex.busguide.imprint.HtmlContentRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * The bike box's disclaimer (Features.BIKE_BOX.showDisclaimer): the user reads and accepts it once
 * before the bike-box places are offered. The acceptance is kept in the shared preferences
 * "bike_box".
 */
public class BikeBoxDisclaimerExtension {

    static final String PAGE = "bike_box_disclaimer";
    private static final String PREFERENCES = "bike_box";
    private static final String ACCEPTED = "disclaimer_accepted";

    private final HtmlContentRepository htmlContentRepository;
    private Disposable disposable = Disposables.empty();

    public BikeBoxDisclaimerExtension(HtmlContentRepository htmlContentRepository) {
        this.htmlContentRepository = htmlContentRepository;
    }

    /**
     * Runs accepted at once when no disclaimer is needed or it was accepted before. Otherwise the
     * disclaimer is loaded and shown; accepting it is stored and runs accepted, cancelling it (or a
     * page that cannot be loaded) runs declined.
     */
    public void requireAccepted(Activity activity, Runnable accepted, Runnable declined) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!Features.BIKE_BOX.showDisclaimer || preferences.getBoolean(ACCEPTED, false)) {
            accepted.run();
            return;
        }
        disposable.dispose();
        disposable = htmlContentRepository.getContent(PAGE)
                .filter(state -> !state.isLoading())
                .take(1)
                .subscribe(state -> {
                    if (!state.data().isPresent()) {
                        declined.run();
                        return;
                    }
                    new MaterialDialog.Builder(activity)
                            .title(R.string.bike_box_disclaimer_title)
                            .content(Html.fromHtml(state.data().get()))
                            .cancelable(false)
                            .positiveText(R.string.bike_box_disclaimer_accept)
                            .onPositive((dialog, which) -> {
                                preferences.edit().putBoolean(ACCEPTED, true).apply();
                                accepted.run();
                            })
                            .negativeText(R.string.button_cancel)
                            .onNegative((dialog, which) -> declined.run())
                            .show();
                });
    }

    public void destroy() {
        disposable.dispose();
    }
}
