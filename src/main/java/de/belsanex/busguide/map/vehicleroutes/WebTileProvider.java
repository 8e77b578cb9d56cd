/*
 * Gives the map URLs for 512-pixel tiles. Each URL carries the tile coordinates, the app's bundle
 * identifier and version, and, when set, the line list and a highlighted line. The constructor
 * joins the line list into one string a single time, and getTileUrl passes it to buildUrl for
 * every tile. A line list that is non-null but empty makes every tile URL null.
 */
package de.belsanex.busguide.map.vehicleroutes;

import android.net.Uri;

import com.google.android.gms.maps.model.UrlTileProvider;

import de.belsanex.busguide.core.domain.ConfigRepository;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import solid.stream.Stream;

public class WebTileProvider extends UrlTileProvider {

    /**
     * Source of the bundle identifier and app version sent with each tile request
     */
    private final ConfigRepository configRepository;

    private static int TILE_SIZE = 512;


    /**
     * null means no lines parameter is sent; an empty string means an empty list was given.
     */
    private String lines = null;

    private String selectedLine = null;

    private Integer selectedLineType = null;

    public WebTileProvider(ConfigRepository configRepository, List<String> lines, String selectedLine, Integer selectedLineType) {
        super(TILE_SIZE, TILE_SIZE);
        this.selectedLine = selectedLine;
        this.selectedLineType = selectedLineType;

        this.configRepository = configRepository;

        if (lines != null) {
            // Joins the lines with ";;", so ["3", "7", "12"] becomes "3;;7;;12". An empty list
            // gives reduce no value, so or("") produces "".
            this.lines = Stream.stream(lines).reduce((line1, line2) -> line1 + ";;" + line2).or("");
        }
    }

    private String buildUrl(int x, int y, int zoom, String lines, String selectedLine, Integer selectedLineType) {
        Uri.Builder builder = Uri.parse("https://tiles.example/v4/osmlineplans/tiles").buildUpon()
                .appendQueryParameter("x", String.valueOf(x))
                .appendQueryParameter("y", String.valueOf(y))
                .appendQueryParameter("zoom", String.valueOf(zoom))
                .appendQueryParameter("bundleIdentifier", configRepository.bundleIdentifier())
                .appendQueryParameter("appVersion", configRepository.appVersion());
        if (lines != null) {
            builder.appendQueryParameter("lines", lines);
        }
        // selectedType is sent only together with selectedLine.
        if (selectedLine != null) {
            builder.appendQueryParameter("selectedLine", selectedLine)
                    .appendQueryParameter("selectedType", String.valueOf(selectedLineType));
        }

        return builder.build().toString();
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        // don't download files, if there are no lines selected
        if (lines != null && lines.isEmpty()) {
            // A null URL tells the map there is no tile for these coordinates, so no request is
            // made.
            return null;
        }

        try {
            return new URL(buildUrl(x, y, zoom, lines, selectedLine, selectedLineType));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // If the URL cannot be parsed, the result is again no tile, and no exception reaches
            // the map.
            return null;
        }
    }
}
