/*
 * Feeds a pager from a list of fragment-and-title pairs and builds a tab view that shows each
 * page's title. setFragment swaps in the whole list and notifies so the pager reloads its pages.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlatec.sim.R;

import java.util.ArrayList;

public class ViewPagerFragmentAdapter extends PagerAdapterEx {
    private ArrayList<ViewpageFragment> viewpageFragments = new ArrayList<>();
    private Context context;


    public ViewPagerFragmentAdapter(FragmentManager fm,Context mContext) {
        super(fm);
        this.context = mContext;

    }
    @Override
    public View getTabView(int position) {
        // Inflated with no parent, so the layout params of the tab item's root are not applied.
        View tabLayout = LayoutInflater.from(context).inflate(R.layout.tt_item_tab_item, null);
        TextView tabTitle = (TextView)tabLayout.findViewById(R.id.tt_item_goods_order_tab_item_title);
        tabTitle.setText(getPageTitle(position));
        return tabLayout;
    }
    public void setFragment(ArrayList<ViewpageFragment> list) {
        // Keeps the caller's list itself. getItem, getPageTitle and getTabView index it directly
        // and throw for positions outside it.
        viewpageFragments = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return viewpageFragments.get(i).fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return viewpageFragments.get(position).title;
    }

    @Override
    public int getCount() {
        return viewpageFragments.size();
    }

    /**
     * Pairs a page fragment with the title that getPageTitle and the tab view use.
     */
    public static class ViewpageFragment {
        public Fragment fragment;
        public String title;

    }
}
