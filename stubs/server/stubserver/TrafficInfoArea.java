// Part of the stand-in backend (stubs/server, see README): traffic notices, on the routing backend (disruption
// feed, report feed, warnings per line) and on the SRS backend (traffic information, the lines one can subscribe).
package stubserver;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every answer is computed from data set "trafficinfo": its lines and its notices; a notice is current from its
 * published time until its until time (if it has one). Newest notices come first.
 * <ul>
 * <li>GET routing.api.example/v4/trafficdisruptions: the current disruptions (title, description, pubDate).</li>
 * <li>GET routing.api.example/v4/reports: the current reports with their lines (type, number) and date
 * (yyyy-MM-dd HH:mm:ss, German time).</li>
 * <li>GET routing.api.example/v4/trafficreports: per line with current notices: lineName, warningsCount, allWarnings
 * (the notices' titles and texts), type.</li>
 * <li>GET api.transit.example/api/v1/trafficInfo: every current notice (creationDate, title, description, lines).</li>
 * <li>GET api.transit.example/api/v1/trafficInfo/lines: the lines (name, type, agency, transportationType).</li>
 * </ul>
 * SRS calls without the tenant query get 400.
 */
final class TrafficInfoArea implements Router.Area {

    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** Data set "trafficinfo". */
    static final class Data {
        List<Line> lines = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();

        Line line(String number) {
            for (Line line : lines) {
                if (line.number.equals(number)) {
                    return line;
                }
            }
            return null;
        }
    }

    static final class Line {
        String number;
        int type;
        String typeName;
        String agency;
    }

    static final class Notice {
        String kind;
        String title;
        String text;
        List<String> lines = new ArrayList<>();
        String published;
        String until;
    }

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/trafficdisruptions", this::disruptions);
        router.get("routing.api.example", "/v4/reports", this::reports);
        router.get("routing.api.example", "/v4/trafficreports", this::reportsPerLine);
        router.get("api.transit.example", "/api/v1/trafficInfo", this::trafficInfo);
        router.get("api.transit.example", "/api/v1/trafficInfo/lines", this::lines);
    }

    static Data data() {
        return StubServer.data("trafficinfo", Data.class);
    }

    /** The current notices of a kind (all kinds for null), newest first. */
    private static List<Notice> current(Data data, String kind) {
        List<Notice> notices = new ArrayList<>();
        Date now = new Date();
        for (Notice notice : data.notices) {
            if ((kind == null || kind.equals(notice.kind)) && !date(notice.published).after(now)
                    && (notice.until == null || date(notice.until).after(now))) {
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> date(b.published).compareTo(date(a.published)));
        return notices;
    }

    private void disruptions(Exchange exchange) throws IOException {
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Notice notice : current(data(), "disruption")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", notice.title);
            item.put("description", notice.text);
            item.put("pubDate", notice.published);
            answer.add(item);
        }
        exchange.json(answer);
    }

    private void reports(Exchange exchange) throws IOException {
        Data data = data();
        SimpleDateFormat german = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        german.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Notice notice : current(data, "report")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", notice.title);
            item.put("description", notice.text);
            item.put("lines", lines(data, notice));
            item.put("date", german.format(date(notice.published)));
            answer.add(item);
        }
        exchange.json(answer);
    }

    private void reportsPerLine(Exchange exchange) throws IOException {
        Data data = data();
        List<Notice> notices = current(data, null);
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Line line : data.lines) {
            int count = 0;
            StringBuilder warnings = new StringBuilder();
            for (Notice notice : notices) {
                if (notice.lines.contains(line.number)) {
                    count++;
                    warnings.append(warnings.length() > 0 ? "<br><br>" : "")
                            .append("<b>").append(notice.title).append("</b><br>").append(notice.text);
                }
            }
            if (count > 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("lineName", line.number);
                item.put("warningsCount", count);
                item.put("allWarnings", warnings.toString());
                item.put("type", line.type);
                answer.add(item);
            }
        }
        exchange.json(answer);
    }

    private void trafficInfo(Exchange exchange) throws IOException {
        if (!srs(exchange)) {
            return;
        }
        Data data = data();
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Notice notice : current(data, null)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("creationDate", notice.published);
            item.put("title", notice.title);
            item.put("description", notice.text);
            item.put("lines", notice.lines.isEmpty() ? null : lines(data, notice));
            answer.add(item);
        }
        exchange.json(answer);
    }

    private void lines(Exchange exchange) throws IOException {
        if (!srs(exchange)) {
            return;
        }
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Line line : data().lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", line.number);
            item.put("type", line.typeName);
            item.put("agency", line.agency);
            item.put("transportationType", line.type);
            answer.add(item);
        }
        exchange.json(answer);
    }

    private static List<Map<String, Object>> lines(Data data, Notice notice) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String number : notice.lines) {
            Line line = data.line(number);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", line != null ? line.type : 0);
            item.put("number", number);
            lines.add(item);
        }
        return lines;
    }

    /** An SRS call names its tenant (SrsWebServiceModule adds it); without it the call is refused with 400. */
    static boolean srs(Exchange exchange) throws IOException {
        if (exchange.query("tenant") == null || exchange.query("tenant").isEmpty()) {
            exchange.json(400, "{\"error\":\"tenant missing\"}");
            return false;
        }
        return true;
    }

    static Date date(String text) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not " + DATE_FORMAT + ": " + text, e);
        }
    }
}
