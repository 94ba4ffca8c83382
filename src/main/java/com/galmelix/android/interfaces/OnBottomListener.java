/*
 * Listener with one argument-free method, called when a bottom is reached.
 */
package com.galmelix.android.interfaces;

public interface OnBottomListener {
	public void onBottom();
}
