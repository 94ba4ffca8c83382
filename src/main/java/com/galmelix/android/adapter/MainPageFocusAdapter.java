/*
 * Binds each theme entry of the focus list to a row with a square cover, the theme avatar, title,
 * intro and favourite count, and a horizontal strip of the entry's goods. onCreate inflates a row
 * and wraps it in VH, and onBind fills it for the entry. Cover taps open the collection screen for
 * the entry and its theme, and goods taps open that goods item's detail screen. Favourite and
 * focus icon taps go, with the row's position, to the OnItemClick set through setOnItemClick.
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
import com.galmelix.android.util.PreferenceManager;
import com.squareup.picasso.Picasso;

public class MainPageFocusAdapter extends BaseRecyclerAdapter<ResGetMainPage.ListEntity.DataEntity> {
    private Context mContext;
    /**
     * Side of the square cover in pixels, read once from Constants.screenWidth at construction. VH
     * sizes the cover view to it, and Picasso resizes both the cover and the avatar to it.
     */
    private int coverWidth;
    private LayoutInflater inflater;
    private PreferenceManager manager;


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Null until setOnItemClick is called, and the icon handlers check for null, so icon taps do
     * nothing before a listener is set.
     */
    private OnItemClick onItemClick;

    public MainPageFocusAdapter(Context mContext) {
        this.mContext = mContext;
        manager = PreferenceManager.getInstances(mContext);
        inflater = LayoutInflater.from(mContext);
        coverWidth = Constants.screenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.main_page_foucs_adapter_item, null);
        return new VH(view);
    }


    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final ResGetMainPage.ListEntity.DataEntity data) {
        // Rows whose holder is not a VH, or whose entry or theme is null, are left untouched. The
        // theme is dereferenced below for the avatar, the title and the cover tap.
        if (viewHolder instanceof VH && data != null && data.getTheme() != null) {
            String coverUrl = data.getCover();
            String avaterUrl = data.getTheme().getAvatar();
            // An empty or null cover URL skips the load, and the view's old image and pending load
            // are dropped.
            if (!TextUtils.isEmpty(coverUrl)) {
                // resize then centerInside fits the whole image within a coverWidth square without
                // cropping. RGB_565 uses 2 bytes per pixel instead of 4, so a 1080 square decodes
                // to 1080*1080*2 = 2,332,800 bytes.
                Picasso.with(mContext)
                        .load(coverUrl)
                        .resize(coverWidth, coverWidth)
                        .centerInside()
                        .placeholder(R.mipmap.loading_540)
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).coverImg);
            } else {
                Picasso.with(mContext).cancelRequest(((VH) viewHolder).coverImg);
                ((VH) viewHolder).coverImg.setImageDrawable(null);
            }
            ((VH) viewHolder).coverImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured as final, so the tap opens the entry bound here; the next
                    // bind on this view replaces the listener.
                    MainPageColloctionActivity.goColloction(data.getId(), data.getTheme().getId(), mContext);

                }
            });
            // Unlike the cover, an empty avatar URL leaves the view and any request already
            // pending on it as they are.
            if (!TextUtils.isEmpty(avaterUrl)) {
                Picasso.with(mContext)
                        .load(avaterUrl)
                        .resize(coverWidth, coverWidth)
                        .centerInside()
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).themeAvaterImg);
            }

            ((VH) viewHolder).favoriteImg.setImageResource(data.isIs_favorite() ? R.mipmap.main_page_collcetion_p :
                    R.mipmap.main_page_collection_n);
            ((VH) viewHolder).focusImg.setVisibility(data.isIs_focus() ? View.GONE : View.VISIBLE);
            ((VH) viewHolder).favoriteTv.setText(data.getFavoriteStr());
            ((VH) viewHolder).themeTitleTv.setText(data.getTheme().getTitle());
            ((VH) viewHolder).introTv.setText(data.getIntro());
            ((VH) viewHolder).itemScrollview.setItemAnimator(new DefaultItemAnimator());
            ((VH) viewHolder).favoriteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Favourite taps reach onItemClick and focus taps reach onItemLongClick on the
                    // same listener, so the receiver tells them apart by method; both get
                    // RealPosition from the base adapter.
                    if (onItemClick != null) {
                        onItemClick.onItemClick(((VH) viewHolder).favoriteImg, RealPosition);
                    }
                }
            });
            ((VH) viewHolder).focusImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemLongClick(((VH) viewHolder).focusImg, RealPosition);
                    }
                }
            });
            // A new goods adapter and layout manager are built on every bind, so the strip shows
            // only this entry's goods.
            HorRvAdapter adapter = new HorRvAdapter(mContext);
            adapter.addDatas(data.getGoods());
            ((VH) viewHolder).itemScrollview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            ((VH) viewHolder).itemScrollview.setHasFixedSize(true);
            ((VH) viewHolder).itemScrollview.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int RealPosition, Object item) {
                    // Items of the inner adapter are the GoodsEntity objects from data.getGoods(),
                    // and the id is passed as text to the detail screen.
                    String id = "" + ((ResGetMainPage.ListEntity.DataEntity.GoodsEntity) item).getId();
                    MainGoodsDetailActivity.goWithExtra(mContext, MainGoodsDetailActivity.class, id);
                }
            });
        }

    }

    /**
     * Looks up the row's views once per inflated row and forces the cover view to a coverWidth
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
            // Giving the view the same square that Picasso decodes into keeps the row height fixed
            // while the image is loading.
            ViewGroup.LayoutParams params = coverImg.getLayoutParams();
            if (params != null) {
                params.width = coverWidth;
                params.height = coverWidth;
                coverImg.setLayoutParams(params);
            }
        }

        /**
         * Only the cover's request and image are reset here; the avatar view is not touched.
         */
        public void cleanUp() {
            Picasso.with(coverImg.getContext()).cancelRequest(coverImg);// 取消请求

            coverImg.setImageDrawable(null);
        }

    }
}
