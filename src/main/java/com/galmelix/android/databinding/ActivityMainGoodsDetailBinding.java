/*
 * Binds the goods-detail screen's views to a goods-detail bean, a brand entry and a vendor. It
 * copies their text into TextViews and derives view states from two bean flags. Setters store a
 * variable, mark one bit in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the bits and updates only the matching view groups, with bit 0x8 forcing every
 * group. The bean's remain flag picks the select button's background and whether it is clickable,
 * and hasDiscount shows or hides the discount text. The static inflate and bind methods build
 * instances and require this layout's root tag.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetGoodsDetailNew;
import com.galmelix.android.bean.VenderBean;
import com.galmelix.android.widget.HtmlTextView;
import com.galmelix.android.widget.MyHorizontalScrollView;

public class ActivityMainGoodsDetailBinding extends ViewDataBinding {

    /**
     * No included layouts are declared, so no nested bindings are created.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 29 are found by these resource ids; slots 0 to 17 are found through binding tags
     * on the views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 18);
        sViewsWithIds.put(R.id.id_horizontalScrollView, 19);
        sViewsWithIds.put(R.id.id_gallery, 20);
        sViewsWithIds.put(R.id.brandLogo, 21);
        sViewsWithIds.put(R.id.linkBtn, 22);
        sViewsWithIds.put(R.id.brandDesTv, 23);
        sViewsWithIds.put(R.id.goodsDes, 24);
        sViewsWithIds.put(R.id.goodsDesWebview, 25);
        sViewsWithIds.put(R.id.vendorLogo, 26);
        sViewsWithIds.put(R.id.rushou, 27);
        sViewsWithIds.put(R.id.addFavorite, 28);
        sViewsWithIds.put(R.id.shareFavorite, 29);
    }

    /**
     * Public views for the activity to fill or wire itself; of these, executeBindings writes only
     * brandTv, oldPrice and seletGoodBtn.
     */
    public final Button addFavorite;
    public final TextView brandDesTv;
    public final ImageView brandLogo;
    public final TextView brandTv;
    public final HtmlTextView goodsDes;
    public final WebView goodsDesWebview;
    public final LinearLayout idGallery;
    public final MyHorizontalScrollView idHorizontalScrollView;
    public final ImageView img;
    public final Button linkBtn;
    public final TextView oldPrice;
    public final TextView rushou;
    public final Button seletGoodBtn;
    public final Button shareFavorite;
    public final ImageView vendorLogo;
    /**
     * Privately bound views named by slot; slots 4, 7 and 17 are missing because those views are
     * the public oldPrice, brandTv and seletGoodBtn.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private ResGetGoodsDetailNew mBean;
    private ResGetGoodsDetailNew.BrandEntity mBrand;
    private VenderBean mVendor;
    /**
     * Pending-update bitmask: 0x1 bean, 0x2 brand, 0x4 vendor, 0x8 everything. It starts with all
     * bits set and is read and written only under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public ActivityMainGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 30 slots, indices 0 to 29; each view below is taken from its slot and cast to its
        // expected type.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.addFavorite = (Button) bindings[28];
        this.brandDesTv = (TextView) bindings[23];
        this.brandLogo = (ImageView) bindings[21];
        this.brandTv = (TextView) bindings[7];
        this.brandTv.setTag(null);
        this.goodsDes = (HtmlTextView) bindings[24];
        this.goodsDesWebview = (WebView) bindings[25];
        this.idGallery = (LinearLayout) bindings[20];
        this.idHorizontalScrollView = (MyHorizontalScrollView) bindings[19];
        this.img = (ImageView) bindings[18];
        this.linkBtn = (Button) bindings[22];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.oldPrice = (TextView) bindings[4];
        this.oldPrice.setTag(null);
        this.rushou = (TextView) bindings[27];
        this.seletGoodBtn = (Button) bindings[17];
        this.seletGoodBtn.setTag(null);
        this.shareFavorite = (Button) bindings[29];
        this.vendorLogo = (ImageView) bindings[26];
        // Stores this binding on the root so DataBindingUtil can find it from that view.
        setRootTag(root);
        // With no variables yet, the first pass empties all texts, gives the select button the
        // unpressed background, makes it non-clickable and hides the discount view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 drops pending bits; 0x8 lies in masks 0x9, 0xa and 0xc, so every group
            // refreshes regardless.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work marked by a setter or invalidateAll that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are those passed to notifyPropertyChanged by the setters; an unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 2:
                setBean((ResGetGoodsDetailNew) variable);
                return true;
            case 3:
                setBrand((ResGetGoodsDetailNew.BrandEntity) variable);
                return true;
            case 16:
                setVendor((VenderBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBean(ResGetGoodsDetailNew Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // 0x1 matches only mask 0x9, so a new bean refreshes the name, prices, region,
            // discount and button views but not the brand or vendor text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ResGetGoodsDetailNew getBean() {
        return mBean;
    }

    public void setBrand(ResGetGoodsDetailNew.BrandEntity Brand) {
        this.mBrand = Brand;
        synchronized (this) {
            // 0x2 matches only mask 0xa, refreshing brandTv and mboundView6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ResGetGoodsDetailNew.BrandEntity getBrand() {
        return mBrand;
    }

    public void setVendor(VenderBean Vendor) {
        this.mVendor = Vendor;
        synchronized (this) {
            // 0x4 matches only mask 0xc, refreshing the two vendor-name views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public VenderBean getVendor() {
        return mVendor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside a bean object are not observed; call the setter again or invalidateAll to
        // show them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets new bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRegionStart = null;
        int discountVisibility = 0;
        android.graphics.drawable.Drawable selectButtonBackground = null;
        java.lang.String brandIntro = null;
        java.lang.String beanMarketPrice = null;
        com.galmelix.android.bean.ResGetGoodsDetailNew bean = mBean;
        java.lang.String beanSkuPrice = null;
        java.lang.String beanRegion = null;
        java.lang.String beanOceanFreight = null;
        com.galmelix.android.bean.ResGetGoodsDetailNew.BrandEntity brand = mBrand;
        com.galmelix.android.bean.VenderBean vendor = mVendor;
        java.lang.String beanMoneyDes = null;
        java.lang.String beanPrice = null;
        java.lang.String brandName = null;
        java.lang.String beanName = null;
        boolean beanRemain = false;
        java.lang.String beanDiscount = null;
        java.lang.String venderName = null;
        boolean beanHasDiscount = false;

        // 0x9 is the bean bit plus the full bit; for example, flags 0x1 & 0x9 = 1, so this runs
        // after setBean alone.
        if ((dirtyFlags & 0x9L) != 0) {







            // With a null bean, every string stays null and beanRemain and beanHasDiscount stay
            // false. That selects custom_btn_unpress_bg and View.INVISIBLE below.
            if (bean != null) {
                // read bean.regionStart
                beanRegionStart = bean.getRegionStart();
                // read bean.name
                beanName = bean.getName();
                // read bean.remain
                beanRemain = bean.isRemain();
                // read bean.market_price
                beanMarketPrice = bean.getMarket_price();
                // read bean.sku_price
                beanSkuPrice = bean.getSku_price();
                // read bean.ocean_freight
                beanOceanFreight = bean.getOcean_freight();
                // read bean.moneyDes
                beanMoneyDes = bean.getMoneyDes();
                // read bean.price
                beanPrice = bean.getPrice();
                // read bean.region
                beanRegion = bean.getRegion();
                // read bean.discount
                beanDiscount = bean.getDiscount();
                // read bean.hasDiscount
                beanHasDiscount = bean.isHasDiscount();
            }


            if ((dirtyFlags & 0x9L) != 0) {
                if (beanRemain) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (beanHasDiscount) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read beanRemain ? @drawable/custom_btn_bg : @drawable/custom_btn_unpress_bg
            selectButtonBackground = beanRemain ? getDrawableFromResource(getRoot(), R.drawable.custom_btn_bg) : getDrawableFromResource(getRoot(), R.drawable.custom_btn_unpress_bg);
            // read beanHasDiscount ? View.VISIBLE : View.INVISIBLE
            discountVisibility = beanHasDiscount ? View.VISIBLE : View.INVISIBLE;
        }
        // 0xa is the brand bit 0x2 plus 0x8; a null brand leaves both the name and intro null, so
        // those views show empty text.
        if ((dirtyFlags & 0xaL) != 0) {




            if (brand != null) {
                // read brand.name
                brandName = brand.getName();
                // read brand.intro
                brandIntro = brand.getIntro();
            }
        }
        // 0xc is the vendor bit 0x4 plus 0x8; a null vendor empties both vendor-name views.
        if ((dirtyFlags & 0xcL) != 0) {


            if (vendor != null) {
                // read vendor.name
                venderName = vendor.getName();
            }
        }
        // The same sku price goes to mboundView3 and mboundView8, and the same market price to
        // mboundView9 and oldPrice.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, beanRegion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, beanRegionStart);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, beanOceanFreight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, beanMoneyDes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, beanPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanSkuPrice);
            // INVISIBLE keeps the discount view's space in the layout, unlike GONE, and the next
            // line still sets its text while it is hidden.
            this.mboundView5.setVisibility(discountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanSkuPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, beanMarketPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, beanMarketPrice);
            // Background and clickability both follow beanRemain: remain false gives
            // custom_btn_unpress_bg and a non-clickable button. A later setOnClickListener call on
            // the button makes it clickable again.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.seletGoodBtn, selectButtonBackground);
            this.seletGoodBtn.setClickable(beanRemain);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The brand intro goes to brandTv and the brand name to mboundView6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandTv, brandIntro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, brandName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One vendor name fills two views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, venderName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, venderName);
        }
    }

    public static ActivityMainGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Default-component overloads delegate to the ones taking an explicit
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainGoodsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root (attaching only when attachToRoot is true) and
        // creates the binding for the inflated layout.
        return android.databinding.DataBindingUtil.<ActivityMainGoodsDetailBinding>inflate(inflater, R.layout.activity_main_goods_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainGoodsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then runs the result through bind so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_main_goods_detail, null, false), bindingComponent);
    }

    public static ActivityMainGoodsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, including a null tag, throws
        // RuntimeException instead of producing a binding.
        if (!"layout/activity_main_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainGoodsDetailBinding(bindingComponent, view);
    }
}
