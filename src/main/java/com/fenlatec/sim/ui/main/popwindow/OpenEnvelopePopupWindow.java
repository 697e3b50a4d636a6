/*
 * Full-screen popup for one envelope, built from an AliEnvelopeDetailInfo. The constructor
 * inflates the layout, finds the views and wires the three clickable ones, then calls initData.
 * initData sets the texts and decides the visibility of the open button and the detail link from
 * the receiver list, the type, the mode and the state. onClick acts on that same detail object: it
 * closes the popup, opens the detail screen, or sends the open request.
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
import com.fenlatec.sim.ui.main.EnvelopeDetailActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Describe: 零钱红包开启的详情 (pay_type 1). Same layout and rules as OpenAliRedPacketPopupWindow;
 * the texts name the change wallet and the detail link opens EnvelopeDetailActivity.
 */
public class OpenEnvelopePopupWindow extends PopupWindow implements View.OnClickListener {
    private BaseActivity activity;

    private ImageView senderIcon, typeIcon, openButton;
    private EmojiconTextView senderName, statusText, noticeText, detailText;
    private AliEnvelopeDetailInfo envelopeDetail;
    private View shadeView;

    /**
     * info may be null; initData then returns at once and every view keeps its look from the
     * layout.
     */
    public OpenEnvelopePopupWindow(BaseActivity activity, AliEnvelopeDetailInfo info) {
        this.activity = activity;
        this.envelopeDetail = info;
        View openView = LayoutInflater.from(activity).inflate(R.layout.layout_pop_ali_red_packet_open, null);
        setContentView(openView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout fills the screen and the background is transparent, so the layout's own shade
        // view covers everything and tapping it dismisses the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        senderIcon = (ImageView) openView.findViewById(R.id.ali_red_packet_send_icon);
        senderName = (EmojiconTextView) openView.findViewById(R.id.ali_red_packet_send_name);
        typeIcon = (ImageView) openView.findViewById(R.id.ali_red_packet_type);
        statusText = (EmojiconTextView) openView.findViewById(R.id.ali_red_packet_status);
        noticeText = (EmojiconTextView) openView.findViewById(R.id.ali_red_packet_notice);
        openButton = (ImageView) openView.findViewById(R.id.ali_red_packet_open);
        detailText = (EmojiconTextView) openView.findViewById(R.id.ali_red_packet_detail);
        shadeView = openView.findViewById(R.id.ali_red_packet_shade);
        shadeView.setOnClickListener(this);
        openButton.setOnClickListener(this);
        detailText.setOnClickListener(this);
        initData();
    }

    public void initData() {
        if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
            return;
        }
        // Decides whether the open button shows in state 1. It turns true when there is no
        // receiver list, or when the login user appears in the list.
        boolean isSelfJoin = false;
        UserInfo userInfo = UserCache.getInstance().getUserInfo(envelopeDetail.envelope_info.envelope_owner_uid);
        // When the owner is not in UserCache, the icon and name are left as they are in the
        // layout.
        if (userInfo != null) {
            ImageLoadManager.getInstant().displayHeadImageView(activity, senderIcon, userInfo.icon, 0, false);
            // With type 1 the name gets the "的红包" suffix; any other type shows the name alone.
            if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
                senderName.setText(IMUIHelper.getUserShowName(userInfo, "") + "的红包");
            } else {
                senderName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            }
        }
        // A non-empty receiver list limits who may claim; only listed users get the open button.
        if (envelopeDetail.group_envelope_receiver_list != null && envelopeDetail.group_envelope_receiver_list.group_envelope_receivers != null && !envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.isEmpty()) {
            typeIcon.setVisibility(View.VISIBLE);
            // Builds a comma-separated list and falls back to the raw uid for users that are not
            // cached. For receivers [7, 9] where 7 is cached as "A" and 9 is not, the notice reads
            // "2人可领取:A,9".
            String names = "";
            for (int uid : envelopeDetail.group_envelope_receiver_list.group_envelope_receivers) {
                UserInfo user = UserCache.getInstance().getUserInfo(uid);
                if (!TextUtils.isEmpty(names)) {
                    names = names + ",";
                }
                if (user != null) {
                    names = names + IMUIHelper.getUserShowName(user, "");
                } else {
                    names = names + uid;
                }
                // The check runs for each receiver, so the login user may sit anywhere in the
                // list.
                if (uid == UserCache.getInstance().getLoginUserId()) {
                    isSelfJoin = true;
                }
            }
            noticeText.setText(envelopeDetail.group_envelope_receiver_list.group_envelope_receivers.size() + "人可领取:" + names);
        } else {
            // Without a receiver list anyone may open, and the notice shows the sender's
            // description instead.
            typeIcon.setVisibility(View.GONE);
            isSelfJoin = true;
            noticeText.setText(envelopeDetail.envelope_info.envelope_desc);
        }

        // Type 1 uses the "sent you" text; for other types, mode 1 means a fixed amount and any
        // other mode a random one.
        if (CommonUtil.equal(envelopeDetail.envelope_type, 1)) {
            statusText.setText("发你了一个零钱红包");
        } else {
            if (CommonUtil.equal(envelopeDetail.envelope_mode, 1)) {
                statusText.setText("发了一个零钱红包，金额固定");
            } else {
                statusText.setText("发了一个零钱红包，金额随机");
            }
        }
        // State 1: can be opened; 2: all taken; 3: expired.
        if (CommonUtil.equal(envelopeDetail.envelope_state, 1)) {
            if (isSelfJoin) {
                openButton.setVisibility(View.VISIBLE);
            } else {
                openButton.setVisibility(View.GONE);
            }
            // While the envelope can still be opened, only its owner sees the detail link.
            if (CommonUtil.equal(envelopeDetail.envelope_info.envelope_owner_uid, UserCache.getInstance().getLoginUserId())) {
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
            }
        } else if (CommonUtil.equal(envelopeDetail.envelope_state, 2)) {
            openButton.setVisibility(View.GONE);
            detailText.setVisibility(View.VISIBLE);
            // Replaces the receiver list or description set above.
            noticeText.setText("手慢了，红包已被抢完!");
        } else if (CommonUtil.equal(envelopeDetail.envelope_state, 3)) {
            // Any state value other than 1, 2 or 3 matches no branch, so the button, the link and
            // the notice keep what was set earlier.
            openButton.setVisibility(View.GONE);
            detailText.setVisibility(View.GONE);
            noticeText.setText("该红包已过期。如已领取，可在“收到的零钱红包”中查看");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ali_red_packet_shade) {
            dismiss();
        } else if (id == R.id.ali_red_packet_detail) {
            // Same guard as initData, since the popup can be shown with no detail.
            if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
                return;
            }
            Intent intent = new Intent(activity, EnvelopeDetailActivity.class);
            // The envelope id is passed under the key "red_packet_id".
            intent.putExtra("red_packet_id", envelopeDetail.envelope_info.envelope_id);
            activity.startActivity(intent);
            dismiss();
        } else if (R.id.ali_red_packet_open == id) {
            if (envelopeDetail == null || envelopeDetail.envelope_info == null) {
                return;
            }
            // The result arrives as com.fenlatec.sim.open.red.packet in the activity, which closes
            // the dialog and opens EnvelopeDetailActivity.
            MessageInfoManager.getInstant().openRedPacket(envelopeDetail.envelope_info.envelope_id);
            activity.showDialog("", "", false);
            dismiss();
        }
    }
}
