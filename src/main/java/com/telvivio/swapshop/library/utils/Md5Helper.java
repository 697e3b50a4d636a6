/*
 * Computes MD5 digests of strings, byte arrays and files. Every public method except encodeBinary
 * returns the digest as lowercase hex through toHex; encodeBinary returns the raw bytes. A null
 * string or array gives null. A failure gives "" from the two encode methods and null from the
 * others.
 */
package com.telvivio.swapshop.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Helper {
	
	
    /**
      * 对字符串进行md5加密
      */
    public static String encode(String i_string)
    {
        // getBytes() uses the platform default charset, so for non-ASCII text the hash depends on
        // that charset.
        if (i_string==null)
            return null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(i_string.getBytes());
            return toHex(mDigest.digest());
        } catch (Exception e) {
            return "";
        }
    }
    
    public static byte[] encodeBinary(String i_string)
    {
        if (i_string==null)
            return null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(i_string.getBytes());
            return mDigest.digest();
        } catch (Exception e) {
            return null;
        }
    }
    /**
      * 对字节数组进行md5加密
      */    
    public static String encode(byte[] by_data)
    {
        if (by_data == null)
            return null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(by_data);
            return toHex(mDigest.digest());
        } catch (Exception e) {                
            return "";
        }
    }

    /**
      * 将字节数组转换为16进制字符串
      */
    private static String toHex(byte[] bytes)
    {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
                                  '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // Each byte becomes two characters, high nibble first, so a 16-byte MD5 digest gives 32
        // characters. The & 0x0F mask removes sign extension: byte 0xA5 is -91, -91 >> 4 is -6,
        // and -6 & 0x0F is 10, which gives "a" followed by "5".
        final int count = bytes.length;
        StringBuilder builder = new StringBuilder(count * 2);
        for (int i=0; i<count; ++i)
        {
            builder.append(hexDigits[(bytes[i]>>4)&0x0F]);
            builder.append(hexDigits[bytes[i]&0x0F]);
        }
        return builder.toString();
    }

	public static String getFileMD5String(File f) {
		FileInputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(f);
			FileChannel ch = in.getChannel();
			// Maps the whole file read-only rather than reading it in chunks. A null, missing or
			// unreadable file ends in the catch and returns null.
			MappedByteBuffer buf = ch.map(FileChannel.MapMode.READ_ONLY, 0, f.length());
			digest.update(buf);
			return toHex(digest.digest());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
