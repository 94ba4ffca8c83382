/*
 * Builds item views for a horizontal list of home-page goods, each showing the cover image, the
 * brand name and the price. It has the same methods as a list adapter but extends no adapter
 * class, so the caller drives it by asking for the count and then for each position's view. The
 * ViewHolder stored in each view's tag lets a recycled view skip the child lookups.
 */
package com.galmelix.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetMainPage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MainPageHorizontalScrollViewAdapter
{

	private Context mContext;
	private LayoutInflater mInflater;


	private List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> mDatas;

	public List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> getmDatas() {
		return mDatas;
	}

	/**
	 * Replaces the list without telling any view about it; the caller must build the views again.
	 */
	public void setmDatas(List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> mDatas) {
		this.mDatas = mDatas;
	}

	public MainPageHorizontalScrollViewAdapter(Context context, List<ResGetMainPage.ListEntity.DataEntity.GoodsEntity> mDatas)
	{
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mDatas = mDatas;
	}

	public int getCount()
	{
		// Throws if the list was set to null.
		return mDatas.size();
	}

	public ResGetMainPage.ListEntity.DataEntity.GoodsEntity getItem(int position)
	{
		return mDatas.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// A new view is inflated only when none is given to reuse; otherwise the holder is read
		// back from the reused view's tag.
		if (convertView == null)
		{
			viewHolder = new ViewHolder();
			// The parent is passed so the item's layout parameters apply, and false keeps the item
			// from being attached to it here.
			convertView = mInflater.inflate(
					R.layout.main_hor_adapter_item, parent,false);
			viewHolder.mImg = (ImageView) convertView
					.findViewById(R.id.goodsImg);
			viewHolder.mGoodsName = (TextView)convertView.findViewById(R.id.goodsName);
			viewHolder.mGoodsPrice = (TextView)convertView.findViewById(R.id.goodPrice);


			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// If starting the image load throws, as for an empty cover, the view still gets its name
		// and price.
		try {
			// RGB_565 uses 2 bytes per pixel instead of 4 for each cover image.
			Picasso.with(mContext).load(mDatas.get(position).getCover()).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(viewHolder.mImg);
		}catch (Exception e){
			e.printStackTrace();
		}

		viewHolder.mGoodsName.setText(getItem(position).getBrand_name());
		viewHolder.mGoodsPrice.setText(getItem(position).getPriceStr());
		return convertView;
	}

	private class ViewHolder {
		ImageView mImg;
		TextView mGoodsName;
		TextView mGoodsPrice;

	}

}
