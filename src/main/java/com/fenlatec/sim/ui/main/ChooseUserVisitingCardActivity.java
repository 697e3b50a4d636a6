/*
 * Shows the user's friends sorted by the pinyin of their display names, with a side letter index,
 * and sends the chosen friend's personal card into the session named by the "session_id" and
 * "contact_type" extras. initView reads those extras. initEvent asks MessageInfoManager for the
 * friend list, fills the adapter from UserCache at once, and wires the letter index and the item
 * clicks. Clicking an item opens a confirmation dialog that shows the target session. Confirming
 * stores, caches, sends and broadcasts the card, plus an optional text note, then closes the
 * screen.
 */
package com.fenlatec.sim.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.github.promeg.pinyinhelper.Pinyin;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.entity.MessagesInfo;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.adapter.VisitingCardInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.QuickIndexBar;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.ui.utils.MessageHelper;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择朋友并发送其个人名片
 */
public class ChooseUserVisitingCardActivity extends BaseActivity {

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("选择朋友");
    }

    /**
     * 会话的id和类型
     */
    private int sessionId;
    /**
     * 1 means a group session and 0 a single session; a missing extra gives 0, which is treated as
     * single.
     */
    private int contactType;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VisitingCardInfoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Dialog dialog;
    private QuickIndexBar quickIndexBar;//侧边导航栏
    private TextView currentWord;//显示首字母



    @Override
    protected void initView() {
        super.initView();
        // Both extras default to 0 when absent, so the card then goes to session 0.
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview_sort, contentLayout);
        this.refreshRecyclerView = ((WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view));
        this.quickIndexBar = (QuickIndexBar) findViewById(R.id.quickIndexBar);
        this.currentWord = (TextView) findViewById(R.id.currentWord);
        // The letter hint starts scaled to 0, so it stays invisible until showLetterHint grows it.
        ViewHelper.setScaleX(currentWord, 0);
        ViewHelper.setScaleY(currentWord, 0);
        this.quickIndexBar.setTextColor(getResources().getColor(R.color.gray_c5));
        this.quickIndexBar.setTextSize(10);
        refreshLayout = this.refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = this.refreshRecyclerView.getRecyclerView();
        adapter = new VisitingCardInfoAdapter(recyclerView, this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(adapter);
        // showFriends reads whatever UserCache holds right after this request call, and it is not
        // called again in this class.
        MessageInfoManager.getInstant().getFriendList();
        showFriends();
        this.quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String word) {
                // Scrolls the first item whose pinyin starts with the touched letter to the top of
                // the list; for example, if "B" is touched and the first such item is at index 3,
                // index 3 goes to the top. The comparison is exact, so letter case must match.
                // When nothing matches, the list stays put, but the hint is still shown.
                List<PinyinInfo<UserInfo>> list = adapter.adapterItems;
                for (int i = 0; i < list.size(); i++) {
                    if (word.equals(list.get(i).getPinYin().charAt(0) + "")) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
                showLetterHint(word);
            }
        });
        adapter.setListener(new RecyclerViewItemClickListener<PinyinInfo<UserInfo>>() {
            @Override
            public void onItemClick(View v, int pos, PinyinInfo<UserInfo> contact) {
                showShareConfirmView(contact);
            }
        });
        this.quickIndexBar.bindRecyclerViewScrollListener(recyclerView, layoutManager, adapter, 1);
    }

    /**
     * The header of the dialog shows the target session from the extras, not the chosen friend;
     * only the content line names the friend, by nickname.
     */
    public void showShareConfirmView(final PinyinInfo<UserInfo> contact) {
        View contactView = LayoutInflater.from(this).inflate(R.layout.layout_show_share_info, contentLayout, false);
        ImageView ivContactIcon = (ImageView) contactView.findViewById(R.id.recent_contact_icon);
        TextView tvContactCount = (TextView) contactView.findViewById(R.id.contact_count);
        TextView tvContactName = (TextView) contactView.findViewById(R.id.contact_name);
        TextView tvContent = (TextView) contactView.findViewById(R.id.share_title);
        TextView tvCancel = (TextView) contactView.findViewById(R.id.share_cancel);
        TextView tvConfirm = (TextView) contactView.findViewById(R.id.share_confirm);
        final EditText textInput = ((EditText) contactView.findViewById(R.id.share_text_msg));
        // 1: group session, 0: single session
        if (contactType == 1) {
            // For a group, the icon, name and member count come from cached group info; if it is
            // missing, the header views are left as inflated.
            GroupInfo groupInfo = UserCache.getInstance().getGroupInfo(sessionId);
            if (groupInfo != null) {
                ImageLoadManager.getInstant().displayHeadImageView(this, ivContactIcon, groupInfo.group_icon, R.drawable.tt_default_user, false);
                tvContactName.setText(groupInfo.group_name);
                tvContactCount.setText("(共" + groupInfo.group_member_lists.member_user_infos.size() + "人)");
            }
        } else if (contactType == 0) {
            UserInfo info = UserCache.getInstance().getUserInfo(sessionId);
            if (info != null) {
                ImageLoadManager.getInstant().displayHeadImageView(this, ivContactIcon, info.icon, R.drawable.tt_default_user, false);
                // For a single session, the name is resolved through IMUIHelper with an empty
                // fallback.
                tvContactName.setText(IMUIHelper.getUserShowName(info, ""));
            }
        }

        tvContent.setText("[个人名片]" + contact.getInfo().nickname);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card message is built for the session, not for the friend, and goes through
                // database, cache, sender and broadcast in that order; a non-empty note follows as
                // a separate text message.
                MessagesInfo msgInfo = MessageHelper.obtainUserVisitingCardMessage(contact.getInfo(), sessionId, contactType);
                UserDbManager.getInstant().addMessage(msgInfo);
                MessageCache.getInstant().addMessage(msgInfo, true, true, true);
                MessageInfoManager.getInstant().sendMessage(msgInfo);
                Intent intent = new Intent("com.fenlatec.sim.send_message");
                intent.putExtra("message_info", msgInfo);
                IMUIHelper.sendEvent(intent, ChooseUserVisitingCardActivity.this);
                if (!TextUtils.isEmpty(textInput.getText().toString())) {
                    MessagesInfo text = MessageHelper.obtainTextMessage(sessionId, textInput.getText().toString(), contactType);
                    UserDbManager.getInstant().addMessage(text);
                    MessageCache.getInstant().addMessage(text, true, true, true);
                    MessageInfoManager.getInstant().sendMessage(text);
                    Intent textIntent = new Intent("com.fenlatec.sim.send_message");
                    textIntent.putExtra("message_info", text);
                    IMUIHelper.sendEvent(textIntent, ChooseUserVisitingCardActivity.this);
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                ChooseUserVisitingCardActivity.this.finish();
            }
        });
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.setContentView(contactView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 80% of the screen width, e.g. a 720 px display gives 576 px.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * True while the letter hint is grown, so repeated touches do not restart the grow animation.
     */
    private boolean isLetterShowing;

    /**
     * Returns without touching the adapter when UserCache has no friend list. Otherwise it wraps
     * each friend with the pinyin of its display name, joined with no separator, sorts by
     * PinyinInfo's natural order and replaces the adapter contents.
     */
    private void showFriends() {
        List<com.telvivio.aoelailiao.protobuf.UserInfo> contacts = UserCache.getInstance().getFriends();
        if (contacts == null) {
            return;
        }
        List<PinyinInfo<com.telvivio.aoelailiao.protobuf.UserInfo>> sourceDateList = new ArrayList<>();
        for (com.telvivio.aoelailiao.protobuf.UserInfo info : contacts) {
            PinyinInfo<com.telvivio.aoelailiao.protobuf.UserInfo> pinyinInfo = new PinyinInfo<>();
            pinyinInfo.setInfo(info);
            pinyinInfo.setPinYin(Pinyin.toPinyin(IMUIHelper.getUserShowName(info, ""), ""));
            sourceDateList.add(pinyinInfo);
        }
        // 对包装于该类中的数据进行排序
        Collections.sort(sourceDateList);
        adapter.clearItem();
        adapter.addItems(sourceDateList);
    }


    @Override
    public void onClick(View view) {
    }

    /**
     * 显示首字母
     */
    protected void showLetterHint(String word) {
        // The text is updated on every touch, even while the hint is already grown.
        currentWord.setText(word);
        if (isLetterShowing != true) {
            isLetterShowing = true;
            ViewPropertyAnimator.animate(currentWord).scaleX(1).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        // This clears every pending callback and message on handler, not only the hide task, so
        // the hide restarts its 200 ms wait on each touch. The hint therefore shrinks 200 ms after
        // the last touch.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord).scaleX(0).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0).setDuration(450).start();
                isLetterShowing = false;
            }
        }, 200);
    }

}
