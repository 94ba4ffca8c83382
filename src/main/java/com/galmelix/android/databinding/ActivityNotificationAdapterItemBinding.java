/*
 * Wraps the root LinearLayout of a notification list item layout that binds no values to any view.
 * Construction maps that one view, clears its binding tag and marks the binding dirty;
 * executeBindings then just clears the bits. The static inflate and bind methods mirror those of
 * the other bindings, with the tag check for this layout.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galmelix.android.R;
import com.galmelix.android.http.BaseResponse;

public class ActivityNotificationAdapterItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2, set by invalidateAll, is ever used; no setter adds a bit.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityNotificationAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One slot, because the root is the only view this layout maps.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves a pending pass, so hasPendingBindings reports true until executeBindings
            // runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(BaseResponse Bean) {
    }

    public BaseResponse getBean() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityNotificationAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout into the parent and returns this binding type.
        return (ActivityNotificationAdapterItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_notification_adapter_item, root, attachToRoot, bindingComponent);
    }

    public static ActivityNotificationAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, the usual path for a list item view that
        // the adapter attaches later.
        return bind(inflater.inflate(R.layout.activity_notification_adapter_item, null, false), bindingComponent);
    }

    public static ActivityNotificationAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNotificationAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws a RuntimeException
        // that names its tag.
        if ("layout/activity_notification_adapter_item_0".equals(view.getTag())) {
            return new ActivityNotificationAdapterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
