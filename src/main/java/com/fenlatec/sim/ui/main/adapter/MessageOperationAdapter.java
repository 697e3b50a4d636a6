/*
 * Shows a list of message operations, one row per MessageOperationInfo, with an icon, a title and
 * a click action. The items come from the inherited adapterItems list, and rows are inflated with
 * the inherited mContext. Each item supplies its own click listener, so this adapter does not use
 * the inherited item-click listener.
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
import com.fenlatec.sim.entity.MessageOperationInfo;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;

//消息操作列表适配器
public class MessageOperationAdapter extends ScrollNotDownloadImageRecycleViewAdapter<MessageOperationInfo> {

    public MessageOperationAdapter(RecyclerView recyclerView, Context ctx) {
        super(recyclerView, ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the RecyclerView add the row itself
        // while the layout params still come from the parent.
        return new MessageOperationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_operation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as the index, so adapterItems must hold at least position
        // + 1 entries when the row is bound.
        final MessageOperationInfo info = adapterItems.get(position);
        MessageOperationHolder checkVersionHolder=(MessageOperationHolder)holder;
        checkVersionHolder.mMessageOperationImage.setImageResource(info.getOperationImage());
        checkVersionHolder.mMessageOperationTitle.setText(info.getOperationTitle());
        // Every bind sets the listener again, so a recycled row never keeps the action of the item
        // it showed before; a null listener from the item clears it.
        checkVersionHolder.itemView.setOnClickListener(info.getOnClickListener());
    }

    /**
     * Holds the two views a row fills, looked up once when the row is created so that later binds
     * skip findViewById.
     */
    static class MessageOperationHolder  extends BaseRecyclerViewHolder {
        ImageView mMessageOperationImage;
        TextView  mMessageOperationTitle;

        MessageOperationHolder(View view) {
            super(view);
            mMessageOperationImage = view.findViewById(R.id.message_operation_image);
            mMessageOperationTitle = view.findViewById(R.id.message_operation_title);
        }
    }

}
