/*
 * Starts the files stub server, opens the voucher screen in a test tab, and then checks three
 * things in turn: the toolbar title, the exact URL the web view was asked to load, and the content
 * that URL serves when it is fetched directly.
 */
package de.belsanex.busguide.tierscooter;

import static de.belsanex.busguide.map.MapScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.map.MapScreens;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TierScooterVoucherFragmentTest {

    @Test
    public void showsTheVoucherPageOfTheFilesServer() throws Exception {
        MapScreens.startServer();
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), TierScooterVoucherFragment.class)).setup().get();

        assertTrue(texts(activity.findViewById(R.id.toolbar)).contains("E-Scooter-Gutschein"));
        // Robolectric's WebView draws nothing; its shadow only records the URL last passed to
        // loadUrl.
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("https://routing.example/v4/files?filename=escooter_voucher.html&bundleIdentifier=de.ivanto.bogestra&appVersion=3.1.107", url);
        // Fetching the URL outside the web view shows that the server really serves the voucher
        // page; try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Gutscheincode: <strong>BUSGUIDE10</strong>"));
        }
    }
}
