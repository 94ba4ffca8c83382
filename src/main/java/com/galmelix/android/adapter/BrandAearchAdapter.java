/*
 * Shows brand search results as rows holding only each brand's name.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.BrandBean;

public class BrandAearchAdapter extends BaseRecyclerAdapter<BrandBean> {
    private Context context;

    public BrandAearchAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor and a null parent, so the row is not
        // attached when the holder is created.
        View view=LayoutInflater.from(context).inflate(R.layout.brand_search_adapter_item,null);
        return new VH(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BrandBean data) {
        // A null entry leaves the row unchanged, so a reused row keeps the previous brand's name.
        if (viewHolder instanceof VH&&data!=null){
            ((VH) viewHolder).brandNameTv.setText(data.getName());
        }
    }
    /**
     * Holder keeping the name view, found once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder{
        TextView brandNameTv;


        public VH(View itemView) {
            super(itemView);
            brandNameTv=((TextView) itemView.findViewById(R.id.brandNameTv));
        }

    }
}
