/*
 * Base fragment that runs `loadData` at most once per data-loaded cycle, and only when its view
 * exists and it is visible to the user. `tryLoadData` is called both from `setUserVisibleHint` and
 * after `onCreateView`, so it covers either order of view creation and visibility. Visibility
 * changes also drive `onFragmentResume` and `onFragmentPause`.
 */
package com.fenlatec.sim.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.BaseFragment;

/**
 * 滑动不加载数据的Fragment
 */
public abstract class ScrollNotLoadFragment extends BaseFragment {

    /**
     * Set alongside `isDataLoaded` after the first successful load; `tryLoadData` reads it to
     * decide whether to call `onVisibleAgain`.
     */
    protected boolean hasLoadedData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isLazyLoaded = true;
            tryLoadData();
            onFragmentResume();
        } else {
            isLazyLoaded = false;
            onFragmentPause();
        }
    }

    private void tryLoadData() {
        // Requires a created view and no load yet. When hidden after an earlier load, it calls the
        // `onVisibleAgain` hook instead of loading.
        if (isViewCreated && !isDataLoaded) {
            if (getUserVisibleHint()) {
                loadData();
                isDataLoaded = true;
                hasLoadedData = true;
            } else {
                if (hasLoadedData) {
                    onVisibleAgain();
                }
            }
        }
    }

    protected abstract void loadData();

    protected void onVisibleAgain() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Called after the superclass builds the view, so a fragment already marked visible before
        // its view existed still loads here.
        tryLoadData();
        return view;
    }

    public void onFragmentResume() {
        Log.d("onFragmentResume");
    }

    public void onFragmentPause() {
        Log.d("onFragmentPause");
    }
}
