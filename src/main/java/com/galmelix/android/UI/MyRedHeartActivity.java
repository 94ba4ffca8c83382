/*
 * Shows the user's favorites from v2/favorite/my as a two-column grid, where each cell has an
 * intro text and a cover image loaded with Picasso. onCreate injects the views, initData builds
 * the adapter around mDatas and registers a click handler, and then the fetch appends into mDatas.
 * The adapter holds that same list object, so setmDatas reassigns the same list and redraws.
 * Tapping a cover opens the collection screen for that favorite's id and theme id, and long clicks
 * do nothing.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResMyfavorite;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyRedHeartActivity extends BaseActivity {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.listView)
    RecyclerView mListView;
    private MyRecycleViewAdapter adapter;
    private List<ResMyfavorite.ListEntity> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_heart);
        // Injection must come before initData, which sets the title, layout manager and adapter on
        // the bound views.
        ButterKnife.inject(this);
        initData();
        doGetFavorite();
    }

    private void doGetFavorite() {
        APIMananger.doGet(MyRedHeartActivity.this, "v2/favorite/my", new AbsResultCallback<ResEntity<ResMyfavorite>>() {
            @Override
            public void onSuccess(ResEntity<ResMyfavorite> entity) {
                // Appends without clearing; the only caller is onCreate, so the list starts empty.
                mDatas.addAll(entity.getData().getList());
                adapter.setmDatas(mDatas);
            }
        });
    }

    private void initData() {
        mTitle.setmTitleText(R.string.mime_redheart, this);
        adapter = new MyRecycleViewAdapter(this, mDatas);
        // A span count of 2 gives two cells per row, which matches the cell width computed in the
        // adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mListView.setLayoutManager(layoutManager);
        mListView.setAdapter(adapter);
        mListView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // The position comes from the adapter's bind, so it indexes the same mDatas list
                // the grid draws.
                ResMyfavorite.ListEntity itemBean=mDatas.get(position);
                MainPageColloctionActivity.goColloction(itemBean.getId(),itemBean.getTheme_id(),MyRedHeartActivity.this);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    @Override
    public void onLeftClick() {
        // Handles the title's left button by closing the screen after the base handling.
        super.onLeftClick();
        finish();
    }

    /**
     * An inner adapter whose mDatas field points at the activity's list, so an append in the
     * activity followed by a notify is enough to show the new rows.
     */
    class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyViewHolder> {
        private int width;
        private Context mContext;
        private List<ResMyfavorite.ListEntity> mDatas;
        private LayoutInflater inflater;
        private OnItemClick onItemClick;


        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        public void setmDatas(List<ResMyfavorite.ListEntity> mDatas) {
            this.mDatas = mDatas;
            notifyDataSetChanged();
        }

        public MyRecycleViewAdapter(Context context, List<ResMyfavorite.ListEntity> datas) {
            this.mContext = context;
            this.mDatas = datas;
            inflater = LayoutInflater.from(mContext);
            // This is the cell side in px: the screen width minus three 10-dip gaps, then halved.
            // With screenWidth 1080 and dip2px returning 30, it is (1080 - 90) / 2 = 495.
            width = (Constants.screenWidth - DensityUtil.dip2px(mContext, 10) * 3) / 2;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.myreadheart_layout_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv.setText(mDatas.get(position).getIntro());
            // Each cover is resized to a width-by-width square and scaled to fit inside it,
            // decoded as RGB_565 at two bytes per pixel; the placeholder shows until the load
            // ends.
            Picasso.with(mContext)
                    .load(mDatas.get(position).getCover())
                    .placeholder(R.mipmap.cheese_120)
                    .resize(width, width)
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);

            // The listener captures the bound position and is replaced on each bind; clicks are
            // dropped while no OnItemClick is set.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(holder.img, position);
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // The row count follows mDatas directly, so it is zero until the fetch appends.
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv;
            ImageView img;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.readHeartTv);
                img = (ImageView) itemView.findViewById(R.id.readHeartImg);
            }
        }
    }
}
