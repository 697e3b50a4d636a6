/*
 * Declares start, general and stop hooks, each given an untyped result object.
 */
package com.fenlatec.sim.core.task;

public interface TaskCallback {
    public void startCallback(Object result);
    public void callback(Object result);
    public void stopCallback(Object result);
}
