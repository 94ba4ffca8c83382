/*
 * Binds a UserBean to the activity_user_info layout, putting the bean's username, gender string
 * and birthday into three text views and exposing the id-mapped views as public fields. Every
 * static inflate and bind factory ends in the constructor, and the two that pass through bind
 * check the root's layout tag first. The constructor collects the views with mapBindings and then
 * calls invalidateAll. setBean records a dirty bit and requests a rebind. executeBindings later
 * copies and clears the bits under the object's lock before pushing the bean's values into the
 * views.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galmelix.android.R;

public class ActivityUserInfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have no bound expression to their slots in the bindings
     * array, here slots 4 to 12. Slots 0 to 3 hold the root and the three bound text views, which
     * mapBindings finds by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_ll, 4);
        sViewsWithIds.put(R.id.head_bg, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.nickLayout, 7);
        sViewsWithIds.put(R.id.genderLayout, 8);
        sViewsWithIds.put(R.id.birthdaylayout, 9);
        sViewsWithIds.put(R.id.changePassword, 10);
        sViewsWithIds.put(R.id.post_custom_clearance_ll, 11);
        sViewsWithIds.put(R.id.logout, 12);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    public final android.widget.TextView birthdayTv;
    public final android.widget.LinearLayout birthdaylayout;
    public final android.widget.LinearLayout changePassword;
    public final android.widget.LinearLayout genderLayout;
    public final android.widget.ImageView headBg;
    public final android.widget.RelativeLayout headLl;
    public final android.widget.Button logout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout nickLayout;
    public final android.widget.LinearLayout postCustomClearanceLl;
    // variables
    private com.galmelix.android.bean.UserBean mBean;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction. Bit
     * 0x1 marks a new bean and 0x2 a full invalidation, as listed in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Returns a 13-slot array; the indexes read below must match both the static id map and
        // the layout's tag numbering, or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[6];
        this.birthdayTv = (android.widget.TextView) bindings[3];
        // Views located through their binding tag get that tag cleared once stored; views found
        // only by id keep theirs.
        this.birthdayTv.setTag(null);
        this.birthdaylayout = (android.widget.LinearLayout) bindings[9];
        this.changePassword = (android.widget.LinearLayout) bindings[10];
        this.genderLayout = (android.widget.LinearLayout) bindings[8];
        this.headBg = (android.widget.ImageView) bindings[5];
        this.headLl = (android.widget.RelativeLayout) bindings[4];
        this.logout = (android.widget.Button) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nickLayout = (android.widget.LinearLayout) bindings[7];
        this.postCustomClearanceLl = (android.widget.LinearLayout) bindings[11];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all three text views even if
        // setBean is never called.
        invalidateAll();
    }

    // setters
    public void setBean(com.galmelix.android.bean.UserBean Bean) {
        this.mBean = Bean;
        // The flag is set under the same lock executeBindings uses to read and reset mDirtyFlags,
        // so a concurrent pass cannot wipe this bit unseen.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 2, the same id setVariable routes to setBean. requestRebind
        // then defers the view update to executeBindings instead of writing views here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.galmelix.android.bean.UserBean getBean() {
        return mBean;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setBean arriving during this pass
            // sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanGetBirthday = null;
        com.galmelix.android.bean.UserBean bean = mBean;
        java.lang.String stringValueBeanGetBirthdayCapFirst = null;
        java.lang.String beanGetUsername = null;
        java.lang.String beanGetGenderStr = null;

        // 0x3 covers the bean bit and the invalidate bit, so either a new bean or invalidateAll
        // re-reads all three properties. With a null bean all three values stay null and the text
        // views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.Birthday
                    beanGetBirthday = bean.getBirthday();
                    // read bean.username
                    beanGetUsername = bean.getUsername();
                    // read bean.genderStr
                    beanGetGenderStr = bean.getGenderStr();
                }


                // read String.valueOf(bean.Birthday)
                stringValueBeanGetBirthdayCapFirst = beanGetBirthday == null ? null : java.lang.String.valueOf(beanGetBirthday);


        }
        // Uses the same mask as the read step, so views are written only when their values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayTv, stringValueBeanGetBirthdayCapFirst);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanGetUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanGetGenderStr);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x2; since the view
                // updates test 0x3, everything is still refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any id other than 2 so a caller can tell the variable does not belong to
     * this layout. A value of the wrong type for id 2 throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setBean((com.galmelix.android.bean.UserBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so there is never a field change to
        // handle and this always reports no change.
        return false;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUserInfoBinding)android.databinding.DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, com.galmelix.android.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the same tag
        // check applies.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_user_info_0"; any other view, including one
        // with no tag, throws RuntimeException instead of yielding a binding with wrong casts.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
