/*
 * Binds the collection page layout to three model objects: the collocation response, its theme
 * entity and its favorite entity. Each setter stores its model, marks a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later reads those bits and pushes only the affected values
 * into the views: the title text, the intro text with the visibility of focusRL, and the count
 * text. The static inflate and bind methods build the binding from the layout resource. They
 * refuse any root view whose tag does not match this layout.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetCollocation;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

public class ActivityMainPageColloctionBinding extends ViewDataBinding {
    /**
     * Null because this layout embeds no included layouts that need their own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; these fill slots 5 to
     * 18, and the bound views take slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout commentLL;
    public final LinearLayout commentListLL;
    public final ListView commentListview;
    public final LinearLayout commenter;
    public final RelativeLayout emptyView;
    public final RelativeLayout focusRL;
    public final ListView goodList;
    public final CircleIndicator indicator;
    public final ImageButton leftBtn;
    public final ImageView loveIcon;
    /**
     * Bit 1 marks the collocation response, bit 2 the theme entity, bit 4 the favorite entity and
     * bit 8 a full invalidate; executeBindings reads them as the masks 9, 10 and 12.
     */
    private long mDirtyFlags;
    private ResGetCollocation.FavoriteEntity mFavoriteEntity;
    /**
     * Slot 0 is the layout root; slots 1, 3 and 4 hold the title, intro and count text views, and
     * slot 2 is focusRL.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private ResGetCollocation mResGetCollocation;
    private ResGetCollocation.ThemeEntity mThemeEntity;
    public final ImageView noCommentIcon;
    public final ScrollView scrollView;
    public final CircleImageView themeImgSmall;
    public final ViewPager themeImgViewPager;
    public final RelativeLayout viewPageRL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBtn, 5);
        sViewsWithIds.put(R.id.theme_img_small, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.viewPageRL, 8);
        sViewsWithIds.put(R.id.theme_img_viewPager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.commenter, 11);
        sViewsWithIds.put(R.id.loveIcon, 12);
        sViewsWithIds.put(R.id.goodList, 13);
        sViewsWithIds.put(R.id.comment_listview, 14);
        sViewsWithIds.put(R.id.commentListLL, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.no_comment_icon, 17);
        sViewsWithIds.put(R.id.commentLL, 18);
    }

    public ActivityMainPageColloctionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 19 slots, one for each view held here; the casts below depend on each slot
        // matching the view type the layout puts there.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.commentLL = (LinearLayout) bindings[18];
        this.commentListLL = (LinearLayout) bindings[15];
        this.commentListview = (ListView) bindings[14];
        this.commenter = (LinearLayout) bindings[11];
        this.emptyView = (RelativeLayout) bindings[16];
        this.focusRL = (RelativeLayout) bindings[2];
        // Views that hold bound values have their binding tags cleared once mapBindings has used
        // them to find the slots.
        this.focusRL.setTag(null);
        this.goodList = (ListView) bindings[13];
        this.indicator = (CircleIndicator) bindings[10];
        this.leftBtn = (ImageButton) bindings[5];
        this.loveIcon = (ImageView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.noCommentIcon = (ImageView) bindings[17];
        this.scrollView = (ScrollView) bindings[7];
        this.themeImgSmall = (CircleImageView) bindings[6];
        this.themeImgViewPager = (ViewPager) bindings[9];
        this.viewPageRL = (RelativeLayout) bindings[8];
        setRootTag(root);
        // Sets the dirty bits to 8, so the first executeBindings pass writes every bound view,
        // even with all models still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 8, and 8 falls inside all three masks, so every view
            // is rewritten on the next pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings pass clears the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setFavoriteEntity((ResGetCollocation.FavoriteEntity) variable);
                break;
            case 13:
                setResGetCollocation((ResGetCollocation) variable);
                break;
            case 15:
                setThemeEntity((ResGetCollocation.ThemeEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setResGetCollocation(ResGetCollocation ResGetCollocation) {
        this.mResGetCollocation = ResGetCollocation;
        synchronized (this) {
            // ORs its bit into the dirty bits, so a set made before the pending rebind runs adds
            // to the bits already set and loses none of them.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public ResGetCollocation getResGetCollocation() {
        return this.mResGetCollocation;
    }

    public void setThemeEntity(ResGetCollocation.ThemeEntity ThemeEntity) {
        this.mThemeEntity = ThemeEntity;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public ResGetCollocation.ThemeEntity getThemeEntity() {
        return this.mThemeEntity;
    }

    public void setFavoriteEntity(ResGetCollocation.FavoriteEntity FavoriteEntity) {
        this.mFavoriteEntity = FavoriteEntity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public ResGetCollocation.FavoriteEntity getFavoriteEntity() {
        return this.mFavoriteEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the dirty bits and clears them under the lock, so a setter running during this
        // pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResGetCollocation resGetCollocation = this.mResGetCollocation;
        String intro = null;
        ResGetCollocation.ThemeEntity themeEntity = this.mThemeEntity;
        int focusRLVISIBLE = 0;
        ResGetCollocation.FavoriteEntity favoriteEntity = this.mFavoriteEntity;
        String numStr = null;
        boolean isFocus = false;
        String title = null;
        // Mask 9 is bit 1 (response) or bit 8 (full invalidate). For example, after setThemeEntity
        // alone the bits are 2: this check and the check with mask 12 fail, and only the title is
        // rewritten.
        if ((9 & dirtyFlags) != 0) {
            if (resGetCollocation != null) {
                intro = resGetCollocation.getIntro();
                isFocus = resGetCollocation.isIs_focus();
            }
            // Repeats the outer test, so it always passes; bit 32 records that the user follows
            // and bit 16 that they do not, in the local copy only.
            if ((9 & dirtyFlags) != 0) {
                if (isFocus) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (isFocus) {
                // focusRL is hidden when the user already follows. Otherwise it stays 0,
                // View.VISIBLE, including when the model is null.
                focusRLVISIBLE = View.GONE;
            }
        }
        // A null theme entity leaves title null, and the title view is then set to null text.
        if ((10 & dirtyFlags) != 0 && themeEntity != null) {
            title = themeEntity.getTitle();
        }
        // Reads the count text only when bit 4 or bit 8 is set and the favorite entity is not
        // null.
        if (!((12 & dirtyFlags) == 0 || favoriteEntity == null)) {
            numStr = favoriteEntity.getNumStr();
        }
        // Visibility and intro are written together because both come from the response; a null
        // response gives VISIBLE and null intro text.
        if ((9 & dirtyFlags) != 0) {
            this.focusRL.setVisibility(focusRLVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView3, intro);
        }
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((12 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, numStr);
        }
    }

    public static ActivityMainPageColloctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainPageColloctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and returns this binding type,
        // attaching it when attachToRoot is true.
        return (ActivityMainPageColloctionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main_page_colloction, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainPageColloctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainPageColloctionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // binds the result.
        return bind(inflater.inflate(R.layout.activity_main_page_colloction, null, false), bindingComponent);
    }

    public static ActivityMainPageColloctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainPageColloctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout; a view from any other layout or
        // with no tag throws a RuntimeException that names the tag it found.
        if ("layout/activity_main_page_colloction_0".equals(view.getTag())) {
            return new ActivityMainPageColloctionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
