/*
 * Shows a one-line summary of the warnings and infos on a single partial route or on a whole
 * route, and hides itself when there is nothing to show. setPartialRoute and setRoute gather the
 * lists and call setData. setData picks a counted text or a single entry's title, colours the
 * warning part red through HTML, and builds a header. It installs a click listener that hands the
 * warnings, the affected partial routes and that header to the Listener.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import de.belsanex.busguide.R;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.detail.util.RouteUtil;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import solid.collections.Pair;

public class WarningInfoTextView extends AppCompatTextView {

    public WarningInfoTextView(Context context) {
        super(context);
    }

    public WarningInfoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningInfoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * routeWarnings holds route-wide warnings and may be null. warningsNew and infosNew must be
     * non-null because their sizes are read first.
     */
    private void setData(List<Warning> routeWarnings, List<Warning> warningsNew, List<Warning> infosNew, List<PartialRoute> partialRoutes, Listener listener) {
        // Route-wide and new warnings are counted together: for example, 2 route warnings plus 1
        // new warning give warningsSize 3, which selects the plural format and title. Infos are
        // counted from infosNew only.
        int warningsSize = warningsNew.size();
        if (routeWarnings != null) {
            warningsSize += routeWarnings.size();
        }

        int infosSize = infosNew.size();
        String warningInfo = "";
        String sWarningTitle = "";
        String infoText = "";
        String sInfoTitle = "";


        // A count of exactly one selects the singular string and anything above selects the
        // plural; infos follow the same rule below.
        if (warningsSize != 0) {
            int warnings = warningsSize == 1 ? R.string.warning_format : R.string.warnings_format;
            warningInfo = getResources().getString(warnings, warningsSize);
            int warningTitle = warningsSize > 1 ? R.string.warnings : R.string.warning;
            sWarningTitle = getResources().getString(warningTitle);
        }

        if (infosSize != 0) {
            int infos = infosSize == 1 ? R.string.info_format : R.string.infos_format;
            infoText = getResources().getString(infos, infosSize);
            int infoTitle = infosSize > 1 ? R.string.infos : R.string.info;
            sInfoTitle = getResources().getString(infoTitle, infosSize);
        }

        // a single entry shows its own title instead of the counted text
        if (warningsSize == 1 && infosSize == 0) {
            // The single warning's title comes from warningsNew when it has an entry, otherwise
            // from routeWarnings; for example, one route warning and no new ones shows that route
            // warning's title.
            if (warningsNew != null && warningsNew.size() != 0) {
                warningInfo = warningsNew.get(0).getTitle();
            } else if (routeWarnings != null && routeWarnings.size() != 0) {
                warningInfo = routeWarnings.get(0).getTitle();
            }
        } else if (warningsSize == 0 && infosSize == 1) {
            infoText = infosNew.get(0).getTitle();
        }

        // Both texts stay empty when both counts are zero, so the view is hidden and no click
        // listener is set.
        if (TextUtils.isEmpty(warningInfo) && TextUtils.isEmpty(infoText)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // With only infos, the text is set as plain text and the info title becomes the header
            // passed on click.
            if (TextUtils.isEmpty(warningInfo)) {
                setText(infoText);
                sWarningTitle = sInfoTitle;
            }
            else if (TextUtils.isEmpty(infoText)) {
                setHtml(warningFormat(warningInfo));
            }
            else {
                // With both present, the result looks like a red warning count followed by ", "
                // and the info count. The header joins both titles with " und ".
                setHtml(warningFormat(warningInfo) + ", " + infoText);
                sWarningTitle = sWarningTitle + " und " + sInfoTitle;
            }

            final String warningTitle = sWarningTitle;
            // The header is copied to a final local so the lambda can capture it. routeWarnings
            // reaches the listener as null when the data came from setPartialRoute.
            setOnClickListener(v -> listener.onOnWarningClick(routeWarnings, partialRoutes, warningTitle));
        }
    }

    private void setHtml(String warningInfo) {
        // The fromHtml overload with a mode flag exists only from API level 24 (N); older versions
        // use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(warningInfo, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            setText(Html.fromHtml(warningInfo));
        }
    }

    private String warningFormat(String warningInfo) {
        return "<font color='#ff3333'>" + warningInfo + "</font>";
    }

    public void setPartialRoute(PartialRoute partialRoute, Listener listener) {
        List<Warning> warningsNew = partialRoute.getWarningsNew();
        List<Warning> infos = partialRoute.getInfosNew();

        // Null lists count as empty here, and with both empty the view is hidden without calling
        // setData. Otherwise null lists are replaced by empty ones to meet setData's non-null
        // precondition. The partial route is wrapped in a one-element list for the click listener.
        if (CollectionUtils.isEmpty(warningsNew) && CollectionUtils.isEmpty(infos)) {
            setVisibility(GONE);
        } else {
            final List<PartialRoute> partialRoutes = new ArrayList<>();
            partialRoutes.add(partialRoute);
            setData(null, warningsNew != null ? warningsNew : new ArrayList<>(), infos != null ? infos : new ArrayList<>(), partialRoutes, listener);
        }
    }

    public void setRoute(Route route, Listener listener) {
        Pair<List<PartialRoute>, Pair<List<Warning>, List<Warning>>> pairs = RouteUtil.getWarningInfo(route);
        final List<PartialRoute> partialRoutes = pairs.first;

        // The view is hidden only when no partial route carries warnings or infos and the route
        // has no warnings of its own. route.getWarnings() may be null, which setData accepts.
        if (CollectionUtils.isEmpty(partialRoutes) && CollectionUtils.isEmpty(route.getWarnings())) {
            setVisibility(GONE);
        } else {
            final List<Warning> warningsNew = pairs.second.first;
            final List<Warning> infosNew = pairs.second.second;
            setData(route.getWarnings(), warningsNew, infosNew, partialRoutes, listener);
        }
    }

    /**
     * Receives the click on the summary, with the warnings, the affected partial routes and the
     * singular or plural header text.
     */
    public interface Listener {
        void onOnWarningClick(List<Warning> routeWarnings, List<PartialRoute> partialRoutes, String header);
    }
}
