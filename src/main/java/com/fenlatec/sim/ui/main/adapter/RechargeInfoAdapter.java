/*
 * Shows recharge options where at most one option, held in mSelectInfo, is highlighted. Each bind
 * first resets the row to the normal background and gray text, then highlights it if its item_id
 * matches the selection. Tapping a row stores it as the selection, reports it to the click
 * listener and redraws every row. setSelectInfo and getSelectInfo let callers preset or read the
 * choice.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.RechargeItemInfo;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class RechargeInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<RechargeItemInfo> {

    /**
     * Compared by item_id rather than by identity, so a different object for the same option still
     * highlights. null means nothing is selected.
     */
    private RechargeItemInfo mSelectInfo;

    public RechargeInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recharge_info, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RechargeInfoHolder rechargeInfoHolder = (RechargeInfoHolder) holder;
        final RechargeItemInfo itemInfo = adapterItems.get(position);
        rechargeInfoHolder.mRechargeDes.setText(itemInfo.show_item_price);
        // The unselected look is applied first because holders are recycled and may still show a
        // previous row's highlight.
        rechargeInfoHolder.mRechargeLayout.setBackgroundResource(R.drawable.recharge_normal_bg);
        rechargeInfoHolder.mRechargeDes.setTextColor(IMUIHelper.getColor(mContext, R.color.gray_c5));
        if (mSelectInfo != null && CommonUtil.equal(mSelectInfo.item_id, itemInfo.item_id)) {
            rechargeInfoHolder.mRechargeLayout.setBackgroundResource(R.drawable.recharge_select_bg);
            rechargeInfoHolder.mRechargeDes.setTextColor(IMUIHelper.getColor(mContext, R.color.recharge_color));
        }
        // The listener captures position and itemInfo at bind time. The full refresh after a click
        // rebinds every row, so each listener is replaced with current values.
        rechargeInfoHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectInfo = itemInfo;
                if (mListener != null) {
                    mListener.onItemClick(v, position, itemInfo);
                }
                // A full refresh is needed because the previously selected row, wherever it is,
                // must lose its highlight.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Does not call notifyDataSetChanged, so visible rows keep their look until they are next
     * bound.
     */
    public void setSelectInfo(RechargeItemInfo selectInfo) {
        mSelectInfo = selectInfo;
    }

    public RechargeItemInfo getSelectInfo() {
        return mSelectInfo;
    }

    static class RechargeInfoHolder extends BaseRecyclerViewHolder {
        TextView mRechargeDes;
        LinearLayout mRechargeLayout;

        RechargeInfoHolder(View view) {
            super(view);
            mRechargeDes = (TextView) view.findViewById(R.id.recharge_des);
            mRechargeLayout = (LinearLayout) view.findViewById(R.id.recharge_layout);
        }
    }
}
