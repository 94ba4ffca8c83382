/*
 * Shows a list of strings as checkable boxes that act as a single-choice selector. Clicking a box
 * unchecks every recorded box, checks the clicked one, stores its position and posts
 * UPDATE_CHECKBOX_PRICE to the handler of the hosting MainGoodsDetailActivity. setCheckStatus
 * greys out all recorded boxes, then re-enables those whose text equals some entity's getMq().
 * getSelectedContent reads the stored position back from the list.
 */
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

public class GoodsMQAdapter extends SuperAdapter<String> {
    private static class ViewHolder {
        CheckBox checkBox;
    }

    /**
     * Index into mList. It starts at 0, so getSelectedContent returns the first entry until a
     * click sets it.
     */
    private int selectedPostion;

    List<CheckBox> mChckBox = new ArrayList<CheckBox>();
    /**
     * Positions already bound, so a rebind of the same position does not add its box again.
     */
    List<Integer> positions = new ArrayList<Integer>();

    /**
     * Returns "" for a null or empty list. Otherwise selectedPostion must be below the list size,
     * or get throws.
     */
    public String getSelectedContent() {
        if (mList != null && mList.size() != 0) {
            return mList.get(selectedPostion);
        }
        return "";
    }

    public void setSelectedPostion(int selectedPostion) {
        this.selectedPostion = selectedPostion;
    }

    public GoodsMQAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // The inflated root is itself the CheckBox. The holder is cached in the tag so recycled
        // rows skip inflation.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.goods_seletor_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Height is a fixed dimension and width wraps the text. This is applied on every bind, so
        // reused views are reset too.
        ViewGroup.LayoutParams params = convertView.getLayoutParams();

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = (int) mContext.getResources().getDimension(R.dimen.checkbox_width_height);

        convertView.setLayoutParams(params);
        final CheckBox item = viewHolder.checkBox;

        item.setText(mList.get(position));

        // A box is recorded the first time each position is bound, so a reused box can be in
        // mChckBox twice. setCheckStatus finds each box by the text it shows.
        if (!positions.contains(position)) {
            positions.add(position);
            mChckBox.add(item);
        }

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before checking leaves exactly one recorded box checked.
                resetCheckbox();
                item.setChecked(true);
                setSelectedPostion(position);
                Message msg = new Message();
                // No obj is attached, unlike the size selector. The cast needs mContext to be a
                // MainGoodsDetailActivity, or it throws ClassCastException.
                msg.what = MainGoodsDetailActivity.UPDATE_CHECKBOX_PRICE;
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
     * Example: for entities with mq "A" and "C" and boxes A, B, C, boxes A and C are enabled and B
     * stays grey. A null or empty list leaves every box disabled.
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
                if (entity.getMq().equals(ch.getText().toString())) {
                    ch.setClickable(true);
                    ch.setBackgroundResource(R.drawable.custom_checkbox_bg);
                    ch.setTextColor(mContext.getResources().getColor(R.color.text_color));
                }
            }
        }
    }

}
