package de.belsanex.busguide;

/**
 * This class provides constants for features that can be enabled/disabled during build time.
 */
public final class Features {

    /**
     * Every boolean, int, double and String field in this file is a compile-time constant, so
     * javac copies its value into each class that reads it. After changing one, rebuild those
     * readers too. tenant holds the same value as BuildConfig.FLAVOR.
     */
    public static final class SRS {
        public static final String tenant = "bogestra";
    }

    /**
     * showDisclaimer is a separate switch from TICKET.showBikeBoxTermsCheckBox. Both are on in
     * this build, and nothing here keeps them in step.
     */
    public static final class BIKE_BOX {
        /** Allow users to reorder bike-box relevant bookings. */
        public static final boolean reorderable = true;

        /** User needs to read and accept the bike-box disclaimer first before booking. */
        public static final boolean showDisclaimer = true;
    }

    public static final class ROUTE {
        /**
         * Whether to show an additional tab for the active route in the journey planner or not
         */
        public static final boolean showActiveRouteTab = false;
    }

    public static final class DYNAMIC_CONTENT {
        /**
         * Determines if the app should request configuration data from a file server to show the
         * configured views.
         */
        public static final boolean enable = false;
    }

    public static final class APP_RATING {
        /**
         * Determines if the user should get asked for an app rating in the play store.
         */
        public static final boolean enable = false;
    }

    public static final class NAVIGATION {
        /** Uses a Bluetooth connection for talk-back navigation */
        public static final boolean useBluetooth = false;

        /** Shows the used Bluetooth connection dialog after selecting a bus route for the user to connect/disconnect */
        public static final boolean useBluetoothBusRide = false;
    }

    public static final class BUS_RADAR {
        /**
         * Shows the bus radar instead of the simple bus animation while navigating only.
         */
        public static final boolean evagVersion = false;

        /**
         * Shows next bus station on navigation dashboard
         */
        public static final boolean showNextStation = false;

        /**
         * Shows route modification dialog to take into account delays
         */
        public static final boolean showRoute = false;
    }

    public static final class BUS_ACCESS_API {
        public static final boolean isEnabled = false;

        /**
         * The name carries no unit. The value is a plain int and stays set even though isEnabled
         * is false.
         */
        public static final int requestBackOffTime = 5000;
    }

    public static final class TUTORIAL_DIALOG {
        public static final boolean isEnabled = true;
    }

    public static final class FABRIC {
        public static final boolean isConfigurable = false;

        /** Sets whether to log analytics data or not to Fabric */
        public static final boolean useEvent = false;
    }

    public static final class EULA_DIALOG {
        /** Shows the EULA dialog on app start */
        public static final boolean isEnabled = true;
    }

    /**
     * useDasDies and useMetropolrad are independent booleans. Nothing in this file stops both
     * being true, and only useMetropolrad is on here.
     */
    public static final class RENTAL_BIKE {
        public static final boolean forEvagUser = false;

        /** Uses DasDies API for the connection to the rental bike stations */
        public static final boolean useDasDies = false;

        /** Uses Metropolrad API for the connection to the rental bike stations */
        public static final boolean useMetropolrad = true;
    }

    public static final class CUSTOM_FONT {
        /** If true custom fonts getting loaded*/
        public static final boolean isEnabled = false;

        /** Filename of the custom font in the assets folder */
        public static final String customFontNormal = "";

        /** Filename of the custom font for bold text in the assets folder */
        public static final String customFontBold = "";
    }

    public static final class MESSAGE_OF_THE_DAY {
        /**
         * Set this to false, in case your app has no need for a message of the day.
         */
        public static final boolean isEnabled = true;
    }

    /**
     * Each nested group carries its own isEnabled, and nothing in this file ties them to this
     * outer switch. For example, TICKET_OPTION is off while this one is on.
     */
    public static final class ROUTE_SETTINGS {
        public static final boolean isEnabled = true;

        public static final class TRANSPORT_OPTION {
            public static final boolean isEnabled = true;

            public static final boolean isBikeEnabled = true;

            public static final boolean isWalkwayEnabled = true;

            /** Enables car-sharing transportation option in planner options */
            public static final boolean isCarSharingEnabled = false;

            public static final boolean isBusOnDemandEnabled = false;

            public static final boolean isRentalBikeEnabled = true;

