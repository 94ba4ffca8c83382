/*
 * Shows a fixed grid of personal centre modules. The constructor pairs each label in moduleNames
 * with the icon at the same index in moduleImgIds and appends one MyCenterEntity per pair. setBind
 * binds the entry to the cell and loads its icon by resource id through Picasso.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.bean.MyCenterEntity;
import com.galmelix.android.databinding.MainMineGvItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCentreGVadapter extends BaseDatabindAdapter<MyCenterEntity, MainMineGvItemBinding> {
    /**
     * Read by index together with moduleImgIds, so both arrays must keep the same length and
     * order.
     */
    private String[] moduleNames = {"我的订单", "我的红心", "优惠券", "关注话题", "我的数据", "地址管理"};
    private Integer[] moduleImgIds = {R.mipmap.mine_myorder, R.mipmap.mine_red_heart, R.mipmap.mine_pay_money,
            R.mipmap.mine_talk, R.mipmap.mine_mydata, R.mipmap.mine_address};


    public MyCentreGVadapter(Context context, List<MyCenterEntity> list) {
        super(context, list);
        for (int i = 0; i < moduleNames.length; i++) {
            MyCenterEntity bean = new MyCenterEntity();
            bean.setModuleName(moduleNames[i]);
            bean.setResImgId(moduleImgIds[i]);
            // Appended after whatever the base constructor placed in mList, so any items already
            // there come first.
            mList.add(bean);
        }
    }

    @Override
    protected void setBind(MainMineGvItemBinding binding, final int position) {
        binding.setMyCenterEntity(mList.get(position));
        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.moudle_img);
        // Loading by resource id lets Picasso decode the icon in RGB_565.
        Picasso.with(mContext).load(getItem(position).getResImgId()).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_mine_gv_item;
    }
}
