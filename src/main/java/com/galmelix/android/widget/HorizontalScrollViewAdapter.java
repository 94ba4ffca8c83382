/*
 * Builds fixed-size square ImageViews and has Picasso load each URL into one. A view passed in is
 * reused instead of building a new one, and a null list counts as empty in getCount.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmelix.android.R;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One square thumbnail per picture URL, for MyHorizontalScrollView. Like
 * MainPageHorizontalScrollViewAdapter it has the BaseAdapter methods without extending it.
 */
public class HorizontalScrollViewAdapter {

	private Context mContext;
	private List<String> mDatas;

	public HorizontalScrollViewAdapter(Context context, List<String> datas) {
		mContext = context;
		mDatas = datas;
	}

	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	public String getItem(int position) {
		return mDatas.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView must be null or an ImageView, or this cast fails.
		ImageView img = (ImageView) convertView;
		// A 60 dp square in pixels for this screen, and also the size Picasso decodes the picture
		// to.
		int size = DensityUtil.dip2px(mContext, 60);
		if (img == null) {
			img = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = DensityUtil.dip2px(mContext, 5);
			img.setLayoutParams(params);
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// RGB_565 takes half the memory per pixel of ARGB_8888, and the placeholder shows until
		// the picture has loaded.
		Picasso.with(mContext).load(getItem(position)).placeholder(R.mipmap.loading_200)
				.resize(size, size).centerCrop().config(Bitmap.Config.RGB_565).into(img);
		return img;
	}
}
