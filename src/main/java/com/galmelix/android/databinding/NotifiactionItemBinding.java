/*
 * Shows one ResGetNotifcation record in a row by writing its message and creation time into two
 * text views. setBean stores the record and sets dirty bit 0x1, invalidateAll sets 0x2, and either
 * one schedules a rebind. executeBindings then takes and clears the bits under the lock and, when
 * either bit is set, reads both getters and writes both texts. The static inflate and bind methods
 * wrap a view from the notifiaction_item layout, and the constructor captures the views and
 * schedules the first bind.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.bean.ResGetNotifcation;

public class NotifiactionItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view here is found through its binding tag; none is looked up by id
     * alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private ResGetNotifcation mBean;

    /**
     * Pending changes: 0x1 for a new bean and 0x2 for a full refresh. The constructor's
     * invalidateAll replaces this initial value with 0x2.
     */
    private long mDirtyFlags = -1;
    public NotifiactionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 holds the root layout, and 1 and 2 hold the message and time texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which clears both texts if no bean has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 still lands inside the 0x3 mask, so the next pass
                // re-reads whatever bean is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2: {
                // A value that is not a ResGetNotifcation throws ClassCastException here instead
                // of returning false.
                setBean((ResGetNotifcation) variable);
                return true;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setBean(ResGetNotifcation Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a setBean after invalidateAll gives 0x3, and a
            // single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ResGetNotifcation getBean() {
        return mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing on the bean is observed, so edits to its message or time show only after setBean
        // or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock keeps a concurrent setBean's bit from being
            // wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msg = null;
        java.lang.String create_time = null;
        com.galmelix.android.bean.ResGetNotifcation bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null bean leaves both strings null, which empties both texts.
                if (bean != null) {
                    // read bean.msg
                    msg = bean.getMsg();
                    // read bean.create_time
                    create_time = bean.getCreate_time();
                }
        }
        // The same 0x3 test guards the writes, so a pass with no pending bits changes no view.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, msg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, create_time);
        }
    }
    public static NotifiactionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifiactionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NotifiactionItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.galmelix.android.R.layout.notifiaction_item, root, attachToRoot, bindingComponent);
    }
    public static NotifiactionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifiactionItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then validates it through bind.
        return bind(inflater.inflate(com.galmelix.android.R.layout.notifiaction_item, null, false), bindingComponent);
    }
    public static NotifiactionItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NotifiactionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent){
        // only views inflated from this layout carry the expected tag
        if (!"layout/notifiaction_item_0".equals(view.getTag())) {
            // Reached for a view from another layout or with no tag; calling equals on the literal
            // keeps a null tag from throwing NullPointerException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotifiactionItemBinding(bindingComponent, view);
    }
}
