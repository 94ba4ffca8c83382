/*
 * Lists the collocations of a theme as cells with a square cover and an intro caption. Covers load
 * through Picasso, bounded to half the screen width less a margin. Recycled holders cancel their
 * pending load and clear the image, so a reused cell starts blank.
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
import com.galmelix.android.bean.ResThemeView;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

public class TwoGoodsThemeDetailAdapter extends BaseRecyclerAdapter<ResThemeView.CollocationsEntity> {
private Context mContext;
    private int width;

    public TwoGoodsThemeDetailAdapter(Context mContext) {
        this.mContext = mContext;
        // For example, a width of 1080 with dip2px giving 90 yields (1080 - 90) / 2 = 495, used as
        // the resize bound.
        this.width = (Constants.screenWidth - DensityUtil.dip2px(mContext, 30)) / 2;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The superclass handler runs first; then any pending cover load is cancelled and the
        // drawable is dropped.
        super.onViewRecycled(holder);
        if (holder instanceof ThemeVH) {
            ((ThemeVH) holder).cleanUp();
        }
    }

    class ThemeVH extends RecyclerView.ViewHolder {
        ImageView coverImg;
        TextView nameTv;


        public ThemeVH(View itemView) {
            super(itemView);
            coverImg = (ImageView) itemView.findViewById(R.id.coverImg);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        }

        /**
         * Without this, a late download could fill a cell that is now bound to a different entry.
         */
        public void cleanUp() {

            Picasso.with(coverImg.getContext()).cancelRequest(coverImg);
            coverImg.setImageDrawable(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_detail_adapter_item, null);
        return new ThemeVH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ResThemeView.CollocationsEntity data) {
        if (viewHolder instanceof ThemeVH) {
            ((ThemeVH) viewHolder).nameTv.setText(data.getIntro());
            // The caption comes from the intro field. The cover loads only for a non-empty URL,
            // with loading_400 shown until it arrives.
            String cover = data.getCover();
            if (!TextUtils.isEmpty(cover)) {

                Picasso.with(mContext).load(data.getCover())
                        .resize(width, width)
                        .centerInside()
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.loading_400)
                        .into(((ThemeVH) viewHolder).coverImg);
            }
        }
    }
}
