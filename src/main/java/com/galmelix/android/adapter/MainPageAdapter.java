/*
 * Renders home feed sections, each bound from a ListEntity's data and theme. Every row has follow
 * and favorite buttons that first check login through PreferenceManager. When logged in, follow is
 * forwarded to the listener's onItemLongClick and favorite to onItemClick. Each row also holds a
 * horizontal nested list whose goods open the goods detail page, and a theme image that opens the
 * theme's collection. MyRecyAdapter is the nested list's adapter and reports taps through the same
 * listener interface.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.UI.MainPageColloctionActivity;
import com.galmelix.android.bean.ResGetMainPage;
import com.galmelix.android.databinding.MainPageAdapterItemBinding;
import com.galmelix.android.util.DensityUtil;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainPageAdapter extends BaseDatabindAdapter<ResGetMainPage.ListEntity, MainPageAdapterItemBinding> {
    /**
     * Set by the host. While it is null, taps pass the login check and then do nothing.
     */
    OnItemClickLitener onItemClickLitener;
    private boolean isLogin = false;
    private PreferenceManager manager;

    public MainPageAdapter(Context context, List<ResGetMainPage.ListEntity> list) {
        super(context, list);
        // isLogin is read on each click, so the login state at tap time decides the outcome.
        manager = PreferenceManager.getInstances(mContext);

    }

    /**
     * Shared by the outer rows and the nested goods list. The outer follow button calls
     * onItemLongClick on a plain click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    protected void setBind(MainPageAdapterItemBinding binding, final int position) {
        // getData() and getTheme() must be non-null for every entry.
        binding.setThemeEntity(mList.get(position).getData().getTheme());
        binding.setListEntity(mList.get(position).getData());
        final ImageView themeImg = (ImageView) binding.getRoot().findViewById(R.id.theme_img);
        final ImageView favoriteImg = (ImageView) binding.getRoot().findViewById(R.id.focusImg);
        final ImageView focusOnImg = (ImageView) binding.getRoot().findViewById(R.id.FocusOnImg);

        focusOnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!manager.isLogin()) {
                    EasyToast.showShort(mContext, R.string.login_first);
                } else {
                    if (onItemClickLitener != null)
                        onItemClickLitener.onItemLongClick(focusOnImg, position);
                }

            }
        });
        // The icon reflects is_favorite at bind time. A click only calls the listener, so the data
        // must change and be rebound for the icon to update.
        if (getItem(position).getData().isIs_favorite()) {
            favoriteImg.setImageResource(R.mipmap.main_page_collcetion_p);
        } else {
            favoriteImg.setImageResource(R.mipmap.main_page_collection_n);
        }
        favoriteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!manager.isLogin()) {
                    EasyToast.showShort(mContext, R.string.login_first);
                } else {
                    if (onItemClickLitener != null)
                        onItemClickLitener.onItemClick(favoriteImg, position);
                }
            }
        });
        // A new layout manager and nested adapter are created on every bind. A span of 1 in
        // horizontal orientation gives one scrolling row.
        RecyclerView mRecycleView = (RecyclerView) binding.getRoot().findViewById(R.id.itemScrollview);
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        final MyRecyAdapter adapter = new MyRecyAdapter(getItem(position).getData().getGoods(), mContext);
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setAdapter(adapter);
        // Here position is the nested goods index, which shadows the outer row position. The goods
        // id is turned into a string with + "".
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // go good detail
                MainGoodsDetailActivity.goWithExtra(mContext, MainGoodsDetailActivity.class, adapter
                        .getDatas().get(position).getId() + "");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Passes the section data id and the theme id of the row at bind time.
        themeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the theme's collection
                MainPageColloctionActivity.goColloction(getItem(position).getData().getId(), getItem
                        (position).getData().getTheme().getId(), mContext);
            }
        });

        CircleImageView smallHeadImg = (CircleImageView) binding.getRoot().findViewById(R.id
                .theme_samll_head_img);


        // The cover fits a screen-width square. The avatar is resized to 30 by 30 pixels.
        Picasso.with(mContext).load(mList.get(position).getData().getCover()).placeholder(R.mipmap.cheese_1)
                .resize(Constants.screenWidth, Constants.screenWidth).centerInside().config
                (Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(themeImg);
        Picasso.with(mContext).load(mList.get(position).getData().getTheme().getAvatar()).placeholder(R.mipmap.cheese_180)
                .resize(30, 30).centerInside().config(Bitmap.Config.RGB_565)
                .config(Bitmap.Config.RGB_565).into(smallHeadImg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_page_adapter_item;
    }

    /**
     * Adapter for the nested horizontal goods list. Each item shows brand name, price and a square
     * cover, and an image tap reports the item index.
     */
    public class MyRecyAdapter extends RecyclerView.Adapter<MyRecyAdapter.MyViewholder> {
        OnItemClickLitener onItemClickLitener;
        private List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas;
        private Context mContext;
        private LayoutInflater mInflater;
        private int width;

        public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
            this.onItemClickLitener = onItemClickLitener;
        }

        public MyRecyAdapter(List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas, Context
                mContext) {
            this.datas = datas;
            this.mContext = mContext;
            mInflater = LayoutInflater.from(this.mContext);
            // 85dp in pixels, used as the side of each square goods image.
            width = DensityUtil.dip2px(this.mContext, 85.0F);
        }

        public List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> getDatas() {
            return datas;
        }

        public void setDatas(List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> datas) {
            this.datas = datas;
        }

        @Override
        public MyRecyAdapter.MyViewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.main_hor_adapter_item, viewGroup, false);
            return new MyRecyAdapter.MyViewholder(view);
        }

        @Override
        public void onBindViewHolder(final MyRecyAdapter.MyViewholder holder, final int i) {
            holder.goodsName.setText(datas.get(i).getBrand_name());
            holder.goodsPrice.setText(datas.get(i).getPriceStr());

            Picasso.with(mContext).load(datas.get(i).getCover()).resize(width, width).centerInside()
                    .config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(holder
                    .goodsImg);
            holder.goodsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickLitener != null)
                        onItemClickLitener.onItemClick(holder.goodsImg, i);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list given at construction or through setDatas.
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
