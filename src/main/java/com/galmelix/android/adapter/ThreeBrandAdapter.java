/*
 * Shows hot brands as cover images, each bounded to a third of the screen width. Tapping a cover
 * opens the brand detail screen with that brand id. Covers load through Picasso. An entry without
 * a URL cancels any pending load and clears the reused image view instead.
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

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.bean.ResBrandHot;
import com.squareup.picasso.Picasso;

class ThreeBrandAdapter extends BaseRecyclerAdapter<ResBrandHot.ListEntity.BrandsEntity>{
private Context context;
private int brand_width_height;
private LayoutInflater inflater;

    public ThreeBrandAdapter(Context context) {
        this.context = context;
        this.inflater =LayoutInflater.from(this.context);
        // Integer division: a width of 1080 gives 360, and 1000 gives 333. The result is the
        // square resize bound for each cover.
        brand_width_height = Constants.screenWidth /3;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view =inflater.inflate(R.layout.find_brand_adapter_item,null);
        return new VH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int RealPosition, ResBrandHot.ListEntity.BrandsEntity data) {
        // Null entries are skipped, so the holder keeps whatever it showed last.
        if (viewHolder instanceof VH && data !=null){

            String url = data.getCover();
            if (!TextUtils.isEmpty(url)){
                Picasso.with(context)
                        .load(url)
                        .resize(brand_width_height, brand_width_height)
                        .centerInside()
                        .config(Bitmap.Config.RGB_565)
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH)viewHolder).img);
            }else {
                // Without this branch, a reused holder could still show the previous brand's
                // cover, or receive it later.
                Picasso.with(context).cancelRequest(((VH)viewHolder).img);
                ((VH)viewHolder).img.setImageDrawable(null);
            }

//            点击 进入品牌详情
            final String id = ""+data.getBrand_id();

            ((VH) viewHolder).img.setOnClickListener(new View.OnClickListener() {
                // The listener is set again on every bind, so a reused holder opens the brand it
                // now shows and not an earlier one.
                @Override
                public void onClick(View v) {
                BrandViewActivity.goWithExtra(context,BrandViewActivity.class,id);
                }
            });

        }
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView img;
        public VH(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);

        }
    }
}
