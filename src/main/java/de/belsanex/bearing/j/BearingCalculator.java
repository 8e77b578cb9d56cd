/*
 * Turns two Android Locations into a compass bearing and a rotation offset. The private helpers
 * measure the north-south and east-west legs as ground distances, which calculateBearing combines
 * into degrees from north. calculateRotation then expresses that bearing relative to the
 * averageRotation passed in, and calculateHeading smooths such an average step by step.
 */
package de.belsanex.bearing.j;

import android.location.Location;

public class BearingCalculator {
    /**
     * The atan of the unsigned leg ratio gives the angle off north, and the two sign flags pick
     * the quadrant: equal legs to the south-east give 180-45=135. Null input returns 0. Identical
     * points also return 0, because 0/0 is NaN and (int)NaN is 0.
     */
    private static int calculateBearing(Location location1, Location location2) {
        if (location1 != null && location2 != null) {
            boolean eastGreaterThanWest = location1.getLongitude() - location2.getLongitude() <= 0;
            boolean northGreaterThanSouth = location1.getLatitude() - location2.getLatitude() <= 0;
            double northSouthDistance = calculateNorthSouthDistance(location1, location2);
            double eastWestDistance = calculateEastWestDistance(location1, location2);
            double angleBetweenGivenAndNorth = Math.toDegrees(Math.atan(eastWestDistance / northSouthDistance));

            if (eastGreaterThanWest && northGreaterThanSouth) {
                return (int) angleBetweenGivenAndNorth;
            } else if (eastGreaterThanWest){
                return (int)(180 - angleBetweenGivenAndNorth);
            } else if (northGreaterThanSouth) {
                return (int)(360 - angleBetweenGivenAndNorth);
            }
            return (int)(180 + angleBetweenGivenAndNorth);
        }
        return 0;
    }

    private static double calculateNorthSouthDistance(Location location, Location rotateLocation) {
        Location geoPointLocation = new Location("");
        geoPointLocation.setLatitude(rotateLocation.getLatitude());
        geoPointLocation.setLongitude(location.getLongitude());
        return location.distanceTo(geoPointLocation);
    }

    private static double calculateEastWestDistance(Location location1, Location rotateLocation) {
        Location geoPointLocation = new Location("");
        geoPointLocation.setLatitude(location1.getLatitude());
        geoPointLocation.setLongitude(rotateLocation.getLongitude());
        return location1.distanceTo(geoPointLocation);
    }

    /**
     * Moves averageRotation a tenth of the way toward bearingAngle along the shorter arc, then
     * wraps the result into [0,360). From 350 toward 10, the difference is -340, so the heading
     * steps +2 to 352.
     */
    public static float calculateHeading(float averageRotation, float bearingAngle) {
        float diffMax180 = bearingAngle - averageRotation;
        if (Math.abs(diffMax180) <= 180.0f)
            averageRotation += (diffMax180) * 0.1f;
        else
            averageRotation -= Math.signum(diffMax180)*0.1f*(360.0f - Math.signum(diffMax180)*(diffMax180));

        if (averageRotation < 0)
            averageRotation += 360.0f;
        else if (averageRotation >= 360.0f)
            averageRotation -= 360.0f;
        return averageRotation;
    }

    /**
     * Folds bearing minus averageRotation into -180..180. For example, bearing 350 against 10
     * gives 340, which the second branch turns into -20.
     */
    public static int calculateRotation(Location location, Location rotateLocation, float averageRotation) {
        int bearingAngle = calculateBearing(location, rotateLocation);
        float diffMax180 = bearingAngle - averageRotation; //difference between bearingAngle and averageRotation, wrapped into -180..180 below

        if (diffMax180 <= 180.0f && diffMax180 >= -180.0f) {
            return Math.round(diffMax180);
        } else if (diffMax180 >= 180.0f) {
            return Math.round(-((360 - bearingAngle) + averageRotation));
        } else {
            return Math.round(360.0f - averageRotation + bearingAngle);
        }
    }
}
