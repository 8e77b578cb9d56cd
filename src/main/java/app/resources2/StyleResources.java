/*
 * Names two style identifiers, both blank finals set in the static block.
 */
package app.resources2;

public final class StyleResources {
	public static final int style_google;
	public static final int style_osm;
	
	static {
		style_google = 2131689493;
		style_osm = 2131689494;
	}
}
