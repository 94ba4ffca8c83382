/*
 * Builds the header banner pages. Each page's image is loaded from the entry's getHref at screen
 * width by 200dp. A click routes the entry's getUrl by its scheme: special and brand links open
 * their activities with the text after the prefix, and anything else opens a web page. destroyItem
 * removes the same ImageView that instantiateItem returned.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.UI.ChromeWebActivity;
import com.galmelix.android.UI.SpecialViewActivity;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * head scroller
 */
public class MainHeadViewPagerAdapter extends CustomViewPgerAdapter<ResGetMainPage.TopEntity> {

    public MainHeadViewPagerAdapter(List<ResGetMainPage.TopEntity> datas, Context mContext) {
        super(datas, mContext);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        imageView.getLayoutParams();

        // getHref holds the image address and getUrl holds the click target.
        String coverUrl = datas.get(position).getHref();

        final String href = datas.get(position).getUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            // 200dp is converted to pixels, and centerCrop fills the whole banner area.
            Picasso.with(mContext).load(coverUrl).resize(Constants.screenWidth, DensityUtil.dip2px
                    (mContext, 200.0F)).centerCrop().config(Bitmap
                    .Config.RGB_565).config(Bitmap.Config.RGB_565).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (href.contains("special://")) {
                    String id = href.substring("special://".length());
                    SpecialViewActivity.goWithExtra(mContext, SpecialViewActivity.class, id);

                } else if (href.contains("brand://")) {
                    String id = href.substring("brand://".length());
                    BrandViewActivity.goWithExtra(mContext, BrandViewActivity.class, id);

                } else {
                    // Any other target is opened as a web page, with an empty string as the second
                    // argument.
                    ChromeWebActivity.goWeb(mContext, "", href);
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView returned by instantiateItem.
        container.removeView((ImageView) object);
    }
}
