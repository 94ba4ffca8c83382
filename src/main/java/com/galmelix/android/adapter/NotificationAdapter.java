/*
 * Shows notifications by handing each ResGetNotifcation to the binding of the notifiaction_item
 * layout; what a row displays is decided by that layout, and this class supplies only the layout
 * id and the bean.
 */
package com.galmelix.android.adapter;

import android.content.Context;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetNotifcation;
import com.galmelix.android.databinding.NotifiactionItemBinding;

import java.util.List;

public class NotificationAdapter extends BaseDatabindAdapter<ResGetNotifcation, NotifiactionItemBinding>{
    public NotificationAdapter(Context context, List<ResGetNotifcation> mList) {
        super(context, mList);
    }

    @Override
    protected void setBind(NotifiactionItemBinding binding, int position) {
        binding.setBean(mList.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notifiaction_item;
    }
}
