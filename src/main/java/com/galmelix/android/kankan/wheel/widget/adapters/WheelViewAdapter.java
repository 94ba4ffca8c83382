package com.galmelix.android.kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView视图适配器接口 
 *
 */
public interface WheelViewAdapter { 
    /** 
     * 得到item 
     * @param index the item index 
     * @return wheel item视图
     */
    public View getItem(int index, View convertView, ViewGroup parent); 
     
    /** 
     *得到items，默认为items的数量
     * @return the items count 
     */
    public int getItemsCount(); 
     
    /** 
     * 得到一个空的item
     * @return empty item view or null 
     */
    public View getEmptyItem(View convertView, ViewGroup parent); 
     
     
    /** 
     * 注册视图适配器数据集观察者
     * @param observer the observer to be registered 
     */
    public void registerDataSetObserver(DataSetObserver observer); 
     
    /** 
     * 注销视图适配器数据集观察者
     * @param observer the observer to be unregistered 
     */
    public void unregisterDataSetObserver(DataSetObserver observer); 
}
