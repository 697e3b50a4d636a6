/*
 * Compound view that inflates item_envelope_header into itself and fills it from an
 * AliEnvelopeDetailInfo in initData. initData can be called again to refresh. The received-amount
 * row and the status line are set on each call, but the sender icon, name and notice change only
 * when envelope_info is present, and the icon and name only when the owner is in UserCache.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Header of the Alipay red-packet detail screen: sender icon and name, the description, the
 * current user's received amount and the claim count. Uses the same layout as EnvelopeHeader.
 */
public class AliRedPacketHeader extends LinearLayout {
    private ImageView senderIcon;
    private TextView senderName;
    private TextView redPacketNotice;
    private TextView redPacketMoneyCount;
    private RelativeLayout receiveMoneyLayout;
    private TextView statusDesc;
    private Context context;

    public AliRedPacketHeader(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so creation from XML and from
     * code inflate the same way.
     */
    public AliRedPacketHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliRedPacketHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this view, so
        // findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.item_envelope_header, this);
        senderIcon = (ImageView) findViewById(R.id.ali_send_user_icon);
        senderName = (TextView) findViewById(R.id.ali_send_user_name);
        redPacketNotice = (TextView) findViewById(R.id.ali_red_packet_notice);
        redPacketMoneyCount = (TextView) findViewById(R.id.ali_red_packet_money_count);
        receiveMoneyLayout = (RelativeLayout) findViewById(R.id.ali_receive_money);
        statusDesc = (TextView) findViewById(R.id.red_packet_status_des);
    }

    public void initData(AliEnvelopeDetailInfo detailInfo) {
        // A null detail changes nothing.
        if (detailInfo == null) {
            return;
        }
        if (detailInfo.envelope_info != null) {
            AliEnvelopeInfo info = detailInfo.envelope_info;
            // An owner who is not cached leaves the icon and name as they were before.
            UserInfo userInfo = UserCache.getInstance().getUserInfo(info.envelope_owner_uid);
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(context, senderIcon, userInfo.icon, 0, false);
                senderName.setText(IMUIHelper.getUserShowName(userInfo, ""));
            }
            redPacketNotice.setText(info.envelope_desc);
        }
        // The amount row shows only when the current user has claimed a share.
        EnvelopeUserGetInfo myGetInfo = IMUIHelper.getMyGetRedPacketInfo(detailInfo);
        // On a refresh where the user has no share, the row is hidden again.
        if (myGetInfo != null) {
            receiveMoneyLayout.setVisibility(VISIBLE);
            redPacketMoneyCount.setText(TextUtils.getFloatPrice(myGetInfo.amount));
        } else {
            receiveMoneyLayout.setVisibility(GONE);
        }
        // Type 1 (one receiver) shows no count; others show claimed/total, e.g. "已领取3/10个".
        if (CommonUtil.equal(detailInfo.envelope_type, 1)) {
            // Clearing the text keeps a reused header from showing an old count.
            statusDesc.setText("");
        } else {
            // A null list counts as zero claims: with envelope_count 5 the text is "已领取0/5个".
            int got = detailInfo.envelope_user_get_infos == null ? 0 : detailInfo.envelope_user_get_infos.size();
            statusDesc.setText("已领取" + got + "/" + detailInfo.envelope_count + "个");
        }
    }
}
