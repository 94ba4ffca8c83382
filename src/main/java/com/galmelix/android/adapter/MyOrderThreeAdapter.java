/*
 * Binds rows of the awaiting-receipt order list. It passes the order, its goods and its logistics
 * entry to the data binding, then loads the goods cover with Picasso. It has no listeners or state
 * of its own.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.databinding.OrderItemSendGoodBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 
 * 待收货界面
 *
 */
public class MyOrderThreeAdapter extends BaseDatabindAdapter<ResGetOrder.ListEntity, OrderItemSendGoodBinding>{
    public MyOrderThreeAdapter(Context context, List<ResGetOrder.ListEntity> mList) {
        super(context, mList);
    }

    @Override
    protected void setBind(final OrderItemSendGoodBinding binding, final int position) {
        binding.setBean(mList.get(position));
        binding.setGood(mList.get(position).getGoods());
        // Of the order adapters here, only this one binds logistics data; whatever getLogistics
        // returns, null included, goes to the binding unchanged.
        binding.setLogisticsEntity(mList.get(position).getLogistics());

        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.img);
        Picasso.with(mContext).load(getItem(position).getGoods().getCover()).placeholder(R.mipmap.cheese_1).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_send_good;
    }
}
