package com.telvivio.swapshop.library.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextViewUtil {

    /**
     * Keeps an amount input in price form: at most two decimals, one point, "." becomes "0."
     * and a leading zero before another digit is dropped ("05" becomes "5").
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit below triggers this method again, which finishes the clean-up.
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                int point = text.indexOf('.');
                if (point >= 0) {
                    int second = text.indexOf('.', point + 1);
                    if (second >= 0) {
                        s.delete(second, second + 1);
                        return;
                    }
                    if (text.length() - point - 1 > 2) {
                        s.delete(point + 3, text.length());
                        return;
                    }
                }
                if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    s.delete(0, 1);
                }
            }
        });
    }
}
