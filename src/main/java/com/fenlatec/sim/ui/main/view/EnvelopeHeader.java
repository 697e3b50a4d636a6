/*
 * Renders the header of a red-packet detail screen: the sender's avatar and name, the packet
 * message, the amount the current user got and a claimed-count line. Each constructor inflates the
 * layout and looks up the child views once. A caller then passes an AliEnvelopeDetailInfo to
 * initData, which can be called again to refill the same views.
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

public class EnvelopeHeader extends LinearLayout {
	ImageView senderIcon;
	TextView senderName;
	TextView redPacketNotice;
	TextView redPacketMoneyCount;
	RelativeLayout receiveMoneyLayout;
	TextView statusDesc;
	private Context context;
	
	public EnvelopeHeader(Context context) {
		this(context,null);
	}
	
	public EnvelopeHeader(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	public EnvelopeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	
	/**
	 * The context is kept because initData later hands it to the image loader. The layout is
	 * inflated into this view, so the lookups below search that content.
	 */
	private void initViews(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.item_envelope_header,this);
		senderIcon = (ImageView) findViewById(R.id.ali_send_user_icon);
		senderName = (TextView) findViewById(R.id.ali_send_user_name);
		redPacketNotice = (TextView) findViewById(R.id.ali_red_packet_notice);
		redPacketMoneyCount = (TextView) findViewById(R.id.ali_red_packet_money_count);
		receiveMoneyLayout = (RelativeLayout) findViewById(R.id.ali_receive_money);
		statusDesc = (TextView) findViewById(R.id.red_packet_status_des);
	}
	
	public void initData (AliEnvelopeDetailInfo envelopeCacheInfo){
		// Without envelope_info the sender block is skipped, and the icon, name and message keep
		// what they showed before. Icon and name also stay unchanged when the user cache has no
		// entry for the owner uid.
		if(envelopeCacheInfo.envelope_info != null) {
			AliEnvelopeInfo info = envelopeCacheInfo.envelope_info;
			UserInfo userInfo = UserCache.getInstance().getUserInfo(info.envelope_owner_uid);
			if(userInfo != null) {
				ImageLoadManager.getInstant().displayHeadImageView(context, senderIcon, userInfo.icon, 0, false);
				senderName.setText(IMUIHelper.getUserShowName(userInfo, ""));
			}
			redPacketNotice.setText(info.envelope_desc);
		}
		// A non-null result means the current user received part of this packet, so its amount is
		// shown; otherwise the whole amount row is hidden.
		EnvelopeUserGetInfo envelopeUserGetInfo = IMUIHelper.getMyGetRedPacketInfo(envelopeCacheInfo);
		if(envelopeUserGetInfo != null){
			receiveMoneyLayout.setVisibility(VISIBLE);
			redPacketMoneyCount.setText(TextUtils.getFloatPrice(envelopeUserGetInfo.amount));
		} else {
			receiveMoneyLayout.setVisibility(GONE);
		}
		// Type 1 shows no count. Any other type shows claimed/total, so 3 entries in
		// envelope_user_get_infos with an envelope_count of 10 gives 已领取3/10个.
		if(CommonUtil.equal(envelopeCacheInfo.envelope_type,1)){
			statusDesc.setText("");
		} else {
			statusDesc.setText("已领取"+envelopeCacheInfo.envelope_user_get_infos.size()+"/"+envelopeCacheInfo.envelope_count+"个");
		}
		
	}
}