            /** Enables ice and ec/ic train transportation option */
            public static final boolean iceEcIcEnabled = false;

            /** Enables taxi option */
            public static final boolean isTaxiEnabled = true;

            /**
             * The DefaultEnable flags are separate from the availability flags above. Bike and
             * rental bike are offered but default to false, and car sharing is false in both.
             */
            public static final boolean isBikeDefaultEnable = false;

            public static final boolean isRentalBikeDefaultEnable = false;

            public static final boolean isCarSharingDefaultEnable = false;
        }

        public static final class OPTIONS {
            public static final boolean isEnabled = true;

            public static final boolean defaultEnable = false;
        }

        public static final class TICKET_OPTION {
            public static final boolean isEnabled = false;
        }

        public static final class BIKE_OPTION {
            public static final boolean isEnabled = true;

            public static final boolean isAvoidMainStreetEnabled = true;

            public static final boolean isPreferBikewayEnabled = false;
        }

        public static final class VRR_SETTINGS {
            public static final boolean isEnabled = false;

            /** Activate this to replace 'Walking' with 'Cycling' on long distances */
            public static final boolean replaceWalkWithBike = false;
        }

        public static final class WALK_SPEED {
            public static final boolean isEnabled = true;

            public static final boolean defaultFast = false;
        }

        public static final class ROUTE_OPTION {
            public static final boolean isEnabled = true;
        }

        /**
         * ROUTE_LIMIT_EFA and ROUTE_LIMIT are separate switches, and only the first is on.
         */
        public static final class ROUTE_LIMIT_EFA {
            public static final boolean isEnabled = true;
        }

        public static final class ROUTE_LIMIT {
            public static final boolean isEnabled = false;
        }
    }

    public static final class FEEDBACK {
        /** Uses additional transport info elements to be displaying by the feedback view */
        public static final boolean extraInfo = false;
    }

    /**
     * Every useHeagVersion, useEvagVersion and evagVersion flag in this file is false in this
     * build, as is RENTAL_BIKE.forEvagUser.
     */
    public static final class CONTACT {
        public static final boolean useHeagVersion = false;
    }

    public static final class TRAFFIC_INFO {
        public static final class PUSH_NOTIFICATIONS {
            public static final boolean isEnabled = true;

            public static final boolean useHeagVersion = false;

            public static final boolean useEvagVersion = false;
        }

        public static final class REPORT {
            public static final boolean useHeagVersion = false;
        }

        public static final class CURRENT_INFO {
            public static final boolean useEvagVersion = false;
        }
    }

    public static final class APP_SETTINGS {
        public static final boolean isEnabled = true;
    }

    public static final class TICKET {
        /** Enables ticketing in app */
        public static final boolean isEnabled = true;

        /** Enables opt-in for ticket publisher in app */
        public static final boolean isNewsLetterEnable = false;

        /**
         * T@F ticketing is on while showTafFeatureDialog stays off, so the two flags are set
         * independently.
         */
        public static final boolean useTafTicketing = true;

        /** Flag if user needs to accept the bike-box terms in order to book and receive a ticket */
        public static final boolean showBikeBoxTermsCheckBox = true;

        /**
         * Flag if feature T@F dialog has to be shown to user in order to confirm special wait times
         * and costs for payed tickets
         */
        public static final boolean showTafFeatureDialog = false;

        /** Flag if ticket filter can be applied for ticket list */
        public static final boolean showTicketFilter = false;

        /** Flag if the first usage accepting privacy terms are necessary before ticket usage */
        public static final boolean showPrivacyStatementCheckBox = true;
    }

    /**
     * The default center is given in decimal degrees, latitude first. The zoom is an int, so a
     * fractional zoom level cannot be configured here.
     */
    public static final class MAP {
        public static final boolean isEnabled = true;

        /**
         * useRefactoredVersion is false in MAP, ROUTE_SEARCH and CORE alike.
         */
        public static final boolean useRefactoredVersion = false;

        /** The first map location the user see on app start if no location was found yet */
        public static final double mapDefaultCenterLatitude = 51.472306;

        /** The first map location the user see on app start if no location was found yet */
        public static final double mapDefaultCenterLongitude = 7.182883;

        /** The first zoom level of the map if no location was found yet */
        public static final int mapDefaultZoom = 13;

        /** The layer filter icon in the map view */
        public static final class FILTER {
            public static final boolean isEnabled = true;

