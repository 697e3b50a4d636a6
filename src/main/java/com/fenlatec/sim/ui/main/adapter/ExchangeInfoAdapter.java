/*
 * Fills a RecyclerView list of wallet balance exchange records, one row per
 * WalletBalanceExchangeInfo held by the base adapter. onCreateViewHolder inflates a single row
 * layout whose views ExchangeHolder looks up once, and onBindViewHolder fills those views from the
 * item at the same position. Tapping a row opens ExchangeDetailActivity with that record attached
 * to the intent.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WalletBalanceExchangeInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.ExchangeDetailActivity;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class ExchangeInfoAdapter extends ScrollNotDownloadImageRecycleViewAdapter<WalletBalanceExchangeInfo> {

    public ExchangeInfoAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ExchangeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_with_draw_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The row index maps one to one onto adapterItems, so this list has no header or footer
        // rows; item is final so the click listener below can capture it.
        final WalletBalanceExchangeInfo item = adapterItems.get(position);
        ExchangeHolder withDrawHolder = (ExchangeHolder) holder;

        // Type 1 is shown as income with a plus sign and type 2 as spending with a minus sign,
        // each with its own amount color; for example an amount of 50 with type 2 reads "-50".
        if (CommonUtil.equal(item.type, 1)) {
            withDrawHolder.mWithDrawTitle.setText("收入");
            withDrawHolder.mWithDrawAmount.setText("+" + item.amount);
            withDrawHolder.mWithDrawAmount.setTextColor(IMUIHelper.getColor(mContext, R.color.exchange_count_bg));
        } else if (CommonUtil.equal(item.type, 2)) {
            withDrawHolder.mWithDrawTitle.setText("支出");
            withDrawHolder.mWithDrawAmount.setText("-" + item.amount);
            withDrawHolder.mWithDrawAmount.setTextColor(IMUIHelper.getColor(mContext, R.color.gray_c5));
        }
        withDrawHolder.mWithDrawType.setText(item.notes);
        withDrawHolder.mWithDrawTime.setText(item.update_time);



        // A new listener is set on every bind and replaces the one from the record this reused row
        // showed before, so a tap opens the record that is bound now.
        withDrawHolder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExchangeDetailActivity.class);
                intent.putExtra("wallet_exchange_info", item);
                mContext.startActivity(intent);
            }
        });
    }

    static class ExchangeHolder extends BaseRecyclerViewHolder {

        EmojiconTextView mWithDrawTitle;
        EmojiconTextView mWithDrawType;
        TextView mWithDrawAmount;
        TextView mWithDrawTime;


        ExchangeHolder(View view) {
            super(view);

            mWithDrawTitle = (EmojiconTextView) view.findViewById(R.id.with_draw_title);
            mWithDrawType = (EmojiconTextView) view.findViewById(R.id.with_draw_type);
            mWithDrawAmount = (TextView) view.findViewById(R.id.with_draw_amount);
            mWithDrawTime = (TextView) view.findViewById(R.id.with_draw_time);

        }
    }
}
