/*
 * Builds a vertical, centred stack of a small indeterminate spinner over a white 12dp label in
 * code, with no layout file. The showText flag is kept apart from the label's own visibility, so
 * each showProgress call brings the label back in the state the caller last chose with
 * setShowText.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading indicator laid over an image message: a spinner with an optional "加载中..." label.
 * showProgress / hideProgress show and hide the whole view.
 */
public class MGProgressbar extends LinearLayout {
    private TextView textView;
    /**
     * Defaults to true, so the label shows until setShowText(false) is called.
     */
    private boolean showText = true;

    public MGProgressbar(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so the
        // children are built in one place with null attrs and style 0.
        this(context, null);
    }

    public MGProgressbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MGProgressbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(0xFFFFFFFF);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Whether the label under the spinner is shown.
     */
    public void setShowText(boolean showText) {
        this.showText = showText;
        // Applied at once as well as stored, so the change shows even while the progress is
        // already visible.
        textView.setVisibility(showText ? VISIBLE : GONE);
    }

    public void showProgress() {
        // Re-applies the stored flag before showing; hideProgress hides only the outer view and
        // never touches the label.
        textView.setVisibility(showText ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hideProgress() {
        // GONE rather than INVISIBLE, so the hidden indicator takes no room in its parent's
        // layout.
        setVisibility(GONE);
    }
}
