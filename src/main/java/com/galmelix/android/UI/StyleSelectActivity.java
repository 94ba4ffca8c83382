/*
 * Lets the user pick one of seven styles shown as ViewPager pages and returns the pick to the
 * caller. Four parallel arrays, indexed by page position, hold each style's image, bottom image,
 * name and id. The inner StyleImgAdapter builds a page from them, and back turns a position into
 * the result extras. Tapping a page, or pressing confirm while a page is showing, ends the
 * activity with that page's result.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.util.BitmapBlurHelper;
import com.galmelix.android.widget.CustomTitle;

import me.relex.circleindicator.CircleIndicator;

public class StyleSelectActivity extends BaseActivity {
    @InjectView(R.id.indicator)    CircleIndicator mIndicator;
    @InjectView(R.id.styleVP) ViewPager mStyleVP;
    @InjectView(R.id.title) CustomTitle mTitle;
    /**
     * getCount uses this array's length, so the other three arrays need at least as many entries
     * or a page index would run past their ends.
     */
    private int[] imgsResId = new int[]{R.mipmap.style_1,R.mipmap.style_2,R.mipmap.style_3,
    R.mipmap.style_4,R.mipmap.style_5,R.mipmap.style_6,R.mipmap.style_7};
    private int[] imgsBottomResId = new int[]{R.mipmap.style_bottom_1,R.mipmap.style_bottom_2,R.mipmap.style_bottom_3,
            R.mipmap.style_bottom_4,R.mipmap.style_bottom_5,R.mipmap.style_bottom_6,R.mipmap.style_bottom_7};
    private String[] styleNames = new String[]{"小清新","欧美","日韩","简约","复古","波西米亚","百搭范"};
    /**
     * Sent back as 'idextra', using the same index as the name and images: page 2 returns id 8
     * with the name 日韩.
     */
    private int[] styleIds = new int[]{12,11,8,6,7,9,6};
    private StyleImgAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_select);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.style_select,this);
        mTitle.setRightBtnTv(R.string.confirm);
        adapter = new StyleImgAdapter(this);
        mStyleVP.setAdapter(adapter);
        mIndicator.setViewPager(mStyleVP);
    }

    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    /**
     * getCurrentItem lies in 0..6 here, so it indexes the style arrays directly.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        int pos = mStyleVP.getCurrentItem();
        back(pos);
    }

    /**
     * The page position itself goes back as 'imgextra', so the caller receives an index into these
     * arrays rather than a resource id.
     */
    private void back(int position){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("idextra",styleIds[position]);
        resultIntent.putExtra("imgextra",position);
        resultIntent.putExtra("titleextra",styleNames[position]);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Pages are built on demand: instantiateItem inflates and adds a view, and destroyItem removes
     * it. isViewFromObject is a plain identity check because the page view itself is the key
     * object.
     */
    class StyleImgAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public StyleImgAdapter(Context context) {
            this.mContext = context;
            mLayoutInflater = LayoutInflater.from(this.mContext);
        }

        @Override
        public int getCount() {
            return imgsResId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.style_select_adapter_item, container, false);

            ImageView styleImg = (ImageView) itemView.findViewById(R.id.styleImg);
            ImageView imgBg = (ImageView) itemView.findViewById(R.id.imgBg);
            ImageView styleBottomImg = (ImageView) itemView.findViewById(R.id.styleBottomImg);
            TextView styleName = (TextView) itemView.findViewById(R.id.styleName);
            styleImg.setImageResource(imgsResId[position]);
            // Decodes the style image a second time and blurs it for the page background. This
            // repeats every time the page is instantiated.
            imgBg.setImageBitmap(BitmapBlurHelper.doBlur(mContext, BitmapFactory.decodeResource(getResources(),imgsResId[position]), 15));
            styleBottomImg.setImageResource(imgsBottomResId[position]);
            styleName.setText(styleNames[position]);
            // The page is added to the container before it is returned, because the pager only
            // tracks the object returned here.
            container.addView(itemView);
            // position is final so the listener can capture it. A tap picks this page even when it
            // is not the current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back(position);
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
