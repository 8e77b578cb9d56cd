/*
 * Builds 512-pixel tile URLs by filling a String.format template with zoom, x and y in that order.
 * A malformed URL is printed and gives null, which means no tile.
 */
package de.belsanex.navigation.fragment;

import com.google.android.gms.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;

public class OsmTileProvider extends UrlTileProvider {

	private final String urlTemplate;

	public OsmTileProvider(String urlTemplate) {
		super(512, 512);
		this.urlTemplate = urlTemplate;
	}

	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		try {
			return new URL(
					String.format(urlTemplate, zoom, x, y)
			);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}
}
