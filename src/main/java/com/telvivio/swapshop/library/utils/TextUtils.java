/*
 * Helpers for strings and small files. They read JSON text from assets or app-private files and
 * write it back. They also format prices held as integer cents, trim decimal strings, escape HTML,
 * and build MD5 tags through Md5Helper.
 */
package com.telvivio.swapshop.library.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

public class TextUtils {

	/**
	 * Returns the asset's lines joined without their line breaks. Returns null when fileName is
	 * null or the asset cannot be opened or read.
	 */
	public static String getJson(Context context, String fileName ) {

		if(fileName!=null){
			fileName = ""+fileName;
			AssetManager am = context.getAssets();
			InputStream is = null;

			try {
				is = am.open(fileName);

				String fileJson = readStream(is);
				return fileJson;

			} catch (IOException e) {
				return null;
			} finally {
				try {
					if (is != null)
						is.close();
				} catch (IOException e) {
				}
			}
		}

		return null;


	}

	public static String getJsonFromFile(Context context,String key ){
		String  appMainJsonSavedJsonStr= "";
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(key);
			// Sizes the buffer from available() and reads once. Any failure leaves the result as
			// "".
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			appMainJsonSavedJsonStr = new String(buffer);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally {
			try {
				if (fis != null)
					fis.close();
			} catch (IOException e) {
			}
		}
		return appMainJsonSavedJsonStr;

	}

	public static void writeJsonToFile( Context context,String key,String jsonStr){
		try {
			writeJsonToFile (context, key,jsonStr.getBytes());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static void writeJsonToFile( Context context,String key,byte[] bytes){
		FileOutputStream fout = null;

		try {
			// openFileOutput without MODE_APPEND replaces any existing file under key.
			fout = context.openFileOutput(key,Context.MODE_MULTI_PROCESS);
			fout.write(bytes);
			fout.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (fout != null)
					fout.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Strips trailing zeros and then a trailing dot, but only when a dot appears after the first
	 * character. "12.500" gives "12.5", "3.00" gives "3", and "100" is unchanged because it has no
	 * dot.
	 */
	public static String subZeroAndDot(String s){
		if(s.indexOf(".") > 0){
			s = s.replaceAll("0+?$", "");//去掉多余的0
			s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
		}
		return s;
	}

	private static String readStream(InputStream is) {
		StringBuffer sb = new StringBuffer();
		BufferedReader reader;
		try {
			reader = new BufferedReader(new InputStreamReader(is,
					"UTF-8"));
			String content = "";
			while ((content = reader.readLine()) != null) {
				sb.append(content);
			}
			reader.close();
			is.close();
		} catch (UnsupportedEncodingException e) {
			return null;
		} catch (IOException e) {
			return null;
		}
		return sb.toString();
	}

	/**
	 * Trims, then deletes every two-character sequence of a backslash followed by n. Real newline
	 * characters inside the text are kept.
	 */
	public static String remove(String string) {
		return string.trim().replace("\\n", "");
	}

	public static String getUrlTag(String content) {
		int dotindex = content.lastIndexOf("/");

		if(dotindex>0) {
			content = content.substring(dotindex + 1);
			return getTagMd5(content);
		}
		else{
			return getTagMd5(content);
		}
	}

	public static String getTagMd5(String content) {
		return Md5Helper.encode(content);
	}
	
	public static String getNumberFormat(Object  number,String pattern)
	{
		DecimalFormat decimalFormat=new DecimalFormat(pattern);
		return decimalFormat.format(number);
	}
	
	/**
	 * price is in cents: 1234 gives "￥12.34", 5 gives "￥0.05", and null gives "".
	 */
	public static String getPrice(Integer price) {
		if(price==null)
			return "";

		return "￥"+ TextUtils.getNumberFormat(price/100.0, "#0.00");
	}

	public static String getFloatPrice(Integer price) {
		if(price==null)
			return "";

		return TextUtils.getNumberFormat(price/100.0, "#0.00");
	}

	/**
	 * When the text starts with "￥", only that first character is resized to number
	 * density-independent pixels. Any other text is wrapped unchanged.
	 */
	public static SpannableStringBuilder getFirstShortPrice(String price, int number) {
		SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
		SpannableString priceString = new SpannableString(price);
		if (price.startsWith("￥")) {
			priceString.setSpan(new AbsoluteSizeSpan(number, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		priceBuilder.append(priceString);
		return priceBuilder;
	}

	/**
	 * Escapes HTML special characters first and then turns each newline into a line-break tag, so
	 * the escaping does not touch the inserted tags.
	 */
	public static String getHtmlFormate(String msg){
		String htmlFormate = android.text.TextUtils.htmlEncode(msg);

		htmlFormate = htmlFormate.replaceAll("\n", "<br/>");

		return htmlFormate;

	}

	public static int getPriceCents(String priceYuan) {
		float priceCentsFloat = 0;
		try {
			// Unparsable text counts as 0. The result is rounded to the nearest cent, so "1.5" gives 150.
			priceCentsFloat = Float.valueOf(priceYuan);
		} catch (Exception e) {
			
		}
		
		priceCentsFloat *= 100;

		return Math.round(priceCentsFloat);
	}
}
