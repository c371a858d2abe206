/*
 * Holds permission name strings for use in code: the mock-location platform permission and two
 * permissions declared under the app's own package name.
 */
package com.miraLia;

public final class Manifest {

    public static final class permission {
        public static final String ACCESS_MOCK_LOCATION =
                "android.permission.ACCESS_MOCK_LOCATION";

        public static final String C2D_MESSAGE =
                "com.miraLia.permission.C2D_MESSAGE";

        public static final String JPUSH_MESSAGE =
                "com.miraLia.permission.JPUSH_MESSAGE";
    }
}
