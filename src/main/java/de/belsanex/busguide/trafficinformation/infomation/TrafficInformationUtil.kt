/*
 * Formats a traffic information item as an HTML page with its creation date, title, a
 * comma-separated list of affected line numbers and its description. The private helper builds
 * that list and returns an empty string when there are no lines, so the page keeps an empty div in
 * that place.
 */
package de.belsanex.busguide.trafficinformation.infomation

import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformation
import de.belsanex.lib.newticket.utils.DateUtils
import java.util.Locale

fun getHtml(data: TrafficInformation): String = String.format(
        "<!doctype html> \n" +
                "                     <html> \n" +
                "                     <head> \n" +
                "                     <link href='styleHEAG.css' rel='stylesheet' type='text/css'/> \n" +
                "                     </head> \n" +
                "                     <body> \n" +
                "                     <div>%s</div> \n" +
                "                     <h2>%s</h2> \n" +
                "                     <div>%s</div> \n" +
                "                     <div>%s</div> \n" +
                "                     </body> \n" +
                "                     </html>",
        DateUtils.germanyTimeZone("dd.MM.yyyy", Locale.US).format(data.creationDate),
        data.title,
        getLinesString(data),
        data.description
)

private fun getLinesString(information: TrafficInformation): String {
    if (information.lines != null && !information.lines.isNullOrEmpty()) {
        var linesString = "Betroffene Linien: "
        // Destructuring reads only the second component of each line. For example, numbers 3 and 8
        // build "Betroffene Linien: 3, 8, " before the trim.
        for ((_, number) in information.lines) {
            linesString += number + ", "
        }
        // drop the trailing ", "
        return linesString.substring(0, linesString.length - 2) + "<br><br>"
    }
    return ""
}
