/*
 * Builds item text on demand as minValue plus the index, so no list is stored; the count and the
 * widest text come from the two ends alone.
 */
package com.galmelix.android.widget.wheelview;

/**
 * The whole numbers from minValue to maxValue, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(minValue + index);
    }

    @Override
    public int getMaximumLength() {
        // Example: for -5 to 10, "-5" and "10" both have 2 characters, so the width is 2.
        return Math.max(String.valueOf(minValue).length(), String.valueOf(maxValue).length());
    }
}
