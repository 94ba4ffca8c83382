/*
 * Turns each list item into a row by inflating the subclass's layout through data binding for a
 * new row, or by reusing the binding already attached to a recycled row. getView then has setBind
 * fill that binding for the position and flushes it before returning the root view. getCount
 * treats a null list as empty.
 */
package com.galmelix.android.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter whose rows are data-binding layouts. Subclasses give the row layout and fill
 * its binding for a position.
 */
public abstract class BaseDatabindAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;
    private LayoutInflater mInflater;

    public BaseDatabindAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        B binding;
        if (convertView == null) {
            // attachToRoot is false because the ListView adds the returned root itself.
            binding = DataBindingUtil.inflate(mInflater, getLayoutId(), parent, false);
        } else {
            // This finds a binding because every row this adapter hands out was inflated through
            // DataBindingUtil.
            binding = DataBindingUtil.getBinding(convertView);
        }
        setBind(binding, position);
        // Bound values are written to the views now rather than on the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    protected abstract void setBind(B binding, int position);

    protected abstract int getLayoutId();
}
