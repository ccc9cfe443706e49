/*
 * Contract a wheel view uses to count items, build item views with optional view reuse, supply a
 * view when there are no items, and register or remove observers of data changes.
 */
package com.ixrolix.beehive.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    
    /**
     * 取得所有项的数量
     */
    int getItemsCount();
    
    /**
     * 返回指定位置item显示的view。<br/>
     * 如果convertView是另一个wheel实例内容的可能已删除的显示,它可以被用作一个试图在这个实例。
     */
    View getItem(int index, View convertView, ViewGroup parent);
    
    /**
     * 没有显示的项目时调用
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * 注册一个方法用来接受数据变化的通知
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * 注销用来接受数据变化的方法。
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
