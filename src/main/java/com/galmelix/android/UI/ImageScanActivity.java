/*
 * Full-screen image viewer. goWithSeriable starts an activity with a serializable payload and a
 * start index, and onCreate reads both back, takes the attachment URL list from the payload and
 * pages through it with a circle indicator. Each page is a square image as wide as the screen,
 * loaded by Picasso, and tapping any page closes the viewer.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetGoodsDetail;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ImageScanActivity extends BaseActivity {

    @InjectView(R.id.viewpager)
    ViewPager mViewpager;
    @InjectView(R.id.indicator)
    CircleIndicator mIndicator;
    /**
     * Intent key for the index of the page to show first.
     */
    private static final String CURRENTPOSITION = "currentposition";
    private int pos;
    /**
     * 跳转方法
     *
     * @param context
     * @param clazz
     * @param serializable
     * @param pos
     */
    public static void goWithSeriable(Context context, Class clazz, Serializable serializable,int pos) {
        // onCreate casts the "data_extra" payload to ResGetGoodsDetail, so this activity must be
        // given one.
        Intent goIntent = new Intent(context, clazz);
        goIntent.putExtra("data_extra", serializable);
        goIntent.putExtra(CURRENTPOSITION,pos);
        context.startActivity(goIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scan);
        ButterKnife.inject(this);
        // Defaults to the first page when no index was passed.
        pos =  getIntent().getIntExtra(CURRENTPOSITION, 0);
        List<String> picUrls = ((ResGetGoodsDetail)getIntent().
                getSerializableExtra("data_extra")).getAttachments();
        mViewpager.setAdapter(new CustomPagerAdapter(this,picUrls));
        // The indicator is attached after the adapter is set, so the pager already has its pages.
        mIndicator.setViewPager(mViewpager);
        // Jumps to the requested page; for example, pos 2 with three URLs opens on the last image.
        mViewpager.setCurrentItem(pos);
    }


    public class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        List<String> picUrls;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        public CustomPagerAdapter(Context context,List<String> picUrls) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.picUrls = picUrls;
        }

        @Override
        public int getCount() {
            // One page per URL.
            return picUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Width and height both take the screen width, so on a 1080-pixel-wide screen each
            // image is 1080 by 1080.
            params.width = Constants.screenWidth;
            params.height = Constants.screenWidth;
            imageView.setLayoutParams(params);
            // Picasso loads the URL in the background, shows the placeholder until then and
            // decodes with RGB_565, which uses two bytes per pixel instead of four.
            Picasso.with(mContext)
                    .load(picUrls.get(position))
                    .placeholder(R.mipmap.cheese_1)
                    .config(Bitmap.Config.RGB_565)
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView);
            // The page view is added to the container here and returned as the key object that the
            // pager later passes to isViewFromObject and destroyItem.
            container.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }

}
