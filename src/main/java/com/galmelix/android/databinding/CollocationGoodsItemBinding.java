/*
 * Binds one collocation goods entry to an item view. setGoodsEntity stores the entity, sets dirty
 * bit 1 and asks for a rebind. executeBindings later writes the entity's name, price string and
 * brand name into three text views. The image and buy-now views are only collected by id and are
 * left for the caller. The dirty word is touched by the setters and by the binding pass, so all
 * access to it is under the instance lock. Instances come from the inflate helpers or from bind,
 * which first checks the root view's layout tag.
 */
package com.galmelix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ResGetCollocation;

public class CollocationGoodsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView buyNowTv;
    /**
     * Kept only as the binding's variable; executeBindings reads it again on each pass.
     */
    private ResGetCollocation.GoodsEntity mGoodsEntity;
    /**
     * Bit 1 marks a new entity and bit 2 a full invalidation; -1 keeps all bits set until the
     * constructor resets them.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final ImageView goodsImg;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // goodsImg and buyNowTv are located by id; the root and the three text views at slots 0 to
        // 3 come from layout tags.
        sViewsWithIds.put(R.id.goodsImg, 4);
        sViewsWithIds.put(R.id.buyNowTv, 5);
    }

    public CollocationGoodsItemBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);

        // Six slots; the casts below depend on this fixed order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buyNowTv = (TextView)bindings[5];
        this.goodsImg = (ImageView)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are set even if no entity is supplied; with none, they
        // are set from null values.
        invalidateAll();
    }

    public void invalidateAll()
    {
        synchronized (this){
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this){
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled = true;
        switch(variableId){
            // Only id 9 is handled; a value that is not a GoodsEntity throws ClassCastException at
            // the cast.
            case 9:
                setGoodsEntity((ResGetCollocation.GoodsEntity)variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public void setGoodsEntity(ResGetCollocation.GoodsEntity GoodsEntity)
    {
        this.mGoodsEntity = GoodsEntity;
        synchronized (this){
            // ORed so that a pending invalidation bit survives.
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that property 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ResGetCollocation.GoodsEntity getGoodsEntity()
    {
        return this.mGoodsEntity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    protected void executeBindings()
    {
        long dirtyFlags = 0L;
        synchronized (this){
            // Clearing inside the lock means a setter racing with this pass sets a new bit and
            // triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResGetCollocation.GoodsEntity goodsEntity = this.mGoodsEntity;
        String nameGoodsEntity = null;
        String brandNameGoodsEntity = null;
        String priceStrGoodsEntity = null;
        // Mask 3 accepts either bit: a fresh setGoodsEntity gives 1 & 3 = 1, and an invalidateAll
        // gives 2 & 3 = 2.
        if ((3L & dirtyFlags) != 0L){
            if (goodsEntity != null) {
                nameGoodsEntity = goodsEntity.getName();
                brandNameGoodsEntity = goodsEntity.getBrand_name();
                priceStrGoodsEntity = goodsEntity.getPriceStr();
            }

        }
        if ((dirtyFlags & 3L) != 0L){
            // The price goes to the second text view and the brand to the third, not in the order
            // they are read above.
            TextViewBindingAdapter.setText(this.mboundView1, nameGoodsEntity);
            TextViewBindingAdapter.setText(this.mboundView2, priceStrGoodsEntity);
            TextViewBindingAdapter.setText(this.mboundView3, brandNameGoodsEntity);
        }
    }

    public static CollocationGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return (CollocationGoodsItemBinding)DataBindingUtil.inflate(inflater, R.layout.collocation_goods_item, root, attachToRoot, bindingComponent);
    }

    public static CollocationGoodsItemBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationGoodsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.collocation_goods_item, null, false), bindingComponent);
    }

    public static CollocationGoodsItemBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CollocationGoodsItemBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Any other root tag, including null, throws before a binding is built.
        if (!"layout/collocation_goods_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollocationGoodsItemBinding(bindingComponent, view);
    }
}
