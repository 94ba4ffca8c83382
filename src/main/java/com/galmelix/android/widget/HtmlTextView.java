package com.galmelix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows HTML whose images HtmlRemoteImageGetter fills in once loaded: the getter
 * sets the same text again so the new image bounds are measured.
 */
public class HtmlTextView extends TextView {

	public HtmlTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
