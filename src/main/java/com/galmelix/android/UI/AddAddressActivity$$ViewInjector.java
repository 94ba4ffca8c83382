/*
 * Binds the add-address screen's views to an AddAddressActivity's fields and adds two click
 * handlers, and can clear those fields again. inject looks up each view by id in source through
 * the finder, casts it to the field's type and stores it on target. The clearance row and the
 * region field also get listeners that call back into target. reset nulls every field that inject
 * set, so the two must cover the same fields.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class AddAddressActivity$$ViewInjector
{
    /**
     * Each lookup is required, so a layout missing any of these ids makes the finder throw instead
     * of leaving a field null. The quoted text names the field and method for that error.
     */
    public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source)
    {
        target.mTitle = ((CustomTitle)finder.findRequiredView(source, R.id.title, "field 'mTitle'"));
        View clearanceView = finder.findRequiredView(source, R.id.post_custom_clearance_id, "field 'mPostCustomClearanceId' and method 'goPostCustomClearanceId'");
        target.mPostCustomClearanceId = ((LinearLayout)clearanceView);
        clearanceView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.goPostCustomClearanceId();
            }
        });
        target.mNameEdt = ((EditText)finder.findRequiredView(source, R.id.nameEdt, "field 'mNameEdt'"));
        target.mPhoneEdt = ((EditText)finder.findRequiredView(source, R.id.phoneEdt, "field 'mPhoneEdt'"));
        View pcaView = finder.findRequiredView(source, R.id.pcaEdt, "field 'mPcaEdt' and method 'selectPCA'");
        target.mPcaEdt = ((EditText)pcaView);
        pcaView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.selectPCA();
            }
        });
        target.mAddrEdt = ((EditText)finder.findRequiredView(source, R.id.addrEdt, "field 'mAddrEdt'"));
        target.mPostCodeEdt = ((EditText)finder.findRequiredView(source, R.id.postCodeEdt, "field 'mPostCodeEdt'"));
    }

    public static void reset(AddAddressActivity target)
    {
        target.mTitle = null;
        target.mPostCustomClearanceId = null;
        target.mNameEdt = null;
        target.mPhoneEdt = null;
        target.mPcaEdt = null;
        target.mAddrEdt = null;
        target.mPostCodeEdt = null;
    }
}
