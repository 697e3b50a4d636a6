package com.fenlatec.sim.ui.main.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: while it runs the text view shows the seconds left ("59s") and cannot be clicked.
 * The callback's onFinished sets the final text; the view is clickable again by then.
 */
public class TimeCountTextView {

    private final TextView textView;
    private final Activity activity;
    private final TimeCountTimer timeCountTimer;
    private final CountDownTimer countDownTimer;

    public TimeCountTextView(TextView textView, Activity activity, long millisInFuture, long countDownInterval,
                             TimeCountTimer timeCountTimer) {
        this.textView = textView;
        this.activity = activity;
        this.timeCountTimer = timeCountTimer;
        this.countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isGone()) {
                    cancel();
                    return;
                }
                TimeCountTextView.this.textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (isGone()) {
                    return;
                }
                TimeCountTextView.this.textView.setClickable(true);
                if (TimeCountTextView.this.timeCountTimer != null) {
                    TimeCountTextView.this.timeCountTimer.onFinished();
                }
            }
        };
    }

    /**
     * Starts (or restarts) the count down.
     */
    public void start() {
        countDownTimer.cancel();
        textView.setClickable(false);
        if (timeCountTimer != null) {
            timeCountTimer.onStart();
        }
        countDownTimer.start();
    }

    /**
     * The screen that owns the text view has closed.
     */
    private boolean isGone() {
        return activity == null || activity.isFinishing();
    }

    public interface TimeCountTimer {
        void onStart();

        void onFinished();
    }
}
