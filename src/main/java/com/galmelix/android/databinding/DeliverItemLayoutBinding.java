/*
 * Binds one logistics record of an order to a row view. setBean stores the record and sets dirty
 * bit 1, then requestRebind leads to executeBindings, which writes the record's context text into
 * delTv. The time, icon and two line views are collected by id and exposed for the caller to set
 * up. The dirty word is shared between the setter and the binding pass and is only touched under
 * the instance lock. Instances are made by the inflate helpers or by bind, which first checks the
 * root view's layout tag.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetOrderDetail;

public class DeliverItemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ResGetOrderDetail.LogisticsEntity mBean;
    private long mDirtyFlags = -1L;
    public final ImageView delIcon;
    public final TextView delTime;
    public final TextView delTv;
    public final View lineBottom;
    public final View lineTop;
    private final LinearLayout mboundView0;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // delTime, lineTop, delIcon and lineBottom are found by id at slots 2 to 5; the root and
        // delTv come from layout tags at slots 0 and 1.
        sViewsWithIds.put(R.id.delTime, 2);
        sViewsWithIds.put(R.id.lineTop, 3);
        sViewsWithIds.put(R.id.delIcon, 4);
        sViewsWithIds.put(R.id.lineBottom, 5);
    }

    public DeliverItemLayoutBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);

        // Six slots, one per view; the casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.delIcon = (ImageView)bindings[4];
        this.delTime = (TextView)bindings[2];
        this.delTv = (TextView)bindings[1];
        // delTv and the root were found by tag, so those tags are cleared; the views found by id
        // keep theirs.
        this.delTv.setTag(null);
        this.lineBottom = (View)bindings[5];
        this.lineTop = (View)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so delTv is set from a null string when no record has been
        // given.
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this){
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled = true;
        switch(variableId){
            // Variable id 2 maps to setBean; a value of any other type fails the cast with
            // ClassCastException.
            case 2:
                setBean((ResGetOrderDetail.LogisticsEntity)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setBean(ResGetOrderDetail.LogisticsEntity Bean)
    {
        this.mBean = Bean;
        synchronized (this){
            // ORed so that a pending invalidation bit is not lost.
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding's property 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ResGetOrderDetail.LogisticsEntity getBean()
    {
        return this.mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this){
            // Snapshots and clears the flags under the lock, so a setBean during this pass marks a
            // new bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResGetOrderDetail.LogisticsEntity Bean = this.mBean;
        String contextBean = null;
        // Mask 3 matches either bit, for example 2 after invalidateAll (2 & 3 = 2) or 1 after
        // setBean; a null record leaves contextBean null.
        if ((3L & dirtyFlags) != 0L){
            if (Bean != null) {
                contextBean = Bean.getContext();
            }

        }
        if ((dirtyFlags & 3L) != 0L){
            TextViewBindingAdapter.setText(this.delTv, contextBean);
        }
    }

    public static DeliverItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeliverItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (DeliverItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.deliver_item_layout, root, attachToRoot, bindingComponent);
    }

    public static DeliverItemLayoutBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DeliverItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.deliver_item_layout, null, false), bindingComponent);
    }

    public static DeliverItemLayoutBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeliverItemLayoutBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Rejects any view without this layout's root tag, null included, with a RuntimeException.
        if (!"layout/deliver_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliverItemLayoutBinding(bindingComponent, view);
    }
}
