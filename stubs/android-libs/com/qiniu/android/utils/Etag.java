// Stand-in for the Qiniu Android SDK 7.3.15 (com.qiniu:qiniu-android-sdk): see UploadManager.
package com.qiniu.android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Qiniu's content hash ("etag"): the SHA-1 of each 4 MB block; one block gives 0x16 + its SHA-1,
 * more give 0x96 + the SHA-1 of the blocks' SHA-1s; URL-safe Base64.
 */
public final class Etag {
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private Etag() {
    }

    public static String data(byte[] data) {
        int blocks = (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        byte[] hash;
        if (blocks <= 1) {
            hash = prefixed((byte) 0x16, sha1(data));
        } else {
            byte[] all = new byte[20 * blocks];
            for (int i = 0; i < blocks; i++) {
                int from = i * BLOCK_SIZE;
                byte[] one = sha1(Arrays.copyOfRange(data, from, Math.min(data.length, from + BLOCK_SIZE)));
                System.arraycopy(one, 0, all, 20 * i, 20);
            }
            hash = prefixed((byte) 0x96, sha1(all));
        }
        return java.util.Base64.getUrlEncoder().encodeToString(hash);
    }

    private static byte[] prefixed(byte prefix, byte[] sha1) {
        byte[] out = new byte[21];
        out[0] = prefix;
        System.arraycopy(sha1, 0, out, 1, 20);
        return out;
    }

    private static byte[] sha1(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
