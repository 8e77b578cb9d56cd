// Part of the stand-in backend (stubs/server, see README): the HTML pages of the routing backend.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * GET https://routing.api.example/v4/htmlcontent/{page}: {"content": html} of the page in data set "htmlcontent"
 * (an object of page name to HTML), or 404 for a page it does not have.
 */
final class HtmlContentArea implements Router.Area {

    @Override
    public void register(Router router) {
        router.get("routing.api.example", "/v4/htmlcontent/{page}", this::page);
    }

    private void page(Exchange exchange) throws IOException {
        JsonElement html = StubServer.data("htmlcontent", JsonObject.class).get(exchange.path("page"));
        if (html == null) {
            exchange.json(404, "{\"errorCode\":0,\"message\":\"no such page\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("content", html);
        exchange.json(answer);
    }
}
