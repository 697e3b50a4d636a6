// Stand-in for the Router library's ParamInjector (com.chenenyu.router), implemented by the
// checked-in X$$Router$$ParamInjector classes.
package com.chenenyu.router;

public interface ParamInjector {
    void inject(Object target);
}
