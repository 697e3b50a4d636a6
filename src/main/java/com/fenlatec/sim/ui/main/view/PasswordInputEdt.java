/*
 * Turns an EditText into a numeric six-box password field: a length filter caps the text at six
 * characters, a TextWatcher reports the full password, and onDraw replaces normal text drawing
 * with a rounded border, five dividers and one dot per character. The editable text is the only
 * state; every text change invalidates the view so the dots are redrawn from its length, and every
 * selection change pushes the cursor back to the end, so characters are added and removed at the
 * tail.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 支付密码输入框: six boxes, one dot per typed digit. The sixth digit hands the whole password to
 * the listener.
 */
public class PasswordInputEdt extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private Paint borderPaint;
    private Paint dotPaint;
    private final RectF borderRect = new RectF();

    private onInputOverListener onInputOverListener;

    public PasswordInputEdt(Context context) {
        this(context, null);
    }

    public PasswordInputEdt(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(1));
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Extra keystrokes past six are rejected, so the text reaches exactly six and the listener
        // gets exactly the six digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // With long-click off and the cursor hidden, the text selection menu does not open on the
        // field.
        setLongClickable(false);
        // No background, so the field's whole look comes from onDraw.
        setBackgroundDrawable(null);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Reported from afterTextChanged, where the listener may clear or change the text.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text becomes six long, for example again after clearAll and
                // six new digits; shorter lengths, including 0 after clearing, do not fire.
                if (onInputOverListener != null && s.length() == PASSWORD_LENGTH) {
                    onInputOverListener.onInputOver(s.toString());
                }
            }
        });
    }

    public void setOnInputOverListener(onInputOverListener listener) {
        this.onInputOverListener = listener;
    }

    public void clearAll() {
        // Goes through onTextChanged, so the dots vanish; the watcher then sees length 0 and does
        // not fire.
        setText("");
    }

    /**
     * Focuses the box and opens the soft keyboard. Posted, so it also works before the dialog
     * holding the box is shown.
     */
    public void showKeybord() {
        // Focus is requested now and again inside the posted run, just before the keyboard is
        // asked for.
        requestFocus();
        post(new Runnable() {
            @Override
            public void run() {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(PasswordInputEdt.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onDraw reads only the text length, so each change must trigger a redraw for the dots to
        // follow.
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The cursor always stays after the last digit.
        Editable text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            // setSelection calls back into this method with both ends at the length, where the
            // check passes, so it goes one level deep at most.
            setSelection(text.length());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the layout fixes the height exactly, the measured value from EditText is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Square boxes when the height is not fixed by the layout.
            int width = getMeasuredWidth();
            // For example a 300px wide field gets a 50px height, one box wide, unless the
            // suggested minimum height is larger.
            setMeasuredDimension(width, Math.max(width / PASSWORD_LENGTH, getSuggestedMinimumHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The typed digits themselves are never drawn.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = getWidth();
        float height = getHeight();
        // Inset by half the stroke so the 1dp border is not clipped at the view's edges.
        borderRect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(borderRect, dp(4), dp(4), borderPaint);
        float boxWidth = width / PASSWORD_LENGTH;
        // Five dividers between six boxes; for a 300px width they fall at x 50, 100, 150, 200 and
        // 250.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // For 50px square boxes the radius is 6.25px, and dot i is centred in box i, so the third
        // dot sits at x 125.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2, radius, dotPaint);
        }
    }

    private float dp(float value) {
        // Converts dp to pixels with the display density, so 4dp is 8px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface onInputOverListener {
        void onInputOver(String password);
    }
}
