// Stand-in for the Router library's RouteResult (com.chenenyu.router).
package com.chenenyu.router;

public enum RouteResult {
    SUCCEED,
    FAILED
}
