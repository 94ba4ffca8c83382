/*
 * Binds the seven annotated view fields of AddressEditActivity from a view source and wires two
 * click handlers; inject runs after the layout is set, and reset drops the references. Each found
 * view is cast to its field's type, so if the layout holds a view of another type under that id,
 * inject throws a ClassCastException.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class AddressEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressEditActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the layout behind source.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.nameEdt, "field 'mNameEdt'");
    target.mNameEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.phoneEdt, "field 'mPhoneEdt'");
    target.mPhoneEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.pcaEdt, "field 'mPcaEdt' and method 'selectPCA'");
    target.mPcaEdt = (EditText) view;
    // The listener captures the final target, so a click on this field calls selectPCA on the same
    // activity instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.selectPCA();
        }
      });
    view = finder.findRequiredView(source, R.id.addrEdt, "field 'mAddrEdt'");
    target.mAddrEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.post_custom_clearance_id, "field 'mPostCustomClearanceId' and method 'goPostCustomClearanceId'");
    target.mPostCustomClearanceId = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.goPostCustomClearanceId();
        }
      });
    view = finder.findRequiredView(source, R.id.postCodeEdt, "field 'mPostCodeEdt'");
    target.mPostCodeEdt = (EditText) view;
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay attached to the views.
   */
  public static void reset(AddressEditActivity target) {
    target.mTitle = null;
    target.mNameEdt = null;
    target.mPhoneEdt = null;
    target.mPcaEdt = null;
    target.mAddrEdt = null;
    target.mPostCustomClearanceId = null;
    target.mPostCodeEdt = null;
  }
}
