/*
 * Shows recharge records in a RecyclerView using the withdrawal-record row layout.
 * initItemViewHolder inflates a row, and RechargeHolder looks up its four text views once.
 * bindItemViewHolder then fills those views from the RechargeDetailInfo at the given position in
 * adapterItems. Every position reports the same item type, so all rows share the one holder class.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.RechargeDetailInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.DateUtil;

public class RechargeAdapter extends WithHeaderViewRecyclerViewAdapter<RechargeDetailInfo> {
    public RechargeAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, so that the RecyclerView can
        // attach the row itself.
        return new RechargeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position, int itemType) {
        // position indexes adapterItems directly. The cast on the next line works because
        // initItemViewHolder only ever creates RechargeHolder instances.
        RechargeDetailInfo  rechargeDetailInfo = adapterItems.get(position);
        RechargeHolder rechargeHolder = (RechargeHolder) holder;
        // The type and title labels are fixed text. Only the amount and the time vary per record,
        // formatted by TextUtils.getFloatPrice and DateUtil.getTime4Evaluation.
        rechargeHolder.mWithDrawType.setText("零钱");
        rechargeHolder.mWithDrawAmount.setText(TextUtils.getFloatPrice(rechargeDetailInfo.recharge_amount));
        rechargeHolder.mWithDrawTime.setText(DateUtil.getTime4Evaluation(rechargeDetailInfo.recharge_time));
        rechargeHolder.mWithDrawTitle.setText("转入");

    }

    @Override
    public int getItemType(int position) {
        // Every row is the same kind, so one constant type is returned whatever the position.
        return 1001;
    }

    /**
     * Caches the row's views by id once, so binding does not repeat findViewById.
     */
    static class RechargeHolder extends  BaseRecyclerViewHolder {
        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;

        RechargeHolder(View view) {
            super(view);
            mWithDrawTitle = (EmojiconTextView) view.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView) view.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView) view.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView) view.findViewById(R.id.with_draw_time);
        }
    }
}
