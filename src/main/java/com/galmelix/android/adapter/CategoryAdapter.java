/*
 * Fills a list of category entries, each shown with a round cover image and a title. The
 * constructor converts 60dp to pixels once. onBind loads every avatar resized to that square, so
 * all covers decode at the same size.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResFindIndex;
import com.galmelix.android.util.DensityUtil;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 发现界面的Category列表适配器
 */
public class CategoryAdapter extends BaseRecyclerAdapter<ResFindIndex.CategoryEntity.DataEntity> {
    public static final String TAG = CategoryAdapter.class.getSimpleName();
    private Context mContext;
    private int width;


    public CategoryAdapter(Context context) {

        this.mContext = context;
        // Side length in pixels of the square that every avatar is resized to.
        width = DensityUtil.dip2px(mContext, 60);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot set to false keeps the item's XML layout
        // params, and RecyclerView attaches the view itself.
        View categoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_category_item, parent, false);
        return new CategoryViewHolder(categoryView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, ResFindIndex.CategoryEntity.DataEntity data) {
        if (holder instanceof CategoryViewHolder) {
            // The placeholder shows until the avatar loads. centerInside fits the image inside the
            // 60dp square without cropping.
            Picasso.with(mContext).load(data.getAvatar()).placeholder(R.mipmap.cheese_120).resize(width, width).centerInside().config(Bitmap.Config.RGB_565).into(((CategoryViewHolder) holder).categoryCover);
            ((CategoryViewHolder) holder).categoryTitle.setText(data.getTitle());
        }

    }


    /**
     * Holds the cover and title views, looked up once when the holder is created.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {

        CircleImageView categoryCover;
        TextView categoryTitle;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryCover = (CircleImageView) itemView.findViewById(R.id.categoryCover);
            categoryTitle = (TextView) itemView.findViewById(R.id.categoryTitle);

        }
    }
}
