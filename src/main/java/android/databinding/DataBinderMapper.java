/*
 * Maps layout resources to their generated binding classes for the data binding runtime.
 * getDataBinder takes a layout id and returns what that layout's binding class produces from
 * bind(view, component). getLayoutId turns the tag string on a layout root back into the same
 * layout id, so a tag can be resolved first to an id and then to a binding. The two switch
 * statements cover the same 28 layouts and must be kept in step. convertBrIdToString turns a BR id
 * back into its property name by indexing the InnerBrLookup table.
 */
package android.databinding;

import com.galmelix.android.R;

/**
 * What the data binding compiler would have generated for this app: maps each layout with a
 * binding class to that class, and the BR ids used in the bindings to their names.
 */
class DataBinderMapper {
    // the manifest's minSdkVersion
    final static int TARGET_MIN_SDK = 14;

    /**
     * Holds no state; every lookup works from the switch tables and the static name array.
     */
    public DataBinderMapper() {
    }

    /**
     * layoutId picks the binding class, and the view is handed on unchanged together with the
     * component to that class's static bind method.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Matching is on R.layout constants, so a layout added without a case here gets no
        // binding.
        switch (layoutId) {
            case R.layout.activity_address_edit:
                // For example, a view inflated from activity_address_edit comes back as an
                // ActivityAddressEditBinding.
                return com.galmelix.android.databinding.ActivityAddressEditBinding.bind(view, bindingComponent);
            case R.layout.activity_brand_view:
                return com.galmelix.android.databinding.ActivityBrandViewBinding.bind(view, bindingComponent);
            case R.layout.activity_coupons_adapter_item:
                return com.galmelix.android.databinding.ActivityCouponsAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.activity_coupons_select_adapter_item:
                return com.galmelix.android.databinding.ActivityCouponsSelectAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.activity_create_order:
                return com.galmelix.android.databinding.ActivityCreateOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_main_goods_detail:
                return com.galmelix.android.databinding.ActivityMainGoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_main_page_colloction:
                return com.galmelix.android.databinding.ActivityMainPageColloctionBinding.bind(view, bindingComponent);
            case R.layout.activity_notification_adapter_item:
                return com.galmelix.android.databinding.ActivityNotificationAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return com.galmelix.android.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return com.galmelix.android.databinding.ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_post_custom_clearance:
                return com.galmelix.android.databinding.ActivityPostCustomClearanceBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info:
                return com.galmelix.android.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_what_wear_tomorrow:
                return com.galmelix.android.databinding.ActivityWhatWearTomorrowBinding.bind(view, bindingComponent);
            case R.layout.address_item:
                return com.galmelix.android.databinding.AddressItemBinding.bind(view, bindingComponent);
            case R.layout.address_item_select:
                return com.galmelix.android.databinding.AddressItemSelectBinding.bind(view, bindingComponent);
            case R.layout.collocation_comment_adapter_item:
                return com.galmelix.android.databinding.CollocationCommentAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.collocation_goods_item:
                return com.galmelix.android.databinding.CollocationGoodsItemBinding.bind(view, bindingComponent);
            case R.layout.deliver_item_layout:
                return com.galmelix.android.databinding.DeliverItemLayoutBinding.bind(view, bindingComponent);
            case R.layout.focus_theme_item:
                return com.galmelix.android.databinding.FocusThemeItemBinding.bind(view, bindingComponent);
            case R.layout.main_mine_gv_item:
                return com.galmelix.android.databinding.MainMineGvItemBinding.bind(view, bindingComponent);
            case R.layout.main_page_adapter_item:
                return com.galmelix.android.databinding.MainPageAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.main_page_horscrollview_adapter_item:
                return com.galmelix.android.databinding.MainPageHorscrollviewAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.myorder_adapter_item:
                return com.galmelix.android.databinding.MyorderAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.notifiaction_item:
                return com.galmelix.android.databinding.NotifiactionItemBinding.bind(view, bindingComponent);
            case R.layout.order_item:
                return com.galmelix.android.databinding.OrderItemBinding.bind(view, bindingComponent);
            case R.layout.order_item_order_cancel:
                return com.galmelix.android.databinding.OrderItemOrderCancelBinding.bind(view, bindingComponent);
            case R.layout.order_item_send_good:
                return com.galmelix.android.databinding.OrderItemSendGoodBinding.bind(view, bindingComponent);
            case R.layout.order_item_unpay:
                return com.galmelix.android.databinding.OrderItemUnpayBinding.bind(view, bindingComponent);
        }
        // Any layout id not listed ends here with null, meaning no binding exists for it. This
        // includes 0, which getLayoutId returns for an unknown tag.
        return null;
    }

    // no layout here is a merge layout
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // Returns null for every input, so a caller binding several root views gets no binding
        // from this mapper.
        return null;
    }

    /**
     * Turns a root view tag into its layout id, which can then be given to getDataBinder. Each tag
     * is 'layout/', then the layout's resource name, then the suffix '_0'; for example
     * 'layout/order_item_0' yields R.layout.order_item.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            // A view without a tag has no layout to look up; 0 is the not-found value, as at the
            // end.
            return 0;
        }
        // A string switch compares with equals, so the tag must match exactly, case and suffix
        // included; 'layout/order_item_1' matches nothing.
        switch (tag) {
            case "layout/activity_address_edit_0":
                return R.layout.activity_address_edit;
            case "layout/activity_brand_view_0":
                return R.layout.activity_brand_view;
            case "layout/activity_coupons_adapter_item_0":
                return R.layout.activity_coupons_adapter_item;
            case "layout/activity_coupons_select_adapter_item_0":
                return R.layout.activity_coupons_select_adapter_item;
            case "layout/activity_create_order_0":
                return R.layout.activity_create_order;
            case "layout/activity_main_goods_detail_0":
                return R.layout.activity_main_goods_detail;
            case "layout/activity_main_page_colloction_0":
                return R.layout.activity_main_page_colloction;
            case "layout/activity_notification_adapter_item_0":
                return R.layout.activity_notification_adapter_item;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            case "layout/activity_post_custom_clearance_0":
                return R.layout.activity_post_custom_clearance;
            case "layout/activity_user_info_0":
                return R.layout.activity_user_info;
            case "layout/activity_what_wear_tomorrow_0":
                return R.layout.activity_what_wear_tomorrow;
            case "layout/address_item_0":
                return R.layout.address_item;
            case "layout/address_item_select_0":
                return R.layout.address_item_select;
            case "layout/collocation_comment_adapter_item_0":
                return R.layout.collocation_comment_adapter_item;
            case "layout/collocation_goods_item_0":
                return R.layout.collocation_goods_item;
            case "layout/deliver_item_layout_0":
                return R.layout.deliver_item_layout;
            case "layout/focus_theme_item_0":
                return R.layout.focus_theme_item;
            case "layout/main_mine_gv_item_0":
                return R.layout.main_mine_gv_item;
            case "layout/main_page_adapter_item_0":
                return R.layout.main_page_adapter_item;
            case "layout/main_page_horscrollview_adapter_item_0":
                return R.layout.main_page_horscrollview_adapter_item;
            case "layout/myorder_adapter_item_0":
                return R.layout.myorder_adapter_item;
            case "layout/notifiaction_item_0":
                return R.layout.notifiaction_item;
            case "layout/order_item_0":
                return R.layout.order_item;
            case "layout/order_item_order_cancel_0":
                return R.layout.order_item_order_cancel;
            case "layout/order_item_send_good_0":
                return R.layout.order_item_send_good;
            case "layout/order_item_unpay_0":
                return R.layout.order_item_unpay;
        }
        // Unknown tags also give 0, which getDataBinder does not list and so answers with null.
        return 0;
    }

    /**
     * Returns the property name stored at that index of InnerBrLookup.sKeys; for example id 2
     * gives 'bean' and id 16 gives 'vendor'.
     */
    String convertBrIdToString(int id) {
        // Negative ids, and ids at or past the 17 stored names, give null rather than an array
        // index exception; id 17 is the first one out of range.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means the array is built only when convertBrIdToString
     * first reads it.
     */
    private static class InnerBrLookup {
        /**
         * Index 0 holds '_all', and the remaining names run alphabetically from 'address' to
         * 'vendor'; this order fixes which id each name answers to.
         */
        static String[] sKeys = new String[]{
            "_all",
            "address",
            "bean",
            "brand",
            "clear",
            "comment",
            "coupon",
            "favoriteEntity",
            "good",
            "goodsEntity",
            "listEntity",
            "logisticsEntity",
            "myCenterEntity",
            "resGetCollocation",
            "resWhatToWear",
            "themeEntity",
            "vendor"};
    }
}
