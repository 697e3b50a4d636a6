package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager with a page transition effect chosen by setTransitionEffect.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        /** Plain sliding pages. */
        Standard,
        /** The page leaving shrinks and the page coming in grows to full size. */
        ZoomIn
    }

    private static final float MIN_SCALE = 0.5f;

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.ZoomIn) {
            setPageTransformer(false, new ZoomInTransformer());
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * position is 0 for the centred page and -1/1 one page to either side: the scale runs from 1
     * at the centre down to MIN_SCALE one page away.
     */
    private static class ZoomInTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            float offset = Math.min(1f, Math.abs(position));
            float scale = 1f - (1f - MIN_SCALE) * offset;
            page.setPivotX(page.getWidth() / 2f);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
