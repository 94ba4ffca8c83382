/*
 * Creates an ImageView for each page when it is needed and starts a Picasso load into it. The view
 * itself is returned as the page key, so isViewFromObject compares by identity and destroyItem can
 * remove it directly.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One square image per page, loaded from the given urls.
 */
public class ImageVPAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> urls;

    public ImageVPAdapter(Context context, List<String> urls) {
        this.mContext = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = urls.get(position);
        // A null or empty url leaves the page blank, without the placeholder.
        if (!TextUtils.isEmpty(url)) {
            // Decodes to a square with sides equal to the screen width, using RGB_565 at 2 bytes
            // per pixel instead of 4; a width of 1080 gives 1080x1080.
            Picasso.with(mContext).load(url).placeholder(R.mipmap.loading_540)
                    .resize(Constants.screenWidth, Constants.screenWidth).centerCrop()
                    .config(Bitmap.Config.RGB_565).into(imageView);
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
