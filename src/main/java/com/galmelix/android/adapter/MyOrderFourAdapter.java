/*
 * Binds each row of the orders-awaiting-return list. It puts the order and its goods into the
 * row's data binding and colours the status text from the order status. It then loads the goods
 * cover into the row image with Picasso.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.databinding.OrderItemOrderCancelBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 
 * 待退货界面
 *
 */
public class MyOrderFourAdapter extends BaseDatabindAdapter<ResGetOrder.ListEntity, OrderItemOrderCancelBinding>{
    /**
     * Keeps no state of its own; the list and context go to BaseDatabindAdapter, whose mList and
     * mContext are used below.
     */
    public MyOrderFourAdapter(Context context, List<ResGetOrder.ListEntity> mList) {
        super(context, mList);
    }

    @Override
    protected void setBind(final OrderItemOrderCancelBinding binding, final int position) {
        // The binding reads mList at this position while the status check reads getItem, so both
        // must refer to the same list entry.
        binding.setBean(mList.get(position));
        binding.setGood(mList.get(position).getGoods());
        TextView payStatusTv = (TextView) binding.getRoot().findViewById(R.id.payStatusTv);
        ResGetOrder.ListEntity bean = getItem(position);
        if (bean != null){
            String title_reback = "退款中";
            // Only an exact match with "退款中" turns the text deep red; any other status, including
            // null, gets text_color, so both outcomes overwrite whatever colour the view held
            // before.
            if (title_reback.equals(bean.getStatus())){
                payStatusTv.setTextColor(mContext.getResources().getColor(R.color.red_deep));
            }else{
                payStatusTv.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }
        }
        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.img);
        // cheese_1 shows until the cover loads; RGB_565 decodes two bytes per pixel with no alpha.
        Picasso.with(mContext).load(getItem(position).getGoods().getCover()).placeholder(R.mipmap.cheese_1).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_order_cancel;
    }
}
