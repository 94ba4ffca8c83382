/*
 * Popup for choosing up to three goods attributes and a quantity. The first params entry supplies
 * the goods detail, and mDatas supplies three tag lists (indexes 0, 1, 2) shown in three
 * TagFlowLayouts. beforeInitWeNeedSomeParams must run before initViews, and initViews before
 * initEvents, because each reads fields the earlier one fills. Tag taps store one attribute and,
 * if allowed, send the "one,two,three" string through the callback; quantity changes send the same
 * string. Confirm sends attributes, goods id and quantity, then closes. setPrice lets the caller
 * replace the price text.
 */
package com.galmelix.android.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.UI.SizeHelperActivity;
import com.galmelix.android.adapter.base.BasePopupWindowForListView;
import com.galmelix.android.bean.ResGetGoodsDetailNew;
import com.galmelix.android.interfaces.GoodsSelectPopuwindowCallBack;
import com.galmelix.android.util.D;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.GoodsSelectPopowindow;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsPopuwindowNew extends BasePopupWindowForListView<List<String>> implements View.OnClickListener {
    /**
     * Tag taps store an attribute only when this is set, so with no callback every selection stays
     * empty and confirm shows attrs_wrong.
     */
    private GoodsSelectPopuwindowCallBack mCallBack;
    private ResGetGoodsDetailNew resGetGoodsDetail;
    // 当前商品全部子规格价格列表
    private List<String> attrslistExsit;

    /**
     * Each part starts as "", so getAttrs gives ",," before any tap and a partial choice such as
     * "Red,," keeps the places of the unchosen parts.
     */
    private String attrsOne = "";
    private String attrsTwo = "";
    private String attrsThree = "";
    private Map<Integer, TextView> attrsTwoMaps = new HashMap<>();
    private Map<Integer, TextView> attrsThreeMaps = new HashMap<>();

    /**
     * Joins the three parts with commas; attrsOne "Red", attrsTwo "M" and attrsThree "" give
     * "Red,M,". The checks below compare this format against getAttr strings from attrs_price.
     */
    public String getAttrs() {
        return attrsOne + "," + attrsTwo + "," + attrsThree;
    }

    public SelectGoodsPopuwindowNew(View contentView, int width, int height, boolean focusable, List<List<String>> mDatas, Object... params) {
        super(contentView, width, height, focusable, mDatas, params);
    }

    public void setmCallBack(GoodsSelectPopuwindowCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void beforeInitWeNeedSomeParams(Object... params) {
        // params[0] must be a ResGetGoodsDetailNew; another type throws ClassCastException and
        // empty params throw ArrayIndexOutOfBoundsException.
        resGetGoodsDetail = (ResGetGoodsDetailNew) params[0];
    }

    private LayoutInflater mLayouInflater;

    ImageView mImg;
    TextView mName;
    TextView twoTv;
    // 类型，如尺码，长度
    TextView oneTv;
    TextView threeTv;
    TextView sizeTips;
    private LinearLayout siezLL;
    private EditText numEdit;

    private Button addCountBtn;
    private Button reduceCountBtn;
    TextView price;

    Button mCancelBtn;
    Button mConfirmBtn;

    TagFlowLayout tagFlowLayoutOne;
    TagFlowLayout tagFlowLayoutTwo;
    TagFlowLayout tagFlowLayoutThree;

    private List<String> tagFlowLayoutOneList;
    private List<String> tagFlowLayoutTwoList;
    private List<String> tagFlowLayoutThreeList;

    private View colorLine;
    private View sizeLine;
    private View mqLine;

    @Override
    public void initViews() {
        mLayouInflater = LayoutInflater.from(context);

        mImg = (ImageView) mContentView.findViewById(R.id.img);
        mName = (TextView) mContentView.findViewById(R.id.name);
        // 颜色名
        oneTv = (TextView) mContentView.findViewById(R.id.oneTv);
        // 尺码帮助
        sizeTips = (TextView) mContentView.findViewById(R.id.sizeTips);
        // Html.fromHtml renders the help text underlined so it reads as a link; tapping it goes to
        // the sizeTips case in onClick.
        sizeTips.setText(Html.fromHtml("<u>" + context.getString(R.string.category_size_helper) + "</u>"));
        sizeTips.setOnClickListener(this);
        // 尺码
        siezLL = (LinearLayout) mContentView.findViewById(R.id.sizeLL);
        // 尺码名
        twoTv = (TextView) mContentView.findViewById(R.id.twoTv);
        threeTv = (TextView) mContentView.findViewById(R.id.threeTv);
        // 购买数量
        numEdit = (EditText) mContentView.findViewById(R.id.numEdt);
        // 当前商品总价
        price = (TextView) mContentView.findViewById(R.id.price);
        // 取消
        mCancelBtn = (Button) mContentView.findViewById(R.id.cancelBtn);
        // 减
        reduceCountBtn = (Button) mContentView.findViewById(R.id.reduceCountBtn);
        // 加
        addCountBtn = (Button) mContentView.findViewById(R.id.addCountBtn);
        // 确认
        mConfirmBtn = (Button) mContentView.findViewById(R.id.confirmBtn);

        tagFlowLayoutOne = (TagFlowLayout) mContentView.findViewById(R.id.id_flowlayout_one);
        tagFlowLayoutTwo = (TagFlowLayout) mContentView.findViewById(R.id.id_flowlayout_two);
        tagFlowLayoutThree = (TagFlowLayout) mContentView.findViewById(R.id.id_flowlayout_three);

        colorLine = mContentView.findViewById(R.id.color_line);
        sizeLine = mContentView.findViewById(R.id.size_line);
        mqLine = mContentView.findViewById(R.id.mq_line);

        // Shows the goods cover first; updatePic later swaps it for the cover of the chosen first
        // attribute.
        Picasso.with(context).load(resGetGoodsDetail.getCover()).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).into(mImg);

        mName.setText(resGetGoodsDetail.getName());
        // Shows the SKU price from the detail until setPrice replaces it.
        price.setText(resGetGoodsDetail.getSku_price());

        // item里面的数据集合
        tagFlowLayoutOneList = mDatas.get(0);
        // Together with the line above, mDatas must hold at least three lists, ordered first,
        // second, third attribute; fewer throws IndexOutOfBoundsException.
        tagFlowLayoutTwoList = mDatas.get(1);
        tagFlowLayoutThreeList = mDatas.get(2);

        // Built once here, so both attribute checks compare against attrs_price as it was when the
        // popup was set up.
        attrslistExsit = getAttrsPrices();

        // 清空不合法的数据
        if (tagFlowLayoutOneList != null && tagFlowLayoutOneList.size() == 1 && TextUtils.isEmpty(tagFlowLayoutOneList.get(0))) {
            // A list holding only one empty string means the attribute is absent; an empty list
            // hides that row below and gives its TagAdapter no tags.
            tagFlowLayoutOneList = new ArrayList<>();
        }

        if (tagFlowLayoutTwoList != null && tagFlowLayoutTwoList.size() == 1 && TextUtils.isEmpty(tagFlowLayoutTwoList.get(0))) {
            tagFlowLayoutTwoList = new ArrayList<>();
        }

        if (tagFlowLayoutThreeList != null && tagFlowLayoutThreeList.size() == 1 && TextUtils.isEmpty(tagFlowLayoutThreeList.get(0))) {
            tagFlowLayoutThreeList = new ArrayList<>();
        }

        // A null list makes size() throw; the catch only logs, and the visibility calls after the
        // failing one are skipped, leaving those views in their layout state.
        try {
            colorLine.setVisibility(tagFlowLayoutOneList.size() > 0 ? View.VISIBLE : View.GONE);
            sizeLine.setVisibility(tagFlowLayoutTwoList.size() > 0 ? View.VISIBLE : View.GONE);
            mqLine.setVisibility(tagFlowLayoutThreeList.size() > 0 ? View.VISIBLE : View.GONE);

            tagFlowLayoutOne.setVisibility(tagFlowLayoutOneList.size() > 0 ? View.VISIBLE : View.GONE);
            tagFlowLayoutTwo.setVisibility(tagFlowLayoutTwoList.size() > 0 ? View.VISIBLE : View.GONE);
            tagFlowLayoutThree.setVisibility(tagFlowLayoutThreeList.size() > 0 ? View.VISIBLE : View.GONE);

            oneTv.setVisibility(tagFlowLayoutOneList.size() > 0 ? View.VISIBLE : View.GONE);
            siezLL.setVisibility(tagFlowLayoutTwoList.size() > 0 ? View.VISIBLE : View.GONE);
            threeTv.setVisibility(tagFlowLayoutThreeList.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            D.d(GoodsSelectPopowindow.class, e.getMessage());
        }
    }

    /**
     * Copies getAttr of each attrs_price entry, in order, into a new list; returns null only when
     * no goods detail is set, and a null attrs_price throws in the loop.
     */
    private List<String> getAttrsPrices() {
        if (resGetGoodsDetail == null) {
            return null;
        } else {
            List<String> result = new ArrayList<>();
            List<ResGetGoodsDetailNew.AttrsPriceEntity> attrs_price = resGetGoodsDetail.getAttrs_price();
            for (ResGetGoodsDetailNew.AttrsPriceEntity item : attrs_price) {
                result.add(item.getAttr());
            }
            return result;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initEvents() {
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);

        reduceCountBtn.setOnClickListener(this);
        addCountBtn.setOnClickListener(this);

        // The first row uses goods_select_item, while the second and third rows use
        // goods_select_item_red_bg.
        tagFlowLayoutOne.setAdapter(new TagAdapter<String>(tagFlowLayoutOneList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item, tagFlowLayoutOne, false);
                tv.setText(s);
                return tv;
            }
        });

        // The first attribute is forwarded without any attrs_price check, and it also swaps the
        // main image to that value's cover.
        tagFlowLayoutOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsOne = tagFlowLayoutOneList.get(position);
                    updatePic(attrsOne);
                    mCallBack.selectAttrs(getAttrs());
                }
                return true;
            }
        });

        tagFlowLayoutTwo.setAdapter(new TagAdapter<String>(tagFlowLayoutTwoList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item_red_bg, tagFlowLayoutTwo, false);
                tv.setText(s);
                return tv;
            }
        });

        tagFlowLayoutTwo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsTwo = tagFlowLayoutTwoList.get(position);
                    // Forwarded only if some attrs_price entry starts with "one,two,"; attrsTwo
                    // stays stored even when the check fails, so confirm may still send it.
                    if (checkAttrs()) {
                        mCallBack.selectAttrs(getAttrs());
                    }
                }
                return true;
            }
        });

        tagFlowLayoutThree.setAdapter(new TagAdapter<String>(tagFlowLayoutThreeList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mLayouInflater.inflate(R.layout.goods_select_item_red_bg, tagFlowLayoutThree, false);
                tv.setText(s);
                return tv;
            }
        });

        tagFlowLayoutThree.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mCallBack != null) {
                    attrsThree = tagFlowLayoutThreeList.get(position);
                    // Needs an exact match of the full string; "Red,M,L" passes only if that entry
                    // exists. As with the second row, a failing value is still kept for confirm.
                    if (checkAttrsThird()) {
                        mCallBack.selectAttrs(getAttrs());
                    }
                }
                return true;
            }
        });
    }

    /**
     * 更新当前选中颜色下的图片
     */
    private void updatePic(String color) {
        // Nothing changes for an empty value, a missing map, an unknown key or an empty address,
        // so the previous image stays.
        if (TextUtils.isEmpty(color)) {
            return;
        }
        if (resGetGoodsDetail == null || resGetGoodsDetail.getSkuCoverMaps() == null) {
            return;
        }
        Map<String, String> map = resGetGoodsDetail.getSkuCoverMaps();

        if (map.containsKey(color) && !TextUtils.isEmpty(map.get(color))) {
            Picasso.with(context).load(map.get(color)).placeholder(R.mipmap.cheese_120).config(Bitmap.Config.RGB_565).into(mImg);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel, confirm, both count buttons and the size tip all register this listener, so each
        // lands in one of these cases.
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;

            case R.id.reduceCountBtn:
                reduceCount();
                break;

            case R.id.addCountBtn:
                addCount();
                break;

            case R.id.confirmBtn:
                // Refused only when all three parts are empty; one chosen part such as "Red,," is
                // enough, and attrs_price is not checked here.
                if (TextUtils.isEmpty(attrsOne) && TextUtils.isEmpty(attrsTwo) && TextUtils.isEmpty(attrsThree)) {
                    EasyToast.showShort(context, R.string.attrs_wrong);
                    return;
                }
                String attrs = attrsOne + "," + attrsTwo + "," + attrsThree;
                // goodNum is the trimmed field text, sent as is even when empty.
                String id = resGetGoodsDetail.getId() + "";
                String goodNum = getGoodsCount();

                if (mCallBack != null) {
                    mCallBack.selectAttrs(attrs, id, goodNum);
                }
                // Closes the popup whether or not a callback is set.
                dismiss();
                break;

            case R.id.sizeTips://尺码帮助

                // Opens SizeHelperActivity and leaves the popup open.
                SizeHelperActivity.goThis(context, SizeHelperActivity.class);

                break;
        }
    }

    private void reduceCount() {
        // An empty field counts as 1.
        int count = TextUtils.isEmpty(getGoodsCount()) ? 1 : Integer.valueOf(getGoodsCount());
        // An empty field counts as 1, and a count of 1 does nothing, so this button never takes
        // the quantity below 1; "3" becomes "2" and triggers a price query. Text that is not a
        // number makes Integer.valueOf throw NumberFormatException.
        if (count != 1) {
            --count;
            numEdit.setText(String.valueOf(count));
            sendMsgQueryPrice();
        }
    }

    /**
     * Only the attribute string is sent; the callback can read the quantity through getGoodsCount.
     */
    private void sendMsgQueryPrice() {
        if (mCallBack != null) {
            mCallBack.selectAttrs(getAttrs());
        }
    }

    private void addCount() {
        // An empty field counts as 1, so the first tap on an empty field shows 2.
        int count = TextUtils.isEmpty(getGoodsCount()) ? 1 : Integer.valueOf(getGoodsCount());
        ++count;
        numEdit.setText(String.valueOf(count));
        sendMsgQueryPrice();
    }

    public void setPrice(String price) {
        this.price.setText(price);
    }

    /**
     * Trimmed, so " 2 " reads as "2"; may be empty when the field is cleared.
     */
    public String getGoodsCount() {
        return numEdit.getText().toString().trim();
    }

    /**
     * 检查attrs是否合法
     */
    private boolean checkAttrsThird() {
        // Returns true only for an entry equal to the whole current string, such as "Red,M,L";
        // "Red,M," matches only an entry that is literally "Red,M,".
        for (String s : attrslistExsit) {
            if (s.equals(getAttrs())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查attrs是否合法
     */
    private boolean checkAttrs() {
        // The trailing comma stops a partial value from matching: "Red,M," does not match
        // "Red,ML,S".
        for (String s : attrslistExsit) {
            if (s.startsWith(attrsOne + "," + attrsTwo + ",")) {
                return true;
            }
        }

        return false;
    }

}
