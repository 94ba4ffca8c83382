/*
 * Shows hot-brand sections as rows, each with a name, a banner image, a grid of brand covers and a
 * link to all brands of the section. The constructor works out pixel sizes once: a 125dp banner
 * height and a grid cell that is a third of the screen wide and 1/1.4 of that tall. onBind uses
 * these sizes to size the grid so it holds every row of covers, and the inner GridViewAdapter uses
 * them to resize each cover. Taps open AllBrandActivity with the section id or BrandViewActivity
 * with one brand's id.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.UI.AllBrandActivity;
import com.galmelix.android.UI.BrandViewActivity;
import com.galmelix.android.bean.ResBrandHot;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BrandHotAdapter extends BaseRecyclerAdapter<ResBrandHot.ListEntity> {
   /**
    * Banner height in pixels, converted once from 125dp and passed as the height to every banner
    * resize.
    */
   private int bannerHeight;
    private Context mContext;
    private int smallIconHeight;
    private int smallIconWidth;
    public BrandHotAdapter(Context mContext) {
        this.mContext=mContext;
        bannerHeight= DensityUtil.dip2px(mContext,125);
        // The division is done on ints: a 1080px screen gives cells 360px wide and (int)(360/1.4)
        // = 257px tall.
        smallIconWidth= Constants.screenWidth/3;
        smallIconHeight= (int) (smallIconWidth/1.4);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // With a null parent, the item root's layout_ attributes from the XML are not applied when
        // it is inflated.
        View view= LayoutInflater.from(mContext).inflate(R.layout.brand_hot_adapter_item,null);
        return new VH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, final ResBrandHot.ListEntity data) {
        if(viewHolder instanceof VH){
            // A null entry returns before any view is touched, so the holder keeps whatever it
            // showed last.
            if(data==null)return;
            // Turned into a final string here so the click listener below can capture it.
            final String brandId=""+data.getId();
            ((VH) viewHolder).nameTv.setText(data.getName());
            String bannerUrl=data.getBanner();
            if(!TextUtils.isEmpty(bannerUrl)){
                // The banner is resized to full screen width by bannerHeight, and centerInside
                // keeps its aspect ratio inside that box. RGB_565 uses two bytes per pixel instead
                // of four.
                Picasso.with(mContext).load(bannerUrl).resize(Constants.screenWidth,bannerHeight)
                        .centerInside().placeholder(R.mipmap.cheese_1)
                        .config(Bitmap.Config.RGB_565)
                        .into(((VH) viewHolder).bannerImg);
            }else {
                // Cancelling first stops a load started for this holder's previous section from
                // filling the image after it is cleared.
                Picasso.with(mContext).cancelRequest(((VH) viewHolder).bannerImg);
                ((VH) viewHolder).bannerImg.setImageDrawable(null);
            }
            // The brand grid is sized and filled whenever the section has a brand list, with or
            // without a banner.
            if(data.getBrands()!=null){
               List<ResBrandHot.ListEntity.BrandsEntity> datas= data.getBrands();
                // one row per three brands, rounded up
                int height= (int) (Math.ceil(datas.size()/3.0)*smallIconHeight);
              // For example, 7 brands with 257px cells gives ceil(7/3.0) = 3 rows, so the grid is
              // 771px tall and a full screen width wide.
              ViewGroup.LayoutParams params=  ((VH) viewHolder).brandGrid.getLayoutParams();
                params.height=height;
                params.width=Constants.screenWidth;
                ((VH) viewHolder).brandGrid.setLayoutParams(params);
              // A new GridViewAdapter over this section's brands is built on every bind.
              GridViewAdapter adapter=  new GridViewAdapter(mContext,datas);
                ((VH) viewHolder).brandGrid.setAdapter(adapter);
            }
            ((VH) viewHolder).viewAllBrandTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(brandId))
                    AllBrandActivity.goWithExtra(mContext,AllBrandActivity.class,brandId);
                }
            });
        }
    }

    /**
     * Caches the row's views. brandGrid is found under the brandRecyclerView id and cast to
     * GridView.
     */
    class VH extends RecyclerView.ViewHolder{
        TextView nameTv,viewAllBrandTv;
        ImageView bannerImg;
        GridView brandGrid;
        public VH(View itemView) {
            super(itemView);
            nameTv= (TextView) itemView.findViewById(R.id.nameTv);
            viewAllBrandTv= (TextView) itemView.findViewById(R.id.viewAllBrandTv);
            bannerImg= (ImageView) itemView.findViewById(R.id.bannerImg);
            brandGrid= (GridView) itemView.findViewById(R.id.brandRecyclerView);

        }
    }
    /**
     * An inner class, so it reads the outer mContext, smallIconWidth and smallIconHeight. It
     * reuses cell views through a tagged holder.
     */
    class GridViewAdapter extends  SuperAdapter<ResBrandHot.ListEntity.BrandsEntity>{
            private LayoutInflater inflater=LayoutInflater.from(mContext);

                 public GridViewAdapter(Context context, List<ResBrandHot.ListEntity.BrandsEntity> list) {
                     super(context, list);
                 }

                 @Override
            public View getView(int position, View convertView, ViewGroup parent) {
               VH vh;
                // On first use a cell is inflated and its holder is stored as the tag. Reused
                // cells read the holder back from the tag.
                if (convertView==null){
                    convertView=inflater.inflate(R.layout.find_brand_adapter_item,null);
                    vh=new VH();
                    vh.img= (ImageView) convertView.findViewById(R.id.img);

                    convertView.setTag(vh);
                }else {
                    vh= (VH) convertView.getTag();
                }
                String url=getItem(position).getCover();
                // A cell with an empty cover gets neither an image nor a click listener, also when
                // it is reused from another brand.
                if(!TextUtils.isEmpty(url)){
                    Picasso.with(mContext).load(url).resize(smallIconWidth,smallIconHeight)
                            .centerInside().placeholder(R.mipmap.loading_200)
                            .config(Bitmap.Config.RGB_565)
                            .into(vh.img);
                    // The brand id is captured for this cell, so each cell's listener opens its
                    // own brand.
                    final String id=""+getItem(position).getBrand_id();
                    vh.img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BrandViewActivity.goWithExtra(mContext,BrandViewActivity.class,id);
                        }
                    });
                }else {
                    Picasso.with(mContext).cancelRequest(vh.img);
                    vh.img.setImageDrawable(null);
                    vh.img.setOnClickListener(null);
                }

                return convertView;
            }

                 class VH{
                     ImageView img;
                 }
        }
}
