/*
 * Callbacks reporting remote users' video state changes and channel joins, each identifying the
 * user by an int uid.
 */
package com.fenlatec.sim.callback;

public interface OnAgoraEngineInterface {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    void onUserOffline(int uid, int reason);
    void onUserEnableVideo(int uid, boolean enabled);
    void onUserMuteVideo(int uid, boolean muted);
    void onJoinChannelSuccess(String channel, int uid, int elapsed);
}
