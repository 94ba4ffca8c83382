/*
 * Binds one AddressBean to the address_item layout. Name, phone, detailed address and the
 * id_card_str value fill four text views, and the isDefault flag shows defaultImg and hides
 * setDefault, or the reverse. All views are located by tag, so there is no id map and every field
 * comes from a tag slot. setBean marks one dirty bit and requests a rebind. executeBindings copies
 * and clears the flags under lock, reads the bean once and writes every view. Every static inflate
 * and bind factory ends in the constructor, with the bind path verifying the root's layout tag
 * first.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AddressItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its binding tag, leaving mapBindings nothing to
     * look up by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView addressTextView;
    public final android.widget.ImageView defaultImg;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nameTextView;
    public final android.widget.TextView phoneTextView;
    public final android.widget.TextView postIdTextView;
    public final android.widget.TextView setDefault;
    // variables
    private com.galmelix.android.bean.AddressBean mBean;
    /**
     * Starts at -1 so everything is pending until the first pass. Bit 0x1 marks a new bean and 0x2
     * an invalidation. Bits 0x4 to 0x20 only record the isDefault branch within one pass.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, then name, phone, setDefault, address, postId and defaultImg
        // at 1 to 6, matching the tag numbering the layout must carry.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressTextView = (android.widget.TextView) bindings[4];
        this.addressTextView.setTag(null);
        this.defaultImg = (android.widget.ImageView) bindings[6];
        this.defaultImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView = (android.widget.TextView) bindings[1];
        this.nameTextView.setTag(null);
        this.phoneTextView = (android.widget.TextView) bindings[2];
        this.phoneTextView.setTag(null);
        this.postIdTextView = (android.widget.TextView) bindings[5];
        this.postIdTextView.setTag(null);
        this.setDefault = (android.widget.TextView) bindings[3];
        this.setDefault.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // setters
    public void setBean(com.galmelix.android.bean.AddressBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id setVariable routes to setBean. requestRebind defers the view
        // writes to executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.galmelix.android.bean.AddressBean getBean() {
        return mBean;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a setBean that races with this pass
            // from being cleared before it is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterBeanPhoneJavaLangString = null;
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterBeanAddressDetailJavaLangString = null;
        com.galmelix.android.bean.AddressBean bean = mBean;
        // Defaults to false, so a null bean hides defaultImg and shows setDefault.
        boolean androidDatabindingViewDataBindingSafeUnboxBeanIsDefault = false;
        java.lang.String beanGetPhone = null;
        int beanIsDefaultBoolInt8Int0 = 0;
        java.lang.String beanGetId_card_str = null;
        java.lang.String beanGetName = null;
        int beanIsDefaultBoolInt0Int8 = 0;
        java.lang.String beanGetAddressDetail = null;

        // 0x3 covers the bean bit and the invalidate bit, so either change re-reads all five
        // properties. With a null bean the four strings stay null and their text views are
        // emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.phone
                    beanGetPhone = bean.getPhone();
                    // read bean.id_card_str
                    beanGetId_card_str = bean.getId_card_str();
                    // read bean.name
                    beanGetName = bean.getName();
                    // read bean.addressDetail
                    beanGetAddressDetail = bean.getAddressDetail();
                    // read bean.isDefault
                    androidDatabindingViewDataBindingSafeUnboxBeanIsDefault = bean.isDefault();
                }
                // The branch bits are written only to the local copy and are not tested afterwards
                // in this method.
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxBeanIsDefault) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // read bean.isDefault ? View.GONE : View.VISIBLE
                beanIsDefaultBoolInt8Int0 = ((androidDatabindingViewDataBindingSafeUnboxBeanIsDefault)?(true):(false))?(8):(0);
                // read bean.isDefault ? View.VISIBLE : View.GONE
                beanIsDefaultBoolInt0Int8 = ((androidDatabindingViewDataBindingSafeUnboxBeanIsDefault)?(true):(false))?(0):(8);
                // read Bean.Phone
                androidDatabindingAdaptersTextViewBindingAdapterBeanPhoneJavaLangString = beanGetPhone;
                // read Bean.AddressDetail
                androidDatabindingAdaptersTextViewBindingAdapterBeanAddressDetailJavaLangString = beanGetAddressDetail;
        }
        // All six views are written together on the same mask that computed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressTextView, androidDatabindingAdaptersTextViewBindingAdapterBeanAddressDetailJavaLangString);
            this.defaultImg.setVisibility(beanIsDefaultBoolInt0Int8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, beanGetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, androidDatabindingAdaptersTextViewBindingAdapterBeanPhoneJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.postIdTextView, beanGetId_card_str);
            this.setDefault.setVisibility(beanIsDefaultBoolInt8Int0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which the 0x3 mask includes, so the next
                // pass rewrites every view.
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
    /**
     * Returns true only for id 2. A value that is not an AddressBean throws ClassCastException
     * from the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setBean((com.galmelix.android.bean.AddressBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so there is never a field change to act
        // on.
        return false;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AddressItemBinding)android.databinding.DataBindingUtil.<AddressItemBinding>inflate(inflater, com.galmelix.android.R.layout.address_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.galmelix.android.R.layout.address_item, null, false), bindingComponent);
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddressItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/address_item_0"; otherwise RuntimeException is thrown
        // before any cast into the bindings array.
        if (!"layout/address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.isDefault is false
        flag 3 (0x8L): bean.isDefault is true
        flag 4 (0x10L): bean.isDefault is false
        flag 5 (0x20L): bean.isDefault is true
    flag mapping end*/
}