            public static final boolean useHeagVersion = false;
        }

        /**
         * Use OpenStreetMap (OSM) as the default map type.
         */
        public static final class OSM_LAYER {
            public static final boolean isEnabled = true;

            /**
             * Both OSM_LAYER switches are on. isOsmDefault is set independently of isEnabled.
             */
            public static final boolean isOsmDefault = true;

            /**
             * designVersion is an int selector. OSM_LAYER and DEPARTURE_MONITOR use 2, and
             * ROUTE_SEARCH uses 3.
             */
            public static final int designVersion = 2;
        }

        /** Enables major station marker on long click and the drag&drop functionality */
        public static final boolean longPressMarker = true;

        /**
         * Enables the bikebox link to the BikeBox dashboard screen.
         */
        public static final boolean bikeBoxLinkEnable = true;

        /** Enables map location based route planning */
        public static final boolean startRouteFromMap = true;

        /** Enables vehicle markers */
        public static final boolean vehicleLiveUpdates = false;

        /** Version of vehicle api to use */
        public static final int vehicleLiveUpdatesVersion = 1;
    }

    public static final class DEPARTURE_MONITOR {
        public static final int designVersion = 2;
    }

    public static final class ROUTE_SELECTION {
        public static final boolean isEnabled = true;

        public static final boolean showRideSetting = true;

        public static final class ROUTE_LIST {
            /** Turns the new route list view on (vertical) or off (horizontal) */
            public static final boolean verticalRoutesView = true;

            /** When the route list is vertical you can show or hide interchange number in route header  */
            public static final boolean showChangeoverCount = false;

            /** Enables emphasized warnings for coming short change times or over five minutes */
            public static final boolean emphasizedWarnings = true;

            /** Design setting for a very thin view with less information  */
            public static final boolean showThinVersion = false;

            /** Turns on/off the disclaimer at the end of the scrollable list */
            public static final boolean showDisclaimer = true;
        }

        public static final class ROUTE_SEARCH {
            public static final int designVersion = 3;

            public static final boolean showViaStation = true;

            public static final boolean useRefactoredVersion = false;
        }

        public static final class ROUTE_DETAILS {
            public static final boolean showActualTimes = true;

            public static final boolean showPlatformInfo = true;

            public static final boolean showDelayAsText = false;

            /** Turns on/off handicap access option */
            public static final boolean showAccessibilityInfo = false;

            public static final boolean showReturnTrip = false;

            public static final boolean showCustomDestinationIcon = true;

            public static final boolean showInterChange = true;

            public static final boolean showMap = true;

            /**
             * Flag to disable/enable the share route option via social media or others
             */
            public static final boolean shareRoute = true;
        }
    }

    /**
     * The tab arrays below are final references, but their elements can still be reassigned at
     * runtime, and they are not inlined like the constants. Every configurableTabs entry also
     * appears in allNavigationTabs, and every defaultBottomNavigationTabs entry also appears in
     * configurableTabs.
     */
    public static final class CORE {
        public static final boolean confirmToExitApp = false;

        public static final boolean useRefactoredVersion = false;

        /**
         * "route" is listed in allNavigationTabs but in neither configurableTabs nor
         * defaultBottomNavigationTabs.
         */
        public static final String defaultFirstTab = "route";

        /** The top level tabs displayed in the navigation bar, which can be changed by the user */
        public static final String[] configurableTabs = {"map", "ticket", "current_info", "departure", "rental_bike",
                "netPlan"};

        /**
         * The top level tabs displayed inside the navigation bar by default.
         * The order of the tabs in the array is the order how the tabs show up at the app.
         */
        public static final String[] defaultBottomNavigationTabs = {"map", "ticket", "departure"};

        /** Whether to show more tab in navigation or not */
        public static final boolean showMoreTab = true;

        /**
         * If set to true it shows a star (*) on tram and train stations that support accessibility.
         */
        public static final boolean showAccessibleStationIcons = true;

        /**
         * Determines if the branding logo gets shown on the right side or not.
         */
        public static final boolean showBrandingLogoOnRight = false;

        /** All top level tabs available for the navigation */
        public static final String[] allNavigationTabs = {"route", "ticket", "current_info", "departure", "rental_bike",
                "bike_box", "escooter", "netPlan", "map", "feedback", "settings", "tutorial",
                "imprint_agb_privacy_policy"};
    }
}
