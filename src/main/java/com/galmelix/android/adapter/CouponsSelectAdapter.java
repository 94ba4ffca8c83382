/*
 * Lists coupons as single-choice rows. Each bind records the row's CheckBox. A tap on the row is
 * forwarded to the box, and a tap on the box unchecks every recorded box, checks itself and posts
 * USE_COUPONS to the handler of the hosting SelectCouponsActivity.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.galmelix.android.R;
import com.galmelix.android.UI.SelectCouponsActivity;
import com.galmelix.android.bean.CouponsBean;
import com.galmelix.android.databinding.ActivityCouponsSelectAdapterItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CouponsSelectAdapter extends BaseDatabindAdapter<CouponsBean, ActivityCouponsSelectAdapterItemBinding> {


    /**
     * Grows by one on every bind, even when the same view is bound again, so a box can appear more
     * than once. Unchecking a box twice does no harm.
     */
    private List<CheckBox> mCheckBoxes=new ArrayList<>();


    public CouponsSelectAdapter(Context context, List<CouponsBean> list) {
        super(context, list);

    }

    @Override
    protected void setBind(ActivityCouponsSelectAdapterItemBinding binding, final int position) {
        binding.setBean(getItem(position));
     final   CheckBox item= (CheckBox) binding.getRoot().findViewById(R.id.itemCheckbox);
        View root=  binding.getRoot().findViewById(R.id.rootView);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick runs the box's own listener, so row taps and box taps follow the
                // same path.
                item.performClick();
            }
        });
        // Recording the box here lets a later tap on any row uncheck it.
        mCheckBoxes.add(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheckbox();
                item.setChecked(true);
                // USE_COUPONS carries the coupon price in arg1 and its id in arg2. mContext must
                // be a SelectCouponsActivity, or the cast throws.
                Message msg=new Message();
                msg.what= SelectCouponsActivity.USE_COUPONS;
                msg.arg1=getItem(position).getPrice();
                msg.arg2=getItem(position).getId();

                ((SelectCouponsActivity) mContext).getHandler().sendMessage(msg);
            }
        });
    }


     /**
      * Unchecks every box recorded so far, including boxes of rows no longer on screen.
      */
     public void resetCheckbox(){
       for(int i=0;i<mCheckBoxes.size();i++){
           mCheckBoxes.get(i).setChecked(false);
       }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_select_adapter_item;
    }
}
