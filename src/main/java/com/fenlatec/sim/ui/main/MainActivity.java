/*
 * Hosts the main screen: three bottom NaviTabButtons select pages of a NoScrollViewPager holding
 * three fragments, and a HeaderView changes its title and right button to match the selected page.
 * initData installs the header. initEvent then inflates the layout and builds tabs, pager, the
 * add-menu bubble popup and the first badge, in that order, because the later steps read fields
 * set by the earlier ones. Actions arriving through onAction refresh the tab badges or the
 * connection title, or offer an app update dialog. onNewIntent can switch tabs through an index
 * extra.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.SWGetAppUpdateInfoAns;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.BaseFragment;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.ViewPagerFragmentAdapter;
import com.fenlatec.sim.ui.main.fragment.FriendInfoFragment;
import com.fenlatec.sim.ui.main.fragment.MyFragment;
import com.fenlatec.sim.ui.main.fragment.RecentContactFragment;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.NaviTabButton;
import com.fenlatec.sim.ui.main.view.NoScrollViewPager;
import com.fenlatec.sim.ui.main.view.bubble.BubblePopupWindow;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    private HeaderView headerView;

    private View popupView = null;
    private RelativeLayout createGroupLayout;
    private RelativeLayout addFriendLayout;
    private RelativeLayout scanLayout;

    /**
     * Menu shown from the header's right button on page 0; its three rows are wired to this
     * activity's onClick.
     */
    private BubblePopupWindow bubblePopup;

    // NaviTabButton
    private NaviTabButton[] tabButtons = null;
    private NoScrollViewPager viewPager;
    private ViewPagerFragmentAdapter pagerAdapter;
    private FragmentManager fragmentManager = null;
    /**
     * Page descriptors in tab order; the position of each entry must match the index of the
     * NaviTabButton for the same tab.
     */
    private ArrayList<ViewPagerFragmentAdapter.ViewpageFragment> fragments = new ArrayList<>();

    private boolean notifyEnabled = true;

    private boolean titleEnabled = true;

    public static boolean isReady = false;

    /**
     * contentLayout is passed only for layout params with attach false, so the inflated view
     * belongs to the bubble and not to the screen.
     */
    private void initAddPopup() {
        bubblePopup = new BubblePopupWindow(this);
        popupView = LayoutInflater.from(this).inflate(R.layout.recent_contact_pop, contentLayout, false);
        createGroupLayout = (RelativeLayout) popupView.findViewById(R.id.creategroup);
        addFriendLayout = (RelativeLayout) popupView.findViewById(R.id.addFriend);
        scanLayout = (RelativeLayout) popupView.findViewById(R.id.scan);
        bubblePopup.setBubbleView(popupView);
        createGroupLayout.setOnClickListener(this);
        addFriendLayout.setOnClickListener(this);
        scanLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // updateTitleBar writes to headerView, so this header must exist before any tab is
        // selected or the activity resumes.
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initEvent() {
        // Inflated straight into contentLayout, so the findViewById calls in the following init
        // methods can find the tab buttons and the pager.
        LayoutInflater.from(this).inflate(R.layout.activity_main, contentLayout);
        fragmentManager = getSupportFragmentManager();
        initTabButtons();
        initViewPager();
        initAddPopup();
        initNotify();
    }

    /**
     * 初始化底部标签按钮
     */
    private void initTabButtons() {
        // Array positions 0 to 2 are the indexes that setFragmentIndicator, initNotify and
        // initApplyNotDEalCount use; each button also gets its own index through setIndex.
        tabButtons = new NaviTabButton[3];
        tabButtons[0] = (NaviTabButton) findViewById(R.id.tabbutton_firstPage);
        tabButtons[0].setSelectDefaultImg(R.drawable.tab_message_press);
        tabButtons[0].setUnselectDefaultImg(R.drawable.tab_message_nor);
        tabButtons[0].setTitle("对话");
        tabButtons[0].setIndex(0);

        tabButtons[1] = (NaviTabButton) findViewById(R.id.tabbutton_secendPage);
        tabButtons[1].setSelectDefaultImg(R.drawable.tab_contact_press);
        tabButtons[1].setUnselectDefaultImg(R.drawable.tab_contact_nor);
        tabButtons[1].setTitle("联系人");
        tabButtons[1].setIndex(1);

        tabButtons[2] = (NaviTabButton) findViewById(R.id.tabbutton_thirdPage);
        tabButtons[2].setSelectDefaultImg(R.drawable.tab_me_press);
        tabButtons[2].setUnselectDefaultImg(R.drawable.tab_me_nor);
        tabButtons[2].setTitle("我的");
        tabButtons[2].setIndex(2);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        viewPager = (NoScrollViewPager) findViewById(R.id.tt_main_activity_container);

        // Cleared so a repeated call does not append a second set of three pages.
        fragments.clear();
        ViewPagerFragmentAdapter.ViewpageFragment viewpageFragment = new ViewPagerFragmentAdapter.ViewpageFragment();
        viewpageFragment.title = "对话";
        viewpageFragment.fragment = new RecentContactFragment();
        fragments.add(viewpageFragment);

        ViewPagerFragmentAdapter.ViewpageFragment viewpageFragment1 = new ViewPagerFragmentAdapter.ViewpageFragment();
        viewpageFragment1.title = "联系人";
        viewpageFragment1.fragment = new FriendInfoFragment();
        fragments.add(viewpageFragment1);

        ViewPagerFragmentAdapter.ViewpageFragment viewpageFragment2 = new ViewPagerFragmentAdapter.ViewpageFragment();
        viewpageFragment2.title = "我的";
        viewpageFragment2.fragment = new MyFragment();
        fragments.add(viewpageFragment2);

        pagerAdapter = new ViewPagerFragmentAdapter(fragmentManager, this);
        pagerAdapter.setFragment(fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 10 is more than the three pages, so once the pager has built a fragment it is
        // kept while off screen rather than destroyed.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setNoScroll(true);
        // Selects page 0 and its tab, which also sets the first header title and the add button.
        setFragmentIndicator(0);
    }

    /**
     * 更改头部title内容
     */
    private void updateTitleBar() {
        // Page 0 gets the connection-dependent title and an add button that opens bubblePopup;
        // pages 1 and 2 get a fixed title and no right view; any other index leaves the header as
        // it was.
        int showIndex = viewPager.getCurrentItem();
        if (showIndex == 0) {
            updateConnectStatusTitle();
            headerView.clearRightView();
            headerView.setRightImage(R.drawable.title_add_friend);
            headerView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument is the screen width minus 175dp in pixels; on a
                    // 1080px-wide screen where 175dp is 525px it is 555.
                    bubblePopup.show(headerView,
                            80,
                            CommonUtil.dip2px(139.0F, MainActivity.this),
                            CommonUtil.getScreenWidth(MainActivity.this)
                                    - CommonUtil.dip2px(175.0F, MainActivity.this), 0);
                }
            });
        } else if (showIndex == 1) {
            headerView.setTitle("联系人");
            headerView.clearRightView();
        } else if (showIndex == 2) {
            headerView.setTitle("我的");
            headerView.clearRightView();
        }
    }

    private void updateConnectStatusTitle() {
        // Status 1003 gives the plain title, while 1002 and 1001 add a bracketed suffix; any other
        // value leaves the previous title in place.
        int connect_status = ConnectManager.getInstant().getConnectStatus();
        if (connect_status == 1003) {
            headerView.setTitle("对话");
        } else if (connect_status == 1002) {
            headerView.setTitle("对话(连接中)");
        } else if (connect_status == 1001) {
            headerView.setTitle("对话(未连接)");
        }
    }

    /**
     * Switches pages without animation, then clears all three tab highlights before setting the
     * one at which, so one tab ends up selected; which indexes tabButtons directly, so it must be
     * 0 to 2. A failure in setCurrentItem is printed and the tab update still runs.
     */
    public void setFragmentIndicator(int which) {
        try {
            viewPager.setCurrentItem(which, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns early for calls made before initTabButtons has filled the array.
        if (tabButtons == null || tabButtons.length == 0) {
            return;
        }
        tabButtons[0].setSelectedButton(false);
        tabButtons[1].setSelectedButton(false);
        tabButtons[2].setSelectedButton(false);

        tabButtons[which].setSelectedButton(true);
        updateTitleBar();
    }

    /**
     * Asks the page's fragment to scroll to the top; any exception, such as from a fragment that
     * is not a BaseFragment, is swallowed.
     */
    public void setFragmentToTop(int index) {
        if (index > pagerAdapter.getCount()) {
            return;
        }
        if (index == 0 || index == 1 || index == 2) {
            try {
                ((BaseFragment) pagerAdapter.getItem(index)).scrollToTop();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (R.id.creategroup == id) {

            // CreateGroupActivity receives operation_type 1 and a GroupInfo whose member list
            // carries only the login user as root_uid.
            Intent intent = new Intent(MainActivity.this, CreateGroupActivity.class);
            intent.putExtra("operation_type", 1);

            GroupMemberListInfo groupMemberListInfo = new GroupMemberListInfo.Builder()
                    .root_uid(UserCache.getInstance().getLoginUserId())
                    .build();
            intent.putExtra("group_info", new GroupInfo.Builder()
                    .group_member_lists(groupMemberListInfo)
                    .build());

            startActivity(intent);

            // Each menu action closes the popup after starting its target.
            bubblePopup.dismiss();

        } else if (R.id.addFriend == id) {

            Intent intent = new Intent(MainActivity.this, AddFriendActivity.class);
            startActivity(intent);
            bubblePopup.dismiss();

        } else if (R.id.scan == id) {

            IMUIHelper.jumpToScan(MainActivity.this);
            bubblePopup.dismiss();
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Without a login the main screen closes itself; otherwise an app update check is started.
        if (!IMUIHelper.isLogin(this)) {
            finish();
            return;
        }
        MessageInfoManager.getInstant().checkUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // A missing extra reads as -1 and keeps the current tab; an intent with index 2 selects
        // the third tab and updates the header to match.
        int index = intent.getIntExtra("index", -1);
        if (index != -1) {
            setFragmentIndicator(index);
        }
    }

    @Override
    public void onBackPressed() {

        // Back opens the home screen instead of calling super, so the back key does not finish
        // this activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void onAction(String action, Intent intent) {

        super.onAction(action, intent);

        if (action.equals("com.fenlatec.sim.get.recent_contact")) {
            initNotify();
        } else if (action.equals("com.fenlatec.sim.recentcontact.change")) {
            initNotify();
        } else if (action.equals("com.fenlatec.sim.get.notice.msg.list")) {
            // A missing result_code reads as -1, so only an explicit 0 refreshes the badge.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                initNotify();
            }
        } else if (action.equals("com.fenlatec.sim.connect.state.change")) {
            // The connection title is shown only on page 0, so a state change on the other pages
            // does not touch the header.
            int index = viewPager.getCurrentItem();
            if (index == 0) {
                updateConnectStatusTitle();
            }
        } else if ("com.fenlatec.sim.update.apply.not.deal.count".equals(action)) {
            initApplyNotDEalCount();
        } else if ("com.fenlatec.sim..check.update".equals(action) && intent.getIntExtra("result_code", -1) == 0) {
            // Update info is read from UserCache, not from the intent; when need_update equals 1,
            // the confirm button opens update_url with a view intent.
            final SWGetAppUpdateInfoAns updateInfo = UserCache.getInstance().getUpdateInfo();
            if (CommonUtil.equal(updateInfo.need_update, 1)) {
                DialogUtil.getInstance().showHasTitleAlertDialog(this, "发现新版本", updateInfo.update_desc, "更新", "取消", new DialogUtil.ConfirmCallBack() {
                    @Override
                    public void confirmCallback(Object data) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.update_url)));
                    }
                });
            }
        }
    }

    /**
     * Sets the first tab's badge from MessageCache's unread count; tabButtons must already exist,
     * which initEvent ensures by calling initTabButtons before this.
     */
    public void initNotify() {
        int count = MessageCache.getInstant().getUnreadCnt();
        tabButtons[0].setUnreadNotify(count);
    }

    /**
     * The second tab's badge shows UserCache's apply-not-deal count.
     */
    public void initApplyNotDEalCount() {
        int notDealCount = UserCache.getInstance().getApplyNotDealCount();
        tabButtons[1].setUnreadNotify(notDealCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header on every return, so on page 0 the title reflects the current
        // connection status.
        updateTitleBar();
    }
}
