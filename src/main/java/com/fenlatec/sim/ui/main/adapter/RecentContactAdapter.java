package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.RecyclerViewLongClickListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.view.BaseRecyclerViewHolder;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

import java.util.List;

/**
 * Recent chats list. When the pinned list is non-empty, rows run: a title row, the pinned
 * contacts, an end row, then adapterItems. For example, 3 pinned and 10 normal gives 15 rows: 0
 * title, 1–3 pinned, 4 end, 5–14 normal.
 */
public class RecentContactAdapter extends ScrollNotDownloadImageRecycleViewAdapter<RecentContact> {
   private RecyclerViewLongClickListener<RecentContact> mRecyclerViewLongClickListener;
   public static  final  int RECENT_CONTACT_TYPE_SET_TOP_TITLE = 1;
    public static  final  int RECENT_CONTACT_TYPE_SET_TOP_END = 2;
    public static  final  int RECENT_CONTACT_TYPE_SET_TOP_ITEM = 3;
    public static  final  int RECENT_CONTACT_TYPE_ITEM = 4;
    private List<RecentContact> mSetTopRecent;


    public void setRecyclerViewLongClickListener(RecyclerViewLongClickListener<RecentContact> recyclerViewLongClickListener) {
        mRecyclerViewLongClickListener = recyclerViewLongClickListener;
    }

    public void setSetTopRecent(List<RecentContact> setTopRecent) {
        mSetTopRecent = setTopRecent;
    }

