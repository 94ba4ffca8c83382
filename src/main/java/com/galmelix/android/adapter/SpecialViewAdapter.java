/*
 * Binds each special-sale entry into a card with an intro line, a Picasso-loaded banner and a
 * vertical list of goods rows. The goods rows are built by hand inside a LinearLayout, not by a
 * nested adapter. Each goods row shows a cover, brand, name, price and discount, and tapping it
 * opens the goods detail screen with that goods id. When a holder is recycled, its pending banner
 * load is cancelled and the banner image is cleared.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.bean.ResGetSpecialView;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

//专场
public class SpecialViewAdapter extends BaseRecyclerAdapter<ResGetSpecialView> {
/**
 * Context used to load images, inflate goods rows, create spacer views and launch the goods detail
 * screen.
 */
private Context mContext;

    private int  height;
    /**
     * Side length in pixels for each goods cover, taken from dip2px of 80; covers are resized to
     * width by width.
     */
    private int width;

    /**
     * Created once and reused to inflate both the card layout and every goods row.
     */
    private LayoutInflater inflater;

    public SpecialViewAdapter(Context mContext) {
        this.mContext = mContext;
        this.height = DensityUtil.dip2px(mContext, 200);
        this.width = DensityUtil.dip2px(mContext, 80);

        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * Cancelling here stops a late banner download from landing on the card after it is rebound to
     * another entry.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof VH) {
            ((VH) holder).cleanUp();
        }
    }

    class VH extends RecyclerView.ViewHolder {
                ImageView imagesImg;
                TextView introTv;
                LinearLayout goodsListLL;


        public VH(View itemView) {
            super(itemView);

            imagesImg = (ImageView) itemView.findViewById(R.id.imagesImg);

            introTv = (TextView) itemView.findViewById(R.id.introTv);
            goodsListLL = (LinearLayout) itemView.findViewById(R.id.goodsListLL);



            imagesImg.getLayoutParams();
        }

        /**
         * Clears the banner so that a next entry with no image URL does not keep the old picture,
         * because onBind only loads when the URL is non-empty.
         */
        public void cleanUp() {
            Picasso.with(imagesImg.getContext()).cancelRequest(imagesImg);
            imagesImg.setImageDrawable(null);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.special_view_adapter_item, parent, false);
        return new VH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, final ResGetSpecialView data) {
        // Intro is hidden with GONE when empty, so the card gives up that space instead of showing
        // a blank line.
        if (viewHolder instanceof VH) {

            ((VH) viewHolder).introTv.setText(data.getIntro());
            ((VH) viewHolder).introTv.setVisibility(TextUtils.isEmpty(data.getIntro())?View.GONE:View.VISIBLE);

            // white_bg shows while loading, and RGB_565 uses 2 bytes per pixel instead of the 4 of
            // ARGB_8888.
            if (!TextUtils.isEmpty(data.getImages())) {
                Picasso.with(mContext)
                        .load(data.getImages())
                        .placeholder(R.mipmap.white_bg)
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).imagesImg);
            }


            //专场的goods
            if ( null != data && null != data.getGoods()) {
                ((VH) viewHolder).goodsListLL.setVisibility(View.VISIBLE);

                ((VH) viewHolder).goodsListLL.removeAllViews();
                // The rows from the previous binding were cleared just above; without that, goods
                // from earlier entries would pile up in a reused holder.
                List<ResGetSpecialView.GoodsEntity> datas = data.getGoods();

                for (final ResGetSpecialView.GoodsEntity bean : datas) {
                    // Each goods entry adds one row and then one spacer to goodsListLL, so three
                    // goods give six children.
                    LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.special_view_adapter_item_item, null);

                    ImageView coverImg = (ImageView) rootView.findViewById(R.id.coverImg);

                    TextView brandNameTv = (TextView) rootView.findViewById(R.id.brandNameTv);
                    TextView nameTv = (TextView) rootView.findViewById(R.id.nameTv);
                    TextView priceTv = (TextView) rootView.findViewById(R.id.priceTv);
                    TextView discountTv = (TextView) rootView.findViewById(R.id.discountTv);


                    String imgUrl = bean.getCover();
                    // The cover is fitted into a width-by-width square with centerInside, so the
                    // whole image stays visible.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Picasso.with(mContext)
                                .load(bean.getCover())
                                .resize(width, width)
                                .centerInside()
                                .config(Bitmap.Config.RGB_565)
                                .placeholder(R.mipmap.loading_200)
                                .config(Bitmap.Config.RGB_565)
                                .into(coverImg);
                    }
                    brandNameTv.setText(bean.getBrand_name());
                    nameTv.setText(bean.getName());
                    priceTv.setText(bean.getPriceStr());
                    discountTv.setText(bean.getDiscount());

                    // The id is captured as a string by the click listener, which opens
                    // MainGoodsDetailActivity for this goods entry.
                    final String goodsId = "" + bean.getId();
                    if (!TextUtils.isEmpty(goodsId)) {

                        rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainGoodsDetailActivity.goWithExtra(mContext, MainGoodsDetailActivity.class, goodsId);
                            }
                        });
                    }

                    ((VH) viewHolder).goodsListLL.addView(rootView);
                    // A full-width spacer 10 dp high follows every row, including the last one.
                    View v =new View(mContext);
                      ViewGroup.LayoutParams params=  new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext,10));
                    v.setLayoutParams(params);
                    ((VH) viewHolder).goodsListLL.addView(v);
                }

            } else {
                ((VH) viewHolder).goodsListLL.setVisibility(View.GONE);
            }
        }
    }
}
