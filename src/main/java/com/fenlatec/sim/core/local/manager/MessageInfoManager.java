/*
 * Most public methods here build a Wire protobuf request, wrap it in a ProtoBufPacket under a
 * numeric code, and send it through BaseManager's sendPacket or sendBytes with a
 * PacketSendCallback. Results reach the UI as Intents through postIntentEvent, usually with
 * result_code and result_string. Successful answers also update UserCache, MessageCache,
 * LocalCache or the database through UserDbManager. Incoming chat messages come by three paths:
 * pushed by the server, one full offline batch, or offline pages. Each path stores messages,
 * groups them into recent contacts, acknowledges and notifies. Shared state is the lazily created
 * singleton and a per-group timestamp map that throttles group-info requests.
 */
package com.fenlatec.sim.core.local.manager;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AuthAuthCodeAns;
import com.telvivio.aoelailiao.protobuf.AuthAuthCodeReq;
import com.telvivio.aoelailiao.protobuf.ClientGetAppInfoInOpenPlatformAns;
import com.telvivio.aoelailiao.protobuf.ClientGetAppInfoInOpenPlatformReq;
import com.telvivio.aoelailiao.protobuf.ClientGetAuthorizationCodeAns;
import com.telvivio.aoelailiao.protobuf.ClientGetAuthorizationCodeReq;
import com.telvivio.aoelailiao.protobuf.ClientGetCurrentBackgroundUrlAns;
import com.telvivio.aoelailiao.protobuf.ClientGetCurrentBackgroundUrlReq;
import com.telvivio.aoelailiao.protobuf.ClientGetCustomerServicerUidAns;
import com.telvivio.aoelailiao.protobuf.ClientGetCustomerServicerUidReq;
import com.telvivio.aoelailiao.protobuf.ClientGetFileUploadTokenAns;
import com.telvivio.aoelailiao.protobuf.ClientGetFileUploadTokenReq;
import com.telvivio.aoelailiao.protobuf.ClientGetGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetGroupInfoReq;
import com.telvivio.aoelailiao.protobuf.ClientGetOfflineMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientGetOfflineMsgReq;
import com.telvivio.aoelailiao.protobuf.ClientGetPhoneContactUserInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetPhoneContactUserInfoReq;
import com.telvivio.aoelailiao.protobuf.ClientGetSectionOfflineMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientGetSectionOfflineMsgReq;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemBackgroundUrlAns;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemBackgroundUrlReq;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemSwitchAns;
import com.telvivio.aoelailiao.protobuf.ClientGetSystemSwitchReq;
import com.telvivio.aoelailiao.protobuf.ClientGetThirdPlatformAuthConfigInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetThirdPlatformAuthConfigInfoReq;
import com.telvivio.aoelailiao.protobuf.ClientGetUserInfoAns;
import com.telvivio.aoelailiao.protobuf.ClientGetUserInfoReq;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgReq;
import com.telvivio.aoelailiao.protobuf.ClientSendBackgroundUrlToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendBackgroundUrlToServerReq;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgAckToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgAckToServerReq;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgReceiveAckToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgReceiveAckToServerReq;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerReq;
import com.telvivio.aoelailiao.protobuf.ClientUploadDevicePushTokenAns;
import com.telvivio.aoelailiao.protobuf.ClientUploadDevicePushTokenReq;
import com.telvivio.aoelailiao.protobuf.GetAuthCodeAns;
import com.telvivio.aoelailiao.protobuf.GetAuthCodeReq;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceAns;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceExchangeListAns;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceExchangeListReq;
import com.telvivio.aoelailiao.protobuf.GetWalletBalanceReq;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.ItemSettingInfo;
import com.telvivio.aoelailiao.protobuf.LogOutAns;
import com.telvivio.aoelailiao.protobuf.LogOutReq;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.PhoneContactUserInfo;
import com.telvivio.aoelailiao.protobuf.PrePayInfo;
import com.telvivio.aoelailiao.protobuf.SWGetAppFunctionInfoAns;
import com.telvivio.aoelailiao.protobuf.SWGetAppFunctionInfoReq;
import com.telvivio.aoelailiao.protobuf.SWGetAppUpdateInfoAns;
import com.telvivio.aoelailiao.protobuf.SWGetAppUpdateInfoReq;
import com.telvivio.aoelailiao.protobuf.ServerSendApplyNotDealWithNum;
import com.telvivio.aoelailiao.protobuf.ServerSendFunctionInfoNotify;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.SetUpSystemSwitchAns;
import com.telvivio.aoelailiao.protobuf.SetUpSystemSwitchReq;
import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.telvivio.aoelailiao.protobuf.TransferAccountsAns;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsReq;
import com.telvivio.aoelailiao.protobuf.UpdateAppInfoAns;
import com.telvivio.aoelailiao.protobuf.UpdateAppInfoReq;
import com.telvivio.aoelailiao.protobuf.UserApplyWithDrawAns;
import com.telvivio.aoelailiao.protobuf.UserApplyWithDrawReq;
import com.telvivio.aoelailiao.protobuf.UserBindThirdPlatformAccountAns;
import com.telvivio.aoelailiao.protobuf.UserBindThirdPlatformAccountReq;
import com.telvivio.aoelailiao.protobuf.UserChangePassWordAns;
import com.telvivio.aoelailiao.protobuf.UserChangePassWordReq;
import com.telvivio.aoelailiao.protobuf.UserDecodeConentAns;
import com.telvivio.aoelailiao.protobuf.UserDecodeConentReq;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetApplyInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeDetailInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeDetailInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetEnvelopeListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetFriendsAndGroupsListAns;
import com.telvivio.aoelailiao.protobuf.UserGetFriendsAndGroupsListReq;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeItemListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeItemListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetRechargeListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetTransferAccountsDetailInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetTransferAccountsDetailInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawTaxRateAns;
import com.telvivio.aoelailiao.protobuf.UserGetWithDrawTaxRateReq;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoReq;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeAns;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeReq;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyAns;
import com.telvivio.aoelailiao.protobuf.UserOperateApplyReq;
import com.telvivio.aoelailiao.protobuf.UserOperateBlackListAns;
import com.telvivio.aoelailiao.protobuf.UserOperateBlackListReq;
import com.telvivio.aoelailiao.protobuf.UserOperateFriendShipAns;
import com.telvivio.aoelailiao.protobuf.UserOperateFriendShipReq;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoReq;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchAns;
import com.telvivio.aoelailiao.protobuf.UserOperateSettingItemSwitchReq;
import com.telvivio.aoelailiao.protobuf.UserOperateWithDrawAccountListInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateWithDrawAccountListInfoReq;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateAns;
import com.telvivio.aoelailiao.protobuf.UserQueryApplyStateReq;
import com.telvivio.aoelailiao.protobuf.UserQueryEnvelopeGrantListAns;
import com.telvivio.aoelailiao.protobuf.UserQueryEnvelopeGrantListReq;
import com.telvivio.aoelailiao.protobuf.UserQueryPayResultAns;
import com.telvivio.aoelailiao.protobuf.UserQueryPayResultReq;
import com.telvivio.aoelailiao.protobuf.UserQueryUserInfoAns;
import com.telvivio.aoelailiao.protobuf.UserQueryUserInfoReq;
import com.telvivio.aoelailiao.protobuf.UserRechargeAppointItemAns;
import com.telvivio.aoelailiao.protobuf.UserRechargeAppointItemReq;
import com.telvivio.aoelailiao.protobuf.UserRecvTransferAccountsAns;
import com.telvivio.aoelailiao.protobuf.UserRecvTransferAccountsReq;
import com.telvivio.aoelailiao.protobuf.UserReportAndComplaintsAns;
import com.telvivio.aoelailiao.protobuf.UserReportAndComplaintsReq;
import com.telvivio.aoelailiao.protobuf.UserSendScreenShotEventNotifyReq;
import com.telvivio.aoelailiao.protobuf.UserSetItemAns;
import com.telvivio.aoelailiao.protobuf.UserSetItemReq;
import com.telvivio.aoelailiao.protobuf.VideoCallActionUploadAns;
import com.telvivio.aoelailiao.protobuf.VideoCallActionUploadReq;
import com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.fenlatec.sim.cache.LocalCache;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.core.proto.ProtoBufPacket;
import com.fenlatec.sim.core.task.HttpGetFileRunnable;
import com.fenlatec.sim.core.task.UploadFileMessageThread;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.PacketSendCallback;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.ProtobufUtil;
import com.fenlatec.sim.util.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton manager. From BaseManager it uses context, service, sendPacket, sendBytes,
 * createResultIntent and postIntentEvent. Network callbacks and pooled tasks all re-enter this one
 * instance from different threads. Any field they share needs its own guard, as
 * groupInfoRequestTimes gets through its synchronized block.
 */
public class MessageInfoManager extends BaseManager {
    /**
     * Set on the first getInstant call and never replaced afterwards; reset() leaves it in place.
     */
    private static MessageInfoManager instance = null;
    /**
     * Maps a group id to the System.currentTimeMillis() value of the last getGroupInfo request for
     * that group. It is read and written only inside synchronized (groupInfoRequestTimes).
     * SparseArray has no locking of its own, and getGroupInfo is reached from callback threads and
     * pool threads.
     */
    private SparseArray<Long> groupInfoRequestTimes = new SparseArray<>();

