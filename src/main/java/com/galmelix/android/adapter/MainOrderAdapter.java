/*
 * Binds ResGetGoods entries into data-binding rows. Each row gets the goods bean and its vendor as
 * binding variables, a struck-through old price, the first attachment image fitted in a square and
 * the vendor logo.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetGoods;
import com.galmelix.android.databinding.MyorderAdapterItemBinding;
import com.galmelix.android.util.D;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainOrderAdapter extends BaseDatabindAdapter<ResGetGoods, MyorderAdapterItemBinding> {
    private int width;

    public MainOrderAdapter(Context context, List<ResGetGoods> list) {
        super(context, list);
        // The image square is the screen width minus 20dp in pixels. For example, if 20dp converts
        // to 60px on a 1080px screen, width is 1020.
        width = Constants.screenWidth - DensityUtil.dip2px(mContext, 20);
        D.d("width--->" + width + "----Constants.screenWidth-->" + Constants.screenWidth);
    }

    @Override
    protected void setBind(MyorderAdapterItemBinding mViewDataBinding, int position) {
        mViewDataBinding.setBean(mList.get(position));
        mViewDataBinding.setVendor(mList.get(position).getVendor());

        ImageView img = (ImageView) mViewDataBinding.getRoot().findViewById(R.id.photo);
        ImageView logo = (ImageView) mViewDataBinding.getRoot().findViewById(R.id.logo);
        img.getLayoutParams();

        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        TextView tv = (TextView) mViewDataBinding.getRoot().findViewById(R.id.oldPrice);
        // setPaintFlags replaces every paint flag with strike-through alone.
        tv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // get(0) needs at least one attachment in each entry.
        Picasso.with(mContext).load(mList.get(position).getAttachments().get(0)).placeholder(R.mipmap.cheese_1)
                .resize(width, width).centerInside().config(Bitmap.Config.RGB_565)
                .config(Bitmap.Config.RGB_565).into(img);
        // The logo is loaded at its natural size, with no resize.
        Picasso.with(mContext).load(mList.get(position).getVendor().getLogo()).placeholder(R.mipmap.cheese_120)
                .config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(logo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myorder_adapter_item;
    }

}
