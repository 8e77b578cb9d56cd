// Part of the stand-in backend (stubs/server, see README): the notices of the current-information menu on the SRS
// backend, from data set "currentinfo".
package stubserver;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * GET https://api.transit.example/api/v1/trafficInfo/infos/{category}?tenant&amp;appVersion: the notices of that
 * category (ACCESSIBLE, PLANNED, SHORT_TERM, SPECIAL) that are published (publicationStartDate not after now), newest
 * first; 400 without the tenant.
 */
final class CurrentInfoArea implements Router.Area {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** Data set "currentinfo". */
    static final class Data {
        List<Info> infos = new ArrayList<>();
    }

    static final class Info {
        String title;
        String subTitle;
        String description;
        String category;
        String publicationStartDate;
    }

    @Override
    public void register(Router router) {
        router.get("api.transit.example", "/api/v1/trafficInfo/infos/{category}", this::infos);
    }

    private void infos(Exchange exchange) throws IOException {
        if (exchange.query("tenant") == null) {
            exchange.json(400, "{\"error\":\"tenant is missing\"}");
            return;
        }
        Date now = new Date();
        List<Info> published = new ArrayList<>();
        for (Info info : StubServer.data("currentinfo", Data.class).infos) {
            if (info.category.equals(exchange.path("category")) && !date(info).after(now)) {
                published.add(info);
            }
        }
        published.sort((a, b) -> date(b).compareTo(date(a)));
        exchange.json(published);
    }

    private static Date date(Info info) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(info.publicationStartDate);
        } catch (ParseException e) {
            throw new IllegalStateException("data set currentinfo: a date is not " + DATE_FORMAT, e);
        }
    }
}
