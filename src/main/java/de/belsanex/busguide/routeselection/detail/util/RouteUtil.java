/*
 * Helpers for routes and their warnings. One copies a routes response's shared warnings onto every
 * route. The other collects a route's partial routes that carry new warnings or infos, together
 * with flattened lists of those warnings and infos.
 */
package de.belsanex.busguide.routeselection.detail.util;

import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RoutesRequest;

import app.util.cache.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import solid.stream.Stream;

import static solid.collectors.ToList.toList;

import solid.collections.Pair;

public class RouteUtil {
    /**
     * When the response has no warnings, or no routes, its route list is returned unchanged, which
     * may be null. Otherwise every route gets the same warnings list set on it, mutating the
     * routes themselves, and a new list in the original order is returned.
     */
    public static List<Route> getRoutes(RoutesRequest response) {
        final List<Warning> warnings = response.getWarnings();
        final List<Route> routes = response.getRoutes();

        if (CollectionUtils.isEmpty(warnings)) {
            return routes;
        }

        if (CollectionUtils.isEmpty(routes)) {
            return routes;
        }

        return Stream.stream(routes).flatMap(r -> {
            r.setWarnings(warnings);
            return Stream.of(r);
        }).collect(toList());
    }


    public static Pair<List<PartialRoute>, Pair<List<Warning>, List<Warning>>> getWarningInfo(Route route) {
        // Keeps only partial routes with at least one new info or warning. For example, [A with
        // nothing, B with 2 warnings, C with 1 info] yields [B, C], then newWarnings holds B's two
        // entries and newInfos holds C's one.
        final List<PartialRoute> collect = Stream
                .stream(route.getPartialRoutes())
                .filter(pr -> CollectionUtils.isNotEmpty(pr.getInfosNew()) || CollectionUtils.isNotEmpty(pr.getWarningsNew()))
                .filter(pr -> pr != null)
                .collect(toList());

        List<Warning> newWarnings = new ArrayList<>();
        List<Warning> newInfos = new ArrayList<>();
        if (collect != null) {
            // Null entries are dropped from the flattened warnings; the flattened infos are not
            // filtered for null entries.
            newWarnings = Stream
                    .stream(collect)
                    .filter(pr -> CollectionUtils.isNotEmpty(pr.getWarningsNew()))
                    .flatMap(pr -> Stream.stream(pr.getWarningsNew()))
                    .filter(w -> w != null)
                    .collect(toList());

            newInfos = Stream
                    .stream(collect)
                    .filter(pr -> CollectionUtils.isNotEmpty(pr.getInfosNew()))
                    .filter(pr -> pr != null)
                    .flatMap(pr -> Stream.stream(pr.getInfosNew()))
                    .collect(toList());
        }

        // The result is the partial routes first, then a pair of warnings and infos, which is the
        // order setRoute reads them in.
        return new Pair<>(collect, new Pair<>(newWarnings, newInfos));
    }
}
