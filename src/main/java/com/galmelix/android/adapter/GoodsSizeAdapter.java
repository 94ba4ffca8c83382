package com.galmelix.android.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galmelix.android.R;
import com.galmelix.android.UI.MainGoodsDetailActivity;
import com.galmelix.android.bean.ResGetGoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice size selector. A click unchecks all tracked boxes, checks the clicked one, stores
 * its position and notifies the activity's handler.
 */
public class GoodsSizeAdapter extends SuperAdapter<String> {

    private int selectedPostion;

    private static class ViewHolder {
        CheckBox checkBox;
    }

    /**
     * mChckBox is filled in the order positions are first bound; a reused box can be in it twice.
     * setCheckStatus finds each box by the size it shows.
     */
    List<CheckBox> mChckBox = new ArrayList<CheckBox>();
    List<Integer> postios = new ArrayList<Integer>();

    public String getSelectedContent() {
        if (mList != null && mList.size() != 0) {
            // selectedPostion starts at 0, so the first size is returned until a click sets it. A
            // null or empty list gives "".
            return mList.get(selectedPostion);
        }
        return "";
    }

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public GoodsSizeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.goods_seletor_item, parent, false);
            viewHolder.checkBox = (CheckBox) convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = convertView.getLayoutParams();

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = (int) mContext.getResources().getDimension(R.dimen.checkbox_width_height);

        convertView.setLayoutParams(params);
        final CheckBox item = viewHolder.checkBox;

        if (!postios.contains(position)) {
            postios.add(position);
            mChckBox.add(item);
        }

        item.setText(mList.get(position));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCheckbox();
                item.setChecked(true);
                setSelectedPostion(position);
                Message msg = new Message();
                msg.what = MainGoodsDetailActivity.UPDATE_CHECKBOX_MQ;
                // The selected size text travels in msg.obj.
                msg.obj = mList.get(position);
                ((MainGoodsDetailActivity) mContext).getHandler().sendMessage(msg);
            }
        });

        return convertView;
    }

    private void resetCheckbox() {
        for (CheckBox checkBox : mChckBox) {
            checkBox.setChecked(false);
        }
    }

    /**
     * All boxes are disabled first. Only sizes equal to some entity's getSize() are re-enabled, and
     * the selected size is clicked once if it is one of them. A null or empty list returns with
     * everything disabled and no click fired.
     */
    public void setCheckStatus(List<ResGetGoodsDetail.AttrsEntity> selecteds) {
        for (CheckBox ch : mChckBox) {
            ch.setClickable(false);
            ch.setBackgroundResource(R.drawable.custom_checkbox_unclikable);
            ch.setTextColor(mContext.getResources().getColor(R.color.line_bound_color));
        }
        if (selecteds == null || selecteds.size() == 0) {
            return;
        }
        for (ResGetGoodsDetail.AttrsEntity entity : selecteds) {
            for (CheckBox ch : mChckBox) {
                if (entity.getSize().equals(ch.getText().toString())) {
                    ch.setClickable(true);
                    ch.setBackgroundResource(R.drawable.custom_checkbox_bg);
                    ch.setTextColor(mContext.getResources().getColor(R.color.text_color));
                }
            }
        }
        for (CheckBox ch : mChckBox) {
            // performClick runs the click handler: it resets, checks this box, and sends a message
            // carrying its text.
            if (ch.isClickable() && ch.getText().toString().equals(getSelectedContent())) {
                ch.performClick();
                break;
            }
        }
    }
}
