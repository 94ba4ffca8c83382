package com.galmelix.android.kankan.wheel.widget;

/**
 * 滚轮适配器接口
 *
 */
public interface WheelAdapter { 
    /** 
     * 获取items的数量
     * @return the count of wheel items
     */
    public int getItemsCount(); 
     
    /** 
     * 给定的index 得到wheel item 
     * @param index the item index
     * @return the wheel item text
     */
    public String getItem(int index); 
     
    /** 
     * 得到wheel item中最大的长度
     * @return 最大长度
     */
    public int getMaximumLength(); 
}
