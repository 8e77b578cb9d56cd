/*
 * Builds the HTML shown for a map object. An object's own non-empty HTML is used as is; otherwise
 * a fixed template is filled in. The title, link URL and link label are HTML-escaped, while the
 * content and the additional infos are inserted raw.
 */
package de.belsanex.busguide.map.mapobjects

import android.text.TextUtils

fun html(mapObject: MapObject?): String {
    if (mapObject == null) {
        return ""
    }
    // TextUtils.isEmpty is also true for null, so a null html value goes to the template; the
    // elvis operator only satisfies the non-null return type.
    return if (TextUtils.isEmpty(mapObject.html())) {
        htmlWithTitle(
            mapObject.name(),
            mapObject.content(),
            mapObject.externalLinkLabel(),
            mapObject.externalLink(),
            mapObject.additionalInfos()
        )
    } else mapObject.html() ?: ""
}

private fun htmlWithTitle(
    title: String?, content: String?, urlLabel: String?, url: String?,
    additionalInfos: String?
): String {
    var infos = additionalInfos
    // A null value passed to a %s placeholder would print the text "null", so missing infos are
    // replaced with an empty string.
    if (TextUtils.isEmpty(additionalInfos)) {
        infos = ""
    }
    return String.format(
        "<!doctype html>" +
                "<html>" +
                "<head>" + "<link href='html/style.css' rel='stylesheet' type='text/css'/>" +
                "</head>" +
                "<body>" +
                "<h2>%s</h2>" +
                "<div>%s</div>" +
                "<a href='%s'>%s</a>" +
                "<div>%s</div>" +
                "</body>" +
                "</html>",
        encode(title),
        content,
        encode(url),
        encode(urlLabel),
        infos
    )
}

/**
 * Null input stays null.
 */
private fun encode(value: String?): String? {
    return value?.let { TextUtils.htmlEncode(it) }
}
