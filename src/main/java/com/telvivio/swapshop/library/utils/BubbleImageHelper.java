/*
 * Masks a photo with a bubble-shaped drawable so that the photo shows only where the bubble has
 * pixels. getBubbleImageBitmap decodes the bubble resource and scales it to fit inside the source.
 * It then crops the source around its centre to the scaled bubble's size and draws that crop over
 * the bubble with SRC_ATOP. The singleton holds no state.
 */
package com.telvivio.swapshop.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

public class BubbleImageHelper {

	private static BubbleImageHelper instance;
	
	private BubbleImageHelper() {}
	
	public static synchronized BubbleImageHelper getInstance() {
		if (instance == null) {
			instance = new BubbleImageHelper();
		}
		return instance;
	}

	/**
	 * A null source gives null. A bubble resource that fails to decode gives the source back
	 * unchanged.
	 */
	public Bitmap getBubbleImageBitmap(Context context, Bitmap source, int bubble) {
		if (source == null) {
			return null;
		}

		Bitmap bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), bubble);
		if (bubbleBitmap == null) {
			return source; // 返回原始bitmap
		}
		float srcWidth = source.getWidth();
		float srcHeight = source.getHeight();
		float bubbleWidth = bubbleBitmap.getWidth();
		float bubbleHeight = bubbleBitmap.getHeight();
		float widthRate = bubbleWidth / srcWidth;
		float heightRate = bubbleHeight / srcHeight;
		// The larger of the two ratios sets the scale, so the scaled bubble fits inside the source
		// in both directions. For example, a 200x100 source and a 100x80 bubble give ratios 0.5
		// and 0.8, so bubbleRate is 0.8, rate is 1.25, and the bubble becomes 125x100.
		float bubbleRate = widthRate > heightRate ? widthRate : heightRate;
		float rate = 1 / bubbleRate;
		Bitmap new_source = Bitmap.createScaledBitmap(source, (int) srcWidth, (int) srcHeight, true);

		Bitmap.Config config = bubbleBitmap.getConfig();
		if (config == null)
			config = Bitmap.Config.RGB_565;
		Bitmap bubble_bitmap_new = Bitmap.createBitmap((int) (bubbleBitmap.getWidth() / bubbleRate),
				(int) (bubbleBitmap.getHeight() / bubbleRate), config);
		Canvas bubble_canvas = new Canvas(bubble_bitmap_new);

		// 对base_bitmap进行缩放
		Matrix matrix = new Matrix();
		matrix.postScale(rate, rate);
		Bitmap base_bitmap_new = Bitmap.createBitmap(bubbleBitmap, 0, 0, bubbleBitmap.getWidth(),
				bubbleBitmap.getHeight(), matrix, true);

		bubble_canvas.drawBitmap(base_bitmap_new, 0, 0, null);
		Paint paint = new Paint();
		PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
		paint.setXfermode(mode);

		int src_left = 0;
		int src_top = 0;
		int src_right = new_source.getWidth();
		int src_bottom = new_source.getHeight();

		// Centre crop: with a 200-wide source and a 125-wide bubble, src_left is 37 and src_right
		// is 163. A side that is no larger than the bubble is used whole and stretched to fit it.
		if (new_source.getWidth() > base_bitmap_new.getWidth()) {
			src_left = (new_source.getWidth() - base_bitmap_new.getWidth()) / 2;
			src_right = new_source.getWidth() - src_left;
		}

		if (new_source.getHeight() > base_bitmap_new.getHeight()) {
			src_top = (new_source.getHeight() - base_bitmap_new.getHeight()) / 2;
			src_bottom = new_source.getHeight() - src_top;
		}

		// SRC_ATOP keeps the bubble's alpha and replaces its colour with the source's, so the
		// photo appears only inside the bubble outline.
		bubble_canvas.drawBitmap(new_source, new Rect(src_left, src_top, src_right, src_bottom), new Rect(0, 0,
				base_bitmap_new.getWidth(), base_bitmap_new.getHeight()), paint);

		return bubble_bitmap_new;
	}
}
