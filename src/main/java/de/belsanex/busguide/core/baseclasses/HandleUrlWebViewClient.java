/*
 * Takes over navigation in a WebView for a few kinds of URL. http and https links go to
 * ChromeHelperKt.openUrl. tel, sms, smsto, mms and mmsto links go to an ACTION_VIEW intent, and
 * mailto links become an email send intent shown in a chooser. Both shouldOverrideUrlLoading
 * overloads go through handleUrl. Returning true keeps the WebView from loading the URL, and for
 * any other scheme the default WebViewClient handling decides.
 */
package de.belsanex.busguide.core.baseclasses;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.belsanex.busguide.R;
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.StyledDialogUtil;

/**
 * Handles certain urls in Webviews
 */

public class HandleUrlWebViewClient extends WebViewClient {

    private final Context context;

    public HandleUrlWebViewClient(Context context) {
        this.context = context;
    }

    private boolean handleUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            ChromeHelperKt.openUrl(context, url);
            return true;
        }
        // Uses FLAG_ACTIVITY_NEW_TASK because the stored context may not be an Activity.
        if (url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("smsto:")
                || url.startsWith("mms:")
                || url.startsWith("mmsto:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app on this device handles the link.
            }
            // Returns true even when no app took the link, so the WebView does not try to load the
            // scheme itself.
            return true;
        } else if (url.startsWith("mailto:")) {

            // Parses the recipient, subject, CC and body out of the link. CC is wrapped in an
            // array only when present.
            MailTo mt = MailTo.parse(url);
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
            // The data is a bare "mailto" URI so that only email apps answer ACTION_SENDTO. The
            // actual recipients travel in the extras.
            intent.setType("text/html")
                    .setData(new Uri.Builder()
                            .scheme("mailto")
                            .build())
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{mt.getTo()})
                    .putExtra(Intent.EXTRA_SUBJECT, mt.getSubject())
                    .putExtra(Intent.EXTRA_CC, mt.getCc() == null ? null : new String[]{mt.getCc()})
                    .putExtra(Intent.EXTRA_TEXT, mt.getBody());
            try {
                // Any failure in starting the chooser shows an error dialog instead of crashing.
                context.startActivity(Intent.createChooser(intent, "Choose an Email client:"));
            } catch (Throwable t) {
                StyledDialogUtil.displayErrorDialog(context, context.getString(R.string.error_send_email));
            }
            return true;
        }
        // For other schemes the default WebViewClient behaviour applies.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // super runs only when handleUrl did not handle the URL.
        return handleUrl(url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }
}
