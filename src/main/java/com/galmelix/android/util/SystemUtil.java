/*
 * Helpers for dimming the window and for loading, scaling and saving bitmaps. lightOff and lightOn
 * set the Activity window's alpha to 0.3 and back to 1.0. loadBitmapFromFile first reads the
 * image's size from a content Uri, then decodes it with a sample size from computeSampleSize,
 * using a 480-pixel limit. genUploadFile writes a bitmap to the upload file as JPEG.
 */
package com.galmelix.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.WindowManager;

import com.galmelix.android.Constants;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

public class SystemUtil {

	public static void lightOff(Activity context) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		// At alpha 0.3 the whole window is drawn 30% opaque until lightOn sets it back to 1.0.
		lp.alpha = 0.3f;
		context.getWindow().setAttributes(lp);
	}

	public static void lightOn(Activity context) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = 1.0f;
		context.getWindow().setAttributes(lp);
	}

	/**
	 * Returns the smallest whole divisor that brings the longer side down to max or below. Bound
	 * 1000 with max 480 gives 1000 / 480 = 2 with remainder 40, so 3. Bound 960 gives exactly 2,
	 * and bound 480 or less gives 1. max must be non-zero when bound exceeds it.
	 */
	public static int computeSampleSize(BitmapFactory.Options options, int max) {
		int scale = 1;
		int bound = options.outWidth > options.outHeight ? options.outWidth
				: options.outHeight;
		if (bound <= max) {
			scale = 1;
		} else {
			scale = bound / max;
			if (bound % max != 0) {
				scale++;
			}
		}
		return scale;
	}

	public static Bitmap loadBitmapFromFile(Uri imgUri, Context context) {
		Bitmap bitmap = null;
		ParcelFileDescriptor parcelFileDescriptor = null;
		try {
			parcelFileDescriptor = context.getContentResolver()
					.openFileDescriptor(imgUri, "r");
			// A Uri the resolver cannot open as a descriptor yields null and no bitmap.
			if (parcelFileDescriptor == null)
				return null;
			FileDescriptor fileDescriptor = parcelFileDescriptor
					.getFileDescriptor();
			if (fileDescriptor == null) {
				parcelFileDescriptor.close();
				return null;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			// The bounds-only pass fills outWidth and outHeight without allocating pixel memory,
			// so the sample size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

			options.inSampleSize = computeSampleSize(options, 480);
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null,
					options);
		} catch (OutOfMemoryError e) {
			D.d(SystemUtil.class, "OutOfMemoryError--->" + e.getMessage());
			System.gc();
		} catch (Exception e) {
			D.d(SystemUtil.class, "Exception--->" + e.getMessage());
		} finally {
			// The finally block closes the descriptor on every path after it was opened, and it
			// ignores errors from close.
			if (parcelFileDescriptor != null) {
				try {
					parcelFileDescriptor.close();
				} catch (OutOfMemoryError e) {
					System.gc();
				} catch (Exception exX) {
				}
			}
		}
		return bitmap;
	}

	/**
	 * 图片缩放
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
		// Each factor scales one side: 0.5f halves it and 2f doubles it. The result is a new
		// filtered bitmap covering the whole source.
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY); //长和宽放大缩小的比例
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * 生成上传图片文件
	 */
	public static boolean genUploadFile(Bitmap bitmap) {
		// Each call overwrites the same file named by Constants.Directorys.UPLOADFILENAME, as JPEG
		// at quality 60. Returns true when the bitmap was written without an exception.
		String fileName = Constants.Directorys.UPLOADFILENAME;
		FileOutputStream fos = null;
		boolean flag = false;
		try {
			fos = new FileOutputStream(fileName);
			flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is flushed and closed whenever it was opened; a failure there is printed
			// and does not change the returned value.
			try {
				if (fos != null) {
					fos.flush();
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return flag;
	}

}
