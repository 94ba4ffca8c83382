/*
 * Fills the module-name text of a main_mine_gv_item cell from a MyCenterEntity, leaving the
 * ImageView as a public field that callers load themselves. Static inflate and bind overloads all
 * reach the constructor, which runs invalidateAll so the first pass writes the text.
 * setMyCenterEntity or setVariable marks mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the instance lock and copies getModuleName() into the text
 * view.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.R;
import com.galmelix.android.bean.MyCenterEntity;

public class MainMineGvItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the image view is found by id, into slot 2; slots 0 and 1 are taken by the constructor
     * for the root layout and the name text.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.moudle_img, 2);
    }

    // views
    public final android.widget.ImageView moudleImg;
    // variables
    private MyCenterEntity mMyCenterEntity;
    private final android.widget.LinearLayout moduleLayout;
    private final android.widget.TextView moduleNameView;
    // runtime
    private long mDirtyFlags = -1;

    public MainMineGvItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root, the name view and the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.moduleLayout = (android.widget.LinearLayout) bindings[0];
        this.moduleLayout.setTag(null);
        this.moduleNameView = (android.widget.TextView) bindings[1];
        // The layout and name views lose their tag once found; the image view keeps its own.
        this.moduleNameView.setTag(null);
        this.moudleImg = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask of executeBindings, so a full invalidation rewrites
            // the text even when no entity has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

        switch(variable) {
            // Accepts only the id that setMyCenterEntity announces; any other id returns false and
            // a wrongly typed value throws on the cast.
            case 12 :
                setMyCenterEntity((MyCenterEntity) variableValue);
                return true;
        }
        return false;
    }

    /**
     * Records the entity and sets bit 0x1; the view changes later, in executeBindings. Passing
     * null clears the text on that pass.
     */
    public void setMyCenterEntity(MyCenterEntity myCenterEntity) {
        this.mMyCenterEntity = myCenterEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public MyCenterEntity getMyCenterEntity() {
        return mMyCenterEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Edits made inside the entity after it is set never reach the view, since no field is
        // observed; set it again to refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one lock keeps a concurrent setter's bit for the next pass
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myCenterEntityModuleName = null;
        com.galmelix.android.bean.MyCenterEntity myCenterEntity = mMyCenterEntity;

        // Example: setMyCenterEntity leaves 0x1, and 0x1 & 0x3 = 0x1, so the name is read; if the
        // entity is null the name stays null and the text view is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (myCenterEntity != null) {
                    // read myCenterEntity.moduleName
                    myCenterEntityModuleName = myCenterEntity.getModuleName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moduleNameView, myCenterEntityModuleName);
        }
    }
    public static MainMineGvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainMineGvItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainMineGvItemBinding)DataBindingUtil.<MainMineGvItemBinding>inflate(inflater, com.galmelix.android.R.layout.main_mine_gv_item, root, attachToRoot, bindingComponent);
    }
    public static MainMineGvItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainMineGvItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.galmelix.android.R.layout.main_mine_gv_item, null, false), bindingComponent);
    }
    public static MainMineGvItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainMineGvItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout by comparing the root tag to this
        // layout's marker; a mismatch throws RuntimeException.
        if (!"layout/main_mine_gv_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainMineGvItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): myCenterEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
