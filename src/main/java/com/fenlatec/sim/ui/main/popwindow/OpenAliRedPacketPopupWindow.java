/*
 * Full-screen popup that shows a red packet's details from an `AliEnvelopeDetailInfo`. `initData`
 * fills in the sender, the receiver list or description, and the status text. It also sets which
 * buttons appear, based on `envelope_state` and on whether the logged-in user may open or owns the
 * packet. Tapping the shade dismisses the popup. The detail text starts
 * `AliRedPacketDetailActivity` with the envelope id. The open button calls `openRedPacket`, shows
 * a dialog on the activity and dismisses.
 */
package com.fenlatec.sim.ui.main.popwindow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.AliRedPacketDetailActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Describe: 阿里红包开启的详情
 */
public class OpenAliRedPacketPopupWindow extends PopupWindow implements View.OnClickListener {
    private BaseActivity activity;

    private ImageView senderIcon, typeIcon, openButton;
    private EmojiconTextView senderName, statusText, noticeText, detailText;
    private AliEnvelopeDetailInfo envelopeDetail;
    private View shadeView;

    /**
     * Views are looked up and listeners set before `initData`, which writes into them.
     */
    public OpenAliRedPacketPopupWindow(BaseActivity activity, AliEnvelopeDetailInfo info) {
        this.activity = activity;
        this.envelopeDetail = info;
        View aliOpenView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_ali_red_packet_open, null);
        setContentView(aliOpenView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        senderIcon = (ImageView) aliOpenView.findViewById(R.id.ali_red_packet_send_icon);
        senderName = (EmojiconTextView) aliOpenView.findViewById(R.id.ali_red_packet_send_name);
        typeIcon = (ImageView) aliOpenView.findViewById(R.id.ali_red_packet_type);
        statusText = (EmojiconTextView) aliOpenView.findViewById(R.id.ali_red_packet_status);
        noticeText = (EmojiconTextView) aliOpenView.findViewById(R.id.ali_red_packet_notice);
        openButton = (ImageView) aliOpenView.findViewById(R.id.ali_red_packet_open);
        detailText = (EmojiconTextView) aliOpenView.findViewById(R.id.ali_red_packet_detail);
        shadeView = aliOpenView.findViewById(R.id.ali_red_packet_shade);
        shadeView.setOnClickListener(this);
        openButton.setOnClickListener(this);
        detailText.setOnClickListener(this);
        initData();

    }

    public void initData() {
        // Without detail or envelope info, every view keeps its layout defaults.
        if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
            return;
        }
        // Becomes true when there is no receiver list, so anyone may open, or when the logged-in
        // user is among the listed receivers.
        boolean isSelfJoin = false;
        // If the sender is not in `UserCache`, the icon and name stay as in the layout.
        UserInfo userInfo = UserCache.getInstance().getUserInfo(envelopeDetail.envelope_info.envelope_owner_uid);
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(activity, senderIcon, userInfo.icon, 0, false);
            // `envelope_type` 1 adds a suffix to the sender name and, further down, uses its own
            // status text; every other type shows the plain name and a fixed-or-random status
            // chosen by `envelope_mode`.
            if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
                senderName.setText(IMUIHelper.getUserShowName(userInfo, "") + "的红包");
            } else {
                senderName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            }
        }
        if (envelopeDetail.group_envelope_receiver_list != null && envelopeDetail.group_envelope_receiver_list.group_envelope_receivers != null && !envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.isEmpty()) {
            typeIcon.setVisibility(View.VISIBLE);
            String names = "";
            // Builds a comma-separated list, using the uid when the user is not cached. For
            // receivers 12 and 34, where 12 is cached with display name X and 34 is not, the text
            // becomes "2人可领取:X,34".
            for (int uid : envelopeDetail.group_envelope_receiver_list.group_envelope_receivers) {
                UserInfo user = UserCache.getInstance().getUserInfo(uid);
                // Adds a comma before every name except the first.
                if (!TextUtils.isEmpty(names)) {
                    names = names + ",";
                }
                if (user != null) {
                    names = names + IMUIHelper.getUserShowName(user, "");
                } else {
                    names = names + uid;
                }
                if (uid == UserCache.getInstance().getLoginUserId()) {
                    isSelfJoin = true;
                }
            }
            noticeText.setText(envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.size() + "人可领取:" + names);
        } else {
            // With no receiver list, the type icon is hidden and the notice shows the envelope's
            // description.
            typeIcon.setVisibility(View.GONE);
            isSelfJoin  = true;
            noticeText.setText(envelopeDetail.envelope_info.envelope_desc);
        }

        if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
            statusText.setText("发你了一个支付宝红包");
        } else {
            if (CommonUtil.equal(envelopeDetail.envelope_mode, 1)) {
                statusText.setText("发了一个支付宝红包，金额固定");
            } else {
                statusText.setText("发了一个支付宝红包，金额随机");
            }
        }
        // State 1 shows the open button only to allowed users and the detail link only to the
        // owner. State 2 shows the detail link and replaces the notice. State 3 hides both and
        // replaces the notice. Any other state keeps the layout's visibility.
        if (CommonUtil.equal(envelopeDetail.envelope_state, 1)) {
            if(isSelfJoin){
                openButton.setVisibility(View.VISIBLE);
            }else{
                openButton.setVisibility(View.GONE);
            }
            if (CommonUtil.equal(envelopeDetail.envelope_info.envelope_owner_uid, UserCache.getInstance().getLoginUserId())) {
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
            }
        }else if (CommonUtil.equal(envelopeDetail.envelope_state, 2)) {
            openButton.setVisibility(View.GONE);
            detailText.setVisibility(View.VISIBLE);
            // Overwrites the receiver list or description set above.
            noticeText.setText("手慢了，支付宝红包已被抢完!");

        }else if(CommonUtil.equal(envelopeDetail.envelope_state, 3)){
            openButton.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
            noticeText.setText("该红包已超过48小时。如已领取，可在“我的支付宝红包”中查看");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ali_red_packet_shade) {
            dismiss();
        } else if (id == R.id.ali_red_packet_detail) {
            // Repeats the null guard because the click can arrive when `initData` returned early.
            if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
                return;
            }
            Intent intent = new Intent(activity, AliRedPacketDetailActivity.class);

            intent.putExtra("red_packet_id", envelopeDetail.envelope_info.envelope_id);
            activity.startActivity(intent);
            dismiss();
        } else if (R.id.ali_red_packet_open == id) {
            if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
                return;
            }
            // Requests opening by envelope id, shows a dialog on the activity and closes the popup
            // right away.
            MessageInfoManager.getInstant().openRedPacket(envelopeDetail.envelope_info.envelope_id);
            activity.showDialog("","",false);
            dismiss();
        }
    }
}
