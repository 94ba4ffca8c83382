/*
 * Shows one goods entry in a main_page_horscrollview_adapter_item cell by copying getBrand_name()
 * and getPriceStr() into two text views. No view is looked up by id, so every view the class holds
 * comes from the slots mapBindings fills. The static inflate and bind overloads reach the
 * constructor, which invalidates once so the first pass writes both texts. setGoodsEntity or
 * setVariable sets a dirty bit and requests a rebind, and executeBindings takes and clears the
 * flags under the instance lock before writing both texts together.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.bean.ResGetMainPage;

public class MainPageHorscrollviewAdapterItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means mapBindings registers no id-only views; the array holds just the root layout
     * and the two text views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // variables
    private ResGetMainPage.ListEntity.DataEntity.GoodsEntity mGoodsEntity;
    // views
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView brandNameView;
    private final android.widget.TextView priceView;
    // runtime
    private long mDirtyFlags = -1;

    public MainPageHorscrollviewAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 for the root layout, 1 for the brand name and 2 for the price.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // All three views have their tag cleared after lookup.
        this.itemLayout.setTag(null);
        this.brandNameView = (android.widget.TextView) bindings[1];
        this.brandNameView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[2];
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is inside the 0x3 mask, so a full invalidation writes both texts even before
            // any goods entity is set, leaving them null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is from a setter or invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

        switch(variable) {
            // Only the id that setGoodsEntity reports through notifyPropertyChanged is accepted;
            // any other id returns false and nothing changes.
            case 9 :
                setGoodsEntity((ResGetMainPage.ListEntity.DataEntity.GoodsEntity) variableValue);
                return true;
        }
        return false;
    }

    /**
     * Stores the entity and flags bit 0x1; both texts are refreshed on the next pass, and a null
     * entity blanks them with null.
     */
    public void setGoodsEntity(ResGetMainPage.ListEntity.DataEntity.GoodsEntity goodsEntity) {
        this.mGoodsEntity = goodsEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public ResGetMainPage.ListEntity.DataEntity.GoodsEntity getGoodsEntity() {
        return mGoodsEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity's own fields are not observed, so later edits inside it need another
        // setGoodsEntity or invalidateAll to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a setter racing with this pass
        // leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsEntityBrand_name = null;
        java.lang.String goodsEntityPriceStr = null;
        com.galmelix.android.bean.ResGetMainPage.ListEntity.DataEntity.GoodsEntity goodsEntity = mGoodsEntity;

        // Example: after setGoodsEntity the flags are 0x1 and 0x1 & 0x3 = 0x1, so both getters
        // run; with a null entity they are skipped and both views get null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goodsEntity != null) {
                    // read goodsEntity.brand_name
                    goodsEntityBrand_name = goodsEntity.getBrand_name();
                    // read goodsEntity.priceStr
                    goodsEntityPriceStr = goodsEntity.getPriceStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Brand name and price are always written together, since one bit covers the whole
            // entity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandNameView, goodsEntityBrand_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, goodsEntityPriceStr);
        }
    }
    public static MainPageHorscrollviewAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageHorscrollviewAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainPageHorscrollviewAdapterItemBinding)DataBindingUtil.<MainPageHorscrollviewAdapterItemBinding>inflate(inflater, com.galmelix.android.R.layout.main_page_horscrollview_adapter_item, root, attachToRoot, bindingComponent);
    }
    public static MainPageHorscrollviewAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageHorscrollviewAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The inflated view has no parent and is not attached; bind then checks its tag.
        return bind(inflater.inflate(com.galmelix.android.R.layout.main_page_horscrollview_adapter_item, null, false), bindingComponent);
    }
    public static MainPageHorscrollviewAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageHorscrollviewAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares the root tag to this layout's marker string and throws RuntimeException on a
        // mismatch, so a view from another layout is never cast into these fields.
        if (!"layout/main_page_horscrollview_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPageHorscrollviewAdapterItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): goodsEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
