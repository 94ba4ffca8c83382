/*
 * Binds one main_page_adapter_item row from two independent variables: a ThemeEntity drives the
 * title, and a DataEntity drives the favorite text, the intro text and whether the FocusOnImg
 * image shows. Each setter owns one dirty bit, so changing one variable rewrites only its own
 * views, while invalidateAll sets a third bit that both masks in executeBindings include. The
 * other images and the RecyclerView are public fields with no bound value, left for the caller to
 * fill. inflate and bind both end in the constructor, which invalidates so the first pass writes
 * every bound view.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetMainPage;

public class MainPageAdapterItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the five views found by id the fixed slots 5 through 9; slots 0 to 4 go to the root
     * layout and the four views with bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public final android.widget.ImageView FocusOnImg;
    public final android.widget.ImageView favoriteImg;

    public final android.widget.ImageView focusImg;

    static {
        sViewsWithIds.put(R.id.theme_img, 5);
        sViewsWithIds.put(R.id.focusImg, 6);
        sViewsWithIds.put(R.id.favoriteImg, 7);
        sViewsWithIds.put(R.id.theme_samll_head_img, 8);
        sViewsWithIds.put(R.id.itemScrollview, 9);
    }

    // views
    public final android.support.v7.widget.RecyclerView itemScrollview;
    // variables
    private ResGetMainPage.ListEntity.DataEntity mListEntity;
    private ResGetMainPage.ListEntity.DataEntity.ThemeEntity mThemeEntity;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView favoriteStrView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView introView;
    public final android.widget.ImageView themeImg;
    public final de.hdodenhof.circleimageview.CircleImageView themeSamllHeadImg;
    // runtime
    private long mDirtyFlags = -1;

    public MainPageAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root, four bound views and five id-found views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // FocusOnImg comes from slot 3 and is a different view from focusImg in slot 6; only
        // FocusOnImg has its visibility set in executeBindings.
        this.FocusOnImg = (android.widget.ImageView) bindings[3];
        this.FocusOnImg.setTag(null);
        this.favoriteImg = (android.widget.ImageView) bindings[7];
        this.focusImg = (android.widget.ImageView) bindings[6];
        this.itemScrollview = (android.support.v7.widget.RecyclerView) bindings[9];
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root and the views with bound values have their tag cleared; the id-found views
        // keep theirs.
        this.itemLayout.setTag(null);
        this.favoriteStrView = (android.widget.TextView) bindings[1];
        this.favoriteStrView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.introView = (android.widget.TextView) bindings[4];
        this.introView.setTag(null);
        this.themeImg = (android.widget.ImageView) bindings[5];
        this.themeSamllHeadImg = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls in both 0x5 and 0x6, so one call refreshes the title and the three
            // list-driven views together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

        // Each accepted id matches the one its setter passes to notifyPropertyChanged; any other
        // id returns false, and a value of the wrong type fails the cast.
        switch(variable) {
            case 15 :
                setThemeEntity((ResGetMainPage.ListEntity.DataEntity.ThemeEntity) variableValue);
                return true;
            case 10 :
                setListEntity((ResGetMainPage.ListEntity.DataEntity) variableValue);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, which only the 0x5 mask checks, so a theme change rewrites the title and
     * leaves the favorite text, intro and follow image alone.
     */
    public void setThemeEntity(ResGetMainPage.ListEntity.DataEntity.ThemeEntity themeEntity) {
        this.mThemeEntity = themeEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public ResGetMainPage.ListEntity.DataEntity.ThemeEntity getThemeEntity() {
        return mThemeEntity;
    }
    /**
     * Sets bit 0x2, covered by 0x6 but not 0x5: the favorite text, intro and FocusOnImg visibility
     * are redone, the title is not.
     */
    public void setListEntity(ResGetMainPage.ListEntity.DataEntity listEntity) {
        this.mListEntity = listEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public ResGetMainPage.ListEntity.DataEntity getListEntity() {
        return mListEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of either entity is observed, so changes made inside them show only after the
        // matching setter or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one lock, so a setter called while views are written raises
        // a new bit instead of being swallowed by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Its 0 default is never applied, because both branches below assign GONE or VISIBLE
        // whenever the 0x6 check passes.
        int listEntityIsFocusFocusImgAndroidVisibleViewGONE = 0;
        java.lang.String themeEntityTitle = null;
        java.lang.String listEntityFavoriteStr = null;
        com.galmelix.android.bean.ResGetMainPage.ListEntity.DataEntity.ThemeEntity themeEntity = mThemeEntity;
        boolean listEntityIsFocus = false;
        java.lang.String listEntityIntro = null;
        com.galmelix.android.bean.ResGetMainPage.ListEntity.DataEntity listEntity = mListEntity;

        // Example: after only setThemeEntity the flags are 0x1; 0x1 & 0x5 = 0x1, so the title is
        // read, while 0x1 & 0x6 = 0 skips the list block.
        if ((dirtyFlags & 0x5L) != 0) {

                if (themeEntity != null) {
                    // read themeEntity.title
                    themeEntityTitle = themeEntity.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null listEntity the two strings stay null and listEntityIsFocus stays
                // false.
                if (listEntity != null) {
                    // read listEntity.favoriteStr
                    listEntityFavoriteStr = listEntity.getFavoriteStr();
                    // read listEntity.intro
                    listEntityIntro = listEntity.getIntro();
                    // read listEntity.is_focus
                    listEntityIsFocus = listEntity.isIs_focus();
                }

            if ((dirtyFlags & 0x6L) != 0) {
                if (listEntityIsFocus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // hide the follow image once the entry is already followed
            if (listEntityIsFocus) {
                    listEntityIsFocusFocusImgAndroidVisibleViewGONE = android.view.View.GONE;
                }
                else {
                    // Also reached when listEntity is null, because the flag keeps its false
                    // default, so the image is shown.
                    listEntityIsFocusFocusImgAndroidVisibleViewGONE = android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same mask that gated the reads gates these writes, so views are touched only on
            // a pass that actually recomputed their values.
            this.FocusOnImg.setVisibility(listEntityIsFocusFocusImgAndroidVisibleViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteStrView, listEntityFavoriteStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introView, listEntityIntro);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs independently of the list writes above; a null themeEntity gives null title
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, themeEntityTitle);
        }
    }
    public static MainPageAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainPageAdapterItemBinding)DataBindingUtil.<MainPageAdapterItemBinding>inflate(inflater, com.galmelix.android.R.layout.main_page_adapter_item, root, attachToRoot, bindingComponent);
    }
    public static MainPageAdapterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageAdapterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind for the tag check.
        return bind(inflater.inflate(com.galmelix.android.R.layout.main_page_adapter_item, null, false), bindingComponent);
    }
    public static MainPageAdapterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MainPageAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker string is accepted; anything else throws
        // RuntimeException before the constructor casts its children.
        if (!"layout/main_page_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainPageAdapterItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): themeEntity
        flag 1 (0x2L): listEntity
        flag 2 (0x4L): null
        flag 3 (0x8L): listEntity.is_focus ? View.GONE : View.VISIBLE
        flag 4 (0x10L): listEntity.is_focus ? View.GONE : View.VISIBLE
    flag mapping end*/
}
