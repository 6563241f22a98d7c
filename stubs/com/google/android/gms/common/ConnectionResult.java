/*
 * Stand-in for Google Play services (stubs/): the status that GoogleApiAvailability reports.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
