/*
 * Binds search-result goods into cells that show a square cover, a name and a price. The cover
 * size is computed once from the screen width so that two cells plus margins fill a row. That size
 * is applied to each ImageView when its holder is built and is used again as the Picasso resize
 * bound. Recycled holders cancel their load and drop the bitmap.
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
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

public class TwoGoodsList extends BaseRecyclerAdapter<ResSearch.ListEntity> {

private Context mContext;
    private int width;
    /**
     * Attached to every load here, so Picasso can pause, resume or cancel this list's requests as
     * one group.
     */
    public static final String TAG = TwoGoodsList.class.getSimpleName();

    public TwoGoodsList(Context mContext) {
        this.mContext = mContext;
        // For example, with a screen width of 1080 and dip2px returning 90 for 30, width is (1080
        // - 90) / 2 = 495 pixels.
        this.width = (Constants.screenWidth - DensityUtil.dip2px(mContext, 30)) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searh_result_adapter_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        if (holder instanceof MyHolder) {
            ((MyHolder) holder).cleanUp();
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ResSearch.ListEntity data) {

        if (holder instanceof MyHolder) {
            // An empty cover sends no request; the image stays blank only if cleanUp ran when the
            // holder was recycled.
            if (!TextUtils.isEmpty(data.getCover())) {

                Picasso.with(mContext)
                        .load(data.getCover())
                        .placeholder(R.mipmap.loading_200)
                        .centerInside()
                        .resize(width, width)
                        .tag(TAG)
                        .config(Bitmap.Config.RGB_565)
                        .into(((MyHolder) holder).img);
            }
            ((MyHolder) holder).nameTv.setText(data.getName());
            ((MyHolder) holder).priceTv.setText(data.getPriceStr());

        }
    }


    class MyHolder extends Holder {
        ImageView img;

        TextView nameTv;
        TextView priceTv;


        public MyHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);


            img = (ImageView) itemView.findViewById(R.id.coverImg);

            ViewGroup.LayoutParams params = img.getLayoutParams();

            // Fixing the view at width by width makes the cell square before its image arrives; if
            // there are no layout params, the size from the layout stays.
            if (params != null) {
                params.width = width;
                params.height = width;
                img.setLayoutParams(params);
            }
        }

        public void cleanUp() {

            Picasso.with(img.getContext()).cancelRequest(img);
            img.setImageDrawable(null);
        }

    }
}
