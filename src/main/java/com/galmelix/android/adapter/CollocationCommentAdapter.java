/*
 * Binds each comment to a data-binding row. The entry goes to the binding's layout expressions,
 * while the author's head image is loaded by Picasso into the userHead view as a 47dp square.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetComments;
import com.galmelix.android.databinding.CollocationCommentAdapterItemBinding;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 搭配分享评论的适配器
 */
public class CollocationCommentAdapter extends
        BaseDatabindAdapter<ResGetComments.ListEntity, CollocationCommentAdapterItemBinding> {

    private int width;

    public CollocationCommentAdapter(Context context, List<ResGetComments.ListEntity> list) {
        super(context, list);
        // 47dp converted to pixels, used as both sides of the head-image resize.
        width = DensityUtil.dip2px(mContext, 47);

    }

    @Override
    protected void setBind(CollocationCommentAdapterItemBinding binding, int position) {
        // The layout's bindings get the whole entry. The head image is not among them and is set
        // below.
        binding.setComment(getItem(position));
        // An empty head URL skips the image load, and a reused row's old head image is dropped.
        if (!TextUtils.isEmpty(getItem(position).getHeadimg()))
            Picasso.with(mContext).load(getItem(position).getHeadimg()).placeholder(R.mipmap.cheese_120).resize(width, width)
                    .centerInside().config(Bitmap.Config.RGB_565).into((ImageView) binding.getRoot().findViewById(R.id.userHead));
        else {
            Picasso.with(mContext).cancelRequest((ImageView) binding.getRoot().findViewById(R.id.userHead));
            ((ImageView) binding.getRoot().findViewById(R.id.userHead)).setImageDrawable(null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collocation_comment_adapter_item;
    }
}
