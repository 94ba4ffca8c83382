/*
 * Binds the address list screen's views to an AddressActivity's fields by id. It also sets click
 * listeners on the add button and the clearance row, which call addAddress and goPost on target.
 * Every lookup is required, so a missing id fails at inject time. The empty view comes from the
 * platform id android.R.id.empty. reset nulls each field inject set, so both must cover the same
 * fields.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.ListViewCompat;

public class AddressActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AddressActivity target, Object source)
    {
        target.mTitle = ((CustomTitle)finder.findRequiredView(source, R.id.title, "field 'mTitle'"));
        target.mEmpty = ((LinearLayout)finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'"));
        View addView = finder.findRequiredView(source, R.id.addAddressBtn, "field 'mAddAddressBtn' and method 'addAddress'");
        target.mAddAddressBtn = ((Button)addView);
        addView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.addAddress();
            }
        });
        // Cast to ListViewCompat, so the view under R.id.pullListview must be of that type or the
        // cast fails.
        target.mPullListview = ((ListViewCompat)finder.findRequiredView(source, R.id.pullListview, "field 'mPullListview'"));
        View postView = finder.findRequiredView(source, R.id.post_ll, "field 'mPostLl' and method 'goPost'");
        target.mPostLl = ((LinearLayout)postView);
        postView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.goPost();
            }
        });
        target.mNumId = ((TextView)finder.findRequiredView(source, R.id.numId, "field 'mNumId'"));
        target.mPostStatusTv = ((TextView)finder.findRequiredView(source, R.id.postStatusTv, "field 'mPostStatusTv'"));
    }

    public static void reset(AddressActivity target)
    {
        target.mTitle = null;
        target.mEmpty = null;
        target.mAddAddressBtn = null;
        target.mPullListview = null;
        target.mPostLl = null;
        target.mNumId = null;
        target.mPostStatusTv = null;
    }
}
