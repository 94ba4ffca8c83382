/*
 * Binds each recommended ListEntity to a row built from its nested data entry. The row shows a
 * square cover, the theme avatar, title, intro, favourite count and a horizontal strip of goods.
 * onCreate inflates a row into VH, and onBind fills it and wires its taps. Favourite and focus
 * taps need a login according to PreferenceManager; otherwise they show a prompt. A logged-in tap
 * goes to the OnItemClick set through setOnItemClick. Cover taps open the collection screen, and
 * goods taps open the goods detail screen. onViewRecycled resets a row's images before reuse.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.PreferenceManager;
import com.squareup.picasso.Picasso;

public class MainPagerRecommandAdapter extends BaseRecyclerAdapter<ResGetMainPage.ListEntity> {
    private Context mContext;
    /**
     * Side of the square cover in pixels, taken from Constants.screenWidth in the constructor. It
     * sizes both the cover view and Picasso's decoded cover and avatar.
     */
    private int coverWidth;
    private LayoutInflater inflater;
    private PreferenceManager manager;


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Optional listener for favourite and focus taps. It is checked for null at tap time, so it
     * can be set before or after binding.
     */
    private OnItemClick onItemClick;

    public MainPagerRecommandAdapter(Context mContext) {
        this.mContext = mContext;
        // The preference manager is kept so the icon handlers can check the login state when
        // tapped.
        manager = PreferenceManager.getInstances(mContext);
        inflater = LayoutInflater.from(mContext);
        coverWidth = Constants.screenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // The row is inflated without a parent ViewGroup, and VH then fixes the cover's size in
        // code.
        View view = inflater.inflate(R.layout.mainpage_recommand_adapter_item, null);
        return new VH(view);
    }


    /**
     * Recycling cancels the cover's and the avatar's pending Picasso requests and clears the
     * images. This stops a reused row from showing the previous ones or receiving a late result.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof VH) {
            ((VH) holder).cleanUp();
        }
    }

    /**
     * Holds the row's views, found once per inflated row, and sizes the cover to a coverWidth
     * square.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView coverImg;
        ImageView themeAvaterImg;
        ImageView focusImg;
        ImageView favoriteImg;
        TextView themeTitleTv;
        TextView introTv;
        RecyclerView itemScrollview;
        TextView favoriteTv;

        public VH(View itemView) {
            super(itemView);
            this.coverImg = (ImageView) itemView.findViewById(R.id.coverImg);
            this.themeAvaterImg = (ImageView) itemView.findViewById(R.id.themeAvaterImg);
            this.focusImg = (ImageView) itemView.findViewById(R.id.focusImg);
            this.favoriteImg = (ImageView) itemView.findViewById(R.id.favoriteImg);
            this.themeTitleTv = (TextView) itemView.findViewById(R.id.themeTitleTv);
            this.introTv = (TextView) itemView.findViewById(R.id.introTv);
            this.favoriteTv = (TextView) itemView.findViewById(R.id.favoriteTv);
            this.itemScrollview = (RecyclerView) itemView.findViewById(R.id.itemScrollview);
            // Sizing the cover view to the same square that Picasso decodes into keeps the row
            // height stable while the image loads.
            ViewGroup.LayoutParams params = coverImg.getLayoutParams();
            if (params != null) {
                params.width = coverWidth;
                params.height = coverWidth;
                coverImg.setLayoutParams(params);
            }
        }

        public void cleanUp() {
            Picasso.with(coverImg.getContext()).cancelRequest(coverImg);// 取消请求

            coverImg.setImageDrawable(null);
            Picasso.with(themeAvaterImg.getContext()).cancelRequest(themeAvaterImg);
            themeAvaterImg.setImageDrawable(null);
        }

    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final ResGetMainPage.ListEntity data) {
        // Every nested level up to the theme must be non-null, because the theme's avatar, title
        // and id are read below. Otherwise the row is left as it was.
        if (viewHolder instanceof VH && data != null && data.getData() != null && data.getData().getTheme() != null) {
            String coverUrl = data.getData().getCover();
            String avaterUrl = data.getData().getTheme().getAvatar();
            // An empty URL skips loading here; clearing a reused row's old image is left to
            // onViewRecycled.
            if (!TextUtils.isEmpty(coverUrl)) {
                Picasso.with(mContext)
                        .load(coverUrl)
                        .resize(coverWidth, coverWidth)
                        .centerInside()
                        .placeholder(R.mipmap.loading_540)
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).coverImg);
            }
            ((VH) viewHolder).coverImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry id and its theme id come from the entry captured at bind time.
                    MainPageColloctionActivity.goColloction(data.getData().getId(), data.getData().getTheme().getId(), mContext);
                }
            });
            if (!TextUtils.isEmpty(avaterUrl)) {
                Picasso.with(mContext)
                        .load(avaterUrl)
                        .resize(coverWidth, coverWidth)
                        .centerInside()
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).themeAvaterImg);
            }

            ((VH) viewHolder).favoriteImg.setImageResource(data.getData().isIs_favorite() ? R.mipmap.main_page_collcetion_p :
                    R.mipmap.main_page_collection_n);
            ((VH) viewHolder).focusImg.setVisibility(data.getData().isIs_focus() ? View.GONE : View.VISIBLE);
            ((VH) viewHolder).favoriteTv.setText(data.getData().getFavoriteStr());
            ((VH) viewHolder).themeTitleTv.setText(data.getData().getTheme().getTitle());
            ((VH) viewHolder).introTv.setText(data.getData().getIntro());
            ((VH) viewHolder).itemScrollview.setItemAnimator(new DefaultItemAnimator());
            ((VH) viewHolder).favoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login state is read at tap time; a logged-out user gets a short prompt,
                    // and the listener is not called.
                    if (!manager.isLogin()) {
                        EasyToast.showShort(mContext, R.string.login_first);
                        return;
                    }
                    if (onItemClick != null) {
                        onItemClick.onItemClick(((VH) viewHolder).favoriteImg, RealPosition);
                    }
                }
            });
            ((VH) viewHolder).focusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!manager.isLogin()) {
                        EasyToast.showShort(mContext, R.string.login_first);
                        return;
                    }
                    if (onItemClick != null) {
                        // Focus taps use onItemLongClick and favourite taps use onItemClick, so
                        // the receiver tells the icons apart by method, with RealPosition.
                        onItemClick.onItemLongClick(((VH) viewHolder).focusImg, RealPosition);
                    }
                }
            });
            // A new inner adapter and layout manager are built on each bind, so the strip shows
            // only this entry's goods.
            HorRvAdapter adapter = new HorRvAdapter(mContext);
            adapter.addDatas(data.getData().getGoods());
            ((VH) viewHolder).itemScrollview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ((VH) viewHolder).itemScrollview.setHasFixedSize(true);
            ((VH) viewHolder).itemScrollview.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int RealPosition, Object item) {
                    // Inner items are the GoodsEntity objects from the entry's goods list, and the
                    // id is passed as text to the detail screen.
                    String id = "" + ((ResGetMainPage.ListEntity.DataEntity.GoodsEntity) item).getId();
                    MainGoodsDetailActivity.goWithExtra(mContext, MainGoodsDetailActivity.class, id);
                }
            });
        }


    }
}
