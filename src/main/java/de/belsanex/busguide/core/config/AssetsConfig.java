/*
 * Holds the URLs of HTML pages shipped in the app's assets, each built by joining the asset root,
 * the html folder and a file name.
 */
package de.belsanex.busguide.core.config;

public class AssetsConfig {

    /**
     * Prefix that a WebView resolves against the packaged assets folder, so these strings can go
     * straight to loadUrl.
     */
    private static final String ASSETS_BASIC = "file:///android_asset/";
    private static final String HTML_PATH = ASSETS_BASIC + "html/";
    /**
     * Private base for the contact pages, so the two contact constants below point into the
     * Kontakt subfolder of the html folder.
     */
    private static final String HEAG_CONTACT_PATH = HTML_PATH + "Kontakt/";
    /**
     * For example, this resolves to the asset root, then html/, then impressum.html.
     */
    public static final String IMPRESSUM_HTML = HTML_PATH + "impressum.html";
    public static final String TIPS_HTML = HTML_PATH + "tipszumbusguide.html";
    public static final String HEAG_SERVICE_TELEFONE_HTML =
            HEAG_CONTACT_PATH + "service_telefone.html";
    public static final String HEAG_VOR_ORT_HTML = HEAG_CONTACT_PATH + "vor_ort.html";
    public static final String TERMS_CONDITIONS = HTML_PATH + "agb.html";
    public static final String EULA = HTML_PATH + "eula.html";
    public static final String DATA_PRIVACY = HTML_PATH + "datenschutz.html";
    public static final String SCHLAUE_NUMMER_HTML = HTML_PATH + "schlauenummer.html";
    public static final String MRR_TERM = HTML_PATH + "mrr-vorteil.html";
}