    /**
     * Private, so getInstant is the only way to obtain the manager.
     */
    private MessageInfoManager() {

    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static MessageInfoManager getInstant() {
        if (instance == null) {
            instance = new MessageInfoManager();
        }
        return instance;
    }

    /**
     * Requests an SMS verification code for userPhone. The packet uses the two-argument
     * ProtoBufPacket constructor, which takes no login user id. The identifier from
     * IMUIHelper.getIMEI(context) is sent as register_device_uuid. The caller's type is echoed as
     * operation_type on both the error and the success intent, so a receiver can match the answer
     * to the request that asked for it.
     */
    public void getSMSAuthCode(String userPhone, final int type) {
        final GetAuthCodeReq getAuthCodeReq = new GetAuthCodeReq.Builder()
                .phone(userPhone)
                .type(type)
                .register_device_uuid(IMUIHelper.getIMEI(context))
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1001, getAuthCodeReq);
        // sendPacket takes the packet object. Other methods call sendBytes with packet.getBytes().
        // Both paths report back through the same two callback methods.
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                // Transport failures arrive here with only an error code. createResultIntent gets
                // an empty result string because no server text exists on this path.
                Intent intent = createResultIntent("com.fenlatec.sim.user.get.sms.auth.code", errorCode, "");
                intent.putExtra("operation_type", type);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    // Every reply in this class is decoded in two steps. First
                    // ProtoBufPacket.getProtoBufInputByte is applied to the raw buffer, then the
                    // generated ADAPTER of the expected answer type decodes the bytes it returns.
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    GetAuthCodeAns getAuthCodeAns = GetAuthCodeAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.user.get.sms.auth.code", getAuthCodeAns.result_code, getAuthCodeAns.result_string);
                    intent.putExtra("operation_type", type);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSMSAuthCode error " + e.toString());
                }
            }
        });
    }

    /**
     * Sends one changed profile setting. The request field is a list, so the single item is
     * wrapped in a one-element list. The item goes back in both the error and the success intent
     * as user_setting_info, so the receiver knows which setting the result_code belongs to.
     */
    public void uploadUserInfoChange(final ItemSettingInfo itemSettingInfo) {
        List<ItemSettingInfo> item_s_infos = new ArrayList<>();
        item_s_infos.add(itemSettingInfo);
        final UserSetItemReq userSetItemReq = new UserSetItemReq.Builder()
                .item_infos(item_s_infos)
                .build();
        // The three-argument constructor also puts the logged-in user's id from UserCache into the
        // packet. Pre-login requests such as getSMSAuthCode use the two-argument form without it.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1013, UserCache.getInstance().getLoginUserId(), userSetItemReq);
        // Sent as raw bytes with sendBytes rather than as a packet object; the callback contract
        // is the same.
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = new Intent("com.fenlatec.sim.change.user.info");
                intent.putExtra("result_code", errorCode);
                intent.putExtra("user_setting_info", itemSettingInfo);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserSetItemAns userSetItemAns = UserSetItemAns.ADAPTER.decode(decodeBytes);
                    int error = userSetItemAns.result_code;
                    // On success the login user's full record is fetched again. UserCache
                    // therefore gets the server's version of the change through
                    // getUserDetailByProto instead of being patched from the local item. The
                    // change intent is still posted right away, before that refresh answers.
                    if (error == 0) {
                        getUserDetailByProto(UserCache.getInstance().getLoginUserId());
                    }
                    Intent intent = new Intent("com.fenlatec.sim.change.user.info");
                    intent.putExtra("result_code", error);
                    intent.putExtra("user_setting_info", itemSettingInfo);
                    intent.putExtra("result_string", userSetItemAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("uploadUserInfoChange " + e.toString());
                }
            }
        });
    }

    /**
     * Fetches one user's detail record by uid and stores it in UserCache on success. Any failure,
     * whether a transport error or a non-zero result_code, calls UserCache.removeGetUserId(uid).
     * The uid is echoed in every intent so listeners can tell which user an answer belongs to.
     */
    public void getUserDetailByProto(final int uid) {
        ClientGetUserInfoReq clientGetUserInfoReq = new ClientGetUserInfoReq.Builder()
                .uid(uid)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1011, UserCache.getInstance().getLoginUserId(), clientGetUserInfoReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = new Intent("com.fenlatec.sim.get.user.info");
                intent.putExtra("result_code", errorCode);
                intent.putExtra("uid", uid);
                // Runs before the intent is posted, so a listener that reacts by asking for the
                // same uid again sees UserCache already without this uid's entry.
                UserCache.getInstance().removeGetUserId(uid);
                postIntentEvent(intent);

            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetUserInfoAns clientGetUserInfoAns = ClientGetUserInfoAns.ADAPTER.decode(decodeBytes);
                    int error = clientGetUserInfoAns.result_code;
                    // Only result_code 0 writes to the cache. Other codes still post the intent,
                    // with the server's result_string, after the same removeGetUserId cleanup as
                    // the transport-error path.
                    if (error == 0) {
                        UserCache.getInstance().addUserInfo(clientGetUserInfoAns.user_detail_info, context);
                    } else {
                        UserCache.getInstance().removeGetUserId(uid);
                    }
                    Intent intent = new Intent("com.fenlatec.sim.get.user.info");
                    intent.putExtra("result_code", error);
                    intent.putExtra("result_string", clientGetUserInfoAns.result_string);
                    intent.putExtra("uid", uid);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getUserDetailByProto " + e.toString());
                }
            }
        });
    }

    /**
     * Shorthand for getGroupInfo(groupId, true). The request is always sent, and its time is still
     * recorded in groupInfoRequestTimes.
     */
    public void getGroupInfo(final int groupId) {
        getGroupInfo(groupId, true);
    }

    /**
     * Fetches a group's details by id. The timestamp is written before sending, whether or not the
     * check ran, so any call opens a new 5-second window. Example: getGroupInfo(7, true) at t=0
     * sends and records 0. getGroupInfo(7, false) at t=3000 sees 0 + 5000 > 3000 and returns
     * without sending. At t=6000 the same call sends and records 6000.
     */
    public void getGroupInfo(final int groupId, boolean isCheckTime) {
        // The lock makes read, compare and write one step, so two threads asking for the same
        // group at the same moment cannot both pass the check.
        synchronized (groupInfoRequestTimes) {
            // when isCheckTime is false, a request for the same group within 5 seconds is skipped
            if (!isCheckTime) {
                Long time = groupInfoRequestTimes.get(groupId);
                long now = System.currentTimeMillis();
                // time is null for a group never requested, so the first unchecked call for any
                // group always goes out.
                if (time != null && time + 5 * 1000 > now) {
                    Log.i("getGroupInfo time near :" + groupId);
                    return;
                }
            }
            // Recorded even when isCheckTime is true, so an unthrottled request still suppresses
            // unchecked ones that follow within 5 seconds.
            groupInfoRequestTimes.put(groupId, System.currentTimeMillis());
        }
        ClientGetGroupInfoReq clientGetGroupInfoReq = new ClientGetGroupInfoReq.Builder()
                .group_id(groupId)
                .build();
        // Carries the login user id. The request body holds only group_id.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1029, UserCache.getInstance().getLoginUserId(), clientGetGroupInfoReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = new Intent("com.fenlatec.sim.get.group.info");
                intent.putExtra("result_code", errorCode);
                intent.putExtra("operation_id", groupId);
                // A failure does not remove the timestamp from groupInfoRequestTimes. An unchecked
                // retry for this group inside the 5-second window is therefore still skipped.
                UserCache.getInstance().removeGetGroupId(groupId);
                postIntentEvent(intent);

            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetGroupInfoAns clientGetGroupInfoAns = ClientGetGroupInfoAns.ADAPTER.decode(decodeBytes);
                    int error = clientGetGroupInfoAns.result_code;
                    if (error == 0) {
                        // setGroupInfo stores this one group. getFriendList instead uses
                        // setGroupInfos with the whole list. Both intents echo groupId as
                        // operation_id.
                        UserCache.getInstance().setGroupInfo(clientGetGroupInfoAns.group_detail_info);
                    } else {
                        UserCache.getInstance().removeGetGroupId(groupId);
                    }
                    Intent intent = new Intent("com.fenlatec.sim.get.group.info");
                    intent.putExtra("result_code", error);
                    intent.putExtra("result_string", clientGetGroupInfoAns.result_string);
                    intent.putExtra("operation_id", groupId);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getGroupInfo " + e.toString());
                }
            }
        });
    }

    /**
     * Logs the user out with the server, then always calls service.logout(). On a transport error
     * that happens after the error intent is posted. On a reply it happens in a finally block, so
     * it runs even when decoding throws.
     */
    public void logout() {
        final LogOutReq logOutReq = new LogOutReq.Builder().build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1007, UserCache.getInstance().getLoginUserId(), logOutReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int error_code) {
                Intent intent = new Intent("com.fenlatec.sim.login.out");
                intent.putExtra("result_code", error_code);
                postIntentEvent(intent);
                // Called after postIntentEvent, so listeners get the logout result before
                // service.logout() runs.
                service.logout();
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    LogOutAns logOutAns = LogOutAns.ADAPTER.decode(decodeBytes);
                    // The stored login flag, sp_login_state in the sp_data_file preferences, is
                    // set to false only when the server answers with result_code 0. A non-zero
                    // code or a transport error leaves the flag as it was, though service.logout()
                    // still runs.
                    if (logOutAns.result_code == 0) {
                        SharePreferenceUtil.setSharedPreferenceBoolean(false, "sp_data_file", "sp_login_state", context, false);
                    }
                    Intent intent = new Intent("com.fenlatec.sim.login.out");
                    intent.putExtra("result_code", logOutAns.result_code);
                    intent.putExtra("result_string", logOutAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("logout " + e.toString());
                } finally {
                    // In finally, so service.logout() runs after a decode exception too; in that
                    // case no intent is posted.
                    service.logout();
                }
            }
        });
    }

    /**
     * Image messages take the same path as any file message: registration as unacknowledged, then
     * a background upload.
     */
    public void sendFileImage(MessagesInfo messagesInfo) {
        uploadMessageFile(messagesInfo);
    }

    /**
     * Adds the message to UnAckMsgManager before the upload task exists, so the message is tracked
     * from the moment it is handed off. UploadFileMessageThread then runs on the shared
     * ThreadPoolManager pool with the message and context.
     */
    public void uploadMessageFile(MessagesInfo messagesInfo) {
        UnAckMsgManager.instance().add(messagesInfo);
        UploadFileMessageThread thread = new UploadFileMessageThread(messagesInfo, context);
        ThreadPoolManager.getInstance().executeThread(thread);
    }

    /**
     * Sends a chat message over the socket. The message is registered with UnAckMsgManager first,
     * so a transport error or a non-zero result can go through handleTimeoutUnAckMsg by its id.
     * The recent-contact change intent at the end is posted straight away, before any reply, so
     * the conversation list can show the outgoing message at once.
     */
    public void sendMessage(final MessagesInfo info) {
        UnAckMsgManager.instance().add(info);

        ClientSendMsgToServerReq clientSendMsgToServerReq = new ClientSendMsgToServerReq.Builder()
                .msg_info(info.getMsgInfo())
                .random_num(info.randnum)
                .build();
        // random_num carries info.randnum next to the message content, and the packet includes the
        // login user id.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2001, UserCache.getInstance().getLoginUserId(), clientSendMsgToServerReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int error_code) {
                // A transport error is passed to UnAckMsgManager by message id. No msg.ack intent
                // is posted on this path.
                UnAckMsgManager.instance().handleTimeoutUnAckMsg(info.getMsgId());
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientSendMsgToServerAns clientSendMsgToServerAns = ClientSendMsgToServerAns.ADAPTER.decode(decodeBytes);
                    Intent intent = new Intent("com.fenlatec.sim.msg.ack");
                    int error_code = clientSendMsgToServerAns.result_code;
                    intent.putExtra("result_code", error_code);
                    intent.putExtra("result_string", clientSendMsgToServerAns.result_string);
                    // Only result_code 0 completes the send. Any other code is handed to
                    // handleTimeoutUnAckMsg exactly like a transport error, but the msg.ack intent
                    // is still posted with the server's result_string.
                    if (error_code == 0) {
                        MsgInfo msgInfo = clientSendMsgToServerAns.msg_info;
                        // The server's MsgInfo replaces the local one, so the stored message now
                        // carries the server's msg_id and msg_time.
                        info.setMsgInfo(msgInfo);
                        UnAckMsgManager.instance().remove(info.getMsgId());
                        // updataMessage receives info.getMsgId() together with the server's msg_id
                        // and msg_time. It is called after setMsgInfo and after the
                        // UnAckMsgManager removal.
                        MessageCache.getInstant().updataMessage(info, info.getMsgId(), msgInfo.msg_id, msgInfo.msg_time);
                        // Refreshes the conversation entry for this message after the cache
                        // update, with both flags set to true.
                        MessageCache.getInstant().updateRecentContact(info, true, true);
                        // message_id is attached only on success, so receivers can tell which
                        // outgoing message was confirmed.
                        intent.putExtra("message_id", info.getMsgId());
                    } else {
                        UnAckMsgManager.instance().handleTimeoutUnAckMsg(info.getMsgId());
                    }
                    // Without a context the intent is dropped, but UnAckMsgManager and
                    // MessageCache have already been updated above.
                    if (context == null) {
                        return;
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("sendMessage " + e.toString());
                }
            }
        });
        // Posted synchronously right after the send is queued, not from the reply.
        Intent intent = new Intent("com.fenlatec.sim.recentcontact.change");
        postIntentEvent(intent);
    }

    /**
     * Loads the friend list and the group list in one request. On success both lists go to
     * UserCache before the friend-list intent is posted. The intent carries only the result, so
     * receivers read the lists from UserCache.
     */
    public void getFriendList() {
        UserGetFriendsAndGroupsListReq userGetFriendsAndGroupsListReq = new UserGetFriendsAndGroupsListReq.Builder().build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1009, UserCache.getInstance().getLoginUserId(), userGetFriendsAndGroupsListReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = new Intent("com.fenlatec.sim.get.friend.list");
                intent.putExtra("result_code", errorCode);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetFriendsAndGroupsListAns userGetFriendsAndGroupsListAns = UserGetFriendsAndGroupsListAns.ADAPTER.decode(decodeBytes);
                    int error = userGetFriendsAndGroupsListAns.result_code;
                    if (error == 0) {
                        // Friends and groups are written as two separate cache calls with no lock
                        // around them, one after the other.
                        UserCache.getInstance().setFriendInfo(userGetFriendsAndGroupsListAns.friend_infos);
                        UserCache.getInstance().setGroupInfos(userGetFriendsAndGroupsListAns.group_infos);
                    }
                    Intent intent = new Intent("com.fenlatec.sim.get.friend.list");
                    intent.putExtra("result_code", error);
                    intent.putExtra("result_string", userGetFriendsAndGroupsListAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getFriendList " + e.toString());
                }
            }
        });
    }

    /**
     * Searches users by a free-text query string. Nothing is cached; the matching records reach
     * the receiver only through the intent.
     */
    public void queryInfo(String queryInfo) {
        UserQueryUserInfoReq userQueryUserInfoReq = new UserQueryUserInfoReq.Builder().query_string(queryInfo).build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1015, UserCache.getInstance().getLoginUserId(), userQueryUserInfoReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.query.info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserQueryUserInfoAns userQueryUserInfoAns = UserQueryUserInfoAns.ADAPTER.decode(decodeBytes);
                    int error = userQueryUserInfoAns.result_code;
                    Intent intent = createResultIntent("com.fenlatec.sim.get.query.info", error, userQueryUserInfoAns.result_string);
                    if (error == 0) {
                        // Attached only on result_code 0. The records are copied into an ArrayList
                        // so they can be stored as a Serializable extra.
                        intent.putExtra("query_user_info", new ArrayList<>(userQueryUserInfoAns.user_detail_infos));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("queryInfo " + e.toString());
                }
            }
        });
    }

    /**
     * Checks an SMS code and sets a new password in one request. Md5Helper.encode is applied to
     * the password before it goes into the request. The packet uses the constructor without a
     * login user id.
     */
    public void authPassWord(int type, String phone, String authCode, String passWord) {
        AuthAuthCodeReq authAuthCodeReq =  new AuthAuthCodeReq.Builder()
                .auth_code(authCode)
                .phone(phone)
                .type(type)
                .new_passwd_md5(Md5Helper.encode(passWord))
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1003, authAuthCodeReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.res.authcode", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    AuthAuthCodeAns authAuthCodeAns = AuthAuthCodeAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.res.authcode", authAuthCodeAns.result_code, authAuthCodeAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("authPassWord" + e.toString());
                }
            }
        });
    }

    /**
     * Registers the device's push token with the server, together with the reason for the upload
     * and the push SDK type. Neither callback posts an intent, so callers get no result event from
     * this method.
     */
    public void uploadDeviceId(String deviceToken, int operateReason, int pushSdkType) {
        String uuid = IMUIHelper.getIMEI(context);
        ClientUploadDevicePushTokenReq clientUploadDevicePushTokenReq = new ClientUploadDevicePushTokenReq.Builder()
                .device_token(deviceToken)
                .operate_reason(operateReason)
                .push_sdk_type(pushSdkType)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1017, UserCache.getInstance().getLoginUserId(), clientUploadDevicePushTokenReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {

            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientUploadDevicePushTokenAns clientUploadDevicePushTokenAns = ClientUploadDevicePushTokenAns.ADAPTER.decode(decodeBytes);
                    int error_code = clientUploadDevicePushTokenAns.result_code;
                } catch (Exception e) {
                    Log.e("uploadDeviceId " + e.toString());
                }
            }
        });
    }

    /**
     * Changes a password of the given type. oldPassword and newPassword go into the *_md5 fields
     * exactly as passed; unlike authPassWord, this method applies no Md5Helper call itself.
     */
    public void changeUserPassword(int type, String oldPassword, String newPassword) {
        UserChangePassWordReq userChangePassWordReq = new UserChangePassWordReq.Builder()
                .password_type(type)
                .new_password_md5(newPassword)
                .old_password_md5(oldPassword).build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1021, UserCache.getInstance().getLoginUserId(), userChangePassWordReq);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = new Intent("com.fenlatec.sim.user.change.password");
                intent.putExtra("result_code", errorCode);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserChangePassWordAns userChangePassWordAns = UserChangePassWordAns.ADAPTER.decode(decodeBytes);
                    // Runs for every decoded reply, whatever result_code it carries. A failed
                    // change therefore still triggers a reload of the login user's record.
                    getUserDetailByProto(UserCache.getInstance().getLoginUserId());
                    Intent intent = new Intent("com.fenlatec.sim.user.change.password");
                    intent.putExtra("result_code", userChangePassWordAns.result_code);
                    intent.putExtra("result_string", userChangePassWordAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("changeUserPassword " + e.toString());
                }
            }
        });
    }

    /**
     * Asks the server to decode encodeString and posts the answer. The packet uses the constructor
     * without a login user id.
     */
    public void getDecodeContent(String encodeString) {
        UserDecodeConentReq userDecodeConentReq = new UserDecodeConentReq.Builder()
                .encode_string(encodeString)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1023, userDecodeConentReq);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.decode.content", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserDecodeConentAns userDecodeConentAns = UserDecodeConentAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.decode.content", userDecodeConentAns.result_code, userDecodeConentAns.result_string);
                    // decode_content is attached even when result_code is non-zero, so receivers
                    // should check result_code before using it.
                    intent.putExtra("decode_content", userDecodeConentAns.decode_result_info);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getDecodeContent " + e.toString());
                }
            }
        });
    }

    /**
     * Overload without an application message; applyDesc is sent as an empty string.
     */
    public void operationFriendShip(int type, final int operationQueryType, UserInfo userInfo) {
        operationFriendShip(type, operationQueryType, userInfo, "");
    }

    /**
     * Performs a friendship operation of the given type on userInfo, with operationQueryType sent
     * as query_type. On result_code 0 the server's returned user_info is stored with
     * setFriendInfo, not the caller's copy. type is echoed as operation_type on both paths.
     */
    public void operationFriendShip(final int type, final int operationQueryType, UserInfo userInfo, String applyDesc) {
        UserOperateFriendShipReq userOperateFriendShipReq = new UserOperateFriendShipReq.Builder()
                .operate_type(type)
                .query_type(operationQueryType)
                .user_info(userInfo)
                .apply_desc(applyDesc).build();
        // No login user id in the packet. The user being acted on travels inside the request body.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1025, userOperateFriendShipReq);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.operation.friendship", errorCode, "");
                intent.putExtra("operation_type", type);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateFriendShipAns userOperateFriendShipAns = UserOperateFriendShipAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.operation.friendship", userOperateFriendShipAns.result_code, userOperateFriendShipAns.result_string);
                    intent.putExtra("operation_type", type);
                    if (CommonUtil.equal(userOperateFriendShipAns.result_code, 0)) {
                        UserCache.getInstance().setFriendInfo(userOperateFriendShipAns.user_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationFriendShip " + e.toString());
                }
            }
        });
    }

    /**
     * Sends a group operation built from the caller's GroupInfo. On success the returned group is
     * cached, a fresh fetch is requested with isCheckTime true so it is never skipped, and
     * group_info is attached to the intent. operationType is echoed as operation_type on both
     * paths.
     */
    public void operationGroup(final int operationType, final int operationQueryType, GroupInfo groupInfo) {
        UserOperateGroupInfoReq userOperateGroupInfoReq = new UserOperateGroupInfoReq.Builder()
                .operate_type(operationType)
                .query_group_info_type(operationQueryType)
                .group_info(groupInfo)
                .build();

        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1027, userOperateGroupInfoReq);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.operation.group", errorCode, "");
                intent.putExtra("operation_type", operationType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateGroupInfoAns userOperateGroupInfoAns = UserOperateGroupInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.operation.group", userOperateGroupInfoAns.result_code, userOperateGroupInfoAns.result_string);
                    intent.putExtra("operation_type", operationType);
                    if (CommonUtil.equal(userOperateGroupInfoAns.result_code, 0)) {
                        // The server's group_info is cached first. The follow-up getGroupInfo then
                        // replaces it with the full detail record when that reply arrives.
                        UserCache.getInstance().setGroupInfo(userOperateGroupInfoAns.group_info);
                        if (userOperateGroupInfoAns.group_info != null) {
                            // When the answer has no group_info, the fetch falls back to group_id
                            // from the groupInfo the caller sent.
                            getGroupInfo(userOperateGroupInfoAns.group_info.group_id, true);
                        } else {
                            getGroupInfo(groupInfo.group_id, true);
                        }
                        intent.putExtra("group_info", userOperateGroupInfoAns.group_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationGroup " + e.toString());
                }
            }
        });
    }

    /**
     * Registers the handler for messages the server pushes, under the key "320040" ("3" + "2004" +
     * "0"). Registration happens only while service is non-null, so a call made before the service
     * exists registers nothing and has to be repeated once it does.
     */
    public void initMessageRecieveCallbackByProto() {
        // receive key: service id + command id + 0
        final String identifyKey = String.valueOf(3) + String.valueOf(2004) + String.valueOf(0);
        PacketSendCallback back = new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
            }

            @Override
            public void callback(byte[] inputBuffer) {
                // Returns at once; receiveMessageByProto moves decoding and storage onto the
                // thread pool.
                receiveMessageByProto(inputBuffer);
            }
        };
        if (service != null) {
            service.setReceiveCallback(identifyKey, back);
        }
    }

    /**
     * Decodes a pushed ServerSendMsgToClientNotify on a pool thread and passes its msg_infos to
     * handleReceivedMessages as online messages (isOffline false). Each push gets its own task, so
     * an exception while handling one push is caught and logged there without stopping later
     * pushes.
     */
    public void receiveMessageByProto(final byte[] inputBuffer) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ServerSendMsgToClientNotify serverSendMsgToClientNotify = ServerSendMsgToClientNotify.ADAPTER.decode(decodeBytes);
                    List<MsgInfo> messageEntities = serverSendMsgToClientNotify.msg_infos;
                    // The last argument is passed as 0.
                    handleReceivedMessages(messageEntities, false, 0);
                } catch (Exception e) {
                    Log.e("recieve message by proto ,can deal it :" + e.toString());
                }
            }
        });
    }

    /**
     * Processes a batch of pushed messages one at a time. Each message is filtered, stored, given
     * its per-type side effects, cached, downloaded if it is a file, checked for a notification,
     * and announced with a msg.recv intent. After the loop, one receive ack lists the collected
     * ids, recent contacts are refreshed once, and the sound notice is shown at most once per
     * batch.
     */
    private void handleReceivedMessages(List<MsgInfo> messageEntities, boolean isOffline, int notificed) {
        // Ids to acknowledge. An id is added before addLoadMessage is tried, so a message the
        // database refuses is still acknowledged. Messages dropped by the three checks just above
        // are not.
        List<Long> msgIds = new ArrayList<>();
        long maxMsgId = 0;
        // Ends at 0 or 1. A notification sets it to 1 and an online poke resets it to 0, so the
        // last such message in the batch decides. Example: [text, poke] ends at 0 and [poke, text]
        // ends at 1, if the text raises a notification.
        int needNotice = 0;
        for (MsgInfo msgInfo : messageEntities) {
            // A message without content cannot be typed or shown, so it is skipped before any
            // storage or ack.
            if (msgInfo.msg_content == null) {
                Log.e("receive an error message ，no content msgId:" + msgInfo.msg_id);
                continue;
            }
            // Content type 0 is treated as invalid and skipped the same way.
            if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 0)) {
                Log.e("receive an error message ，content type error msgId:" + msgInfo.msg_id);
                continue;
            }
            // Duplicate-delivery check against the database, before anything is cached or counted;
            // a message already stored is also not acknowledged again.
            if (UserDbManager.getInstant().isMessageExist(msgInfo)) {
                Log.e("receive msg has receive msgId:" + msgInfo.msg_id);
                continue;
            }
            if (msgInfo.msg_id > maxMsgId) {
                maxMsgId = msgInfo.msg_id;
            }
            msgIds.add(msgInfo.msg_id);
            MessagesInfo messagesInfo = ProtobufUtil.getMessagesFromProtoBuf(msgInfo);
            // A false return from addLoadMessage is treated as an already-stored message. The
            // entry then gets no side effects, caching or notification.
            if (!UserDbManager.getInstant().addLoadMessage(messagesInfo)) {
                Log.e("receive message has receive msgId:" + msgInfo.msg_id);
                continue;
            }
            Log.i("receive msg save ok,msgId : " + msgInfo.msg_id);
            // Content type 7 sets an at-notify flag. For a one-to-one chat the session is always
            // flagged. For a group it is flagged only when IMUIHelper.isInAt finds the login user
            // among at_users.
            if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 7)) {
                if (messagesInfo.getIsGroup() == 0) {
                    // getIsGroup 0 is a one-to-one chat and 1 a group. Any other value skips the
                    // at-notify.
                    UserCache.getInstance().setUserAtNotify(messagesInfo.getSessionId(), 1);
                } else if (messagesInfo.getIsGroup() == 1) {
                    if (IMUIHelper.isInAt(msgInfo.msg_content.group_at_info.at_users, UserCache.getInstance().getLoginUserId())) {
                        UserCache.getInstance().setGroupAtNotify(messagesInfo.getSessionId(), 1);
                    }
                }
            } else if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 8)) {
                // Content type 8 revokes an earlier message. The id in revoke_info is removed from
                // MessageCache for this session, and a revoke intent carries session_id,
                // contact_type and that id as msg_seq_num. The revoke message itself is still
                // cached below like any other.
                MessageCache.getInstant().removeMessageInfo(messagesInfo.getSessionId(), messagesInfo.getIsGroup(), msgInfo.msg_content.revoke_info.revoke_msg_id);
                Intent intent = new Intent("com.fenlatec.sim.receive.msg.revoke");
                intent.putExtra("session_id", messagesInfo.getSessionId());
                intent.putExtra("contact_type", messagesInfo.getIsGroup());
                intent.putExtra("msg_seq_num", msgInfo.msg_content.revoke_info.revoke_msg_id);
                postIntentEvent(intent);
            }
            // Group system notices can trigger a throttled group refresh; see
            // handleGroupSystemNotice.
            handleGroupSystemNotice(msgInfo);
            // Cached before notification and broadcast, so receivers of the msg.recv intent
            // already find the message in MessageCache.
            MessageCache.getInstant().addMessage(messagesInfo, false, true, false);

            // File messages start a background download as soon as they are cached.
            if (messagesInfo.isFile()) {
                httpGetFile(messagesInfo);
            }
            boolean isAtForeground = false;
            // isAtForeground becomes true only when the app is in the foreground, the screen is
            // unlocked, and the message's session equals UserCache's current session id. Anything
            // else counts as background.
            if (!CommonUtil.isRunningForeground(context) || CommonUtil.isScreenLocked(context)) {
                isAtForeground = false;
            } else if (messagesInfo.getSessionId() == UserCache.getInstance().getSessionId()) {
                isAtForeground = true;
            }
            boolean notDisturb = false;
            // Mute state comes from the cached sender for one-to-one messages (keyed by from_id)
            // or the cached group for group messages (keyed by to_id). A user or group missing
            // from the cache counts as not muted.
            if (CommonUtil.equal(msgInfo.is_group_msg, 0)) {
                UserInfo userInfo = UserCache.getInstance().getUserInfo(msgInfo.from_id);
                if (userInfo != null && userInfo.user_attach_info != null) {
                    if (CommonUtil.equal(userInfo.user_attach_info.msg_mute, 1)) {
                        notDisturb = true;
                    }
                }
            } else if (CommonUtil.equal(msgInfo.is_group_msg, 1)) {
                GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(msgInfo.to_id);
                if (groupInfo != null && groupInfo.group_attach_info != null) {
                    if (CommonUtil.equal(groupInfo.group_attach_info.group_msg_mute, 1)) {
                        notDisturb = true;
                    }
                }
            }
            // A notification is raised only for unmuted messages outside the open conversation.
            if (!notDisturb && !isAtForeground) {
                // NotificationManager here is the one called through getInstant in this code.
                NotificationManager.getInstant().receiveMessage(messagesInfo, true);
                needNotice = 1;
            }
            if (!isOffline) {
                if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 12)) {
                    // A poke (content type 12) acts only on the online path. showPoke runs and the
                    // batch's sound notice is cleared, unless a later message in the batch sets it
                    // again.
                    CommonUtil.showPoke(context);
                    needNotice = 0;
                }
            }
            if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 13)) {
                // Content type 13 carries a transfer update. LocalCache gets the new detail, and
                // the intent names transfer_id so screens showing that transfer can reload it.
                LocalCache.getInstance().updateTransferAccountsDetailInfo(msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info);
                Intent intent = new Intent("com.fenlatec.sim.update_transfer_detail_info");
                intent.putExtra("transfer_id", msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
                postIntentEvent(intent);
            }
            // One msg.recv intent per stored message, carrying its session id and
            // is_online_message set to true.
            Intent intent = new Intent("com.fenlatec.sim.msg.recv");
            intent.putExtra("session_id", messagesInfo.getSessionId());
            intent.putExtra("is_online_message", true);
            postIntentEvent(intent);
        }
        // Runs even when every message was filtered, in which case the id list is empty.
        sendMsgReceiveAck(msgIds);
        // Called once per batch rather than per message, after all messages are cached.
        MessageCache.getInstant().updateRecentContact();
        if (needNotice != 0) {
            // At most one sound or vibration notice for the whole batch, however many messages
            // triggered a notification.
            CommonUtil.showMessageNotice(context);
        }
    }

    /**
     * Handles the full offline batch from getOfflineMessage(). It filters, stores in bulk, applies
     * per-message side effects and info refreshes, then builds recent contacts and per-session
     * lists that reach MessageCache in two calls. Revokes are applied afterwards, and one offline
     * ack (isOffline 1) sends the highest id in msgIds. A null or empty batch returns before
     * anything is stored or acknowledged.
     */
    private void handleOfflineMessages(List<MsgInfo> messageEntities) {
        List<Long> msgIds = new ArrayList<>();
        if (messageEntities == null || messageEntities.isEmpty()) {
            return;
        }
        Log.i("receive message offline all count :" + messageEntities.size());
        Long minMsgId = Long.MAX_VALUE;
        // Recent contacts keyed by session id, built locally and handed to MessageCache in one
        // call.
        SparseArray<RecentContact> sparseArray = new SparseArray<>();
        // Per-session message lists keyed by session id, handed to MessageCache.addMessages in one
        // call.
        SparseArray<List<MessagesInfo>> spaArrayMsg = new SparseArray<>();
        List<MessagesInfo> messagesInfoList = new ArrayList<>();
        // Collects show-type-5 messages, which go to addOffLineRecentContact instead of the
        // per-session lists.
        List<MessagesInfo> barrageInfoList = new ArrayList<>();
        for (MsgInfo messageEntity : messageEntities) {
            // Show type 6 entries skip the content checks. The later code never reads msg_content
            // for them.
            if (!CommonUtil.equal(messageEntity.msg_show_type, 6)) {
                if (messageEntity.msg_content == null) {
                    Log.e("receive an error message ，no content msgId:" + messageEntity.msg_id);
                    continue;
                }
                if (CommonUtil.equal(messageEntity.msg_content.msg_content_type, 0)) {
                    Log.e("receive an error message ，content type error msgId:" + messageEntity.msg_id);
                    continue;
                }
            }
            if (minMsgId > messageEntity.msg_id) {
                minMsgId = messageEntity.msg_id;
            }
            messagesInfoList.add(ProtobufUtil.getMessagesFromProtoBuf(messageEntity));
        }
        // Bulk insert. The returned list is what gets processed from here on, and msgIds is passed
        // in, so the ack below uses whatever ids it holds after this call.
        List<MessagesInfo> messages = UserDbManager.getInstant().addMessageInfos(messagesInfoList, msgIds);
        Log.i("receive message addMessageInfos all count :" + messages.size());
        // First pass: side effects, info refreshes, and building contacts and session lists for
        // each stored message.
        for (MessagesInfo messagesInfo : messages) {
            MsgInfo msgInfo = messagesInfo.getMsgInfo();
            Integer contactType = msgInfo.is_group_msg;
            int sessionId = messagesInfo.getSessionId();
            // For show types other than 6, type 7 sets at-notify and type 13 refreshes a transfer,
            // as on the online path.
            if (!CommonUtil.equal(msgInfo.msg_show_type, 6)) {
                Integer messageType = msgInfo.msg_content.msg_content_type;
                if (CommonUtil.equal(messageType, 7)) {
                    if (CommonUtil.equal(contactType, 0)) {
                        UserCache.getInstance().setUserAtNotify(sessionId, 1);
                    } else if (CommonUtil.equal(contactType, 1)) {
                        if (IMUIHelper.isInAt(msgInfo.msg_content.group_at_info.at_users, UserCache.getInstance().getLoginUserId())) {
                            UserCache.getInstance().setGroupAtNotify(sessionId, 1);
                        }
                    }
                } else if (CommonUtil.equal(messageType, 13)) {
                    LocalCache.getInstance().updateTransferAccountsDetailInfo(msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info);
                    Intent intent = new Intent("com.fenlatec.sim.update_transfer_detail_info");
                    intent.putExtra("transfer_id", msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
                    postIntentEvent(intent);
                }
                // A show type 2 notice with non-null notify text refreshes the group for group
                // messages (getGroupInfo with the default, unthrottled form) or otherwise the
                // sender's user record.
                if (CommonUtil.equal(msgInfo.msg_show_type, 2) && msgInfo.msg_content != null) {
                    if (msgInfo.msg_content.system_notify_info != null) {
                        if (msgInfo.msg_content.system_notify_info.other_user_notify_info != null) {
                            if (msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text != null) {
                                String text = msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text;
                                if (text.contains("群红包信息")) {

                                }
                                if (CommonUtil.equal(contactType, 1)) {
                                    getGroupInfo(msgInfo.to_id);
                                } else {
                                    getUserDetailByProto(msgInfo.from_id);
                                }
                            }
                        }
                    }
                }
            } else {
                // Show type 6 entries always trigger a refresh: group info for group messages,
                // otherwise the sender's user record.
                if (CommonUtil.equal(contactType, 1)) {
                    getGroupInfo(msgInfo.to_id);
                } else {
                    getUserDetailByProto(msgInfo.from_id);
                }
            }
            // Show type 5 entries go to barrageInfoList and are counted into a contact found by
            // scanning the collected contacts for recentContactType 5. They are not added to the
            // per-session message lists.
            if (CommonUtil.equal(msgInfo.msg_show_type, 5)) {
                barrageInfoList.add(messagesInfo);
                RecentContact contact = null;
                for (int i = 0; i < sparseArray.size(); i++) {
                    RecentContact recentContact = sparseArray.valueAt(i);
                    // The scan keeps the last match, so with several such contacts the one at the
                    // highest SparseArray index is used.
                    if (recentContact.getRecentContactType() == 5) {
                        contact = recentContact;
                    }
                }
                // With no match, a new contact is created under this session id with unread 1 and
                // this message as its preview.
                if (contact == null) {
                    contact = new RecentContact();
                    contact.setContactId(sessionId);
                    contact.setRecentContactType(contactType);
                    contact.setLastMessageTime(messagesInfo.getCreateTime());
                    contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                    contact.setUnreadCnt(1);
                    sparseArray.put(sessionId, contact);
                } else {
                    contact.setUnreadCnt(contact.getUnreadCnt() + 1);
                    if (contact.getLastMessageTime() < messagesInfo.getCreateTime()) {
                        contact.setLastMessageTime(messagesInfo.getCreateTime());
                        contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                    }
                }
            } else {
                // One RecentContact per session. The first message creates it with unread 1. Each
                // later message adds 1 and replaces the preview only when its create time is
                // newer. Example: times 10, 30, 20 in session 42 give unread 3, last time 30, and
                // the preview of the time-30 message.
                RecentContact contact = sparseArray.get(sessionId);
                if (contact == null) {
                    contact = new RecentContact();
                    contact.setContactId(sessionId);
                    contact.setRecentContactType(contactType);
                    contact.setLastMessageTime(messagesInfo.getCreateTime());
                    contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                    contact.setUnreadCnt(1);
                    sparseArray.put(sessionId, contact);
                } else {
                    contact.setUnreadCnt(contact.getUnreadCnt() + 1);
                    if (contact.getLastMessageTime() < messagesInfo.getCreateTime()) {
                        contact.setLastMessageTime(messagesInfo.getCreateTime());
                        contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                    }
                }
                // Messages are grouped by session so MessageCache.addMessages receives them in one
                // call.
                List<MessagesInfo> messagesInfos = spaArrayMsg.get(sessionId);
                if (messagesInfos == null) {
                    messagesInfos = new ArrayList<>();
                    messagesInfos.add(messagesInfo);
                    spaArrayMsg.put(sessionId, messagesInfos);
                } else {
                    messagesInfos.add(messagesInfo);
                }
            }
            // File downloads start during the first pass, before the caches have been filled.
            if (messagesInfo.isFile()) {
                httpGetFile(messagesInfo);
            }
        }
        // Caches are filled before the revoke pass below. A revoke in this batch that targets
        // another message of the same batch therefore finds that message already cached.
        MessageCache.getInstant().addOffLineRecentContact(sparseArray, barrageInfoList);
        MessageCache.getInstant().addMessages(spaArrayMsg);
        // Second pass: only content type 8 revokes act here, each removing its target from
        // MessageCache and posting a revoke intent.
        for (MessagesInfo messagesInfo : messages) {
            MsgInfo msgInfo = messagesInfo.getMsgInfo();
            Integer contactType = msgInfo.is_group_msg;
            int sessionId = messagesInfo.getSessionId();
            if (!CommonUtil.equal(msgInfo.msg_show_type, 6)) {
                if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 8)) {
                    MessageCache.getInstant().removeMessageInfo(sessionId, contactType, msgInfo.msg_content.revoke_info.revoke_msg_id);
                    Intent intent = new Intent("com.fenlatec.sim.receive.msg.revoke");
                    intent.putExtra("session_id", sessionId);
                    intent.putExtra("contact_type", contactType);
                    intent.putExtra("msg_seq_num", msgInfo.msg_content.revoke_info.revoke_msg_id);
                    postIntentEvent(intent);
                }
            }
        }
        // Highest id in msgIds, or 0 when it is empty. Example: ids 105, 98, 110 give 110.
        long maxAckId = 0;
        for (long id : msgIds) {
            if (id > maxAckId) {
                maxAckId = id;
            }
        }
        // isOffline is 1 on this path; the ack sends only the single highest id, not the list.
        sendMsgAck(maxAckId, 1);
    }

    /**
     * Handles one page of offline messages from getOfflineMessage(long). Processing mirrors
     * handleOfflineMessages, with throttled group refreshes, no preview updates for existing
     * contacts, and an ack by id list instead of by highest id. While the page lacks
     * unReceivedMsgIdMin, the next page is requested with the smallest id kept from this one.
     */
    private void handleOfflineMessageSection(List<MsgInfo> messageEntities, Long unReceivedMsgTotalNum, Long unReceivedMsgIdMin) {
        try {
            ArrayList<Long> msgIds = new ArrayList<>();
            // A null or empty list, or a total or minimum id that is null or 0, ends the page at
            // once. Nothing is stored or acknowledged, and no next page is requested.
            if (messageEntities == null || messageEntities.isEmpty() || unReceivedMsgTotalNum == null || unReceivedMsgTotalNum == 0 || unReceivedMsgIdMin == null || unReceivedMsgIdMin == 0) {
                return;
            }
            Log.i("receive message offline all count :" + messageEntities.size());
            Long minMsgId = Long.MAX_VALUE;
            SparseArray<RecentContact> sparseArray = new SparseArray<>();
            SparseArray<List<MessagesInfo>> spaArrayMsg = new SparseArray<>();
            List<MessagesInfo> messagesInfoList = new ArrayList<>();
            List<MessagesInfo> barrageInfoList = new ArrayList<>();
            // Stays true until an entry whose msg_id equals unReceivedMsgIdMin is seen. Example:
            // server minimum 500 and page ids 900 down to 800 give no match, so the next request
            // uses 800. A later page holding 500 ends the chain.
            boolean isNeedNext = true;
            for (MsgInfo messageEntity : messageEntities) {
                if (!CommonUtil.equal(messageEntity.msg_show_type, 6)) {
                    if (messageEntity.msg_content == null) {
                        Log.e("receive an error message ，no content msgId:" + messageEntity.msg_id);
                        continue;
                    }
                    if (CommonUtil.equal(messageEntity.msg_content.msg_content_type, 0)) {
                        Log.e("receive an error message ，content type error msgId:" + messageEntity.msg_id);
                        continue;
                    }
                }
                // Long.equals compares values here; msg_id is boxed to a Long for the comparison.
                if (unReceivedMsgIdMin.equals(messageEntity.msg_id)) {
                    isNeedNext = false;
                }
                // If every entry is skipped, minMsgId stays Long.MAX_VALUE, and that value becomes
                // the next request's cursor.
                if (minMsgId > messageEntity.msg_id) {
                    minMsgId = messageEntity.msg_id;
                }
                messagesInfoList.add(ProtobufUtil.getMessagesFromProtoBuf(messageEntity));
            }
            // Same bulk insert as the full-batch path; msgIds later drives sendMsgReceiveAck.
            List<MessagesInfo> messages = UserDbManager.getInstant().addMessageInfos(messagesInfoList, msgIds);
            Log.i("receive message addMessageInfos all count :" + messages.size());
            for (MessagesInfo messagesInfo : messages) {
                MsgInfo msgInfo = messagesInfo.getMsgInfo();
                Integer contactType = msgInfo.is_group_msg;
                int sessionId = messagesInfo.getSessionId();
                if (!CommonUtil.equal(msgInfo.msg_show_type, 6)) {
                    Integer messageType = msgInfo.msg_content.msg_content_type;
                    if (CommonUtil.equal(messageType, 7)) {
                        if (CommonUtil.equal(contactType, 0)) {
                            UserCache.getInstance().setUserAtNotify(sessionId, 1);
                        } else if (CommonUtil.equal(contactType, 1)) {
                            if (IMUIHelper.isInAt(msgInfo.msg_content.group_at_info.at_users, UserCache.getInstance().getLoginUserId())) {
                                UserCache.getInstance().setGroupAtNotify(sessionId, 1);
                            }
                        }
                    } else if (CommonUtil.equal(messageType, 13)) {
                        LocalCache.getInstance().updateTransferAccountsDetailInfo(msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info);
                        Intent intent = new Intent("com.fenlatec.sim.update_transfer_detail_info");
                        intent.putExtra("transfer_id", msgInfo.msg_content.user_wallet_transfer_accounts.transfer_detail_info.transfer_id);
                        postIntentEvent(intent);
                    }
                    // Unlike handleOfflineMessages, group system notices go through
                    // handleGroupSystemNotice here.
                    handleGroupSystemNotice(msgInfo);
                } else {
                    if (CommonUtil.equal(contactType, 1)) {
                        // Show type 6 refreshes use the throttled getGroupInfo(id, false).
                        // Repeated notices for one group within 5 seconds send a single request.
                        getGroupInfo(msgInfo.to_id, false);
                    } else {
                        getUserDetailByProto(msgInfo.from_id);
                    }
                }
                // Show type 5 handling matches the full-batch path, except the contact's time and
                // preview are not updated.
                if (CommonUtil.equal(msgInfo.msg_show_type, 5)) {
                    barrageInfoList.add(messagesInfo);
                    RecentContact contact = null;
                    for (int i = 0; i < sparseArray.size(); i++) {
                        RecentContact recentContact = sparseArray.valueAt(i);
                        if (recentContact.getRecentContactType() == 5) {
                            contact = recentContact;
                        }
                    }
                    if (contact == null) {
                        contact = new RecentContact();
                        contact.setContactId(sessionId);
                        contact.setRecentContactType(contactType);
                        contact.setLastMessageTime(messagesInfo.getCreateTime());
                        contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                        contact.setUnreadCnt(1);
                        sparseArray.put(sessionId, contact);
                    } else {
                        // Existing contacts only gain unread count. Their last time and preview
                        // stay those of the first message seen in this page.
                        contact.setUnreadCnt(contact.getUnreadCnt() + 1);
                    }
                } else {
                    RecentContact contact = sparseArray.get(sessionId);
                    if (contact == null) {
                        contact = new RecentContact();
                        contact.setContactId(sessionId);
                        contact.setRecentContactType(contactType);
                        contact.setLastMessageTime(messagesInfo.getCreateTime());
                        contact.setLastMessageContent(IMUIHelper.getLastContactContent(messagesInfo, context));
                        contact.setUnreadCnt(1);
                        sparseArray.put(sessionId, contact);
                    } else {
                        contact.setUnreadCnt(contact.getUnreadCnt() + 1);
                    }
                    List<MessagesInfo> messagesInfos = spaArrayMsg.get(sessionId);
                    if (messagesInfos == null) {
                        messagesInfos = new ArrayList<>();
                        messagesInfos.add(messagesInfo);
                        spaArrayMsg.put(sessionId, messagesInfos);
                    } else {
                        messagesInfos.add(messagesInfo);
                    }
                }
                if (messagesInfo.isFile()) {
                    httpGetFile(messagesInfo);
                }
            }
            // MessageCache receives this page's contacts and lists before the next page is
            // requested.
            MessageCache.getInstant().addOffLineRecentContact(sparseArray, barrageInfoList);
            MessageCache.getInstant().addMessages(spaArrayMsg);
            // The next page is requested before this page's revokes and ack are sent. Its reply is
            // handled in a new cache-pool task.
            if (isNeedNext) {
                getInstant().getOfflineMessage(minMsgId);
            }
            // Revokes are applied after caching, as on the full-batch path, so same-page targets
            // are found.
            for (MessagesInfo messagesInfo : messages) {
                MsgInfo msgInfo = messagesInfo.getMsgInfo();
                Integer contactType = msgInfo.is_group_msg;
                int sessionId = messagesInfo.getSessionId();
                if (!CommonUtil.equal(msgInfo.msg_show_type, 6)) {
                    if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 8)) {
                        MessageCache.getInstant().removeMessageInfo(sessionId, contactType, msgInfo.msg_content.revoke_info.revoke_msg_id);
                        Intent intent = new Intent("com.fenlatec.sim.receive.msg.revoke");
                        intent.putExtra("session_id", sessionId);
                        intent.putExtra("contact_type", contactType);
                        intent.putExtra("msg_seq_num", msgInfo.msg_content.revoke_info.revoke_msg_id);
                        postIntentEvent(intent);
                    }
                }
            }
            // Acknowledges this page by the id list filled during the bulk insert.
            sendMsgReceiveAck(msgIds);
        } catch (Exception e) {
            // Any exception ends the page with only a stack trace. If it is thrown before the
            // isNeedNext check, the next page is never requested.
            e.printStackTrace();
        }
    }

    /**
     * Refreshes a group's details when a system notice in that group contains one of the listed
     * keywords. It acts only on show type 2, content type 6 group messages with non-null notify
     * text. Each matching keyword calls getGroupInfo(to_id, false), and only the first call within
     * 5 seconds is sent. Example: a text containing three keywords makes three calls but one
     * request.
     */
    private void handleGroupSystemNotice(MsgInfo msgInfo) {
        // Fixed keyword list matched with String.contains; every keyword is tested, so their order
        // has no effect.
        String[] containValue = new String[]{"发起", "加入", "退出", "邀请", "移出", "转让", "修改", "开启", "关闭", "设置", "取消"};
        if (CommonUtil.equal(msgInfo.msg_show_type, 2) && msgInfo.msg_content != null) {
            if (CommonUtil.equal(msgInfo.msg_content.msg_content_type, 6)) {
                if (CommonUtil.equal(msgInfo.is_group_msg, 1)) {
                    if (msgInfo.msg_content.system_notify_info != null) {
                        if (msgInfo.msg_content.system_notify_info.other_user_notify_info != null) {
                            if (msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text != null) {
                                // Does not stop at the first match, which is why the throttle in
                                // getGroupInfo matters here.
                                for (int i = 0; i < containValue.length; i++) {
                                    String text = msgInfo.msg_content.system_notify_info.other_user_notify_info.msg_text;
                                    if (text.contains(containValue[i])) {
                                        getGroupInfo(msgInfo.to_id, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Downloads a file message's content on the shared thread pool through HttpGetFileRunnable and
     * returns at once.
     */
    public void httpGetFile(MessagesInfo messagesInfo) {
        HttpGetFileRunnable runnable = new HttpGetFileRunnable(messagesInfo, context);
        ThreadPoolManager.getInstance().executeThread(runnable);
    }

    /**
     * Forwards the message to MessageCache.changeUploadState.
     */
    public void changeDownloadCompleteMessageState(MessagesInfo messagesInfo) {
        MessageCache.getInstant().changeUploadState(messagesInfo);
    }

    /**
     * Direct result callback for callers that want an answer without an intent. resultCode and
     * resultString come from the reply, or are the transport error code with an empty string.
     * result holds the decoded answer or null.
     */
    public interface SendPacketCallBack {
        void callBack(int resultCode, String resultString, Object result);
    }

    /**
     * AsyncTask form of the pushed-message handler. doInBackground decodes the first byte array
     * given to execute and runs handleReceivedMessages, then returns null. As a non-static inner
     * class it holds a reference to the manager instance.
     */
    public class AsyncReceiveByProtoTask extends AsyncTask<byte[], Integer, Integer> {

        @Override
        protected Integer doInBackground(byte[]... inputBuffer) {
            try {
                ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                // Only inputBuffer[0] is read; any further arrays passed to execute are ignored.
                byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer[0]);
                ServerSendMsgToClientNotify serverSendMsgToClientNotify = ServerSendMsgToClientNotify.ADAPTER.decode(decodeBytes);
                List<MsgInfo> messageEntities = serverSendMsgToClientNotify.msg_infos;
                handleReceivedMessages(messageEntities, false, 0);
            } catch (Exception e) {
                Log.e("receive message by proto ,can deal it :" + e.toString());
            }
            return null;
        }
    }

    /**
     * Does nothing. groupInfoRequestTimes and the singleton survive a reset, so throttle windows
     * from before still apply.
     */
    @Override
    public void reset() {

    }

    /**
     * Acknowledges receipt of specific message ids. It is used after each online batch and each
     * offline page. The reply and any error are only logged.
     */
    private void sendMsgReceiveAck(List<Long> messageIds) {
        ClientSendMsgReceiveAckToServerReq req = new ClientSendMsgReceiveAckToServerReq.Builder()
                .msg_ids(messageIds)
                .build();
        // No login user id in this packet.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2051, req);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientSendMsgReceiveAckToServerAns ans = ClientSendMsgReceiveAckToServerAns.ADAPTER.decode(decodeBytes);
                    Log.e("sendReceiveMessageAck result : " + ans.result_code + " ; " + ans.result_string);
                } catch (Exception e) {
                    Log.e("sendRedPacket " + e.toString());
                }
            }

            @Override
            public void errorCallback(int errorCode) {
                Log.e("sendReceiveMessageAck error " + errorCode);
            }
        });
    }

    /**
     * Acknowledges with one message id and an isOffline flag; handleOfflineMessages sends 1. The
     * outcome is only logged.
     */
    private void sendMsgAck(long maxMsgId, int isOffline) {
        ClientSendMsgAckToServerReq req = new ClientSendMsgAckToServerReq.Builder()
                .msg_id(maxMsgId)
                .is_off_line(isOffline)
                .build();
        // No login user id in this packet.
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2005, req);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientSendMsgAckToServerAns ans = ClientSendMsgAckToServerAns.ADAPTER.decode(decodeBytes);
                    Log.e("sendReceiveMessageAck result : " + ans.result_code + " ; " + ans.result_string);
                } catch (Exception e) {
                    Log.e("sendRedPacket " + e.toString());
                }
            }

            @Override
            public void errorCallback(int errorCode) {
                Log.e("sendReceiveMessageAck error " + errorCode);
            }
        });
    }

    /**
     * Submits a red-packet grant. On success the reply's pre_pay_info goes into the intent as
     * prepay_info. A receiver can pass that PrePayInfo to getPayInfo to obtain a payment order.
     */
    public void sendRedPacket(AliEnvelopeDetailInfo aliEnvelopeDetailInfo) {
        UserGrantAliEnvelopeInfoReq userGrantAliEnvelopeInfoReq = new UserGrantAliEnvelopeInfoReq.Builder()
                .ali_envelope_detail_info(aliEnvelopeDetailInfo)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3001, userGrantAliEnvelopeInfoReq);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.send.red.packet", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGrantAliEnvelopeInfoAns ans = UserGrantAliEnvelopeInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.send.red.packet", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // Attached only on result_code 0; a failed grant carries just the result
                        // code and string.
                        intent.putExtra("prepay_info", ans.pre_pay_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("sendRedPacket " + e.toString());
                }
            }
        });
    }

    /**
     * Fetches one red packet's detail. On success it is attached as red_packet_info, the same
     * extra key openRedPacket uses under a different action.
     */
    public void getRedPacketDetail(int envelopeId) {
        UserGetEnvelopeDetailInfoReq req = new UserGetEnvelopeDetailInfoReq.Builder()
                .envelope_id(envelopeId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3003, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.red.packet.detail", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetEnvelopeDetailInfoAns ans = UserGetEnvelopeDetailInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.red.packet.detail", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("red_packet_info", ans.ali_envelope_detail_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getRedPacketDetail " + e.toString());
                }
            }
        });
    }

    /**
     * Opens a red packet by id. On success the updated detail comes back as red_packet_info.
     */
    public void openRedPacket(int envelopeId) {
        UserOpenEnvelopeReq req = new UserOpenEnvelopeReq.Builder()
                .envelope_id(envelopeId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3005, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.open.red.packet", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOpenEnvelopeAns ans = UserOpenEnvelopeAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.open.red.packet", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("red_packet_info", ans.ali_envelope_detail_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("openRedPacket " + e.toString());
                }
            }
        });
    }

    /**
     * Overload with an empty payment password.
     */
    public void getPayInfo(int payType, PrePayInfo prePayInfo) {
        getPayInfo(payType, prePayInfo, "");
    }

    /**
     * Requests a payment order for a PrePayInfo. The request is built inside a pooled task, so
     * CommonUtil.getNetIp() runs off the caller's thread. On success pay_type, pay_info and
     * pay_order_no are attached. queryPayResult takes that pay_order_no.
     */
    public void getPayInfo(int payType, PrePayInfo prePayInfo, String payPassword) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                // The IP is looked up each time the task runs, not once when getPayInfo is called.
                UserGetPayOrderInfoReq req = new UserGetPayOrderInfoReq.Builder()
                        .pay_type(payType)
                        .pre_pay_info(prePayInfo)
                        .pay_password(payPassword)
                        .client_ip(CommonUtil.getNetIp())
                        .build();
                ProtoBufPacket protoBufPacket = new ProtoBufPacket(1031, req);
                sendPacket(protoBufPacket, new PacketSendCallback() {
                    @Override
                    public void errorCallback(int errorCode) {
                        Intent intent = createResultIntent("com.fenlatec.sim.get.pay.info", errorCode, "");
                        postIntentEvent(intent);
                    }

                    @Override
                    public void callback(byte[] inputBuffer) {
                        try {
                            byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                            UserGetPayOrderInfoAns ans = UserGetPayOrderInfoAns.ADAPTER.decode(decodeBytes);
                            Intent intent = createResultIntent("com.fenlatec.sim.get.pay.info", ans.result_code, ans.result_string);
                            if (CommonUtil.equal(ans.result_code, 0)) {
                                intent.putExtra("pay_type", ans.pay_type);
                                intent.putExtra("pay_info", ans.pay_order_info);
                                intent.putExtra("pay_order_no", ans.pay_order_no);
                            }
                            postIntentEvent(intent);
                        } catch (Exception e) {
                            Log.e("getPayInfo " + e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks for the outcome of a payment order by number. pay_result is attached only on
     * result_code 0.
     */
    public void queryPayResult(String payOrderNo) {
        UserQueryPayResultReq req = new UserQueryPayResultReq.Builder()
                .pay_order_no(payOrderNo)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1033, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.query.pay.result", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserQueryPayResultAns ans = UserQueryPayResultAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.query.pay.result", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("pay_result", ans.pay_result_desc);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("queryPayResult " + e.toString());
                }
            }
        });
    }

    /**
     * Lists red-packet records for queryType and pay type. On success the intent carries the
     * record list, total count, total amount and account info. queryType is echoed as
     * operation_type on both paths.
     */
    public void getMyRedPacketRecord(int queryType, int redPacketPayType) {
        UserGetEnvelopeListInfoReq req = new UserGetEnvelopeListInfoReq.Builder()
                .query_type(queryType)
                .envelope_pay_type(redPacketPayType)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3007, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.red.packet.record", errorCode, "");
                intent.putExtra("operation_type", queryType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetEnvelopeListInfoAns ans = UserGetEnvelopeListInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.red.packet.record", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // Copied into an ArrayList so the records can be stored as a Serializable
                        // extra.
                        intent.putExtra("red_packet_record", new ArrayList<>(ans.ali_envelope_record_infos));
                        intent.putExtra("red_packet_count", ans.envelope_total_count);
                        intent.putExtra("red_packet_amount", ans.envelope_total_amount);
                        intent.putExtra("ali_account_info", ans.alipay_user_info);
                    }
                    intent.putExtra("operation_type", queryType);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getMyRedPacketRecord " + e.toString());
                }
            }
        });
    }

    /**
     * Binds or changes a third-party account link as selected by operateType, with an SMS code.
     * operateType is echoed as operation_type on both paths.
     */
    public void bindThirdLogin(int operateType, UserPlatformInfo bindInfo, String authCode) {
        UserBindThirdPlatformAccountReq req = new UserBindThirdPlatformAccountReq.Builder()
                .operate_type(operateType)
                .bind_infos(bindInfo)
                .sms_auth_code(authCode)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1035, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.bind.third.platform", errorCode, "");
                intent.putExtra("operation_type", operateType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserBindThirdPlatformAccountAns ans = UserBindThirdPlatformAccountAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.bind.third.platform", ans.result_code, ans.result_string);
                    intent.putExtra("operation_type", operateType);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // On success UserCache gets the server's full bind_infos rather than the
                        // single bindInfo that was sent.
                        UserCache.getInstance().setUserPlatformInfos(ans.bind_infos);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("bindThirdLogin error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads the auth configuration for one third-party platform type.
     */
    public void getThirdLoginConfig(int type) {
        ClientGetThirdPlatformAuthConfigInfoReq req = new ClientGetThirdPlatformAuthConfigInfoReq.Builder()
                .third_platform_type(type)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1037, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.third.platform.config", errorCode, "");
                intent.putExtra("operation_type", type);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetThirdPlatformAuthConfigInfoAns ans = ClientGetThirdPlatformAuthConfigInfoAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.third.platform.config", ans.result_code, ans.result_string);
                    // The success intent echoes the answer's third_platform_type, while the error
                    // intent echoes the requested type.
                    intent.putExtra("operation_type", ans.third_platform_type);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("third_login_config", ans.third_platform_config_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getThirdLoginConfig error " + e.toString());
                }
            }
        });
    }

    /**
     * Adds to or changes the blacklist for one user id as selected by operationType. On success
     * the server's blacklist info is attached as operation_blacklist.
     */
    public void operationBlacklist(int operationType, int operationUid) {
        UserOperateBlackListReq req = new UserOperateBlackListReq.Builder()
                .operate_type(operationType)
                .operate_uid(operationUid)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1039, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.operation.blacklist", errorCode, "");
                intent.putExtra("operation_type", operationType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateBlackListAns ans = UserOperateBlackListAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.operation.blacklist", ans.result_code, ans.result_string);
                    intent.putExtra("operation_type", operationType);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("operation_blacklist", ans.user_blacklist_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationBlacklist error " + e.toString());
                }
            }
        });
    }

    /**
     * Sets one setting switch on an object. After success the affected record is reloaded:
     * objectType 0 reloads the login user, 1 the user objectId, and 2 the group objectId through
     * an unthrottled fetch. Any other type reloads nothing. Example: (2, 55, item, 1) succeeds,
     * then getGroupInfo(55, true) runs.
     */
    public void userOperationSettingItem(int objectType, int objectId, int settingItemId, int switchState) {
        UserOperateSettingItemSwitchReq req = new UserOperateSettingItemSwitchReq.Builder()
                .object_type(objectType)
                .object_id(objectId)
                .setting_item_id(settingItemId)
                .switch_state(switchState)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1041, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.user.operation.setting.item", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateSettingItemSwitchAns ans = UserOperateSettingItemSwitchAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.user.operation.setting.item", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // The reload is started before the intent is posted, but its answer
                        // arrives later, so receivers of this intent may still see the old record.
                        if (objectType == 0) {
                            getUserDetailByProto(UserCache.getInstance().getLoginUserId());
                        } else if (objectType == 1) {
                            getUserDetailByProto(objectId);
                        } else if (objectType == 2) {
                            getGroupInfo(objectId, true);
                        }
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationBlacklist error " + e.toString());
                }
            }
        });
    }

    /**
     * Reports a screenshot event for an object. Both callbacks are empty, so nothing is posted or
     * cached.
     */
    public void uploadScreenShot(int notifyObjectType, int notifyObjectId) {
        UserSendScreenShotEventNotifyReq req = new UserSendScreenShotEventNotifyReq.Builder()
                .notify_type(notifyObjectType)
                .notify_object_id(notifyObjectId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1045, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {

            }

            @Override
            public void callback(byte[] inputBuffer) {

            }
        });
    }

    /**
     * Uploads phone contacts and gets the matching user info back. On success the intent carries
     * the list as phone_contacts and the invite text as sms_content.
     */
    public void clientUploadPhoneContact(List<PhoneContactUserInfo> phoneContactUserInfo) {
        ClientGetPhoneContactUserInfoReq req = new ClientGetPhoneContactUserInfoReq.Builder()
                .phone_contact_user_info(phoneContactUserInfo)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1047, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.upload.phone.contact", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetPhoneContactUserInfoAns ans = ClientGetPhoneContactUserInfoAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.upload.phone.contact", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("phone_contacts", new ArrayList<>(ans.phone_contact_user_info));
                        intent.putExtra("sms_content", ans.user_invite_friend_sms_content);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationBlacklist error " + e.toString());
                }
            }
        });
    }

    /**
     * Asks the server to revoke msgId and posts only the result. This method removes nothing
     * locally; the receive paths remove a message from MessageCache when a type-8 message arrives.
     */
    public void revokeMessage(long msgId) {
        ClientRevokeMsgReq req = new ClientRevokeMsgReq.Builder()
                .msg_id(msgId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2007, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.revoke.msg", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientRevokeMsgAns ans = ClientRevokeMsgAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.revoke.msg", ans.result_code, ans.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationBlacklist error " + e.toString());
                }
            }
        });
    }

    /**
     * Gets an upload token for a file etag and SDK type, reporting through sendPacketCallBack
     * instead of an intent. A transport error passes its code with an empty string. A decode
     * failure reports -4 with null. Any decoded answer, success or not, is passed whole. With a
     * null callback the request still goes out.
     */
    public void getFileUploadToken(int fileType, String eTag,final SendPacketCallBack sendPacketCallBack) {
        ClientGetFileUploadTokenReq req = new ClientGetFileUploadTokenReq.Builder()
                .file_etag(eTag)
                .file_sdk_type(fileType)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1051, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                if (sendPacketCallBack != null) {
                    // result is null on this path, so a callback must not read the answer object
                    // when resultCode comes from a transport error.
                    sendPacketCallBack.callBack(errorCode, "", null);
                }
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetFileUploadTokenAns ans = ClientGetFileUploadTokenAns.ADAPTER.decode(decodeByte);
                    if (sendPacketCallBack != null) {
                        sendPacketCallBack.callBack(ans.result_code, ans.result_string, ans);
                    }
                } catch (Exception e) {
                    Log.e("getFileUploadToken error " + e.toString());
                    if (sendPacketCallBack != null) {
                        // -4 is the code this method uses for a reply that could not be decoded.
                        sendPacketCallBack.callBack(-4, "", null);
                    }
                }
            }
        });
    }

    /**
     * Registers for pushed function-item updates under the key "310540". Each push overwrites
     * UserCache's function items. As with the message callback, nothing is registered while
     * service is null.
     */
    public void initFunctionCallBack() {
        final String identifyKey = String.valueOf(3) + String.valueOf(1054) + String.valueOf(0);
        PacketSendCallback back = new PacketSendCallback() {
            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ServerSendFunctionInfoNotify ans = ServerSendFunctionInfoNotify.ADAPTER.decode(decodeByte);
                    UserCache.getInstance().setFunctionItemInfos(ans.function_item_infos);
                } catch (Exception e) {
                    Log.e("getFileUploadToken error " + e.toString());
                }
            }

            @Override
            public void errorCallback(int errorCode) {

            }
        };
        if (service != null) {
            service.setReceiveCallback(identifyKey, back);
        }
    }

    public void getTencentVideoSign() {
    }

    /**
     * Reports a video-call action with its call type and the other party's uid, then posts the
     * result.
     */
    public void uploadVideoCallAction(int action, int talkType, int otherUid) {
        VideoCallActionUploadReq req = new VideoCallActionUploadReq.Builder()
                .action_type(action)
                .video_type(talkType)
                .talk_uid(otherUid)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2009, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.video.call.action.upload", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    VideoCallActionUploadAns ans = VideoCallActionUploadAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.video.call.action.upload", ans.result_code, ans.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("uploadVideoCallAction error " + e.toString());
                }
            }
        });
    }

    /**
     * Files a report against an object, with reportReason sent as explanation. The packet goes out
     * through sendBytes with no login user id.
     */
    public void sendReport(int reportType, int reportObjectId, String reportReason) {
        UserReportAndComplaintsReq req = new UserReportAndComplaintsReq.Builder()
                .explanation(reportReason)
                .report_type(reportType)
                .report_object(reportObjectId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1043, req);
        sendBytes(protoBufPacket.getBytes(), new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.report.complaints", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    ProtoBufPacket protoBufPacket = new ProtoBufPacket();
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserReportAndComplaintsAns userReportAndComplaintsAns = UserReportAndComplaintsAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.report.complaints", userReportAndComplaintsAns.result_code, userReportAndComplaintsAns.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("sendReport " + e.toString());
                }
            }
        });
    }

    /**
     * Requests an authorization code for an app. type is sent as scope and timestamp as state.
     * auth_info is attached whatever result_code is.
     */
    public void getAuthInfo(String appId, String type, String timestamp) {
        ClientGetAuthorizationCodeReq req = new ClientGetAuthorizationCodeReq.Builder()
                .app_id(appId)
                .scope(type)
                .state(timestamp)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2015, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..get.auth.info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetAuthorizationCodeAns clientGetAuthorizationCodeAns = ClientGetAuthorizationCodeAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..get.auth.info", clientGetAuthorizationCodeAns.result_code, clientGetAuthorizationCodeAns.result_string);
                    intent.putExtra("auth_info", clientGetAuthorizationCodeAns.auth_info);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getAuthInfo " + e.toString());
                }
            }
        });
    }

    /**
     * Loads an app's info by appId. app_id is echoed on both paths so several lookups can run at
     * once, and app_info is attached whatever result_code is.
     */
    public void getAppInfo(String appId) {
        ClientGetAppInfoInOpenPlatformReq req = new ClientGetAppInfoInOpenPlatformReq.Builder()
                .app_id(appId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2013, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..get.app.info", errorCode, "");
                intent.putExtra("app_id", appId);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetAppInfoInOpenPlatformAns clientGetAppInfoInOpenPlatformAns = ClientGetAppInfoInOpenPlatformAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..get.app.info", clientGetAppInfoInOpenPlatformAns.result_code, clientGetAppInfoInOpenPlatformAns.result_string);
                    intent.putExtra("app_info", clientGetAppInfoInOpenPlatformAns.app_info);
                    intent.putExtra("app_id", appId);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getAppInfo error " + e.toString());
                }
            }
        });
    }

    /**
     * Requests a page of offline messages with msgIdMin sent as last_offline_msg_id_min. A zero
     * result hands the page to handleOfflineMessageSection on the cache pool, which may call this
     * again with the page's smallest id. The loop ends when the reported minimum id appears or a
     * page is empty. Errors and non-zero results end it with no event.
     */
    public void getOfflineMessage(long msgIdMin) {
        ClientGetSectionOfflineMsgReq req = new ClientGetSectionOfflineMsgReq.Builder()
                .last_offline_msg_id_min(msgIdMin)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2053, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {

            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    final ClientGetSectionOfflineMsgAns ans = ClientGetSectionOfflineMsgAns.ADAPTER.decode(decodeBytes);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // executeCache rather than executeThread, so page processing uses the
                        // pool's cache path, not the one used for downloads and uploads.
                        ThreadPoolManager.getInstance().executeCache(new Runnable() {
                            @Override
                            public void run() {
                                handleOfflineMessageSection(ans.offline_msg_infos, ans.un_received_msg_total_num, ans.un_received_msg_id_min);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("getOfflineMessage " + e.toString());
                }
            }
        });
    }

    /**
     * Fetches all offline messages in one reply and processes them with handleOfflineMessages on
     * the cache pool. Nothing is posted on an error or a non-zero result.
     */
    public void getOfflineMessage() {
        ClientGetOfflineMsgReq req = new ClientGetOfflineMsgReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2025, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {

            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    final ClientGetOfflineMsgAns ans = ClientGetOfflineMsgAns.ADAPTER.decode(decodeBytes);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        ThreadPoolManager.getInstance().executeCache(new Runnable() {
                            @Override
                            public void run() {
                                handleOfflineMessages(ans.msg_infos);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("getOfflineMessage " + e.toString());
                }
            }
        });
    }

    /**
     * Checks for an app update. UserCache.setUpdateInfo receives the whole decoded answer whatever
     * its result_code; the intent carries only the result.
     */
    public void checkUpdate() {
        SWGetAppUpdateInfoReq req = new SWGetAppUpdateInfoReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1057, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..check.update", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    SWGetAppUpdateInfoAns ans = SWGetAppUpdateInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..check.update", ans.result_code, ans.result_string);
                    UserCache.getInstance().setUpdateInfo(ans);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("checkUpdate error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads the list of system background URLs. On success they are attached as system_background,
     * copied into an ArrayList.
     */
    public void getSystemBackground() {
        ClientGetSystemBackgroundUrlReq req = new ClientGetSystemBackgroundUrlReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2037, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..get.system.background", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetSystemBackgroundUrlAns ans = ClientGetSystemBackgroundUrlAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..get.system.background", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("system_background", new ArrayList<>(ans.system_background_url));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemBackground error " + e.toString());
                }
            }
        });
    }

    /**
     * Saves the chosen background URL for a chat, with isGroupMsg marking a group chat. Only the
     * result is posted.
     */
    public void uploadMessageBackgroundUrl(int toId, int isGroupMsg, String url) {
        ClientSendBackgroundUrlToServerReq req = new ClientSendBackgroundUrlToServerReq.Builder()
                .to_id(toId)
                .selected_background_url(url)
                .is_group_msg(isGroupMsg)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2039, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..upload.message.background.url", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientSendBackgroundUrlToServerAns ans = ClientSendBackgroundUrlToServerAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..upload.message.background.url", ans.result_code, ans.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("uploadMessageBackgroundUrl error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads the current background URL for a chat. message_background_url is attached whatever
     * result_code is.
     */
    public void getMessageBackground(int toId, int isGroupMsg) {
        ClientGetCurrentBackgroundUrlReq req = new ClientGetCurrentBackgroundUrlReq.Builder()
                .to_id(toId)
                .is_group_msg(isGroupMsg)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2041, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..get.contact.background", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetCurrentBackgroundUrlAns ans = ClientGetCurrentBackgroundUrlAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..get.contact.background", ans.result_code, ans.result_string);
                    intent.putExtra("message_background_url", ans.background_url);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getMessageBackground error " + e.toString());
                }
            }
        });
    }

    /**
     * Sends a system switch setting. On success the server's switch_of_system is cached, not the
     * value that was sent.
     */
    public void setSystemSwitch(SwitchOfSystem switchOfSystem) {
        SetUpSystemSwitchReq req = new SetUpSystemSwitchReq.Builder()
                .switch_of_system(switchOfSystem)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2043, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.set_system_switch", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    SetUpSystemSwitchAns ans = SetUpSystemSwitchAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.set_system_switch", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        UserCache.getInstance().setSystemSwitch(ans.switch_of_system);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("setSystemSwitch error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads the system switch. Like setSystemSwitch, it caches the server's value on success, so
     * the cache reflects the server after either call.
     */
    public void getSystemSwitch() {
        ClientGetSystemSwitchReq req = new ClientGetSystemSwitchReq.Builder().build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(2045, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_system_switch", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetSystemSwitchAns ans = ClientGetSystemSwitchAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_system_switch", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        UserCache.getInstance().setSystemSwitch(ans.switch_of_system);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemSwitch error " + e.toString());
                }
            }
        });
    }

    /**
     * Starts a transfer. As with sendRedPacket, success yields prepay_info for getPayInfo.
     */
    public void transferAccounts(TransferAccountsDetailInfo transferAccountsDetailInfo) {
        TransferAccountsReq req = new TransferAccountsReq.Builder()
                .transfer_accounts_detail_info(transferAccountsDetailInfo)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3201, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.transfer_account", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    TransferAccountsAns ans = TransferAccountsAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.transfer_account", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("prepay_info", ans.pre_pay_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemSwitch error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads one transfer's detail. On success it is attached as transfer_detail, the same key
     * operationTransfer uses.
     */
    public void getTransferDetail(int transferId) {
        UserGetTransferAccountsDetailInfoReq req = new UserGetTransferAccountsDetailInfoReq.Builder()
                .transfer_id(transferId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3203, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_transfer_detail", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetTransferAccountsDetailInfoAns ans = UserGetTransferAccountsDetailInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_transfer_detail", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("transfer_detail", ans.transfer_accounts_detail_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemSwitch error " + e.toString());
                }
            }
        });
    }

    /**
     * Applies operationType to transfer transferId. On success the updated detail comes back as
     * transfer_detail.
     */
    public void operationTransfer(int operationType, int transferId) {
        UserRecvTransferAccountsReq req = new UserRecvTransferAccountsReq.Builder()
                .operate_type(operationType)
                .transfer_id(transferId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3205, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.operation_transfer", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserRecvTransferAccountsAns ans = UserRecvTransferAccountsAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.operation_transfer", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("transfer_detail", ans.transfer_accounts_detail_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemSwitch error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads the recharge options. On success the list is attached as recharge_item and the
     * description as recharge_input_notice.
     */
    public void getRechargeItem() {
        UserGetRechargeItemListInfoReq req = new UserGetRechargeItemListInfoReq.Builder().build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3207, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_recharge_item", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetRechargeItemListInfoAns ans = UserGetRechargeItemListInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_recharge_item", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("recharge_item", new ArrayList<>(ans.recharge_item_infos));
                        intent.putExtra("recharge_input_notice", ans.recharge_desc);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getSystemSwitch error " + e.toString());
                }
            }
            });
    }

    /**
     * Same pooled pattern as getPayInfo, with rechargeType sent as amount. On success pay_type and
     * pay_info are attached, and recharge_order_no goes under the pay_order_no key, the same key
     * getPayInfo uses.
     */
    public void userRecharge(final int payType, final int rechargeType) {
        ThreadPoolManager.getInstance().executeThread(new Runnable() {
            @Override
            public void run() {
                // Built inside the task so CommonUtil.getNetIp() runs on a pool thread.
                UserRechargeAppointItemReq req = new UserRechargeAppointItemReq.Builder()
                        .pay_type(payType)
                        .amount(rechargeType)
                        .client_ip(CommonUtil.getNetIp())
                        .build();
                ProtoBufPacket protoBufPacket = new ProtoBufPacket(3209, req);
                sendPacket(protoBufPacket, new PacketSendCallback() {
                    @Override
                    public void errorCallback(int errorCode) {
                        Intent intent = createResultIntent("com.fenlatec.sim.user_recharge", errorCode, "");
                        postIntentEvent(intent);
                    }

                    @Override
                    public void callback(byte[] inputBuffer) {
                        try {
                            byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                            UserRechargeAppointItemAns ans = UserRechargeAppointItemAns.ADAPTER.decode(decodeBytes);
                            Intent intent = createResultIntent("com.fenlatec.sim.user_recharge", ans.result_code, ans.result_string);
                            if (CommonUtil.equal(ans.result_code, 0)) {
                                intent.putExtra("pay_type", ans.pay_type);
                                intent.putExtra("pay_info", ans.pay_info);
                                intent.putExtra("pay_order_no", ans.recharge_order_no);
                            }
                            postIntentEvent(intent);
                        } catch (Exception e) {
                            Log.e("getSystemSwitch error " + e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies for a withdrawal with a password. The uid in the request body is read from
     * UserCache, not passed by the caller. On success the server's with_draw_info is attached.
     */
    public void userWithDraw(WithDrawInfo withDrawInfo, String passWord) {
        UserApplyWithDrawReq req = new UserApplyWithDrawReq.Builder()
                .pass_word(passWord)
                .with_draw_info(withDrawInfo)
                .uid(UserCache.getInstance().getLoginUserId())
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3211, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.user_with_draw", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserApplyWithDrawAns ans = UserApplyWithDrawAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.user_with_draw", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("with_draw_info", ans.with_draw_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                        Log.e("userWithDraw error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads withdrawal records, with localFlowIdMin sent as local_flow_id_min. The list goes into
     * the intent under with_draw_info, the same key userWithDraw uses for a single record.
     */
    public void getWithDrawList(int localFlowIdMin) {
        UserGetWithDrawListInfoReq req = new UserGetWithDrawListInfoReq.Builder()
                .local_flow_id_min(localFlowIdMin)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3213, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_with_draw_list_info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetWithDrawListInfoAns ans = UserGetWithDrawListInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_with_draw_list_info", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("with_draw_info", new ArrayList<>(ans.with_draw_infos));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getWithDrawList error:" + e.toString());
                }
            }
        });
    }

    /**
     * Changes the saved withdrawal accounts as selected by operationType. operationType is echoed
     * on both paths, and on success the server's full account list is attached.
     */
    public void operationWithDrawAccountListInfo(WithDrawAccountInfo withDrawAccountInfo, int operationType) {
        UserOperateWithDrawAccountListInfoReq req = new UserOperateWithDrawAccountListInfoReq.Builder()
                .with_draw_account_info(withDrawAccountInfo)
                .operate_type(operationType)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3215, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim..operation.with.draw.account", errorCode, "");
                intent.putExtra("operation_type", operationType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateWithDrawAccountListInfoAns ans = UserOperateWithDrawAccountListInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim..operation.with.draw.account", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("with.draw.account.info", new ArrayList<>(ans.with_draw_account_infos));
                    }
                    intent.putExtra("operation_type", operationType);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationWithDrawAccountListInfo error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads the wallet balance. It is cached in UserCache on success, and the intent carries only
     * the result.
     */
    public void getWalletInfo() {
        GetWalletBalanceReq req = new GetWalletBalanceReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3217, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_wallet_info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    GetWalletBalanceAns ans = GetWalletBalanceAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_wallet_info", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        UserCache.getInstance().setWalletBalanceInfo(ans.wallet_balance_info);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationWithDrawAccountListInfo error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads wallet exchange records, with localFlowId sent as local_flow_id_min. It posts under
     * the same action string as getWalletInfo; on success the list is attached as
     * wallet_exchange_info, which lets a receiver of that action tell the two replies apart.
     */
    public void getWalletExchangeList(int localFlowId) {
        GetWalletBalanceExchangeListReq req = new GetWalletBalanceExchangeListReq.Builder()
                .local_flow_id_min(localFlowId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3219, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_wallet_info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    GetWalletBalanceExchangeListAns ans = GetWalletBalanceExchangeListAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_wallet_info", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("wallet_exchange_info", new ArrayList<>(ans.wallet_balance_exchange_infos));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getWithDrawList error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads recharge records, with localFlowId sent as local_flow_id_min. On success the list is
     * attached as recharge_info.
     */
    public void getRechargeList(int localFlowId) {
        UserGetRechargeListInfoReq req = new UserGetRechargeListInfoReq.Builder()
                .local_flow_id_min(localFlowId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3221, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_recharge_list_info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetRechargeListInfoAns ans = UserGetRechargeListInfoAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_recharge_list_info", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("recharge_info", new ArrayList<>(ans.recharge_detail_infos));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getWithDrawList error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads withdrawal tax and rate. Both are attached only on result_code 0.
     */
    public void getWithDrawRate() {
        UserGetWithDrawTaxRateReq req = new UserGetWithDrawTaxRateReq.Builder().build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3223, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_with_draw_rate", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeBytes = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetWithDrawTaxRateAns ans = UserGetWithDrawTaxRateAns.ADAPTER.decode(decodeBytes);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_with_draw_rate", ans.result_code, ans.result_string);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("with_draw_tax", ans.tax);
                        intent.putExtra("with_draw_rate", ans.rate);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getWithDrawList error:" + e.toString());
                }
            }
        });
    }

    /**
     * Loads the app's function items. UserCache's function items are set from any decoded answer,
     * whatever its result_code. The pushes registered in initFunctionCallBack write to the same
     * store.
     */
    public void getFunction() {
        SWGetAppFunctionInfoReq req = new SWGetAppFunctionInfoReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1055, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.function.info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    SWGetAppFunctionInfoAns ans = SWGetAppFunctionInfoAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.function.info", ans.result_code, ans.result_string);
                    postIntentEvent(intent);
                    // Runs after the intent is posted.
                    UserCache.getInstance().setFunctionItemInfos(ans.function_item_infos);
                } catch (Exception e) {
                    Log.e("getFunction " + e.toString());
                }
            }
        });
    }

    /**
     * Looks up the customer-service uid and reports through sendPacketCallBack. Unlike
     * getFileUploadToken, a decode failure calls nothing back; it is only logged through
     * android.util.Log.
     */
    public void getOnlineCustomer(final  SendPacketCallBack sendPacketCallBack) {
        ClientGetCustomerServicerUidReq req = new ClientGetCustomerServicerUidReq.Builder()
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1061, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                if (sendPacketCallBack != null) {
                    sendPacketCallBack.callBack(errorCode, "", null);
                }
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ClientGetCustomerServicerUidAns ans = ClientGetCustomerServicerUidAns.ADAPTER.decode(decodeByte);
                    if (sendPacketCallBack != null) {
                        sendPacketCallBack.callBack(ans.result_code, ans.result_string, ans);
                    }
                } catch (Exception e) {
                    android.util.Log.e("", "queryPayResult " + e.toString());
                }
            }
        });
    }

    /**
     * Registers under the key "310640". Each push sets UserCache's count of applications not yet
     * handled. Nothing is registered while service is null.
     */
    public void initApplyNotDealNum() {
        final String identifyKey = String.valueOf(3) + String.valueOf(1064) + String.valueOf(0);
        PacketSendCallback back = new PacketSendCallback() {
            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    ServerSendApplyNotDealWithNum ans = ServerSendApplyNotDealWithNum.ADAPTER.decode(decodeByte);
                    UserCache.getInstance().setApplyNotDealCount(ans.not_deal_with_num);
                } catch (Exception e) {
                    Log.e("getFileUploadToken error " + e.toString());
                }
            }

            @Override
            public void errorCallback(int errorCode) {

            }
        };
        if (service != null) {
            service.setReceiveCallback(identifyKey, back);
        }
    }

    /**
     * Acts on an application. On success with apply_state 2, the new relation is cached: applyType
     * 1 caches the returned user and 2 the returned group. On success the notice is also saved
     * through UserDbManager.updateApplyInfo and attached as apply_info. apply_id is echoed only on
     * the success intent.
     */
    public void operationApplyInfo(int applyId, int applyType, int operation) {
        UserOperateApplyReq req = new UserOperateApplyReq.Builder()
                .apply_id(applyId)
                .apply_type(applyType)
                .operate(operation)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1065, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.operation.apply.info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserOperateApplyAns ans = UserOperateApplyAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.operation.apply.info", ans.result_code, ans.result_string);
                    intent.putExtra("apply_id", applyId);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // Any apply_state other than 2 updates only the stored notice, not
                        // UserCache.
                        if (CommonUtil.equal(ans.new_friends_apply_notice.apply_state, 2)) {
                            if (CommonUtil.equal(applyType, 1)) {
                                UserCache.getInstance().setFriendInfo(ans.user_info);
                            } else if (CommonUtil.equal(applyType, 2)) {
                                UserCache.getInstance().setGroupInfo(ans.group_info);
                            }
                        }
                        intent.putExtra("apply_info", ans.new_friends_apply_notice);
                        UserDbManager.getInstant().updateApplyInfo(ans.new_friends_apply_notice);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("operationApplyInfo error " + e.toString());
                }
            }
        });
    }

    /**
     * Reads one application's state by id. On success the notice is attached and saved with
     * updateApplyInfo. apply_id is echoed only on the success intent.
     */
    public void getApplyInfo(int applyId) {
        UserQueryApplyStateReq req = new UserQueryApplyStateReq.Builder()
                .apply_id(applyId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1067, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.get.apply.info", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserQueryApplyStateAns ans = UserQueryApplyStateAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.get.apply.info", ans.result_code, ans.result_string);
                    intent.putExtra("apply_id", applyId);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        intent.putExtra("apply_info", ans.new_friends_apply_notice);
                        UserDbManager.getInstant().updateApplyInfo(ans.new_friends_apply_notice);
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getApplyInfo error " + e.toString());
                }
            }
        });
    }

    /**
     * Loads applications of one type and saves each returned notice with updateApplyInfo. The
     * intent carries only the result and apply_type, so receivers read the notices from the
     * database.
     */
    public void getApplyList(int applyType) {
        UserGetApplyInfoReq req = new UserGetApplyInfoReq.Builder()
                .apply_type(applyType)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1069, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get.get.apply.list", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserGetApplyInfoAns ans = UserGetApplyInfoAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.get.get.apply.list", ans.result_code, ans.result_string);
                    intent.putExtra("apply_type", applyType);
                    // A null notice list is treated like an empty one, and the intent is still
                    // posted.
                    if (CommonUtil.equal(ans.result_code, 0) && ans.new_friends_apply_notice != null) {
                        for ( NewFriendsApplyNotice newFriendsApplyNotice : ans.new_friends_apply_notice) {
                            UserDbManager.getInstant().updateApplyInfo(newFriendsApplyNotice);
                        }
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getApplyList error " + e.toString());
                }
            }
        });
    }

    /**
     * Sends time as end_time and posts only the result.
     */
    public void uploadApp(int time) {
        UpdateAppInfoReq req = new UpdateAppInfoReq.Builder()
                .end_time(time)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(1091, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.upload_app", errorCode, "");
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UpdateAppInfoAns ans = UpdateAppInfoAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.upload_app", ans.result_code, ans.result_string);
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("uploadApp error :" + e.toString());
                }
            }
        });
    }

    /**
     * Loads red-packet records for one chat, with localId sent as has_get_envelope_id_min.
     * objectId and queryType come back as session_id and contact_type on both paths, so a chat
     * screen can tell whether a reply is meant for it.
     */
    public void getMyEnvelopeRecord(int queryType, int objectId, int localId) {
        UserQueryEnvelopeGrantListReq req = new UserQueryEnvelopeGrantListReq.Builder()
                .envelope_type(queryType)
                .object_id(objectId)
                .has_get_envelope_id_min(localId)
                .build();
        ProtoBufPacket protoBufPacket = new ProtoBufPacket(3009, req);
        sendPacket(protoBufPacket, new PacketSendCallback() {
            @Override
            public void errorCallback(int errorCode) {
                Intent intent = createResultIntent("com.fenlatec.sim.get_my_envelope_record", errorCode, "");
                intent.putExtra("session_id", objectId);
                intent.putExtra("contact_type", queryType);
                postIntentEvent(intent);
            }

            @Override
            public void callback(byte[] inputBuffer) {
                try {
                    byte[] decodeByte = ProtoBufPacket.getProtoBufInputByte(inputBuffer);
                    UserQueryEnvelopeGrantListAns ans = UserQueryEnvelopeGrantListAns.ADAPTER.decode(decodeByte);
                    Intent intent = createResultIntent("com.fenlatec.sim.get_my_envelope_record", ans.result_code, ans.result_string);
                    intent.putExtra("session_id", objectId);
                    intent.putExtra("contact_type", queryType);
                    if (CommonUtil.equal(ans.result_code, 0)) {
                        // Copied into an ArrayList so the records can be stored as a Serializable
                        // extra; attached only on result_code 0.
                        intent.putExtra("my_envelope_record", new ArrayList<>(ans.envelope_infos));
                    }
                    postIntentEvent(intent);
                } catch (Exception e) {
                    Log.e("getMyEnvelopeRecord error :" + e.toString());
                }
            }
        });
    }
}
