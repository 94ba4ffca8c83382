/*
 * Binds goods entities into horizontal recycler items showing price, brand name and a cover image
 * loaded with Picasso. Items are built in the onCreate hook and filled in the onBind hook of
 * BaseRecyclerAdapter. onViewRecycled cancels any pending image load and clears the image, so a
 * reused holder never shows a previous cover.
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
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetMainPage;
import com.squareup.picasso.Picasso;

class HorRvAdapter extends
        BaseRecyclerAdapter<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> {

    private LayoutInflater inflater;
    private Context context;

    public HorRvAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only HorRvAdapterVH holders are cleaned. Other holder types are left alone.
        if (holder instanceof HorRvAdapterVH) {
            ((HorRvAdapterVH) holder).cleanUp();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With a null parent, the root's layout parameters from the XML are not applied against a
        // parent.
        View mView = inflater.inflate(
                R.layout.mainpage_recommand_adapter_recyleview_item, null);

        return new HorRvAdapterVH(mView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition,
                       ResGetMainPage.ListEntity.DataEntity.GoodsEntity data) {
        // Other holder types and null data leave the item as it was.
        if ((viewHolder instanceof HorRvAdapterVH) && data != null) {
            ((HorRvAdapterVH) viewHolder).priceTv.setText(data.getPriceStr());
            ((HorRvAdapterVH) viewHolder).brandNameTv.setText(data.getBrand_name());
            String coverUrl = data.getCover();
            // An empty or null URL skips loading. A recycled holder then stays blank because
            // cleanUp cleared it.
            if (!TextUtils.isEmpty(coverUrl)) {
                // The image is fitted inside a SMALLIMGWIDTH square, keeping its aspect ratio.
                // RGB_565 uses 2 bytes per pixel instead of 4.
                Picasso.with(context).load(coverUrl)
                        .resize(Constants.SMALLIMGWIDTH, Constants.SMALLIMGWIDTH).centerInside()
                        .config(Bitmap.Config.RGB_565).placeholder(R.mipmap.loading_200)
                        .into(((HorRvAdapterVH) viewHolder).coverImg);

            }
        }
    }

    class HorRvAdapterVH extends RecyclerView.ViewHolder {
        ImageView coverImg;
        TextView priceTv;
        TextView brandNameTv;

        public HorRvAdapterVH(View itemView) {
            super(itemView);
            coverImg = (ImageView) itemView.findViewById(R.id.coverImg);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);
            brandNameTv = (TextView) itemView.findViewById(R.id.brandNameTv);
        }

        /**
         * The request is cancelled first so that a late load cannot fill the cleared view.
         */
        public void cleanUp(){
            Picasso.with(coverImg.getContext()).cancelRequest(coverImg);
            coverImg.setImageDrawable(null);
        }
    }
}
