// Stand-in for Play services' Api token, which a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
