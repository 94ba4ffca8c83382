package com.galmelix.android.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in Java, with a box blur run along the rows and then along the columns.
 */
public class BitmapBlurHelper {

	/**
	 * A blurred copy of source: each pixel becomes the mean of the (2 * radius + 1) square around
	 * it, edge pixels repeated beyond the border. The source is left as it is.
	 */
	public static Bitmap doBlur(Context context, Bitmap source, int radius) {
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		int[] buffer = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		// rows into buffer, then the columns of buffer back into pixels
		blur(pixels, buffer, height, width, width, 1, radius);
		blur(buffer, pixels, width, height, 1, width, radius);
		Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		blurred.setPixels(pixels, 0, width, 0, 0, width, height);
		return blurred;
	}

	/**
	 * Blurs lines of length pixels each; a line starts at line * lineStep and its pixels lie
	 * pixelStep apart. A running sum per channel keeps it linear in the radius.
	 */
	private static void blur(int[] in, int[] out, int lines, int length,
			int lineStep, int pixelStep, int radius) {
		int size = radius * 2 + 1;
		for (int line = 0; line < lines; line++) {
			int start = line * lineStep;
			int a = 0, r = 0, g = 0, b = 0;
			for (int i = -radius; i <= radius; i++) {
				int p = in[start + Math.min(Math.max(i, 0), length - 1) * pixelStep];
				a += p >>> 24;
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
			}
			for (int i = 0; i < length; i++) {
				out[start + i * pixelStep] = ((a / size) << 24) | ((r / size) << 16)
						| ((g / size) << 8) | (b / size);
				int added = in[start + Math.min(i + radius + 1, length - 1) * pixelStep];
				int removed = in[start + Math.max(i - radius, 0) * pixelStep];
				a += (added >>> 24) - (removed >>> 24);
				r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
				g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
				b += (added & 0xff) - (removed & 0xff);
			}
		}
	}
}
