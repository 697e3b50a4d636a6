package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.telvivio.swapshop.library.utils.DialogUtil;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import imserver.ChatPeer;
import imserver.ImData;

/** What the group tests share: logging in, reaching the group screens, clicking, the members' notices. */
public abstract class GroupTestSupport extends ChatTestSupport {

    /** A dialog the test left open would be dismissed by the next test's, after its window is gone. */
    @After
    public void closeTheDialogLeftOpen() {
        DialogUtil.getInstance().dismissDialog();
    }

    protected static void clickHeaderRight(Activity activity) {
        ViewGroup right = activity.findViewById(R.id.tab_right);
        if (right.getChildCount() > 0 && right.getChildAt(0).hasOnClickListeners()) {
            right.getChildAt(0).performClick();
        } else {
            right.performClick();
        }
    }

    /** Clicks the row of a RecyclerView that shows the text. */
    protected static void clickRow(Activity activity, int recyclerId, final String text) throws Exception {
        View found = activity.findViewById(recyclerId);
        final RecyclerView list = found instanceof WithEmptyViewRefreshRecyclerView
                ? ((WithEmptyViewRefreshRecyclerView) found).getRecyclerView() : (RecyclerView) found;
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (containsText(list.getChildAt(i), text)) {
                        row[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        row[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens a group's chat the way the app does (IMUIHelper.jumpToMessage) and its details screen. */
    protected RecentMessageInfoActivity openGroupDetails(int groupId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("contact_type", 1);
        intent.putExtra("uid", groupId);
        intent.putExtra("msg_seq_num", 0L);
        Activity chat = open(intent).get();
        clickHeaderRight(chat);
        return (RecentMessageInfoActivity) open(waitForStarted(RecentMessageInfoActivity.class)).get();
    }

    /** Clicks the grid cell at this index from the end of the details screen's member grid (1 = "+"). */
    protected static void clickGridCellFromEnd(Activity details, int fromEnd) {
        RecyclerView grid = details.findViewById(R.id.message_info_user_info);
        grid.getChildAt(grid.getAdapter().getItemCount() - fromEnd).performClick();
    }

    /** Waits until the latest group system notice the member got for the group reads text. */
    protected void waitForNotice(final ChatPeer member, final int groupId, final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(lastNotice(member, groupId));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("last notice: " + lastNotice(member, groupId));
        }
    }

    /** The text of the latest group system notice pushed to the member for the group, or null. */
    protected static String lastNotice(ChatPeer member, int groupId) {
        String text = null;
        for (MsgInfo msg : member.received) {
            if (msg.to_id == groupId && msg.msg_content.system_notify_info != null) {
                text = msg.msg_content.system_notify_info.other_user_notify_info.msg_text;
            }
        }
        return text;
    }

    protected static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    /** As the owner: group details, then the manager row. */
    protected GroupManagerActivity openGroupManager(int groupId) throws Exception {
        RecentMessageInfoActivity details = openGroupDetails(groupId);
        waitForText(details, "群管理");
        details.findViewById(R.id.message_group_info_manager).performClick();
        return (GroupManagerActivity) open(waitForStarted(GroupManagerActivity.class)).get();
    }

    /** Clicks the view showing the text, or its nearest parent that listens for clicks. */
    protected static void clickText(final Activity activity, final String text) throws Exception {
        final View[] found = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = findText(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = findText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** A second group, 登山群, of 张三 and 李四; joinAuth 1 makes joining need the owner's approval. */
    protected int hikingGroup(int joinAuth) {
        synchronized (server.getData()) {
            ImData.Group group = server.getData().addGroup("登山群", 200001, 200002);
            group.joinAuthType = joinAuth;
            return group.groupId;
        }
    }

    /** The group card as a scanned group QR code opens it (IMUIHelper.jumpToGroupInfo, from_type 2). */
    protected Activity openScannedGroupCard(Activity from, int groupId) throws Exception {
        IMUIHelper.jumpToGroupInfo(from, groupId, 2);
        return open(waitForStarted(GroupInfoActivity.class)).get();
    }

}
