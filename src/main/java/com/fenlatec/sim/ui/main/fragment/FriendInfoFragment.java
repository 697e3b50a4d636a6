/*
 * Shows the user's friends from the local user cache as a pinyin-sorted list, with a side letter
 * bar for jumping. Each load turns the friends into pinyin-keyed entries, sorts them and replaces
 * the adapter's items. The friend-list actions trigger a reload, while the apply-count action
 * rebinds only row 0. Touching a letter scrolls to the first friend whose pinyin starts with it
 * and briefly pops up that letter; initLayout must run before any load because it creates the
 * adapter.
 */
package com.fenlatec.sim.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.github.promeg.pinyinhelper.Pinyin;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PinyinInfo;
import com.fenlatec.sim.ui.main.adapter.FriendInfoAdapter;
import com.fenlatec.sim.ui.main.view.QuickIndexBar;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendInfoFragment extends ScrollNotLoadFragment {
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private QuickIndexBar quickIndexBar;
    private TextView currentWord;
    private FriendInfoAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * True from the grow animation until the delayed hide runs. It keeps the grow animation from
     * restarting while a letter is already shown.
     */
    private boolean isShowingWord = false;

    /**
     * Posts the delayed hide of the popped-up letter.
     */
    private Handler handler = new Handler();

    @Override
    protected void loadData() {
        loadFriends();
    }

    @Override
    public void onAction(String action, Intent intent) {
        if (action.equals("com.fenlatec.sim.get.friend.list")) {
            loadFriends();
        } else if (action.equals("com.fenlatec.sim.friend.list.refresh")) {
            loadFriends();
        } else if ("com.fenlatec.sim.update.apply.not.deal.count".equals(action)) {
            refreshApplyCountHeader();
        }
    }

    private void refreshApplyCountHeader() {
        if (adapter != null) {
            // Rebinds only adapter row 0, which the letter listener treats as the header above the
            // friends, so friend rows stay untouched.
            adapter.notifyItemChanged(0);
        }
    }


    private void loadFriends() {
        List<UserInfo> friends = UserCache.getInstance().getFriends();
        // With no cached list, the current rows stay as they are rather than being cleared.
        if (friends == null) {
            return;
        }

        List<PinyinInfo<UserInfo>> data = new ArrayList<>();
        PinyinInfo<UserInfo> info = null;
        for (UserInfo userInfo : friends) {
            info = new PinyinInfo<>();
            info.setInfo(userInfo);
            final String nameShow = IMUIHelper.getUserShowName(userInfo,"");
            // Syllables are joined with no separator, so the first character of the whole name
            // decides its letter group.
            String allPinyin = Pinyin.toPinyin(nameShow, "");//获取所有拼音
            info.setPinYin(allPinyin);
            data.add(info);
        }
        Collections.sort(data);//按照拼音排序
        // Clearing first makes a reload replace the list instead of appending duplicates.
        adapter.clearItem();
        adapter.addItems(data);
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tt_layout_receyclerview_sort, container, false);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) rootView.findViewById(R.id.tt_recycler_view);
        quickIndexBar = (QuickIndexBar) rootView.findViewById(R.id.quickIndexBar);
        currentWord = (TextView) rootView.findViewById(R.id.currentWord);
        // Scale 0 hides the letter view until the first touch grows it.
        ViewHelper.setScaleX(currentWord, 0);
        ViewHelper.setScaleY(currentWord, 0);
        quickIndexBar.setTextColor(getResources().getColor(R.color.gray_c5));
        quickIndexBar.setTextSize(10);
        refreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        adapter = new FriendInfoAdapter(recyclerView, context);
        // Pull-to-refresh and load-more are off, so data comes only from the cache and the actions
        // above.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setAdapter(adapter);
        // Requests the friend list. The get-friend-list action then reloads from the cache through
        // onAction.
        MessageInfoManager.getInstant().getFriendList();

        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String word) {
                //滑动到指定位置
                List adapterItems = adapter.adapterItems;
                // A linear scan from the top, so the first friend with that initial wins. A letter
                // with no friend leaves the scroll in place but is still shown.
                for (int i = 0; i < adapterItems.size(); i++) {
                    PinyinInfo pinyinInfo = (PinyinInfo) adapterItems.get(i);
                    char pinyinFirstChar = pinyinInfo.getPinYin().charAt(0);
                    if (word.equals(pinyinFirstChar + "")) {
                        // An offset of 0 puts the matching row at the top of the view; item i
                        // is adapter row i + 1, below the header row.
                        layoutManager.scrollToPositionWithOffset(i + 1, 0);
                        break;
                    }
                }

                //显示当前被点击的字母
                showCurrentWord(word);
            }
        });
        quickIndexBar.bindRecyclerViewScrollListener(recyclerView, layoutManager, adapter, 1);//绑定RecyclerView
    }

    /**
     * 显示当前被点击的字母
     */
    protected void showCurrentWord(String word) {
        currentWord.setText(word);
        if (!isShowingWord) {
            isShowingWord = true;
            ViewPropertyAnimator.animate(currentWord).scaleX(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(450).start();

        }
        //移除之前的Handler消息
        handler.removeCallbacksAndMessages(null);
        //延时隐藏显示字母的控件
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord).scaleX(0f).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0f).setDuration(450).start();
                // Reset only when the hide runs, so the next touch after that grows the letter
                // again.
                isShowingWord = false;
            }
        }, 200);

    }

    @Override
    public void scrollToTop() {

    }
}
