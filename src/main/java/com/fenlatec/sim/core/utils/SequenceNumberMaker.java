/*
 * Lazily created singleton that hands out short sequence numbers from one shared counter that
 * starts at 100 and wraps back before the short range overflows.
 */
package com.fenlatec.sim.core.utils;

/**
 * 自己用于生产 seqno的工具
 */
public class SequenceNumberMaker {

    private volatile short sequenceNumber = 100;

    private SequenceNumberMaker() {
    }

    public static SequenceNumberMaker getInstance() {
        return Holder.instance;
    }

    public short make() {
        // Locking makes the increment, the wrap check and the read one step; volatile alone would
        // let two threads receive the same number.
        synchronized (this) {
            sequenceNumber++;
            // The call that reaches 32767 stores and returns 100, so the first call returns 101
            // and later cycles run 100 to 32766, never negative.
            if (sequenceNumber >= Short.MAX_VALUE) {
                sequenceNumber = 100;
            }
            return sequenceNumber;
        }
    }

    /**
     * 内部类保存SequenceNumberMaker实例
     */
    private static class Holder {
        /**
         * Built when Holder is first touched, which is the first getInstance call; class
         * initialization makes that creation thread-safe.
         */
        static SequenceNumberMaker instance = new SequenceNumberMaker();
    }
}
