/*
 * Data-binding row adapter for address entries: each row's AddressItemBinding receives the
 * AddressBean at its position.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.view.View;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;
import com.galmelix.android.databinding.AddressItemBinding;

import java.util.List;

public class AddressAdapter extends BaseDatabindAdapter<AddressBean, AddressItemBinding>  {

    private View.OnClickListener clickListener ;

    public AddressAdapter(Context context, List<AddressBean> list){
        super(context,list);
    }
    @Override
    protected void setBind(AddressItemBinding mbinding, final int position) {

        // Reads the bean at position from mList and hands it to the binding, which fills the row's
        // bound views.
        AddressBean bean = mList.get(position);
        mbinding.setBean(bean);
       mbinding.getRoot().findViewById(R.id.setDefault).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           }
       });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.address_item;
    }

}
