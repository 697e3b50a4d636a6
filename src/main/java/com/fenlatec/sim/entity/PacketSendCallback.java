/*
 * Outcome hook for a sent packet; PacketCallbackEntity passes -3, -4 or -1 to errorCallback on
 * timeout.
 */
package com.fenlatec.sim.entity;

public interface PacketSendCallback {
    void callback(byte[] bytes);
    void errorCallback(int errorCode);
}
