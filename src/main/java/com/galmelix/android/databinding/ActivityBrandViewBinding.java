/*
 * Ties the brand page layout to its views and one ResBrandView variable. The constructor maps the
 * root and two id'd views out of the inflated tree. invalidateAll then marks the binding dirty and
 * requests a rebind, and executeBindings only clears the dirty flags because no view reads the
 * bean. Every inflate and bind variant ends in the constructor, and bind refuses a view whose tag
 * is not this layout's.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galmelix.android.R;

/**
 * Binds the brand page. The layout has no binding expressions: the bean is only held, and the
 * activity fills the header and the goods grid itself.
 */
public class ActivityBrandViewBinding extends ViewDataBinding  {

    /**
     * The layout includes no other layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id'd view gets its slot in the bindings array: title goes to 1 and listView to 2,
        // leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView listView;
    private final android.widget.LinearLayout mboundView0;
    public final com.galmelix.android.widget.CustomTitle title;
    // variables
    private com.galmelix.android.bean.ResBrandView mBean;
    /**
     * Starts at -1L, with all bits set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBrandViewBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 is the number of binding slots: the root plus the two id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its plain tag now null, this view no longer carries the layout tag that bind
        // checks.
        this.mboundView0.setTag(null);
        this.title = (com.galmelix.android.widget.CustomTitle) bindings[1];
        // Stores this binding on the root, which lets DataBindingUtil find it from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    // setters
    public void setBean(com.galmelix.android.bean.ResBrandView Bean) {
        // Only stores the bean. It neither sets a dirty flag nor requests a rebind, since nothing
        // in the layout reads the bean.
        this.mBean = Bean;
    }
    public com.galmelix.android.bean.ResBrandView getBean() {
        return mBean;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the whole-binding flag; the bean's own flag 0x1L is never set, since
                // setBean does not mark it.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 2 is the only variable id this binding accepts, for the bean. Any other id is ignored, and
     * the false result tells the caller nothing was set. A value of the wrong type fails with a
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setBean((com.galmelix.android.bean.ResBrandView) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @NonNull
    public static ActivityBrandViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBrandViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBrandViewBinding)android.databinding.DataBindingUtil.<ActivityBrandViewBinding>inflate(inflater, com.galmelix.android.R.layout.activity_brand_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBrandViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBrandViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the result, so the caller
        // must add the view to a hierarchy.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_brand_view, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBrandViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBrandViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from any other layout, or one whose tag
        // was cleared, is rejected here.
        if (!"layout/activity_brand_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrandViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
