/*
 * Turns a tap on a map marker's info window into an action sheet of choices. Stops get a sheet of
 * departure buttons handled by ActionSheetClickListener. Every other object gets a label list
 * built by one synchronous Rx chain, handled by MapObjectActionSheetClickListener. The labels come
 * from its HTML entries, type-specific booking labels, links and fallback detail labels, then
 * either a favorite entry or the standard buttons. The favorite mode is read once from the
 * fragment arguments at construction and applies to every later tap.
 */
package de.belsanex.busguide.map.mapobjects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.bikebox.BikeBoxPresenter;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.ActionSheetUtil;

import dagger.Lazy;

import app.util.cache.CollectionUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;

public class MapObjectInfoWindowClickListener {
    private final TabFragment fragment;
    private final MrrUserSessionRepository mrrUserSessionRepository;
    private final HtmlViewRepository htmlViewRepository;
    private final TripPresenter tripPresenter;
    private final Lazy<BikeBoxPresenter> bikeBoxPresenter;
    /**
     * True when the fragment was opened with ADD_FAVORITE_STATIONS set; stays false if the
     * fragment has no arguments or the key is absent.
     */
    private boolean addFavorite;

    public MapObjectInfoWindowClickListener(TabFragment fragment,
                                            MrrUserSessionRepository mrrUserSessionRepository,
                                            HtmlViewRepository htmlViewRepository,
                                            TripPresenter tripPresenter,
                                            Lazy<BikeBoxPresenter> bikeBoxPresenter) {
        this.fragment = fragment;
        this.tripPresenter = tripPresenter;
        this.bikeBoxPresenter = bikeBoxPresenter;
        this.mrrUserSessionRepository = mrrUserSessionRepository;
        this.htmlViewRepository = htmlViewRepository;

        if (fragment.getArguments() != null) {
            addFavorite = fragment.getArguments().getBoolean("ADD_FAVORITE_STATIONS", false);
        }
    }

    @SuppressLint("CheckResult")
    public void onItemInfoWindowClick(MapObject mapObject) {
        // Without a tab container there is nowhere to show the sheet, so the tap is ignored.
        if (fragment.getTabFragmentContainer() == null) {
            return;
        }

        if ("stop".equals(mapObject.type())) {
            // The marker data is converted to a Station and typed as Stop before it is used for
            // the sheet title and handed to the departure listener.
            Station station = Station.createCustomStation(mapObject);
            station.setType(StationType.Stop.getValue());
            ActionSheetClickListener actionSheetClickListener = new ActionSheetClickListener(fragment, tripPresenter, station);
            // accessibility departure buttons stay disabled
            ActionSheet.createBuilder(fragment.getContext(), fragment.getFragmentManager())
                    .setCancelButtonTitle(fragment.getString(R.string.button_cancel))
                    .setTitle(station.getFullName())
                    .setOtherButtonTitles(ActionSheetUtil.createDepartureButtons(fragment.getResources(), fragment.getArguments(), CollectionUtils.isNotEmpty(station.getAccessibilityPlatforms()) && false))
                    .setCancelableOnTouchOutside(true)
                    .setListener(actionSheetClickListener).show();
        } else {
            // No scheduler is applied, so this chain runs to completion on the calling thread
            // before the method returns. Labels are concatenated in the order written and passed
            // to the sheet in that order. The external-link label (needing both URL and label
            // non-empty) and the show-detail label appear only when no HTML text, booking label or
            // link text came before them. Example: a bikeBox object without HTML or links, outside
            // favorite mode, yields the bike-box booking label followed by the standard buttons,
            // and the fallback is skipped.
            Single.just(mapObject)
                .filter(it -> CollectionUtils.isNotEmpty(it.htmls()))
                .map(MapObject::htmls)
                .defaultIfEmpty(new ArrayList<>())
                .flatMapPublisher(Flowable::fromIterable)
                .map(MapObjectHtml::text)
                .concatWith(Flowable.just(fragment.getString(R.string.book_bike_box)).filter(text -> "bikeBox".equals(mapObject.type())))
                .concatWith(Flowable.just(fragment.getString(R.string.book_bike)).filter(text -> "metropolradruhr".equals(mapObject.type())))
                .concatWith(Flowable.just(fragment.getString(R.string.eScooter_voucher_available)).filter(text -> mapObject.voucherCampaign() != null && "tier".equals(mapObject.type())))
                .concatWith(Flowable.just(mapObject).filter(object -> object.links() != null).map(MapObject::links).filter(CollectionUtils::isNotEmpty).defaultIfEmpty(new ArrayList<>()).flatMap(Flowable::fromIterable).map(MapObjectLink::text))
                .switchIfEmpty(Flowable.just(mapObject).filter(it -> !TextUtils.isEmpty(it.externalLink()) && !TextUtils.isEmpty(it.externalLinkLabel())).map(MapObject::externalLinkLabel)
                        .concatWith(Flowable.just(mapObject).filter(it -> !TextUtils.isEmpty(it.content()) || !TextUtils.isEmpty(it.html())).map(it -> fragment.getString(R.string.actin_sheet_show_detail))))
                .concatWith(Flowable.just(addFavorite).flatMap(addFavorite -> {
                    // In favorite mode the only extra choice is adding a favorite; otherwise tier
                    // objects get no standard buttons and all other types get the ones from
                    // ActionSheetUtil.
                    if (addFavorite) {
                        return Flowable.just(fragment.getString(R.string.action_sheet_add_favorite));
                    } else if ("tier".equals(mapObject.type())) {
                        return Flowable.empty();
                    } else {
                        return Flowable.fromArray(ActionSheetUtil.createButtons(fragment.getResources()));
                    }
                }))
                .toList()
                .map(list -> list.toArray(new String[list.size()]))
                .subscribe(options -> {
                    Context context = fragment.getContext();
                    String title = mapObject.name();
                    // The title falls back from name to headline to the raw type string, so an
                    // object with neither name nor headline is titled by its type.
                    if (TextUtils.isEmpty(title)) {
                        title = mapObject.headline();
                        if (TextUtils.isEmpty(title)) {
                            title = mapObject.type();
                        }
                    }
                    ActionSheet.createBuilder(context, fragment.getFragmentManager())
                            .setCancelButtonTitle(fragment.getString(R.string.button_cancel))
                            .setTitle(title)
                            .setOtherButtonTitles(options)
                            .setCancelableOnTouchOutside(true)
                            .setListener(new MapObjectActionSheetClickListener(fragment, mapObject, mrrUserSessionRepository, htmlViewRepository, tripPresenter, bikeBoxPresenter)).show();
                }, (Throwable e) -> {
                    // Errors while building the labels are only printed, and no sheet is shown in
                    // that case.
                    e.printStackTrace();
                });

        }
    }
}
