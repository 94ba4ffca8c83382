/*
 * Callback for a chosen attribute string, with an overload adding position and value.
 */
package com.galmelix.android.interfaces;

public interface GoodsSelectPopuwindowCallBack {
	public void selectAttrs(String content);

	public void selectAttrs(String Content, String pos, String posValue);
}
