/*
 * Builds an HTML page for one traffic disruption, styled by styleHEAG.css: the publication date as
 * dd.MM.yyyy from the German time zone helper, then the title as a heading, then the description.
 */
package de.belsanex.busguide.trafficinfo.disruption

import de.belsanex.lib.newticket.utils.DateUtils
import java.util.Locale

/**
 * Title and description are put into the markup with %s and no escaping, so any HTML they hold is
 * rendered.
 */
fun getHtml(data: TrafficDisruption): String = String.format(
        "<!doctype html> \n" +
                "                     <html> \n" +
                "                     <head> \n" +
                "                     <link href='styleHEAG.css' rel='stylesheet' type='text/css'/> \n" +
                "                     </head> \n" +
                "                     <body> \n" +
                "                     <div>%s</div> \n" +
                "                     <h2>%s</h2> \n" +
                "                     <div>%s</div> \n" +
                "                     </body> \n" +
                "                     </html>",
        DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(data.pubDate()),
        data.title(),
        data.description()
)
