package de.belsanex.busguide.trafficinfo.report.standard

/**
 * The warnings of one line as a page: the line's name, then the warnings' texts as the feed sends
 * them (they may hold HTML).
 */
fun getHtml(data: TrafficReport): String = String.format(
        "<!doctype html> \n" +
                "                     <html> \n" +
                "                     <head> \n" +
                "                     <link href='styleHEAG.css' rel='stylesheet' type='text/css'/> \n" +
                "                     </head> \n" +
                "                     <body> \n" +
                "                     <h2>%s</h2> \n" +
                "                     <div>%s</div> \n" +
                "                     </body> \n" +
                "                     </html>",
        data.lineName(),
        data.allWarnings()
)
