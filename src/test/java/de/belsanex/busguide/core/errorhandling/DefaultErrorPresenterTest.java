/*
 * Checks how DefaultErrorPresenter turns failures into texts from the app resources and picks one
 * of two bound renderers. Network, timeout and server errors go to the retry renderer when one is
 * bound; other errors go to the plain one. Errors from other backends show the server's message
 * when they carry a code. Nothing is rendered before bind or after destroy. Renderers append to
 * lists, so list order is call order.
 */
package de.belsanex.busguide.core.errorhandling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import de.belsanex.busguide.R;
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException;

import app.error.RetrofitException2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultErrorPresenterTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    /**
     * Texts handed to the plain renderer, in order.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Texts handed to the retry renderer, in order.
     */
    private final List<String> retryable = new ArrayList<>();

    @Test
    public void eachFailureGetsItsTextAndOnlyTransientOnesOfferARetry() {
        DefaultErrorPresenter presenter = new DefaultErrorPresenter(resources);
        presenter.bind(shown::add);
        presenter.bindRetry(retryable::add);

        // A network failure, a bare socket timeout and a server error each land in the retry list,
        // which gives three entries.
        presenter.handleError(new RetrofitException(RetrofitException.Type.NETWORK, new IOException()));
        presenter.handleError(new SocketTimeoutException());
        presenter.handleError(new RetrofitException(RetrofitException.Type.SERVER_ERROR, "boom", null));
        assertEquals(3, retryable.size());
        assertEquals(resources.getString(R.string.error_retrofit_network), retryable.get(0));
        assertEquals(resources.getString(R.string.error_retrofit_time_out), retryable.get(1));
        assertEquals(resources.getString(R.string.error_retrofit_server_error), retryable.get(2));

        // These four go to the plain renderer. An unexpected runtime exception gets the generic
        // unknown-HTTP text, and a plain string is shown as given.
        presenter.handleError(new RetrofitException(RetrofitException.Type.OTP_OUTSIDE_MAP, "x", null));
        presenter.handleError(new RetrofitException(RetrofitException.Type.DEPRECATED, "x", null));
        presenter.handleError(new IllegalStateException("bug"));
        presenter.handleError("Eigener Text");
        assertEquals(resources.getString(R.string.error_otp_outside_map), shown.get(0));
        assertEquals(resources.getString(R.string.error_version_error), shown.get(1));
        assertEquals(resources.getString(R.string.error_retrofit_unknown_http), shown.get(2));
        assertEquals("Eigener Text", shown.get(3));
        // Still three, because none of the four later errors offered a retry.
        assertEquals(3, retryable.size());
    }

    @Test
    public void otherBackendsShowTheServersOwnMessageOnlyWhenTheyAnsweredWithACode() {
        DefaultErrorPresenter presenter = new DefaultErrorPresenter(resources);
        presenter.bind(shown::add);

        // This error carries a code and its own message, so that message is shown verbatim.
        presenter.handleError(new MrrRetrofitException(7004, MrrRetrofitException.Type.RETURN_TOO_FAR, "Zu weit von der Station", null));
        // There is no server message here, so the generic unknown-HTTP text is used.
        presenter.handleError(new RetrofitException2(RetrofitException2.ErrorType.UNKNOWN_HTTP, new IOException("HTTP 500")));
        // Without a retry renderer, transient failures go to the plain one.
        presenter.handleError(new MrrRetrofitException(MrrRetrofitException.Type.NETWORK, new IOException()));

        assertEquals("Zu weit von der Station", shown.get(0));
        assertEquals(resources.getString(R.string.error_retrofit_unknown_http), shown.get(1));
        assertEquals(resources.getString(R.string.error_retrofit_network), shown.get(2));
    }

    @Test
    public void nothingIsShownBeforeBindOrAfterDestroy() {
        DefaultErrorPresenter presenter = new DefaultErrorPresenter(resources);
        // Handled before any renderer is bound, so nothing may be recorded.
        presenter.handleError(new IOException());

        presenter.bind(shown::add);
        // Destroy after bind detaches the renderer, so both following calls are dropped as well.
        presenter.destroy();
        presenter.handleError(new IOException());
        presenter.handleError("late");
        assertTrue(shown.isEmpty());
    }
}
