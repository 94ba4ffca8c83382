/*
 * Binds one theme entry to an inflated focus_theme_item layout. Only the title text is data-bound,
 * from the bean's getTitle(); the button and circular image are public fields for callers to wire
 * up. inflate and bind both end in the constructor. setBean or setVariable records a change in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads and clears those flags to
 * decide whether to rewrite the title.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetMyAttentionTheme;

public class FocusThemeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no bound value to fixed slots in the array from mapBindings;
     * the constructor takes slots 0 and 1 for the root layout and the title view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.theme_img, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }

    // views
    public final android.widget.Button cancelBtn;
    public final android.widget.LinearLayout detailLL;
    // variables
    private ResGetMyAttentionTheme.ListEntity mBean;
    private final android.widget.TextView titleView;
    public final de.hdodenhof.circleimageview.CircleImageView themeImg;
    // runtime
    private long mDirtyFlags = -1;

    public FocusThemeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots, one per view kept below; slots 2 and 3 are the ones registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancelBtn = (android.widget.Button) bindings[3];
        this.detailLL = (android.widget.LinearLayout) bindings[0];
        // Views taken from slots 0 and 1 have their tag cleared right after lookup; the id-found
        // button and image are left as they are.
        this.detailLL.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.themeImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 0x1, but executeBindings tests the mask 0x3,
            // so bit 0x2 alone still forces the title to be rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

        switch(variable) {
            // Only the id that setBean also passes to notifyPropertyChanged is accepted; other ids
            // return false so the caller knows nothing was applied, and a value of another type
            // fails the cast.
            case 2 :
                setBean((ResGetMyAttentionTheme.ListEntity) variableValue);
                return true;
        }
        return false;
    }

    /**
     * The title is not written here but on the next executeBindings pass; a null bean is allowed
     * and ends with a null title text.
     */
    public void setBean(ResGetMyAttentionTheme.ListEntity bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public ResGetMyAttentionTheme.ListEntity getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the bean never refresh the view;
        // setBean or invalidateAll must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setBean arriving during the
        // view writes sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        com.galmelix.android.bean.ResGetMyAttentionTheme.ListEntity bean = mBean;

        // Example: after only setBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title is
        // read; with a null bean beanTitle stays null and the view gets null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
        }
    }
    public static FocusThemeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FocusThemeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FocusThemeItemBinding)DataBindingUtil.<FocusThemeItemBinding>inflate(inflater, com.galmelix.android.R.layout.focus_theme_item, root, attachToRoot, bindingComponent);
    }
    public static FocusThemeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FocusThemeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is returned unattached.
        return bind(inflater.inflate(com.galmelix.android.R.layout.focus_theme_item, null, false), bindingComponent);
    }
    public static FocusThemeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FocusThemeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker string is rejected with
        // RuntimeException before any cast of its children is tried.
        if (!"layout/focus_theme_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FocusThemeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
