/*
 * Lets the user forward one received message, passed in as the "message_info" extra, to a recent
 * contact they pick from a searchable list. initView reads the message content. initEvent builds
 * the list, refilters it on every search edit, and opens a confirmation dialog when an item is
 * clicked. A contact can also come back from CreateNewContactActivity through onActivityResult.
 * Confirming writes the forwarded message, and an optional typed note, to the database, the
 * message cache, the sender and a "send_message" broadcast. The fields selectedContact,
 * shareTextMsg and dialog are shared between showShareConfirmView and onClick, so a contact must
 * be chosen before any dialog button is handled.
 */
package com.fenlatec.sim.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.bumptech.glide.Glide;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.request.CreateNewContactActivity;
import com.fenlatec.sim.ui.request.adapter.ShareContactAdapter;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.ui.utils.MessageHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ChooseUserSendMsgActivity extends BaseActivity implements View.OnClickListener {

    private HeaderView headerView;

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initData() {
        // The header is rebuilt on each call; its right-hand text acts as a cancel that goes
        // through onBackPressed.
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setRightText("取消");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        headerView.setTitle("选择一个群聊");
    }

    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private ShareContactAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EditText searchContact;
    private TextView createNewContact;
    private TextView recentContactTitle;
    private EditText shareTextMsg;
    /**
     * Set either by a list item click or by a successful result from CreateNewContactActivity;
     * showShareConfirmView and the confirm and stay branches dereference it, so it must be set
     * before they run.
     */
    private RecentContact selectedContact;
    private View emptyView;
    /**
     * The message content to forward, read once in initView; it is placed unchanged as msg_content
     * of the new outgoing MsgInfo.
     */
    private MsgContentInfo msgContent;
    /**
     * Holds the confirmation dialog while it is shown; the cancel and confirm branches dismiss it
     * and reset it to null.
     */
    private Dialog dialog = null;

    @Override
    protected void initView() {
        super.initView();
        msgContent = ((MsgContentInfo) getIntent().getSerializableExtra("message_info"));
    }

    @Override
    protected void initEvent() {
        contentLayout.removeAllViews();
        // contentLayout is cleared first so the ids looked up below resolve inside this single
        // inflated layout.
        LayoutInflater.from(this).inflate(R.layout.layout_request_share, contentLayout);
        refreshRecyclerView = ((WithEmptyViewRefreshRecyclerView) findViewById(R.id.recycler_view));
        searchContact = ((EditText) findViewById(R.id.search_contact));
        createNewContact = ((TextView) findViewById(R.id.create_new_contact));
        recentContactTitle = ((TextView) findViewById(R.id.recent_contact_title));
        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with attachToRoot false, so the recycler wrapper, not contentLayout, places the
        // empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_search_user, contentLayout, false);
        refreshRecyclerView.setEmptyView(emptyView);
        // Refresh and load-more are both off because the whole list comes from MessageCache in one
        // pass.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        createNewContact.setOnClickListener(this);
        adapter = new ShareContactAdapter(recyclerView, this);
        refreshRecyclerView.setAdapter(adapter);
        // Starts hidden; filterRecentContacts decides its visibility from the cache contents.
        emptyView.setVisibility(View.GONE);
        searchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit reruns the full filter, so the list always matches the current search
                // text.
                filterRecentContacts();
            }
        });
        adapter.setListener(new RecyclerViewItemClickListener<RecentContact>() {
            @Override
            public void onItemClick(View v, int pos, RecentContact contact) {
                selectedContact = contact;
                showShareConfirmView();
            }
        });
        // The first fill runs with an empty search box, which also makes the create-contact and
        // title views visible.
        filterRecentContacts();
    }


    /**
     * Builds a new dialog on each call that previews selectedContact and msgContent, and stores
     * the note field in shareTextMsg so the confirm branch of onClick can read it later.
     */
    public void showShareConfirmView() {
        View contactView = LayoutInflater.from(this).inflate(R.layout.layout_show_msg_info, contentLayout, false);
        ImageView ivContactIcon = (ImageView) contactView.findViewById(R.id.recent_contact_icon);
        TextView tvContactCount = (TextView) contactView.findViewById(R.id.contact_count);
        TextView tvContactName = (TextView) contactView.findViewById(R.id.contact_name);
        TextView tvContent = (TextView) contactView.findViewById(R.id.msg_content);
        ImageView ivTvContent = (ImageView) contactView.findViewById(R.id.msg_image);
        TextView tvCancel = (TextView) contactView.findViewById(R.id.share_cancel);
        TextView tvConfirm = (TextView) contactView.findViewById(R.id.share_confirm);
        shareTextMsg = ((EditText) contactView.findViewById(R.id.share_text_msg));
        ImageLoadManager.getInstant().displayHeadImageView(this, ivContactIcon, selectedContact.getContactIcon(), R.drawable.tt_default_user, false);
        tvContactName.setText(selectedContact.getContactShowName());
        // 1: group session
        if (selectedContact.getRecentContactType() == 1) {
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(selectedContact.getContactId());
            // The member count is shown only when the group's info is already in UserCache;
            // otherwise the count view is left as inflated.
            if (groupInfo != null)
                tvContactCount.setText("(共" + groupInfo.group_member_lists.member_user_infos.size() + "人)");
        }
        // 1: text message, 2: image message
        if (msgContent.msg_content_type.intValue() == 1) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(msgContent.string_content);
        } else if (msgContent.msg_content_type.intValue() == 2) {
            ivTvContent.setVisibility(View.VISIBLE);
            Glide.with(this).load(msgContent.image_msg.image_url).into(ivTvContent);
        }
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(contactView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog takes 80% of the screen width, so a 1080 px wide display gives (int)(1080 *
        // 0.8) = 864 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Shows the create-contact link and the section title only while the search text is empty. It
     * then sorts the cached contacts newest first and keeps those whose isSearchStringContains
     * accepts the text. Finally it replaces the adapter's items with the result.
     */
    private void filterRecentContacts() {
        final String filter = searchContact.getText().toString();
        if (TextUtils.isEmpty(filter)) {
            createNewContact.setVisibility(View.VISIBLE);
            recentContactTitle.setVisibility(View.VISIBLE);
        } else {
            createNewContact.setVisibility(View.GONE);
            recentContactTitle.setVisibility(View.GONE);
        }
        // The sort below works in place on the list object that MessageCache returns.
        List<RecentContact> contacts = MessageCache.getInstant().getContacts();
        if (!contacts.isEmpty()) {
            Collections.sort(contacts, new Comparator<RecentContact>() {
                @Override
                public int compare(RecentContact o1, RecentContact o2) {
                    // Null entries compare as equal to anything, so they keep no defined position.
                    if (o1 == null) {
                        return 0;
                    }
                    if (o2 == null) {
                        return 0;
                    }
                    // The same object, or the same contact id and type, compares as equal.
                    if (o2 == o1 || (o2.getContactId() == o1.getContactId()
                            && o2.getRecentContactType() == o1.getRecentContactType())) {
                        return 0;
                    }
                    int time1 = o1.getLastMessageTime();
                    int time2 = o2.getLastMessageTime();
                    // This sorts newest first. For example, o1 at 100 and o2 at 200 gives
                    // 100 > 0, so o2 is placed before o1.
                    return (time2 - time1);
                }
            });
            // The empty view depends only on whether the cache holds any contacts; a search that
            // matches nothing still leaves it hidden.
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        List<RecentContact> recentContacts = new ArrayList<>();
        Iterator<RecentContact> userIterator = contacts.iterator();
        while (userIterator.hasNext()) {
            RecentContact next = userIterator.next();
            // Matching is left entirely to RecentContact, including what an empty filter matches.
            if (next.isSearchStringContains(filter))
                recentContacts.add(next);
        }
        // The old items are cleared before adding, so results never pile up across edits.
        adapter.clearItem();
        adapter.addItems(recentContacts);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The request code 2006 must match the check in onActivityResult for the new contact to
        // come back here.
        if (R.id.create_new_contact == id) {
            startActivityForResult(new Intent(this, CreateNewContactActivity.class), 2006);
        } else if (R.id.share_cancel == id) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }

        } else if (R.id.share_confirm == id) {
            // Builds the forwarded message for the selected contact: base fields come from
            // MessageHelper, the sequence number is 0, and the session id is the contact id.
            MessagesInfo createMsgInfo = new MessagesInfo();
            MessagesInfo msgInfo = MessageHelper.setMsgBaseInfo(selectedContact.getContactId(), createMsgInfo, selectedContact.getRecentContactType());
            msgInfo.setSeqNo(0L);
            msgInfo.setSessionId(selectedContact.getContactId());
            // preSeqNo is derived from msgInfo only after the sequence number and session id above
            // are set.
            msgInfo.preSeqNo = CommonUtil.getPreSeqNo(msgInfo);
            // The protobuf copy reuses msgInfo's create time, group flag, target id and client id,
            // so the stored and sent forms describe the same message.
            msgInfo.setMsgInfo(new MsgInfo.Builder()
                    .from_id(UserCache.getInstance().getLoginUserId())
                    .msg_content(msgContent)
                    .msg_id(0L)
                    .msg_time(msgInfo.getCreateTime())
                    .is_group_msg(msgInfo.getIsGroup())
                    .to_id(msgInfo.getToId())
                    .client_msg_uuid(msgInfo.getMsgId())
                    .msg_show_type(1).build());
            // Each outgoing message follows the same order: database, then cache, then sender,
            // then the broadcast that tells other screens about it.
            UserDbManager.getInstant().addMessage(msgInfo);
            MessageCache.getInstant().addMessage(msgInfo, true, true, true);
            MessageInfoManager.getInstant().sendMessage(msgInfo);
            Intent intent = new Intent("com.fenlatec.sim.send_message");
            intent.putExtra("message_info", msgInfo);
            IMUIHelper.sendEvent(intent, this);
            // A non-empty note is sent as a separate text message after the forwarded one, through
            // the same four steps.
            if(!TextUtils.isEmpty(shareTextMsg.getText().toString())){
                MessagesInfo text = MessageHelper.obtainTextMessage(selectedContact.getContactId(), shareTextMsg.getText().toString(), selectedContact.getRecentContactType());
                UserDbManager.getInstant().addMessage(text);
                MessageCache.getInstant().addMessage(text, true, true, true);
                MessageInfoManager.getInstant().sendMessage(text);
                Intent i = new Intent("com.fenlatec.sim.send_message");
                i.putExtra("message_info", text);
                IMUIHelper.sendEvent(i, this);
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // The dialog is dismissed before finish so it is not left attached to a finished
            // activity.
            finish();
        } else if (R.id.back == id) {
            finish();
        } else if (R.id.stay == id) {
            // MainActivity is started first, and then the conversation with the selected contact
            // is opened.
            startActivity(new Intent(this, MainActivity.class));
            IMUIHelper.jumpToMessage(this, selectedContact.getContactId(), selectedContact.getRecentContactType());
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the screen unchanged.
        if (requestCode == 2006 && resultCode == RESULT_OK) {
            // A successful result without data is ignored; otherwise the returned contact goes
            // straight to the confirmation dialog.
            if (data == null) return;
            selectedContact = (RecentContact) data.getSerializableExtra("recent_contact");
            showShareConfirmView();
        }
    }
}
