/*
 * Holds the views of one comment item. The constructor collects the root and four child views and
 * exposes the children for the caller to fill in directly. The comment variable is accepted by
 * setVariable but is neither stored nor drawn, and executeBindings only clears the dirty flags, so
 * nothing here writes to the views. Instances come from the inflate helpers or from bind, which
 * checks the root's layout tag first.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetComments;

public class CollocationCommentAdapterItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView contentTv;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final TextView timeTv;
    public final ImageView userHead;
    public final TextView userNameTv;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four children are found by id at slots 1 to 4; slot 0 is the tagged root.
        sViewsWithIds.put(R.id.userHead, 1);
        sViewsWithIds.put(R.id.userNameTv, 2);
        sViewsWithIds.put(R.id.timeTv, 3);
        sViewsWithIds.put(R.id.contentTv, 4);
    }

    public CollocationCommentAdapterItemBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);

        // Five slots: the root plus four children.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentTv = (TextView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root is found by tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.timeTv = (TextView)bindings[3];
        this.userHead = (ImageView)bindings[1];
        this.userNameTv = (TextView)bindings[2];
        setRootTag(root);
        // Leaves a pending flag set, so hasPendingBindings reports true until the first binding
        // pass clears it.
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
        // Starts as true, so id 5 is reported as handled even though the value is dropped; any
        // other id returns false.
        boolean handled = true;
        switch(variableId){
            case 5:
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Ignores its argument, and getComment always returns null, so item content has to be set on
     * the public views.
     */
    public void setComment(ResGetComments.ListEntity Comment){

    }

    public ResGetComments.ListEntity getComment()
    {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        // The flags are read and zeroed under the lock; with no bound expressions, this pass only
        // resets the pending state.
        synchronized (this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }


    }

    public static CollocationCommentAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationCommentAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (CollocationCommentAdapterItemBinding)DataBindingUtil.inflate(inflater, R.layout.collocation_comment_adapter_item, root, attachToRoot, bindingComponent);
    }

    public static CollocationCommentAdapterItemBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationCommentAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.collocation_comment_adapter_item, null, false), bindingComponent);
    }

    public static CollocationCommentAdapterItemBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationCommentAdapterItemBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Throws for any view whose tag is not this layout's root tag, including a null tag.
        if (!"layout/collocation_comment_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollocationCommentAdapterItemBinding(bindingComponent, view);
    }
}
