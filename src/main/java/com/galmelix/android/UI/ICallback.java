/*
 * Callback with one method that receives the position of an item to delete.
 */
package com.galmelix.android.UI;

public interface ICallback {
    public void delete(int pos);
}
