/*
 * Turns a tap on a map object's action sheet into an action, using the tapped button title to
 * choose it. The constructor builds one custom Station from the map object, and every route and
 * favorite action reuses that same instance. Each click is deferred by 500 ms and then checked
 * against the title sources in a fixed order: the detail label, the external-link label, link
 * texts, html texts, and then fixed resource strings. Matches either store content in
 * HtmlViewRepository and open a web fragment, launch an outside app, dialer or browser, or hand
 * the station to TripPresenter before opening route search.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import de.belsanex.busguide.R;
import de.belsanex.busguide.bikebox.BikeBoxPresenter;
import de.belsanex.busguide.bikebox.RadboxActivity;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.search.AddFavoriteDialog;
import de.belsanex.busguide.routeselection.search.RouteInfoController;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment;
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.Utils;

import dagger.Lazy;

import app.util.cache.CollectionUtils;

import java.util.List;

public class MapObjectActionSheetClickListener implements ActionSheet.OnActionSheetListener {

    private final TabFragment tabFragment;
    private final TripPresenter tripPresenter;
    private final MrrUserSessionRepository mrrUserSessionRepository;
    private final HtmlViewRepository htmlViewRepository;
    private final MapObject mapObject;
    private final RouteInfoController routeInfoController;
    /**
     * Shared by the start, intermediate, destination and favorite branches, so a favorite name set
     * in the dialog stays on the object that later selections pass on.
     */
    private final Station station;
    private final Lazy<BikeBoxPresenter> bikeBoxPresenter;

    public MapObjectActionSheetClickListener(TabFragment tabFragment,
                                             MapObject mapObject,
                                             MrrUserSessionRepository mrrUserSessionRepository,
                                             HtmlViewRepository htmlViewRepository,
                                             TripPresenter tripPresenter,
                                             Lazy<BikeBoxPresenter> bikeBoxPresenter) {

        this.tabFragment = tabFragment;
        this.mrrUserSessionRepository = mrrUserSessionRepository;
        this.htmlViewRepository = htmlViewRepository;
        this.mapObject = mapObject;
        this.tripPresenter = tripPresenter;
        this.bikeBoxPresenter = bikeBoxPresenter;

        // Built with the fragment's context as it is at construction time.
        routeInfoController = new RouteInfoController(tabFragment.getContext());
        // The station is derived from the map object, and its type is then forced to the Custom
        // value.
        station = Station.createCustomStation(mapObject);
        station.setType(StationType.Custom.getValue());
    }


    /**
     * Returns the first html entry whose text equals the title exactly, case-sensitive. It returns
     * null for an empty title, a null or empty list, or no match. For example, with entries "Info"
     * and "Prices", the title "Prices" returns the second entry.
     */
    private MapObjectHtml getHtml(String buttonTitle) {
        final List<MapObjectHtml> htmls = mapObject.htmls();
        if (!TextUtils.isEmpty(buttonTitle) && !CollectionUtils.isEmpty(htmls)) {
            for (MapObjectHtml html : htmls) {
                if (buttonTitle.equals(html.text())) {
                    return html;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getHtml, but over the object's links: first exact text match, otherwise null.
     */
    private MapObjectLink getLink(String buttonTitle) {
        final List<MapObjectLink> links = mapObject.links();
        if (!TextUtils.isEmpty(buttonTitle) && !CollectionUtils.isEmpty(links)) {
            for (MapObjectLink link : links) {
                if (buttonTitle.equals(link.text())) {
                    return link;
                }
            }
        }
        return null;
    }

    /**
     * Dismissal, cancelled or not, needs no cleanup here.
     */
    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(final ActionSheet actionSheet, final String title) {
        Log.e("TEST", "onOtherButtonClick " + title);
        // The whole handling runs 500 ms later on a Handler tied to the calling thread's Looper.
        // By then the fragment may have lost its container, and then the tap does nothing.
        new Handler().postDelayed(() -> {
            // Only the presence of the key counts, not its value. It decides whether route search
            // opens inside this tab's container or through the activity.
            boolean fromRouteTab = false;
            TabFragmentContainer tabFragmentContainer = tabFragment.getTabFragmentContainer();
            if (tabFragmentContainer == null) {
                return;
            }
            // The activity is cast to MainActivity because its strings are the ones titles are
            // compared with and it provides openSearchRouteFragment.
            MainActivity mainActivity = (MainActivity) tabFragment.getActivity();
            Bundle args = tabFragment.getArguments();
            if (args != null) {
                fromRouteTab = args.containsKey("FROM_ROUTE_TAB");
            }
            // Both lookups happen up front, but they only matter if no earlier branch matches. A
            // link whose text equals the external-link label is therefore handled as the external
            // link.
            MapObjectLink link = getLink(title);
            MapObjectHtml html = getHtml(title);

            // Open html details of service
            if (title.equals(mainActivity.getString(R.string.actin_sheet_show_detail))) {
                // The title and generated html are saved before the fragment is opened.
                htmlViewRepository.save(tabFragment.getString(R.string.title_details).toUpperCase(), MapObjectUtilKt.html(mapObject));
                tabFragmentContainer.openFragment(HtmlCodeWebFragment.class);
            }
            // External Link to different app with fallback
            else if (title.equals(mapObject.externalLinkLabel())) {
                // Without an activity or an external link this branch does nothing, and no later
                // branch is tried.
                if (tabFragment.getActivity() == null || mapObject.externalLink() == null) {
                    return;
                }
                // The view intent is limited to one fixed package. If no activity there handles
                // it, ActivityNotFoundException triggers the fallback link, and nothing opens if
                // that link is null.
                if ("circescooter".equals(mapObject.type())) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapObject.externalLink()));
                        intent.setPackage("com.goflash.consumer");
                        mainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // open fallback link
                        if (mapObject.externalFallbackLink() != null) {
                            ChromeHelperKt.openUrl(tabFragment.getContext(), mapObject.externalFallbackLink());
                        }
                    }
                } else if ("tier".equals(mapObject.type())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapObject.externalLink()));
                    intent.setPackage("com.tier.app");
                    try {
                        mainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        try {
                            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tier.app")));
                        } catch (Throwable t) {
                            ChromeHelperKt.openUrl(tabFragment.getContext(), "https://play.google.com/store/apps/details?id=com.tier.app");
                        }
                    }
                } else {
                    // Every other object type opens its external link in the browser.
                    ChromeHelperKt.openUrl(tabFragment.getContext(), mapObject.externalLink());
                }
            }
            // Link
            else if (link != null && !TextUtils.isEmpty(link.url())) {
                String linkURL = link.url();
                // tel: URLs open the dialer with the number filled in; no call is placed. Any
                // failure is only printed.
                if (linkURL.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(linkURL));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        if (tabFragment.getActivity() != null) {
                            tabFragment.getActivity().startActivity(intent);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    if ("sigolast".equals(mapObject.type())) {
                        PackageManager packageManager = tabFragment.requireContext().getPackageManager();
                        String packageName = "com.sigo.app";
                        boolean isInstalled = Utils.isPackageInstalled(packageName, packageManager);
                        if (isInstalled) {
                            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                            if (launchIntent != null && link.deepLinkUrl() != null) {
                                try {
                                    // The launch intent is reused with ACTION_VIEW and the deep
                                    // link as data, and starts only if some activity resolves it.
                                    // If nothing resolves, or the launch intent or deep link is
                                    // missing, the web URL opens instead, as it does when the
                                    // app is absent or starting throws.
                                    launchIntent.setAction(Intent.ACTION_VIEW);
                                    launchIntent.setData(Uri.parse(link.deepLinkUrl()));

                                    List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(launchIntent, 0);
                                    if (resolveInfoList.size() > 0) {
                                        tabFragment.startActivity(launchIntent);
                                    } else {
                                        ChromeHelperKt.openUrl(tabFragment.getContext(), linkURL);
                                    }
                                } catch (Throwable t) {
                                    ChromeHelperKt.openUrl(tabFragment.getContext(), linkURL);
                                }
                            } else {
                                ChromeHelperKt.openUrl(tabFragment.getContext(), linkURL);
                            }
                        } else {
                            ChromeHelperKt.openUrl(tabFragment.getContext(), linkURL);
                        }
                    } else {
                        // Links of any other type open in the browser.
                        ChromeHelperKt.openUrl(tabFragment.getContext(), linkURL);
                    }
                }
            }
            //HTML text in web view
            else if (html != null && !TextUtils.isEmpty(html.html())) {
                // The entry's own button text becomes the page title.
                htmlViewRepository.save(html.text(), html.html());
                tabFragmentContainer.openFragment(HtmlCodeWebFragment.class);
            } else if (mainActivity.getString(R.string.action_sheet_select_as_start).equals(title)) {
                // The start is set on the presenter and also saved through RouteInfoController.
                // The same navigation choice as the other route branches follows.
                tripPresenter.setDeparture(station);
                routeInfoController.saveStartStation(station);
                if (fromRouteTab) {
                    tabFragmentContainer.openFragment(TabProviderKt.getSearchRouteFragment());
                } else {
                    mainActivity.openSearchRouteFragment();
                }
            } else if (mainActivity.getString(R.string.action_sheet_select_as_intermediate).equals(title)) {
                // Unlike start and destination, the intermediate stop is set only on the presenter
                // and not saved through RouteInfoController.
                tripPresenter.setIntermediate(station);
                if (fromRouteTab) {
                    tabFragmentContainer.openFragment(TabProviderKt.getSearchRouteFragment());
                } else {
                    mainActivity.openSearchRouteFragment();
                }
            } else if (mainActivity.getString(R.string.action_sheet_select_as_destination).equals(title)) {
                tripPresenter.setDestination(station);
                routeInfoController.saveDestinationStation(station);
                if (fromRouteTab) {
                    tabFragmentContainer.openFragment(TabProviderKt.getSearchRouteFragment());
                } else {

                    mainActivity.openSearchRouteFragment();
                }
            } else if (mainActivity.getString(R.string.book_bike).equals(title)) {

                // Logged-in users get the available bikes for this station, passed as STATION_ID
                // and STATION_TITLE. Everyone else is sent to the dashboard first.
                if (mrrUserSessionRepository.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("STATION_ID", mapObject.id());
                    bundle.putString("STATION_TITLE", mapObject.name());
                    tabFragmentContainer.openFragment(AvailableBikeFragment.class, bundle);
                } else {
                    tabFragmentContainer.openFragment(MrrDashboardFragment.class);
                }
            } else if (mainActivity.getString(R.string.action_sheet_add_favorite).equals(title)) {
                // Once a name is confirmed, it is stored on the shared station, the station is
                // inserted as a destination, and the back stack is popped. The container is
                // fetched again at that moment rather than reused from the earlier check.
                new AddFavoriteDialog(tabFragment.getContext(), station, favoriteName -> {
                    station.setFavoriteName(favoriteName);
                    tripPresenter.insertMyDestination(station, favoriteName);
                    tabFragment.getTabFragmentContainer().popBackStack();
                }).show();
            } else if (mainActivity.getString(R.string.book_bike_box).equals(title)) {
                Intent intent = new Intent(mainActivity, RadboxActivity.class);
                // Started with TICKET_REQUEST_CODE so that MainActivity receives the result.
                mainActivity.startActivityForResult(intent, MainActivity.TICKET_REQUEST_CODE);
            } else if (mainActivity.getString(R.string.eScooter_voucher_available).equals(title)) {
                tabFragmentContainer.openFragment(TierScooterVoucherFragment.class);
            }


        }, 500);
    }

}
