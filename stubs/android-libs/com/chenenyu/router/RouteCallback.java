// Stand-in for the Router library's RouteCallback (com.chenenyu.router).
package com.chenenyu.router;

import android.net.Uri;

public interface RouteCallback {
    /** message is null on success, else the reason the route failed. */
    void callback(RouteResult state, Uri uri, String message);
}
