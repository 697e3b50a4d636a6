/*
 * Base for fragments that keep one root view for their whole life. They receive the app's intents
 * through EventBus from onCreate to onDestroy, so events still arrive while the view is torn down.
 * onCreateView builds rootView once through initLayout. Later calls reuse it and first detach it
 * from its old parent, because a view can have only one parent.
 */
package com.fenlatec.sim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvivio.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the main screen's tabs: initLayout builds rootView, and the app's intents reach onAction
 * through EventBus while the fragment exists.
 */
public class BaseFragment extends Fragment {
    protected Context context;
    protected View rootView;
    /**
     * Set true once onCreateView has returned a view.
     */
    protected boolean isViewCreated = false;
    protected boolean isLazyLoaded = false;
    protected boolean isDataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is read again on each view creation.
        context = getActivity();
        // initLayout must assign rootView; if it does not, null is returned and initLayout runs
        // again the next time.
        if (rootView == null) {
            initLayout(inflater, container, savedInstanceState);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        isViewCreated = true;
        return rootView;
    }

    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentEvent(IntentEvent event) {
        Intent intent = event.getIntent();
        if (intent != null && intent.getAction() != null) {
            onAction(intent.getAction(), intent);
        }
    }

    public void onAction(String action, Intent intent) {
    }

    public void scrollToTop() {
    }

    @Override
    public void onDestroy() {
        // Unregistering mirrors the registration in onCreate; after this the fragment receives no
        // more intents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
