package com.fenlatec.sim.ui.main.view.emoji;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.telvivio.swapshop.library.widget.emoji.util.Emojicon;

/**
 * Edits the chat input for the emoji panel (EmojiconsViewPagerFragment): typing an emoji and the
 * panel's backspace key. Holds the backspace callback the panel's host implements.
 */
public class EmojiconsFragment extends Fragment {

    /**
     * Puts the emoji in place of the selection, or at the cursor.
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = text.length();
        }
        text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    /**
     * Deletes the selection, or the one character (a whole emoji included) before the cursor.
     */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(Character.offsetByCodePoints(text, start, -1), start);
        }
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }
}
