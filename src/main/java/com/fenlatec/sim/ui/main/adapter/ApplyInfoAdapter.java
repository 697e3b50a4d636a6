/*
 * Lists friend and group-join applications, one row per NewFriendsApplyNotice, on top of
 * WithHeaderViewRecyclerViewAdapter, whose mHeaderViews and getRealPosition separate header rows
 * from item rows. bindItemViewHolder fills the applicant's icon, name and text, then shows either
 * a check action or a status label based on apply_state. A click is routed by apply_type to the
 * user or group application screen. updateApplyInfo swaps in the copy stored by UserDbManager for
 * a given apply_id and rebinds that row.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.ui.main.ApplyGroupInfoActivity;
import com.fenlatec.sim.ui.main.UserInfoActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

/**
 * 申请信息列表
 */

public class ApplyInfoAdapter extends WithHeaderViewRecyclerViewAdapter<NewFriendsApplyNotice> {

    public ApplyInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        return new ApplyInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_info, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int type) {
        ApplyInfoHolder applyInfoHolder = (ApplyInfoHolder) holder;
        final NewFriendsApplyNotice applyNotice = adapterItems.get(position);
        // Passes false as the last argument, where the scrolling-aware adapters pass
        // isScrolling().
        ImageLoadManager.getInstant().displayHeadImageView(mContext, applyInfoHolder.mUserIcon, applyNotice.icon, 0,false);
        applyInfoHolder.mUserName.setText(applyNotice.nick_name);

        // apply_type 1 shows the applicant's own message; every other type is shown as a group
        // request built from the nickname.
        if(CommonUtil.equal(applyNotice.apply_type,1)){ // 好友申请
            applyInfoHolder.mApplyContent.setText(applyNotice.apply_desc);
        }else{ // 群聊申请
            applyInfoHolder.mApplyContent.setText(applyNotice.nick_name+"申请加入群聊");
        }

        // Both right-hand views are hidden first so a recycled row shows at most one of them,
        // chosen below.
        applyInfoHolder.mApplyStatus.setVisibility(View.GONE);
        applyInfoHolder.mApplyCheck.setVisibility(View.GONE);

        // apply_state 1 is a pending request: the check action shows while DateUtil.isActivity
        // accepts end_time, otherwise the row reads as expired. States 2, 3 and 4 show fixed
        // labels, and any other state leaves both views hidden.
        if(CommonUtil.equal(applyNotice.apply_state,1)){ // 正在申请
            //判断是否过期
            if(DateUtil.isActivity(applyNotice.end_time)){
                applyInfoHolder.mApplyCheck.setVisibility(View.VISIBLE);
            }else{
                applyInfoHolder.mApplyStatus.setVisibility(View.VISIBLE);
                applyInfoHolder.mApplyStatus.setText("已过期");
            }
        }else if(CommonUtil.equal(applyNotice.apply_state,2)){ // 已添加
            applyInfoHolder.mApplyStatus.setVisibility(View.VISIBLE);
            applyInfoHolder.mApplyStatus.setText("已添加");
        }else if(CommonUtil.equal(applyNotice.apply_state,3)){ // 申请被拒绝
            applyInfoHolder.mApplyStatus.setVisibility(View.VISIBLE);
            applyInfoHolder.mApplyStatus.setText("申请被拒绝");
        }else if(CommonUtil.equal(applyNotice.apply_state,4)){ // 申请过期
            applyInfoHolder.mApplyStatus.setVisibility(View.VISIBLE);
            applyInfoHolder.mApplyStatus.setText("已过期");
        }

        // Only apply_type 1 and 2 navigate. Type 1 passes uid and apply_id to UserInfoActivity,
        // type 2 passes only apply_id to ApplyGroupInfoActivity, and other types ignore the click
        // even though their text reads as a group request.
        applyInfoHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CommonUtil.equal(applyNotice.apply_type,1)){ // 跳转到好友申请详情
                    Intent applyInfoIntent = new Intent(mContext,UserInfoActivity.class);
                    applyInfoIntent.putExtra("uid", applyNotice.uid);
                    applyInfoIntent.putExtra("apply_id",applyNotice.apply_id);
                    mContext.startActivity(applyInfoIntent);
                }else if(CommonUtil.equal(applyNotice.apply_type,2)){// 群聊申请
                    Intent applyInfoIntent = new Intent(mContext,ApplyGroupInfoActivity.class);
                    applyInfoIntent.putExtra("apply_id",applyNotice.apply_id);
                    mContext.startActivity(applyInfoIntent);
                }
            }
        });
    }
    //更新申请信息
    public void updateApplyInfo(int apply_id){
        // Each adapter row after the headers is mapped through getRealPosition before indexing
        // adapterItems; its notice is replaced by the stored one, and the adapter row i is notified.
        for(int i=mHeaderViews.size();i<getItemCount();i++){
            int position = getRealPosition(i);
            if(CommonUtil.equal(adapterItems.get(position).apply_id,apply_id)){
                // The stored copy is looked up by apply_id and by the row's current apply_type,
                // then replaces the list entry in place. The loop keeps going, so every matching
                // row is updated, not just the first.
                adapterItems.set(position, UserDbManager.getInstant().getApplyInfo(apply_id, adapterItems.get(position).apply_type));
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Every item row gets this same type, so one ApplyInfoHolder layout serves all
        // applications.
        return 1001;
    }

    /**
     * mApplyCheck and mApplyStatus are the two right-hand views, of which bindItemViewHolder shows
     * at most one.
     */
    static class ApplyInfoHolder extends BaseRecyclerViewHolder {
        ImageView mUserIcon;
        EmojiconTextView mUserName;
        EmojiconTextView mApplyContent;
        TextView mApplyStatus;
        TextView mApplyCheck;
        LinearLayout mApplyOperation;

        ApplyInfoHolder(View itemView) {
            super(itemView);
            mUserIcon = (ImageView) itemView.findViewById(R.id.user_icon);
            mUserName = (EmojiconTextView) itemView.findViewById(R.id.user_name);
            mApplyContent = (EmojiconTextView) itemView.findViewById(R.id.apply_content);
            mApplyStatus = (TextView) itemView.findViewById(R.id.apply_status);
            mApplyCheck = (TextView) itemView.findViewById(R.id.apply_check);
            mApplyOperation = (LinearLayout) itemView.findViewById(R.id.apply_operation);
        }

    }
}