    public RecentContactAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, context);
    }

    @Override
    public int getItemCount() {
        // A null or empty pinned list means no header rows, and the count is just adapterItems.
        if(mSetTopRecent==null||mSetTopRecent.isEmpty()){
            return super.getItemCount();
        }
        else {
            if(adapterItems!=null) {
                // The 2 extra rows are the pinned title and the pinned end rows.
                return mSetTopRecent.size() + 2 + adapterItems.size();
            }
            else {
                return mSetTopRecent.size() + 2 ;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
       if(mSetTopRecent==null||mSetTopRecent.isEmpty()) {
           return RECENT_CONTACT_TYPE_ITEM;
       }
       else {
           if(position == 0)
               return RECENT_CONTACT_TYPE_SET_TOP_TITLE;
           else if(position>0&&position<mSetTopRecent.size()+1) {
               return RECENT_CONTACT_TYPE_SET_TOP_ITEM;
           }
          else if(position == mSetTopRecent.size()+1) {
               return RECENT_CONTACT_TYPE_SET_TOP_END;
           }
           else {
               return RECENT_CONTACT_TYPE_ITEM;
           }
       }

    }

    /**
     * Scans every row and refreshes only the first row whose contact id and contact type both
     * match. Pinned and normal rows are both checked.
     */
    public void updateRecentContact(int recentType, int id) {
        for (int i = 0; i < getItemCount(); i++) {
            int type = getItemViewType(i);
            if(type==RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
                // Pinned row i maps to mSetTopRecent index i-1, skipping the title row.
                RecentContact recentContact = mSetTopRecent.get(i-1);
                if(recentContact.getContactId()==id&&recentContact.getRecentContactType()==recentType) {
                    notifyItemChanged(i);
                    break;
                }
            }
            else if(type==RECENT_CONTACT_TYPE_ITEM) {
            RecentContact recentContact;
                if(mSetTopRecent==null||mSetTopRecent.isEmpty()) {
               recentContact   = adapterItems.get(i);
                }
                else {
               // Subtracts the pinned rows plus the title and end rows. With 3 pinned, row 5 maps
               // to adapterItems index 0.
               recentContact   = adapterItems.get(i-mSetTopRecent.size()-2);
                }
                if(recentContact.getContactId()==id&&recentContact.getRecentContactType()==recentType) {
                    notifyItemChanged(i);
                    break;
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Pinned and normal contacts share one layout and holder and differ only by position.
       if(viewType == RECENT_CONTACT_TYPE_ITEM) {
           return new RecentContactHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, parent, false));
       }
       else if(viewType==RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
           return new RecentContactHolder(LayoutInflater.from(mContext).inflate(R.layout.tt_item_recent_contact, parent, false));
       }
        else if(viewType==RECENT_CONTACT_TYPE_SET_TOP_TITLE) {
           return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recent_contact_set_top_title, parent, false));
       }
        else if(viewType==RECENT_CONTACT_TYPE_SET_TOP_END) {
           return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recent_contact_set_top_end, parent, false));
       }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Title and end rows are static layouts, so there is nothing to bind.
        if(type==RECENT_CONTACT_TYPE_SET_TOP_TITLE||type==RECENT_CONTACT_TYPE_SET_TOP_END) {

        }
       else if(type==RECENT_CONTACT_TYPE_SET_TOP_ITEM) {
            RecentContactHolder recentHolder = (RecentContactHolder) holder;
            RecentContact recentContact = mSetTopRecent.get(position-1);
            initRecentContactHolder(recentContact,recentHolder,position);

        }
        else if(type==RECENT_CONTACT_TYPE_ITEM) {
           RecentContactHolder recentHolder = (RecentContactHolder) holder;
            RecentContact recentContact;
            if(mSetTopRecent==null||mSetTopRecent.isEmpty()) {
                recentContact   = adapterItems.get(position);
            }
            else {
                recentContact  = adapterItems.get(position-mSetTopRecent.size()-2);
            }
           initRecentContactHolder(recentContact,recentHolder,position);
        }
    }

    /**
     * Holders are recycled, so the badge background and the mute, read-burn and @ markers are
     * reset first. Without this, one contact's markers would show on another.
     */
    private void initRecentContactHolder(final RecentContact recentContact,RecentContactHolder holder, final int position) {
        holder.mRecentContactContent.setText(recentContact.getLastMessageContent());
        holder.mRecentContactTime.setText(DateUtil.getMsgNoticeDisplay(DateUtil.getDate(recentContact.getLastMessageTime())));
        // A count of 0 hides the badge. Counts above 99 show "99+", so 120 shows "99+" and 42
        // shows "42".
        if (recentContact.getUnreadCnt() == 0) {
            holder.mRecentContactNotify.setVisibility(View.GONE);
        } else {
            holder.mRecentContactNotify.setVisibility(View.VISIBLE);
            int count = recentContact.getUnreadCnt();
            String str = "";
            if (count > 99) {
                str = "99+";
            }
            else {
                str = Integer.toString(count);
            }
            holder.mRecentContactNotify.setText(str);
        }
        holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_count_tips_bg);
        holder.mSetMuteStatus.setVisibility(View.GONE);
        holder.mReadBurnStatus.setVisibility(View.GONE);
        holder.mRecentContactAt.setVisibility(View.GONE);
        // Type 0 looks up a user and type 1 a group. Type 5 also looks up a user but never shows
        // the @ marker. If the cache has no entry, icon and name stay cleared.
        holder.mRecentContactIcon.setImageDrawable(null);
        holder.mRecentContactName.setText("");
        if (recentContact.getRecentContactType() == 0) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
            // Any nonzero @ count shows the @ marker, even when the user info is not cached.
            if(UserCache.getInstance().getUserAtNotify(recentContact.getContactId()) != 0) {
                holder.mRecentContactAt.setVisibility(View.VISIBLE);
            }
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, userInfo.icon, 0, isScrolling());
                holder.mRecentContactName.setText(IMUIHelper.getUserShowName(userInfo,""));
                // Only a value of 1 counts as on. Mute also swaps the badge to the mute
                // background.
                if(userInfo.user_attach_info!=null&& CommonUtil.equal(userInfo.user_attach_info.destory_readed,1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }
                if(userInfo.user_attach_info!=null&& CommonUtil.equal(userInfo.user_attach_info.msg_mute,1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }



            }
        } else if (recentContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if(UserCache.getInstance().getGroupAtNotify(recentContact.getContactId()) != 0) {
                holder.mRecentContactAt.setVisibility(View.VISIBLE);
            }
            if (groupInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, groupInfo.group_icon, 0, isScrolling());
                holder.mRecentContactName.setText(groupInfo.group_name);
                if(groupInfo.group_attach_info!=null&& CommonUtil.equal(groupInfo.group_attach_info.group_destory_readed,1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }
                if(groupInfo.group_attach_info!=null&& CommonUtil.equal(groupInfo.group_attach_info.group_msg_mute,1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }
            }
        } else if (recentContact.getRecentContactType() == 5) {
            UserInfo userInfo = UserCache.getInstance().getUserInfo(recentContact.getContactId());
            if (userInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(mContext, holder.mRecentContactIcon, userInfo.icon, 0, isScrolling());
                holder.mRecentContactName.setText(IMUIHelper.getUserShowName(userInfo,""));
                if(userInfo.user_attach_info!=null&& CommonUtil.equal(userInfo.user_attach_info.destory_readed,1)) {
                    holder.mReadBurnStatus.setVisibility(View.VISIBLE);
                }
                if(userInfo.user_attach_info!=null&& CommonUtil.equal(userInfo.user_attach_info.msg_mute,1)) {
                    holder.mSetMuteStatus.setVisibility(View.VISIBLE);
                    holder.mRecentContactNotify.setBackgroundResource(R.drawable.tt_mute_count_tips_bg);
                }
            }

        }
        // Listeners are set on every bind so they capture this row's contact and position.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMUIHelper.jumpToMessage(mContext,recentContact.getContactId(), recentContact.getRecentContactType());
            }
        });
        holder.convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mRecyclerViewLongClickListener.onLongClickListener(recentContact,position);
                return false;
            }
        });
    }


    /**
     * Returns an index into adapterItems, not an adapter position, so pinned and header rows are
     * not counted. It returns 0 both when the first item is unread and when none are.
     */
    public int getFirstUnreadIndex() {

        for (int index = 0; index < adapterItems.size(); index++) {
            if (adapterItems.get(index).getUnreadCnt() > 0) {
                return index;
            }
        }

        return 0;
    }

    public static final class  RecentContactHolder extends  BaseRecyclerViewHolder {
        public ImageView mRecentContactIcon;
        public EmojiconTextView mRecentContactName;
        public EmojiconTextView mRecentContactContent;
        public EmojiconTextView mRecentContactTime;
        public EmojiconTextView mRecentContactNotify;
        public ImageView mReadBurnStatus;
        public ImageView mSetMuteStatus;
        public TextView mRecentContactAt;
        public RecentContactHolder(View view) {
            super(view);
            mRecentContactIcon = (ImageView) view.findViewById(R.id.recent_contact_icon);
            mRecentContactName = (EmojiconTextView) view.findViewById(R.id.recent_contact_name);
            mRecentContactContent = (EmojiconTextView) view.findViewById(R.id.recent_contact_content);
            mRecentContactTime = (EmojiconTextView) view.findViewById(R.id.recent_contact_time);
            mRecentContactNotify = (EmojiconTextView) view.findViewById(R.id.recent_contact_notify);
            mReadBurnStatus = (ImageView) view.findViewById(R.id.recent_contact_read_burn);
            mSetMuteStatus = (ImageView) view.findViewById(R.id.recent_contact_set_mute);
            mRecentContactAt=(TextView) view.findViewById(R.id.recent_contact_at);
        }
    }
}
