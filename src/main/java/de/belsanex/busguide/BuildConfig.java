package de.belsanex.busguide;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "bogestra";
    public static final String APPLICATION_ID = "de.ivanto.bogestra";
    public static final String BRANCH = "v4";
    public static final String SRS_VERSION = "mpr";
    public static final String VERSION_NAME = "3.1.107";
    public static final int VERSION_CODE = 240;

    public static final boolean RELEASE = true;
}
