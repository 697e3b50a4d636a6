/*
 * Shows payment types as a single-choice list. Each row has an icon, a name and a selection mark.
 * The chosen type is kept in mSelectPayType, and it can be set from outside with setSelectPayType
 * or by tapping a row. Every bind compares the row's pay type with that selection, so a full
 * refresh after a tap moves the mark.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.entity.PayTypeInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.util.CommonUtil;

//支付类型适配器
public class PayTypeAdapter extends ScrollNotDownloadImageRecycleViewAdapter<PayTypeInfo> {

    /**
     * This is the single selected entry, or null for none. It is compared by getPayType value, not
     * by identity, so an equal-typed object passed in from elsewhere still marks the matching row.
     */
    private PayTypeInfo mSelectPayType;

    public PayTypeAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayTypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final PayTypeHolder payTypeHolder = (PayTypeHolder) holder;
        final PayTypeInfo payTypeInfo = adapterItems.get(position);
        payTypeHolder.mPayTypeIcon.setImageResource(payTypeInfo.getPayTypeIcon());
        payTypeHolder.mPayTypeName.setText(payTypeInfo.getPayName());
        // Each bind first resets the mark to the normal icon. Without this, a recycled row could
        // keep the selected icon of the item it showed before.
        payTypeHolder.mPayTypeStatus.setImageResource(R.drawable.pay_type_normal);
        if(mSelectPayType!=null && CommonUtil.equal(mSelectPayType.getPayType(),payTypeInfo.getPayType())){
            payTypeHolder.mPayTypeStatus.setImageResource(R.drawable.pay_type_select);
        }
        ((PayTypeHolder) holder).convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so getSelectPayType already
                // returns the tapped type inside onItemClick.
                mSelectPayType=payTypeInfo;
                if (mListener != null) {
                    mListener.onItemClick(v, position, payTypeInfo);
                }
                // All rows are redrawn, not just the tapped one, because the row that was selected
                // before must lose its mark as well.
                notifyDataSetChanged();
            }
        });
    }

    public PayTypeInfo getSelectPayType() {
        return mSelectPayType;
    }

    /**
     * This does not refresh the list. Call it before the data is shown, or trigger a redraw
     * afterwards.
     */
    public void setSelectPayType(PayTypeInfo selectPayType) {
        mSelectPayType = selectPayType;
    }

    static class PayTypeHolder extends BaseRecyclerViewHolder {
        ImageView mPayTypeIcon;
        TextView  mPayTypeName;
        ImageView mPayTypeStatus;

        PayTypeHolder(View view) {
            super(view);
            mPayTypeIcon = view.findViewById(R.id.pay_type_icon);
            mPayTypeName = view.findViewById(R.id.pay_type_name);
            mPayTypeStatus = view.findViewById(R.id.pay_type_status);
        }
    }

}
