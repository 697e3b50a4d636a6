package com.telvivio.swapshop.library.widget.emoji.util;

import java.io.Serializable;

/**
 * One emoji of the emoji panel, kept as its plain Unicode text.
 */
public class Emojicon implements Serializable {

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
