/*
 * Seeds twenty friends of account 200001, each name under its own pinyin letter, then opens the
 * second tab and checks the grouped list and the letter index bar beside it. The fixed screen size
 * from @Config keeps the bar's height, and so each letter's cell, the same between runs.
 * touchLetter turns a letter into a touch point on the bar and idles the main looper, so the list
 * has scrolled before the test reads its first rows. Two further contacts come from the shared
 * setup, which is why 李四 sits under L and the footer counts 22.
 */
package com.fenlatec.sim.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.main.view.QuickIndexBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The contacts tab lists the friends by pinyin, with letter headings and the letter index bar. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest extends ContactsTestSupport {

    /**
     * At most one name per letter and none for L, so the L heading holds only the contact from the
     * shared setup.
     */
    private static final String[] NAMES = {"阿明", "白云", "陈晨", "丁一", "方舟", "高山", "何平", "金星", "孔亮",
            "马丽", "牛牛", "欧阳", "潘安", "钱多", "任我行", "孙悟空", "唐僧", "谢逊", "杨过", "赵云"};

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void friendsAreGroupedByPinyinAndTheIndexBarJumpsToALetter() throws Exception {
        for (int i = 0; i < NAMES.length; i++) {
            // The index is padded to four digits, so each of the 20 users gets a distinct phone
            // number of the same length.
            addUser(100001 + i, "1390000" + String.format("%04d", i), NAMES[i], 200001);
        }
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        QuickIndexBar indexBar = (QuickIndexBar) main.findViewById(R.id.quickIndexBar);
        View page = (View) indexBar.getParent();
        RecyclerView list = ((com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView)
                page.findViewById(R.id.tt_recycler_view)).getRecyclerView();

        waitForText(page, "添加好友", "A\n阿明\nB\n白云\nC\n陈晨");

        touchLetter(indexBar, "K");
        // After the jump the K heading is the first visible row, so the top three children read K,
        // L and M in order.
        assertEquals("K\n孔亮\nL\n李四\nM\n马丽\n", viewText(list.getChildAt(0)) + viewText(list.getChildAt(1))
                + viewText(list.getChildAt(2)));

        // Scrolling to the last item brings the footer into view, and it counts all contacts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(page, "Y\n杨过\nZ\n赵云\n22位联系人");
    }

    /** A finger put down on the letter's cell of the bar. */
    private static void touchLetter(QuickIndexBar bar, String letter) {
        // There are 27 cells, the 26 letters and then '#'; for example, K has index 10.
        int index = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter);
        // The height inside the padding is split into 27 equal cells, and the touch lands mid-cell
        // at index + 0.5.
        float cell = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f,
                bar.getPaddingTop() + cell * (index + 0.5f), 0);
        // The bar has to consume ACTION_DOWN, or Android would not deliver the following ACTION_UP
        // to it.
        assertTrue(bar.dispatchTouchEvent(down));
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bar.getWidth() / 2f,
                bar.getPaddingTop() + cell * (index + 0.5f), 0);
        bar.dispatchTouchEvent(up);
        // Runs the posted work, so the list has scrolled before the caller reads its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
