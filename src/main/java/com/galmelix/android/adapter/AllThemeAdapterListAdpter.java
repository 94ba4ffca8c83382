/*
 * Adapter for the nested row of collocation covers inside each theme row. It binds only a cover
 * image per item, and item clicks are wired by AllThemeAdapter, which creates it.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResAllTheme;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

public class AllThemeAdapterListAdpter extends BaseRecyclerAdapter<ResAllTheme.ListEntity.CollocationsEntity> {
    private Context mContext;
    private int width;

    public AllThemeAdapterListAdpter(Context context) {
        this.mContext = context;
        // Cover size in pixels: 100dp converted for the device density, used for both width and
        // height.
        width = DensityUtil.dip2px(context, 100);
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_theme_adapter_list_adapter_item, null);
        return new VH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ResAllTheme.ListEntity.CollocationsEntity data) {
       if(viewHolder instanceof VH){
           // With an empty cover, no request is made and the view is not cleared, so it shows
           // whatever it held before.
           if (!TextUtils.isEmpty(data.getCover())){
               // centerInside scales the image to fit inside the square without cropping.
               Picasso.with(mContext).load(data.getCover()).resize(width,width).centerInside().placeholder(R.mipmap.loading_200).into(((VH) viewHolder).coverImg);
           }
       }
    }


    class VH extends RecyclerView.ViewHolder {

        ImageView coverImg;


        public VH(View itemView) {
            super(itemView);
            coverImg= ((ImageView) itemView.findViewById(R.id.coverImg));

        }

    }

}
