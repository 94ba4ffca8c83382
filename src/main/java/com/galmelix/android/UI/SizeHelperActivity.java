/*
 * Shows the size helper screen by inflating its layout, binding the title through ButterKnife and
 * setting the title text. Binding must follow setContentView so the title view exists.
 */
package com.galmelix.android.UI;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class SizeHelperActivity extends BaseActivity {
    @InjectView(R.id.title) CustomTitle mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_helper);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.size_helper_title,this);
    }
}
