/*
 * Renders a HEAG traffic report as an HTML page with the date, the title as a heading, an optional
 * row of affected lines and then the description. The lines row is built first in a StringBuilder
 * and then placed into the page template. A report without lines leaves that slot empty.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import de.belsanex.lib.newticket.utils.DateUtils
import java.util.Locale

fun getHtml(data: HeagTrafficReport): String {
    val date = DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(data.date())
    val builder = StringBuilder()
    val lines = data.lines()
    // A null or empty line list appends nothing, so builder.toString() yields an empty string.
    if (lines != null && lines.size > 0) {
        builder.append("<div>\n" +
                "Betroffene Linien:&nbsp;")
        for (line in lines) {
            // Each line becomes a div whose id carries its type. For example, type 2 and number 5
            // give id icon2 showing 5. Locale.US keeps %d in ASCII digits.
            val span = String.format(Locale.US,
                    "<div id=\"icon%d\" class=\"icon\">%s&nbsp;&nbsp;</div>", line.type(), line.number())
            builder.append(span)
        }
        builder.append("</div>")
    }
    return String.format(
            "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">\n" +
                    "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                    "    <head>\n" +
                    "        <link href=\"styleHEAG.css\" rel=\"stylesheet\" type=\"text/css\"/>\n" +
                    "        <title>Impressum</title>\n" +
                    "    </head>\n" +
                    "    <body>\n" +
                    "<div>\n" +
                    "%s\n" +
                    "</div><h2>%s</h2>\n" +
                    "%s\n" +
                    "<div>\n" +
                    "%s\n" +
                    "</div>\n" +
                    "</body>\n" +
                    "</html>",
            date,
            data.title(),
            builder.toString(),
            data.description()
    )
}
