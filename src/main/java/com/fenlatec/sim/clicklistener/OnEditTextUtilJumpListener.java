/*
 * A no-argument, single-method callback, so it accepts a lambda.
 */
package com.fenlatec.sim.clicklistener;

public interface OnEditTextUtilJumpListener {
    void notifyAt();
}
