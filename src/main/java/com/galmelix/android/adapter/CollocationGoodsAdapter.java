/*
 * Lists the goods of an outfit in data-binding rows. Each bind hands the entry to the binding,
 * loads its cover as an 85dp square and wires the buy-now text to an optional OnItemClick. The
 * listener gets the tapped view and the position.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetCollocation;
import com.galmelix.android.databinding.CollocationGoodsItemBinding;
import com.galmelix.android.interfaces.OnItemClick;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CollocationGoodsAdapter extends
        BaseDatabindAdapter<ResGetCollocation.GoodsEntity, CollocationGoodsItemBinding> {
     private int width;
    /**
     * Optional. While it is null, buy-now taps do nothing.
     */
    private OnItemClick monItemClick;
    public void setMonItemClick(OnItemClick monItemClick) {
        this.monItemClick = monItemClick;
    }

    public CollocationGoodsAdapter(Context context, List<ResGetCollocation.GoodsEntity> list) {
        super(context, list);
        width= DensityUtil.dip2px(mContext,85);
    }

    @Override
    protected void setBind(CollocationGoodsItemBinding binding, final int position) {
        binding.setGoodsEntity(getItem(position));
        // The cover has no empty-URL check, unlike the comment head image. The placeholder shows
        // until it loads.
        Picasso.with(mContext).load(getItem(position).getCover()).placeholder(R.mipmap.cheese_180).resize(width,width)
                .centerInside().config(Bitmap.Config.RGB_565).into((ImageView) binding.getRoot().findViewById(R.id.goodsImg));
       final TextView buyNowTv= (TextView) binding.getRoot().findViewById(R.id.buyNowTv);
        // A new listener is set on every bind. It holds the position from this bind, so a reused
        // row reports the item it shows now.
        buyNowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(monItemClick!=null){
                    // The caller gets the button itself and the row's position, so it can look up
                    // the entry.
                    monItemClick.onItemClick(buyNowTv,position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collocation_goods_item;
    }
}
