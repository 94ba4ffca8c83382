/*
 * Binds the title bar and protocol text view of ProtocolActivity by looking each id up through the
 * ButterKnife finder and casting it to the field's type. reset clears both references again.
 */
package com.galmelix.android.UI;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

public class ProtocolActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProtocolActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (CustomTitle) view;
    view = finder.findRequiredView(source, R.id.protocolTxt, "field 'mProtocolTxt'");
    target.mProtocolTxt = (TextView) view;
  }

  public static void reset(ProtocolActivity target) {
    target.mTitle = null;
    target.mProtocolTxt = null;
  }
}
