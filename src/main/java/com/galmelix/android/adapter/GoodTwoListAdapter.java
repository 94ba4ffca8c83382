/*
 * Shows search results in square image cells. The constructor works out the cell side as half of
 * the screen width less 30dp. Each holder fixes its image to that square once when it is created.
 * onBindViewHolder loads the cover, sets the name and price and sends image taps to an optional
 * OnItemClick. onViewRecycled cancels the pending load and clears the image before a holder is
 * reused.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResSearch;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 搜索结果适配器
 */
public class GoodTwoListAdapter extends RecyclerView.Adapter<GoodTwoListAdapter.MyViewHolder> {
    /**
     * Also passed as the Picasso request tag, so all cover loads of this adapter can be grouped
     * under one tag.
     */
    public static final String TAG = GoodTwoListAdapter.class.getSimpleName();
    private Context mContext;
    private List<ResSearch.ListEntity> mDatas;
    private OnItemClick mOnitemClick;

    private int width;

    public void setmOnitemClick(OnItemClick mOnitemClick) {
        this.mOnitemClick = mOnitemClick;
    }

    private LayoutInflater inflater;

    /**
     * Replaces the list reference and redraws every row. The list must not be null, because
     * getItemCount calls size on it.
     */
    public void setmDatas(List<ResSearch.ListEntity> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public GoodTwoListAdapter(Context context, List<ResSearch.ListEntity> datas) {
        this.mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
        // If 30dp is 90px on a 1080px screen, each cell is (1080 - 90) / 2 = 495px square.
        width = (Constants.screenWidth -  DensityUtil.dip2px(context,30)) / 2;

    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        // Cancelling here stops a late load from landing in a view that is rebound to another
        // result. Clearing the image keeps the old cover from showing.
        holder.cleanUp();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent, so the root keeps its XML layout params and the image normally
        // has params to resize below.
        View view = inflater.inflate(R.layout.searh_result_adapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Decoding the cover at the cell size keeps memory in step with what is drawn. The
        // placeholder covers the gap after cleanUp.
        Picasso.with(mContext).load(mDatas.get(position).getCover()).placeholder(R.mipmap.loading_200)
                .centerInside().tag(TAG).resize(width, width).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(holder.img);
        holder.nameTv.setText(mDatas.get(position).getName());
        holder.priceTv.setText(mDatas.get(position).getPriceStr());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                // The position is the one from this bind.
                if (mOnitemClick != null) {
                    mOnitemClick.onItemClick(holder.img, position);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView priceTv;
        ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            priceTv = (TextView) itemView.findViewById(R.id.priceTv);
            img = (ImageView) itemView.findViewById(R.id.coverImg);
            ViewGroup.LayoutParams params = img.getLayoutParams();
            // The square size is set only when the image has layout params. It is done once per
            // holder, not on each bind.
            if (params != null) {
                params.width = width;
                params.height = width;
                img.setLayoutParams(params);
            }
        }

        /**
         * Used by onViewRecycled to drop the pending request and the shown bitmap together.
         */
        public void cleanUp() {
            Picasso.with(img.getContext()).cancelRequest(img);
            img.setImageDrawable(null);
        }
    }


}
