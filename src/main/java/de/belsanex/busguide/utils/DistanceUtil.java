/*
 * Formats metre distances as rounded German-locale strings and estimates the great-circle distance
 * in metres between two coordinates on a sphere.
 */
package de.belsanex.busguide.utils;

import java.util.Locale;

public class DistanceUtil {

    private static final double EARTH_RADIUS = 6366000D;
    /**
     * Degrees per radian, about 180/π; dividing a degree value by it gives radians.
     */
    private static final float DEGREES_TO_RADIANS = 57.29578F;

    public static String getFormat(final int distance) {
        return getFormat(distance * 1D);
    }

    public static String getFormat(final Double distance) {

        if (distance == null) {
            return "";
        }

        final int distanceInt = distance.intValue();

        // A null distance gives an empty string. Other values are truncated, then rounded down to
        // a step: 47.9 gives "45 m" and 523 gives "520 m". Above 999, 1500 gives "1,5 km", because
        // the German locale uses a decimal comma.
        if (distance <= 99) {
            int roundedDistance = distanceInt - distanceInt % 5;
            return String.format(Locale.GERMANY, "%d m", roundedDistance);

        } else if (distance <= 999) {
            int roundedDistance = distanceInt - distanceInt % 10;
            return String.format(Locale.GERMANY, "%d m", roundedDistance);

        } else {
            return String.format(Locale.GERMANY, "%.1f km", distance / 1000);
        }
    }

    /**
     * Returns the distance between two lat/lon points in meters. Using a simplified delta-angle
     * based algorithm for speed.
     */
    public static double meterDistanceBetweenPoints(double latA, double lonA, double latB, double lonB) {
        double lat_a = latA / DEGREES_TO_RADIANS;
        double lng_a = lonA / DEGREES_TO_RADIANS;
        double lat_b = latB / DEGREES_TO_RADIANS;
        double lng_b = lonB / DEGREES_TO_RADIANS;
        // This is the spherical law of cosines. pt1 + pt2 equals cos(latA)cos(latB)cos(lonA −
        // lonB), so the sum is the cosine of the central angle; acos turns it into radians and
        // EARTH_RADIUS into metres.
        double pt1 = Math.cos(lat_a) * Math.cos(lng_a) * Math.cos(lat_b) * Math.cos(lng_b);
        double pt2 = Math.cos(lat_a) * Math.sin(lng_a) * Math.cos(lat_b) * Math.sin(lng_b);
        double pt3 = Math.sin(lat_a) * Math.sin(lat_b);
        return Math.acos(pt1 + pt2 + pt3) * EARTH_RADIUS;
    }


}
