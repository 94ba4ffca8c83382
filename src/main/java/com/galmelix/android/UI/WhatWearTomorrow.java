/*
 * Shows a next-day outfit recommendation. On creation it binds views, sizes the cover, sets up a
 * one-row horizontal goods list, then requests the recommendation with the string passed in the
 * launching intent. A successful response is stored in bean and pushed into the data binding, two
 * Picasso image loads and the goods adapter, and then the scroll view returns to the top. The
 * change-recommendation text repeats the same request, the focus icon posts a focus on the shown
 * theme, and the cover opens the collocation page; the last two do nothing before a response has
 * arrived.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ReqCreateFocus;
import com.galmelix.android.bean.ReqTestWhatToWear;
import com.galmelix.android.bean.ResWhatToWear;
import com.galmelix.android.databinding.ActivityWhatWearTomorrowBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WhatWearTomorrow extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.changeRecommandTv)
    TextView mChangeRecommandTv;
    @InjectView(R.id.focusImg)
    ImageView mFocusImg;
    @InjectView(R.id.headImg)
    CircleImageView mHeadImg;
    @InjectView(R.id.coverImg)
    ImageView mCoverImg;
    @InjectView(R.id.goodsList)
    RecyclerView mGoodsList;
    @InjectView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Layout binding created in onCreate; bindData sets its theme and response variables.
     */
    ActivityWhatWearTomorrowBinding binding;
    private MyRecyAdapter adapter;
    /**
     * Initial empty list given to the adapter. After the first response the adapter holds the
     * response's goods list instead, and this list is no longer the one shown.
     */
    private List<ResWhatToWear.GoodsEntity> datas = new ArrayList<>();
    /**
     * Value of the data_extra intent extra, read in initView and sent as the request's s parameter
     * on every request.
     */
    private String extraData;
    private ResWhatToWear bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView through the binding must come before ButterKnife.inject, which looks the
        // views up in that layout. initView must run before the request because it reads
        // extraData.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_what_wear_tomorrow);
        ButterKnife.inject(this);
        initView();
        doGetWhatToWear();
    }

    private void doGetWhatToWear() {
        ReqTestWhatToWear reqTestWhatToWear =new ReqTestWhatToWear();
        reqTestWhatToWear.setS(extraData);
        // Each call issues a fresh GET. Only onSuccess is overridden here, so a failed request
        // leaves the screen as it was.
        APIMananger.doGet(this, "v2/wear/index", reqTestWhatToWear, new AbsResultCallback<ResEntity<ResWhatToWear>>() {
            @Override
            public void onSuccess(ResEntity<ResWhatToWear> entity) {
                    // bean stays null until the first successful response. doFocus and goTheme
                    // read it, so they do nothing until this has run.
                    bean = entity.getData();
                    bindData();
            }
        });
    }

    private void bindData() {
        // Assumes bean and its theme are non-null; the theme supplies both the binding variable
        // and the avatar URL.
        binding.setThemeEntity(bean.getTheme());
        binding.setResWhatToWear(bean);
        Picasso.with(this).load(bean.getTheme().getAvatar()).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(mHeadImg);
        Picasso.with(this).load(bean.getCover()).placeholder(R.mipmap.cheese_180).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(mCoverImg);
        // Swaps the adapter's list for the response's goods and refreshes every row.
        adapter.setDatas(bean.getGoods());
        // Posted so that the scroll to the top runs after the new content has been laid out,
        // rather than against the old content height.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    private void initView() {
        mTitle.setmTitleText(R.string.main_wear_tommorrow, this);
        extraData =getIntent().getStringExtra("data_extra");
        // Makes the cover a square whose side is the screen width held in Constants; for example,
        // a 1080-pixel-wide screen gives a 1080 by 1080 cover.
        ViewGroup.LayoutParams params = mCoverImg.getLayoutParams();
        params.width = Constants.screenWidth;
        params.height = Constants.screenWidth;
        mCoverImg.setLayoutParams(params);
        adapter = new MyRecyAdapter(datas, this);
        // One span with horizontal orientation lays the goods out as a single horizontally
        // scrolling row.
        mGoodsList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        mGoodsList.setItemAnimator(new DefaultItemAnimator());
        mGoodsList.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter's current list, so the clicked item comes from the latest
                // response; its id is passed on as a string.
                MainGoodsDetailActivity.goWithExtra(WhatWearTomorrow.this,MainGoodsDetailActivity.class,adapter.getDatas().get(position).getId()+"");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }


    @Override
    public void onLeftClick() {
        super.onLeftClick();
        finish();
    }

    /**
     * Posts a focus for the current theme. Only a response marked successful hides the focus icon;
     * any other outcome leaves it visible.
     */
    @OnClick(R.id.focusImg)
    void doFocus() {
        if (bean == null) {
            return;
        }
        ReqCreateFocus reqCreateFocus =new ReqCreateFocus();
        reqCreateFocus.setTheme_id(bean.getTheme().getId());
        APIMananger.doPost(this, "v2/focus/create", reqCreateFocus, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                if(entity.isSuccess()){
                    mFocusImg.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.coverImg)
    void goTheme(){
        if (bean == null) {
            return;
        }
        MainPageColloctionActivity.goColloction(bean.getId(),bean.getTheme().getId(),this);
    }

    /**
     * Repeats the request with the same extraData; the new response replaces bean and all bound
     * content.
     */
    @OnClick(R.id.changeRecommandTv)
    public void onClick() {
        doGetWhatToWear();
    }


    /**
     * Click contract for goods rows; the adapter calls only onItemClick, and only from the goods
     * image.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Non-static inner adapter, so it holds a reference to the activity. Each row shows the brand
     * name, the price text and a cover image.
     */
    public class MyRecyAdapter extends RecyclerView.Adapter<MyRecyAdapter.MyViewholder> {
        OnItemClickLitener onItemClickLitener;
        private Context mContext;
        private LayoutInflater mInflater;
        private List<ResWhatToWear.GoodsEntity> datas;
        private int width;

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.onItemClickLitener = onItemClickLitener;
        }

        public MyRecyAdapter(List<ResWhatToWear.GoodsEntity> datas, Context mContext) {
            this.datas = datas;
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            // Target size in pixels for each goods image: 85dp converted for the device density,
            // used for both width and height in the resize.
            width = DensityUtil.dip2px(mContext,85);
        }

        public List<ResWhatToWear.GoodsEntity> getDatas() {
            return datas;
        }

        public void setDatas(List<ResWhatToWear.GoodsEntity> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.what_wear_adapter_item, parent, false);
            return new MyViewholder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewholder holder, final int position) {
            // position is captured at bind time, and the click listener reports that value.
            holder.goodsName.setText(datas.get(position).getBrand_name());
            holder.goodsPrice.setText(datas.get(position).getPriceStr());
            Picasso.with(mContext).load(datas.get(position).getCover()).placeholder(R.mipmap.cheese_180).resize(width, width).centerInside().config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(holder.goodsImg);
            holder.goodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLitener != null) {
                        onItemClickLitener.onItemClick(holder.goodsImg, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class MyViewholder extends RecyclerView.ViewHolder {
            private ImageView goodsImg;
            private TextView goodsName;
            private TextView goodsPrice;

            public MyViewholder(View itemView) {
                super(itemView);
                goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
                goodsName = (TextView) itemView.findViewById(R.id.goodsName);
                goodsPrice = (TextView) itemView.findViewById(R.id.goodPrice);
            }
        }
    }

}
