package com.galmelix.android.kankan.wheel.widget;

/**
 * 当我们滚动的时候wheel监听器触发
 */
public interface OnWheelScrollListener { 
    /** 
     * 滚动开始 
     */
    void onScrollingStarted(WheelView wheel); 
 
    /** 
     * 滚动结束 
     */
    void onScrollingFinished(WheelView wheel); 
}
