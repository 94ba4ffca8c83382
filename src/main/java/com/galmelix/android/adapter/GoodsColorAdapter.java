package com.galmelix.android.adapter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.bean.ResGetGoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * A single choice list of option CheckBoxes on the goods detail screen. The chosen text is sent to
 * MainGoodsDetailActivity through its handler.
 */
public class GoodsColorAdapter extends SuperAdapter<String> {
    private int selectedPostion;
    public String getSelectedContent(){
        // An empty list gives "". Otherwise selectedPostion, which defaults to 0, must be within
        // the list.
        if(mList==null || mList.size()==0)return "";
        return mList.get(selectedPostion);
    }

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public GoodsColorAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // A null or empty list shows no cells.
        if(mList==null||mList.size()==0)return 0;
        if(mList.size()==1){
            if(TextUtils.isEmpty(mList.get(0)))return 0;//当前属性没有的的时候需要进行判断
        }
        return super.getCount();
    }

    List<CheckBox> mChckBox=new ArrayList<>();//记录添加的CheckBox

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is ignored. mChckBox keeps the
        // latest CheckBox of each position at that position's index.
        View view = mInflater.inflate(R.layout.goods_seletor_item, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Each cell wraps its text in width and has a fixed height.
        params.height = (int) mContext.getResources().getDimension(R.dimen.checkbox_width_height);
        view.setLayoutParams(params);
        final  CheckBox item = (CheckBox) view;
        item.setText(mList.get(position));
        if(position<mChckBox.size())mChckBox.set(position,item);else mChckBox.add(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All boxes are cleared first so only one stays checked. The position is then
                // saved and UPDATE_CHECKBOX_SIZE carries the option text in obj. mContext must be a
                // MainGoodsDetailActivity.
                resetCheckbox();
               item.setChecked(true);
                setSelectedPostion(position);
                Message msg=new Message();
                msg.what=MainGoodsDetailActivity.UPDATE_CHECKBOX_SIZE;
                msg.obj= mList.get(position);
                ((MainGoodsDetailActivity)mContext).getHandler().sendMessage(msg);
            }
        });
        return view;
    }
    private void resetCheckbox(){
        for(CheckBox item:mChckBox){
            item.setChecked(false);
        }
    }
    /**
     * Does nothing for a null or empty list. Otherwise every recorded box is made clickable, then
     * any box whose text differs from an entry's size gets the red_deep background. Box i is
     * matched with mList item i; positions without a box yet are skipped.
     */
    public void setCheckStatus(List<ResGetGoodsDetail.AttrsEntity> newLists){
        if(newLists==null||newLists.size()==0)return;
        for(CheckBox item:mChckBox){
            item.setClickable(true);
        }
        for(ResGetGoodsDetail.AttrsEntity attrsEntity:newLists){
            for(int i=0;i<mChckBox.size();i++){
                if(!attrsEntity.getSize().equals(mList.get(i))){
                    mChckBox.get(i).setBackgroundColor(mContext.getResources().getColor(R.color.red_deep));
                }
            }
        }

    }
}
