// Stand-in for Play services' ConnectionResult: the stand-in always connects.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
