/*
 * Checks that PushMessagePresenter routes each PushType to the view method for its screen. A view
 * records each call as a short string. The expected list follows the declaration order of
 * PushType.values(). A null type and a push after destroy() must add nothing.
 */
package de.belsanex.busguide.setting.app.push;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PushMessagePresenterTest {

    /**
     * Each show method appends one tag, so the list records both which screens were opened and the
     * order in which they were opened.
     */
    private static class View implements PushMessagePresenter.View {
        final List<String> opened = new ArrayList<>();

        @Override public void showTrafficReportView() { opened.add("reports"); }
        @Override public void showTrafficDisruptionView() { opened.add("disruptions"); }
        @Override public void showMessagingView() { opened.add("messaging"); }
        @Override public void showSpecialTrafficInfoView() { opened.add("special"); }
        @Override public void showTrafficInfoView(PushType type) { opened.add("info " + type); }
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        PushMessagePresenter presenter = new PushMessagePresenter();
        View view = new View();
        presenter.setView(view);

        // values() iterates in declaration order, which fixes the order of the expected list.
        for (PushType type : PushType.values()) {
            presenter.handlePush(type, "text");
        }
        assertEquals(Arrays.asList("reports", "disruptions", "messaging", "info ACCESSIBLE", "info PLANNED",
                "info SHORT_TERM", "special"), view.opened);

        // A push without a known type, or after the screen is gone, opens nothing.
        presenter.handlePush(null, "text");
        // After destroy() the presenter no longer reaches the view.
        presenter.destroy();
        presenter.handlePush(PushType.REPORT, "text");
        // Still seven, so neither the null-typed push nor the push after destroy opened a screen.
        assertEquals(7, view.opened.size());
    }
}
