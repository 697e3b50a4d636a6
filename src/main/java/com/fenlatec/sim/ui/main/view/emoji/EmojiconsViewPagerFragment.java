/*
 * Builds the emoji panel in code: a vertical LinearLayout holding a ViewPager that takes the
 * remaining height, above a 20dp row of dots, one per page. The shared EMOJICONS table is filled
 * once when the class loads, and getItem copies a slice of it for each page. The page-change
 * listener re-colours the dots through selectIndicator. onCreateView also calls it for page 0,
 * after the dots exist.
 */
package com.fenlatec.sim.ui.main.view.emoji;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.swapshop.library.widget.emoji.util.Emojicon;

import java.util.Arrays;

/**
 * 表情面板 of the chat screens: pages of EmojiconGridFragment in a ViewPager, with a dot per
 * page below. The emoji are the Unicode emoticons U+1F600 to U+1F64F, 20 to a page.
 */
public class EmojiconsViewPagerFragment extends Fragment {

    /**
     * Emoji per grid page; with the 80-entry table this gives exactly 4 pages.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 0x1F64F - 0x1F600 + 1 = 80 slots, one per code point, with both ends of the range included.
     */
    private static final Emojicon[] EMOJICONS = new Emojicon[0x1F64F - 0x1F600 + 1];

    static {
        for (int i = 0; i < EMOJICONS.length; i++) {
            EMOJICONS[i] = Emojicon.fromCodePoint(0x1F600 + i);
        }
    }

    private LinearLayout indicatorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        // Rounds up so that a partial last page still counts: (80 + 19) / 20 = 4.
        final int pageCount = (EMOJICONS.length + PAGE_SIZE - 1) / PAGE_SIZE;
        ViewPager viewPager = new ViewPager(inflater.getContext());
        // FragmentPagerAdapter places the pages by the pager's id.
        viewPager.setId(View.generateViewId());
        // The child fragment manager ties the page fragments to this fragment, so they are removed
        // along with it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                int from = position * PAGE_SIZE;
                // Page 3 covers indices 60 to 79. The min keeps the end inside the table if the
                // last page is short.
                int to = Math.min(from + PAGE_SIZE, EMOJICONS.length);
                // copyOfRange gives each page its own array.
                return EmojiconGridFragment.newInstance(Arrays.copyOfRange(EMOJICONS, from, to));
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        });
        // Height 0 with weight 1 lets the pager fill whatever height the indicator row leaves.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        indicatorLayout = new LinearLayout(inflater.getContext());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        // The dots are plain 6dp views with 4dp side margins, and they get their colour only from
        // selectIndicator.
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(inflater.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            indicatorLayout.addView(dot, params);
        }
        root.addView(indicatorLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(20)));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
        // The listener only reports later page changes, so the first page's dot is highlighted
        // here; without this call, no dot is dark at first.
        selectIndicator(0);
        return root;
    }

    /**
     * Gives every dot a fresh oval drawable: dark gray at position and light gray for the rest. A
     * position out of range leaves every dot light.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.DKGRAY : Color.LTGRAY);
            indicatorLayout.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    /**
     * Same dp-to-px conversion as the grid page, truncated by the cast.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
