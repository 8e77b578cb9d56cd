/*
 * Click listener bound to one route; it builds a label for that route's warnings and infos and
 * passes it to the delegate together with the warnings and affected partial routes. On a click,
 * setRoute gets partial routes, warnings and infos from RouteUtil. setData then counts them, picks
 * singular or plural strings, and joins the warning and info labels. The delegate is called only
 * when there is something to report.
 */
package de.belsanex.busguide.routeselection.list;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.detail.util.RouteUtil;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;

import app.util.cache.CollectionUtils;

import java.util.List;

import solid.collections.Pair;

public class WarningListener implements View.OnClickListener {

    public interface Delegate {
        void onOnWarningClick(List<Warning> warningList, List<PartialRoute> prList, String text);
    }

    private final Resources resources;
    private final Delegate listener;
    private final Route route;

    public WarningListener(Resources resources, Route route, Delegate listener) {
        this.resources = resources;
        this.route = route;
        this.listener = listener;
    }

    private void setData(List<Warning> warningList, List<Warning> rsWarnings, List<Warning> infos, List<PartialRoute> prList) {
        String warningNumber = "";
        String warningText = "";
        String infoNumber = "";
        String infoText = "";
        // Route-level warnings may be null and then count as zero; rsWarnings and infos must be
        // non-null because they are sized directly.
        int warningCount = rsWarnings.size() + (warningList != null ? warningList.size() : 0);
        int infoCount = infos.size();
        if (warningCount != 0) {
            warningNumber = resources.getString(warningCount == 1 ? R.string.warning_format : R.string.warnings_format, warningCount);
            warningText = resources.getString(warningCount > 1 ? R.string.warnings : R.string.warning);
        }
        if (infoCount != 0) {
            infoNumber = resources.getString(infoCount == 1 ? R.string.info_format : R.string.infos_format, infoCount);
            infoText = resources.getString(infoCount > 1 ? R.string.infos : R.string.info, infoCount);
        }

        // a single entry shows its own title instead of the count
        if (warningCount == 1 && infoCount == 0) {
            // rsWarnings is checked first, so its title wins over a route-level warning's title.
            if (rsWarnings != null && rsWarnings.size() != 0) {
                warningNumber = rsWarnings.get(0).getTitle();
            } else if (warningList != null && warningList.size() != 0) {
                warningNumber = warningList.get(0).getTitle();
            }
        } else if (warningCount == 0 && infoCount == 1) {
            infoNumber = infos.get(0).getTitle();
        }

        // The text is the warning word when there are no infos, the info word when there are no
        // warnings, and both joined otherwise. Example: 2 warnings and 1 info give the plural
        // warning string, then " und ", then the info string.
        if (!TextUtils.isEmpty(warningNumber) || !TextUtils.isEmpty(infoNumber)) {
            String text = warningText;
            if (TextUtils.isEmpty(warningNumber)) {
                text = infoText;
            } else if (!TextUtils.isEmpty(infoNumber)) {
                text += " und " + infoText;
            }
            listener.onOnWarningClick(warningList, prList, text);
        }


    }

    private void setRoute(Route route) {

        Pair<List<PartialRoute>, Pair<List<Warning>, List<Warning>>> _warningInfo = RouteUtil.getWarningInfo(route);

        Pair<List<Warning>, List<Warning>> rsWarnings = _warningInfo.second;

        List<PartialRoute> prRoutes = _warningInfo.first;

        // Proceeds only if there are partial routes or route-level warnings, so a route with infos
        // but neither of these produces no call.
        if (!CollectionUtils.isEmpty(prRoutes) || !CollectionUtils.isEmpty(route.getWarnings())) {

            List<Warning> _warnings = rsWarnings.first;
            List<Warning> _infos = rsWarnings.second;

            setData(route.getWarnings(), _warnings, _infos, prRoutes);
        }
    }

    @Override
    public void onClick(View v) {
        // A null route makes the click do nothing.
        if (route != null) {
            setRoute(route);
        }
    }
}
