/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.galmelix.android.bean;

public class ResSearchHot {

}
