/*
 * Draws a delivery timeline from order logistics entries. Position 0 is the latest step: it shows
 * the plane icon and red_deep text and has no line above it. Every other step uses the normal icon
 * and colour. The last row has no line below it, so the connecting line runs only between steps.
 * Each time is split onto two lines before it is shown.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderDetail;
import com.galmelix.android.databinding.DeliverItemLayoutBinding;
import com.galmelix.android.util.D;

import java.util.List;

public class DeliverAdapter extends BaseDatabindAdapter<ResGetOrderDetail.LogisticsEntity, DeliverItemLayoutBinding> {


    public DeliverAdapter(Context context, List<ResGetOrderDetail.LogisticsEntity> list) {
        super(context, list);

    }

    @Override
    protected void setBind(DeliverItemLayoutBinding binding, int position) {

       View lineTop= binding.getRoot().findViewById(R.id.lineTop);
        View lineBottom= binding.getRoot().findViewById(R.id.lineBottom);
        TextView  delTv= (TextView) binding.getRoot().findViewById(R.id.delTv);
        TextView delTime= (TextView) binding.getRoot().findViewById(R.id.delTime);
        ImageView   delIcon= (ImageView) binding.getRoot().findViewById(R.id.delIcon);
        // mList is the adapter's data list, indexed by the same position as getItem.
        delTime.setText(getFormatTime(mList.get(position).getTime()));
        // Both branches set the icon, colour and line visibility, so a reused row never keeps the
        // other state.
        if(position==0){
            lineTop.setVisibility(View.INVISIBLE);
            delIcon.setImageResource(R.mipmap.del_plane);
            delTv.setTextColor(mContext.getResources().getColor(R.color.red_deep));
        }else{
            lineTop.setVisibility(View.VISIBLE);
            delTv.setTextColor(mContext.getResources().getColor(R.color.text_color_compared));
            delIcon.setImageResource(R.mipmap.del_normal);
        }
        // With a single entry, position 0 is also the last row, so both lines are hidden.
        if(position==mList.size()-1){
            lineBottom.setVisibility(View.INVISIBLE);
        }else{
            lineBottom.setVisibility(View.VISIBLE);
        }
        binding.setBean(getItem(position));
    }

    /**
     * Breaks after the first 10 characters: a value shaped like yyyy-MM-dd HH:mm:ss becomes
     * yyyy-MM-dd, a newline, then " HH:mm:ss" with its leading space kept. A value shorter than 10
     * characters makes substring throw; the error is logged and the time is returned unchanged. A
     * null or empty time is also returned unchanged.
     */
    private String getFormatTime(String time){
        if(!TextUtils.isEmpty(time)){
            try {
                String prefix=time.substring(0,10);
                String suffix=time.substring(10,time.length());
                return prefix+"\n"+suffix;
            }catch (Exception e){
                D.d("getFormatTime--->"+e.getMessage());
            }
        }
        return time;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_item_layout;
    }
}
