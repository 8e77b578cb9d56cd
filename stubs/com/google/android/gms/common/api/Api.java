// Stand-in for Play services' Api: names a service a GoogleApiClient is built with; the stand-in's services
// need no binding, so it carries nothing (stubs/, see README).
package com.google.android.gms.common.api;

public final class Api {
}
