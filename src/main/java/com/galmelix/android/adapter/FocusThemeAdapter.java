/*
 * Lists the themes the user follows in data-binding rows. A tap on the detail area opens
 * ThemeDetailActivity with the theme id as a string. The avatar is loaded into theme_img, and the
 * cancel button hands its tap to an optional OnItemClick along with the row position.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galmelix.android.R;
import com.galmelix.android.UI.ThemeDetailActivity;
import com.galmelix.android.bean.ResGetMyAttentionTheme;
import com.galmelix.android.databinding.FocusThemeItemBinding;
import com.galmelix.android.interfaces.OnItemClick;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FocusThemeAdapter extends BaseDatabindAdapter<ResGetMyAttentionTheme.ListEntity, FocusThemeItemBinding> {

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public FocusThemeAdapter(Context context, List<ResGetMyAttentionTheme.ListEntity> list) {
        super(context, list);
    }

    @Override
    protected void setBind(final FocusThemeItemBinding binding, final int position) {
        binding.setBean(getItem(position));
        ImageView img = (ImageView) binding.getRoot().findViewById(R.id.theme_img);
        final Button cancelFocusBtn = (Button) binding.getRoot().findViewById(R.id.cancelBtn);

        // The listener is replaced on every bind, so a reused row opens the theme it shows now.
        binding.getRoot().findViewById(R.id.detailLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read through getItem at tap time, using the position from this bind.
                ThemeDetailActivity.goWithExtra(mContext,ThemeDetailActivity.class,""+getItem(position).getId());
            }
        });
        // No resize or placeholder is set, so the image decodes at its source size and the view
        // stays blank until the load finishes.
        Picasso.with(mContext).load(getItem(position).getAvatar()).config(Bitmap.Config.RGB_565).config(Bitmap.Config.RGB_565).into(img);

        cancelFocusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, cancel taps do nothing.
                if (onItemClick != null) {
                    onItemClick.onItemClick(cancelFocusBtn, position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.focus_theme_item;
    }
}
