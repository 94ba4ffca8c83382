/*
 * Listener for an item's click and long click, given the parent view and position.
 */
package com.galmelix.android.interfaces;

import android.view.View;

public interface OnItemClick {
	public void onItemClick(View parent, int postion);

	public void onItemLongClick(View parent, int postion);
}
