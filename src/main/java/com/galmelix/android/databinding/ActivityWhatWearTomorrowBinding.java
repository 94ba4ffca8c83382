/*
 * Binds two variables to the activity_what_wear_tomorrow layout. A ThemeEntity's intro text fills
 * one text view, and a ResWhatToWear's is_focus flag hides focusImg when true and shows it when
 * false. Each setter sets its own dirty bit, so executeBindings can refresh the text and the image
 * independently, while invalidateAll's bit forces both. Every static inflate and bind factory ends
 * in the constructor, with the bind path checking the root's layout tag first. The constructor
 * maps views into an eight-slot array and invalidates everything.
 */
package com.galmelix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galmelix.android.R;

public class ActivityWhatWearTomorrowBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are views found by id. Slots 0 to 2 are the root, the intro text view and
     * focusImg, which mapBindings finds by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.changeRecommandTv, 4);
        sViewsWithIds.put(R.id.headImg, 5);
        sViewsWithIds.put(R.id.coverImg, 6);
        sViewsWithIds.put(R.id.goodsList, 7);
    }
    // views
    public final android.widget.TextView changeRecommandTv;
    public final android.widget.ImageView coverImg;
    public final android.widget.ImageView focusImg;
    public final android.support.v7.widget.RecyclerView goodsList;
    public final de.hdodenhof.circleimageview.CircleImageView headImg;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.ScrollView scrollView;
    // variables
    private com.galmelix.android.bean.ResWhatToWear.ThemeEntity mThemeEntity;
    private com.galmelix.android.bean.ResWhatToWear mResWhatToWear;
    /**
     * Set to -1 so a binding is pending from the start. Bits 0x1 and 0x2 track the two variables
     * and 0x4 a full invalidation. Bits 0x8 and 0x10 only record the is_focus branch inside a
     * single pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityWhatWearTomorrowBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.changeRecommandTv = (android.widget.TextView) bindings[4];
        this.coverImg = (android.widget.ImageView) bindings[6];
        // focusImg sits in tag slot 2 rather than in the id map, which is why its tag is cleared
        // after it is stored.
        this.focusImg = (android.widget.ImageView) bindings[2];
        this.focusImg.setTag(null);
        this.goodsList = (android.support.v7.widget.RecyclerView) bindings[7];
        this.headImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    // setters
    public void setThemeEntity(com.galmelix.android.bean.ResWhatToWear.ThemeEntity ThemeEntity) {
        this.mThemeEntity = ThemeEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 15, which setVariable maps to this setter. The bit differs from
        // setResWhatToWear's, so changing the theme alone never rewrites focusImg's visibility.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResWhatToWear.ThemeEntity getThemeEntity() {
        return mThemeEntity;
    }
    public void setResWhatToWear(com.galmelix.android.bean.ResWhatToWear ResWhatToWear) {
        this.mResWhatToWear = ResWhatToWear;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 14 is the one setVariable routes here; bit 0x2 limits the next pass to the visibility
        // update.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.galmelix.android.bean.ResWhatToWear getResWhatToWear() {
        return mResWhatToWear;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdaptersTextViewBindingAdapterThemeEntityIntroJavaLangString = null;
        com.galmelix.android.bean.ResWhatToWear.ThemeEntity themeEntity = mThemeEntity;
        // Defaults to false, so a null ResWhatToWear leaves focusImg visible.
        boolean androidDatabindingViewDataBindingSafeUnboxResWhatToWearIsFocus = false;
        com.galmelix.android.bean.ResWhatToWear resWhatToWear = mResWhatToWear;
        int resWhatToWearIsFocusBool1BoolInt8Int0 = 0;
        java.lang.String themeEntityIntro = null;

        // 0x5 is the themeEntity bit 0x1 plus the invalidate bit 0x4. The intro is re-read after
        // setThemeEntity or invalidateAll, but not after setResWhatToWear alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (themeEntity != null) {
                    // read themeEntity.intro
                    themeEntityIntro = themeEntity.getIntro();
                }


                // read ThemeEntity.Intro
                androidDatabindingAdaptersTextViewBindingAdapterThemeEntityIntroJavaLangString = themeEntityIntro;
        }
        // 0x6 is the resWhatToWear bit 0x2 plus 0x4. For example, after only setResWhatToWear the
        // flags are 0x2: 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so only the visibility is recomputed
        // and written.
        if ((dirtyFlags & 0x6L) != 0) {



                if (resWhatToWear != null) {
                    // read ResWhatToWear.isFocus
                    androidDatabindingViewDataBindingSafeUnboxResWhatToWearIsFocus = resWhatToWear.isIs_focus();
                }
                // The 0x10 and 0x8 bits go only into the local copy to note the branch taken;
                // nothing later in this method tests them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxResWhatToWearIsFocus) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read ResWhatToWear.isFocus ? View.GONE : View.VISIBLE
                resWhatToWearIsFocusBool1BoolInt8Int0 = ((androidDatabindingViewDataBindingSafeUnboxResWhatToWearIsFocus)?(true):(false))?(8):(0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.focusImg.setVisibility(resWhatToWearIsFocusBool1BoolInt8Int0);
        }
        // A null ThemeEntity or null intro clears the text view.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidDatabindingAdaptersTextViewBindingAdapterThemeEntityIntroJavaLangString);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which both masks 0x5 and 0x6 include, so the
                // next pass refreshes both views.
                mDirtyFlags = 0x4L;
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
     * Routes 15 to the theme setter and 14 to the ResWhatToWear setter, and returns false for any
     * other id. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 15 :
                setThemeEntity((com.galmelix.android.bean.ResWhatToWear.ThemeEntity) variable);
                break;
            case 14 :
                setResWhatToWear((com.galmelix.android.bean.ResWhatToWear) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered in the constructor, so this always reports no change.
        return false;
    }

    @NonNull
    public static ActivityWhatWearTomorrowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWhatWearTomorrowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityWhatWearTomorrowBinding)android.databinding.DataBindingUtil.<ActivityWhatWearTomorrowBinding>inflate(inflater, com.galmelix.android.R.layout.activity_what_wear_tomorrow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWhatWearTomorrowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWhatWearTomorrowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then passes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.galmelix.android.R.layout.activity_what_wear_tomorrow, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWhatWearTomorrowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWhatWearTomorrowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_what_wear_tomorrow_0" is accepted; any other tag, or
        // none, throws RuntimeException.
        if (!"layout/activity_what_wear_tomorrow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWhatWearTomorrowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): themeEntity
        flag 1 (0x2L): resWhatToWear
        flag 2 (0x4L): null
        flag 3 (0x8L): resWhatToWear.isFocus is false
        flag 4 (0x10L): resWhatToWear.isFocus is true
    flag mapping end*/
}
