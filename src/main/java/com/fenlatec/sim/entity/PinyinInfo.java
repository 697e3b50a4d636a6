/*
 * Wraps any object with a pinyin sort key so lists sort letters first, then everything else.
 * setPinYin prefixes keys that don't start with an ASCII letter with "#", and compareTo orders by
 * the upper-cased key.
 */
package com.fenlatec.sim.entity;

import android.support.annotation.NonNull;

/**
 * 通用的中间层entity，排序用
 */
public class PinyinInfo<T> implements Comparable<PinyinInfo> {
    private String pinYin;
    private T info;

    public String getPinYin() {
        return pinYin;
    }

    public T getInfo() {
        return info;
    }

    /**
     * Keeps keys starting with A-Z or a-z; others get "#", e.g. "zhang" stays and "1abc" becomes
     * "#1abc"; "" becomes "#", so the key always has a first character. A null argument throws.
     */
    public void setPinYin(String pinYin) {
        if (pinYin.matches("[A-Z].*|[a-z].*")) {
            this.pinYin = pinYin;
        } else {
            this.pinYin = "#" + pinYin;
        }
    }

    public void setInfo(T info) {
        this.info = info;
    }

    @Override
    public int compareTo(@NonNull PinyinInfo another) {
        String o2 = another.getPinYin().toUpperCase();
        String o1 = getPinYin().toUpperCase();
        if ('@' < o2.charAt(0) && o2.charAt(0) < '[') {
            if ('@' < o1.charAt(0) && o1.charAt(0) < '['){
                return o1.compareTo(o2);
            }else {
                return 1;
            }
        } else {
            return ('@' < o1.charAt(0) && o1.charAt(0) < '[') ? -1 : o1.compareTo(o2);
        }
    }
}
