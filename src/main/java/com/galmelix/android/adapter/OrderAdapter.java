/*
 * Binds general order-list rows and routes their actions. Tapping a row opens OrderDetailActivity
 * with the bound order. The cancel and confirm buttons post messages to MyOrderActivity's handler,
 * so this adapter only works with a MyOrderActivity as its context. The status colour is picked
 * from the paid flag first and then from the status text.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.UI.MyOrderActivity;
import com.galmelix.android.UI.OrderDetailActivity;
import com.galmelix.android.bean.ResGetOrderList;
import com.galmelix.android.databinding.OrderItemBinding;
import com.galmelix.android.widget.MTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderAdapter extends BaseDatabindAdapter<ResGetOrderList, OrderItemBinding> {

    public OrderAdapter(Context context, List<ResGetOrderList> mList) {
        super(context, mList);
    }

    @Override
    protected void setBind(final OrderItemBinding binding, final int position) {
        // final, so the row click listener below keeps the order object as it was at bind time.
        final ResGetOrderList bean = getItem(position);
        binding.setBean(bean);
        binding.setGood(bean.getGoods());

        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.img);
        TextView payStatusTv = (TextView) binding.getRoot().findViewById(R.id.payStatusTv);
        MTextView goodsName = (MTextView) binding.getRoot().findViewById(R.id.goodsName);
        // The image, status colour and goods name are only updated inside this check.
        if (bean != null) {
            Picasso.with(mContext).load(bean.getGoods().getCover()).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
            // The colour is decided in two steps: isPayed picks red or text_color, then a status
            // of exactly "已付款" overrides it with goods_payed. For example, payed true with status
            // "已付款" ends goods_payed, while payed true with any other status stays red.
            payStatusTv.setTextColor(bean.isPayed() ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.text_color));
            if ("已付款".equals(bean.getStatus())) {
                payStatusTv.setTextColor(mContext.getResources().getColor(R.color.goods_payed));
            }

            // The name goes through MTextView.setMText directly, not through the binding.
            goodsName.setMText(bean.getGoods().getName());
        }
        // 跳转到订单详情页面,并携带订单参数
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row passes the bean captured at bind time, while both buttons call
                // getItem(position) when tapped, so they may see different objects if the list
                // changes after binding.
                OrderDetailActivity.goWithSeriable(mContext, OrderDetailActivity.class, bean);
            }
        });

        // 取消订单
        Button cancelBtn = (Button) binding.getRoot().findViewById(R.id.cancelBtn);
        Button confirmBtn = (Button) binding.getRoot().findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends CANCELORER with the order number from getOrder_noOrigin to the handler
                // of MyOrderActivity. mContext must be a MyOrderActivity, or the cast throws
                // ClassCastException.
                Message message = new Message();
                message.obj = getItem(position).getOrder_noOrigin();
                // The message code and the order number together tell the activity's handler which
                // order to cancel.
                message.what = MyOrderActivity.CANCELORER;
                ((MyOrderActivity) mContext).getHandler().sendMessage(message);
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends PAYBYALIBABA and carries the whole order bean, not just its number.
                Message message = new Message();
                message.obj = getItem(position);
                // The handler must expect a ResGetOrderList in obj for this code, since the whole
                // bean is sent.
                message.what = MyOrderActivity.PAYBYALIBABA;
                ((MyOrderActivity) mContext).getHandler().sendMessage(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_item;
    }
}
