/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.galmelix.android.bean;

public class ResGetAllBrand {
}
