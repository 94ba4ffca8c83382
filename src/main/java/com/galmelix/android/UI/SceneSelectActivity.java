/*
 * Shows six scenes as pages of a ViewPager with a dot indicator and returns the chosen scene to
 * the caller as an activity result. StyleImgAdapter builds each page from the parallel arrays: the
 * scene image, a blurred copy of it as the backdrop, a bottom image and the scene name. Tapping a
 * page or pressing the title's right button both end in back, which puts the page's id, index and
 * name into the result intent and finishes. The left button finishes without setting a result.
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

public class SceneSelectActivity extends BaseActivity {
    /**
     * The four arrays are indexed by the same page position, and getCount takes its size from
     * imgsResId, so each of the other arrays needs at least as many entries.
     */
    private int[] imgsResId = new int[]{R.mipmap.scene_0, R.mipmap.scene_1, R.mipmap.scene_2, R.mipmap.scene_3, R.mipmap.scene_4, R.mipmap.scene_5};
    private int[] imgsBottomResId = new int[]{R.mipmap.scene_bottom_1, R.mipmap.scene_bottom_2, R.mipmap.scene_bottom_3,
            R.mipmap.scene_bottom_4, R.mipmap.scene_bottom_5, R.mipmap.scene_bottom_6};
    private String[] sceneNames = new String[]{"工作", "约会", "逛街", "派对", "校园", "户外"};
    /**
     * The ids sent back do not follow page order: page 2 maps to id 10 and page 5 maps to id 3.
     */
    private int[] sceneIds = new int[]{1, 2, 10, 4, 5, 3};
    @InjectView(R.id.indicator)
    CircleIndicator mIndicator;
    @InjectView(R.id.styleVP)
    ViewPager mSceneVP;
    @InjectView(R.id.title)
    CustomTitle mTitle;

    private StyleImgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_select);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.scene_select, this);
        mTitle.setRightBtnTv(R.string.confirm);

        adapter = new StyleImgAdapter(this);
        mSceneVP.setAdapter(adapter);
        mIndicator.setViewPager(mSceneVP);
    }


    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        int pos = mSceneVP.getCurrentItem();
        back(pos);
    }

    private void back(int position) {
        Intent resultIntent = new Intent();
        // For example, choosing the third page (position 2) sends idextra 10, imgextra 2 and
        // titleextra sceneNames[2].
        resultIntent.putExtra("idextra", sceneIds[position]);
        resultIntent.putExtra("imgextra",position);
        resultIntent.putExtra("titleextra", sceneNames[position]);
        this.setResult(RESULT_OK, resultIntent);
        this.finish();
    }

    class StyleImgAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;

        public StyleImgAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return imgsResId.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, which instantiateItem returns and
            // destroyItem removes from the container.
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
            // The backdrop decodes the scene resource again and blurs it with radius 15 each time
            // a page is instantiated.
            imgBg.setImageBitmap(BitmapBlurHelper.doBlur(mContext, BitmapFactory.decodeResource(getResources(), imgsResId[position]), 15));
            styleBottomImg.setImageResource(imgsBottomResId[position]);
            styleName.setText(sceneNames[position]);

            container.addView(itemView);
            // The listener captures the final position, so a tap returns the page it was built for
            // rather than the pager's current item.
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
