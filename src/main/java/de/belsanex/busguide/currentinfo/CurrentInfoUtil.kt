/*
 * Builds a small HTML page that links styleHEAG.css and shows the date, then the title as an h2
 * heading, then the description.
 */
package de.belsanex.busguide.currentinfo

fun getHtml(data: CurrentInfo): String {
    // The arguments fill the three %s slots in order. They are inserted as they are, so any markup
    // in the title or description is rendered rather than shown as text.
    return String.format(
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
            data.dateString(),
            data.title(),
            data.description())
}
