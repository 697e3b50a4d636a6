/*
 * Shows one row per withdrawal record, with its amount, creation time and an account-type label,
 * below any header views of the base adapter. A tap opens the detail screen with the whole record
 * in the intent.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.WithDrawDetailActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.CommonUtil;

public class WithDrawAdapter extends WithHeaderViewRecyclerViewAdapter<WithDrawInfo> {
    public WithDrawAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public RecyclerView.ViewHolder initItemViewHolder(ViewGroup parent, int viewType) {
        WithDrawHolder withDrawHolder = new WithDrawHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, parent, false));
        return withDrawHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType) {
        // position is already an index into adapterItems, because the base adapter subtracts the
        // header count before calling this method.
        final WithDrawInfo withDrawInfo = adapterItems.get(position);
        final WithDrawHolder withDrawHolder = (WithDrawHolder) holder;
        // Cleared first so that a recycled row whose account_type is not 1, 2 or 3 shows no label
        // rather than the previous row's.
        withDrawHolder.mWithDrawType.setText("");
        withDrawHolder.mWithDrawAmount.setText(TextUtils.getFloatPrice(withDrawInfo.amount));
        withDrawHolder.mWithDrawTime.setText(withDrawInfo.create_time);
        if(CommonUtil.equal(withDrawInfo.account_type,1)){
            withDrawHolder.mWithDrawType.setText("支付宝");
        }else if(CommonUtil.equal(withDrawInfo.account_type,3)){
            withDrawHolder.mWithDrawType.setText("银行卡");
        }else if(CommonUtil.equal(withDrawInfo.account_type,2)){
            withDrawHolder.mWithDrawType.setText("微信");
        }

        withDrawHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WithDrawDetailActivity.class);
                // The record travels under the key "with_draw_info", so the detail screen must
                // read that key. putExtra accepts it only because WithDrawInfo is Serializable or
                // Parcelable.
                intent.putExtra("with_draw_info", withDrawInfo);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemType(int position) {
        // Every data row uses this one type, so initItemViewHolder always builds the same holder.
        // It must differ from 1000, which the base adapter reserves for headers.
        return VIEW_TYPE_ITEM;
    }

    static class WithDrawHolder extends BaseRecyclerViewHolder {
        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;

        WithDrawHolder(View view) {
            super(view);
            mWithDrawTitle = (EmojiconTextView) view.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView) view.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView) view.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView) view.findViewById(R.id.with_draw_time);
        }
    }

}
