package com.telvivio.swapshop.library.widget.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for text that may hold emoji. Emoji are entered and kept as plain Unicode characters.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
