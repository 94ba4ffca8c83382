/*
 * Binds rows of the unpaid and refund order lists, each with a cancel and a confirm button that
 * report the row position to an optional OnItemClick listener. The showPay flag chosen at
 * construction decides whether a row's payment area is shown. The click handlers read the listener
 * field when clicked, so it can be set or replaced after rows are bound.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrder;
import com.galmelix.android.databinding.OrderItemUnpayBinding;
import com.galmelix.android.interfaces.OnItemClick;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 
 * 待付款订单列表和退款订单列表
 *
 */
public class MyOrderOneAdapter extends BaseDatabindAdapter<ResGetOrder.ListEntity, OrderItemUnpayBinding> {

    /**
     * Null until setOnItemClick is called; button taps before then do nothing.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public MyOrderOneAdapter(Context context, List<ResGetOrder.ListEntity> mList) {
        super(context, mList);
    }

    /**
     * Field initializers run before constructor bodies, so the three-argument constructor's value
     * replaces this default and the two-argument constructor keeps true.
     */
    private boolean showPay = true;

    public MyOrderOneAdapter(Context context, List<ResGetOrder.ListEntity> mList, boolean showPay) {
        super(context, mList);
        this.showPay = showPay;
    }

    @Override
    protected void setBind(final OrderItemUnpayBinding binding, final int position) {
        binding.setBean(getItem(position));
        binding.setGood(getItem(position).getGoods());

        // 待付款中，订单状态
        View payview = binding.getRoot().findViewById(R.id.payRL);
        // GONE rather than INVISIBLE, so a hidden payment area takes no space in the row.
        payview.setVisibility(showPay ? View.VISIBLE : View.GONE);

        final Button cancelBtn = (Button) binding.getRoot().findViewById(R.id.cancelBtn);
        final Button confirmBtn = (Button) binding.getRoot().findViewById(R.id.confirmBtn);

        // position is captured as final, so a tap reports the position the row had when it was
        // bound.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(cancelBtn, position);
                }
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // Confirm reports through onItemLongClick, not onItemClick, so the listener
                    // can tell the two buttons apart by method as well as by the button passed in.
                    onItemClick.onItemLongClick(confirmBtn, position);
                }
            }
        });

        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.img);
        // cheese_1 shows until the cover loads; RGB_565 uses two bytes per pixel and drops alpha.
        Picasso.with(mContext).load(getItem(position).getGoods().getCover()).placeholder(R.mipmap.cheese_1).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item_unpay;
    }


}
