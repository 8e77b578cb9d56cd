// Part of the stand-in backend (stubs/server, see README): the message of the day of the routing backend.
package stubserver;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * GET https://routing.api.example/v4/motd[?lastUpdated=yyyy-MM-dd'T'HH:mm:ssZ]: the message of data set "motd" if it
 * was published after lastUpdated (or no lastUpdated was sent), else 204 with nothing.
 */
final class MessageOfTheDayArea implements Router.Area {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /** Data set "motd"; a message without url means there is none. */
    static final class Message {
        String id;
        String published;
        String url;
    }

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/motd", this::motd);
    }

    private void motd(Exchange exchange) throws IOException {
        Message message = StubServer.data("motd", Message.class);
        String lastUpdated = exchange.query("lastUpdated");
        try {
            if (message.url == null || lastUpdated != null && !date(message.published).after(date(lastUpdated))) {
                exchange.noContent();
            } else {
                exchange.json(message);
            }
        } catch (ParseException e) {
            exchange.json(400, "{\"error\":\"lastUpdated is not " + DATE_FORMAT + "\"}");
        }
    }

    private static Date date(String text) throws ParseException {
        // A '+' that reached the query unencoded was decoded as a space.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text.replace(' ', '+'));
    }
}
