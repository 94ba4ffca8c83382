package com.galmelix.android.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.galmelix.android.util.BitmapBlurHelper;
import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs the loaded picture, for blurred backgrounds.
 */
public class BlurTransformation implements Transformation {

	private static final int RADIUS = 15;

	private Context mContext;

	public BlurTransformation(Context context) {
		mContext = context;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		Bitmap blurred = BitmapBlurHelper.doBlur(mContext, source, RADIUS);
		// doBlur returns a new bitmap, and Picasso requires the source to be recycled then.
		source.recycle();
		return blurred;
	}

	@Override
	public String key() {
		return "blur" + RADIUS;
	}
}
