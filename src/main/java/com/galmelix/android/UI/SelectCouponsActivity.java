/*
 * Shows the coupons usable for the order total passed in the 'data_extra' extra, lets the user
 * pick one or opt out, and returns the choice to the caller. onCreate binds the views, builds the
 * adapter over an empty list, then fetches the real list from v1/coupon/use. A chosen coupon
 * arrives as a USE_COUPONS message to the Handler exposed by getHandler. Checking the opt-out box
 * clears it again. The confirm button sends back whichever price and id pair is current.
 */
package com.galmelix.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.CouponsSelectAdapter;
import com.galmelix.android.bean.CouponsBean;
import com.galmelix.android.bean.ReqGetCouponsUse;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponsActivity extends BaseActivity{
    List<CouponsBean> datas = new ArrayList<CouponsBean>();
    CouponsSelectAdapter adapter;
    @InjectView(R.id.title) CustomTitle mTitle;
    @InjectView(R.id.listView) ListView mListView;
    @InjectView(R.id.not_use_coupons) LinearLayout mNotUseCoupons;
    @InjectView(R.id.notUseCouponsCheckbox) CheckBox mNotUseCouponsCheckbox;
    /**
     * -1 means no coupon is chosen. It stays -1 if the user never picks one or checks the opt-out
     * box.
     */
    private int couponsPrice = -1;
    public static final int USE_COUPONS = 0x100;
    private int couponsId;//返回的优惠券ID
    /**
     * arg1 carries the price and arg2 the id: a message with arg1=20 and arg2=5 sets couponsPrice
     * to 20 and couponsId to 5. Unchecking the opt-out box first keeps "coupon chosen" and "no
     * coupon" exclusive, and the unchecking fires no reset because the listener only acts on
     * checks.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case USE_COUPONS:
                    mNotUseCouponsCheckbox.setChecked(false);
                    couponsPrice = msg.arg1;
                    couponsId = msg.arg2;
                    break;
            }
        }
    };

    public Handler getHandler(){
        return this.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupons);
        ButterKnife.inject(this);
        initViews();
        doGetCoupons();
    }

    private void doGetCoupons() {
        ReqGetCouponsUse reqGetCouponsUse = new ReqGetCouponsUse();
        reqGetCouponsUse.setTotal(getIntent().getStringExtra("data_extra"));
        APIMananger.doGet(this, "v1/coupon/use", reqGetCouponsUse, new AbsResultCallback<ResListEntity<CouponsBean>>() {
            @Override
            public void onSuccess(ResListEntity<CouponsBean> entity) {
                // On failure datas and the adapter keep the empty list they started with, and only
                // the server message is shown.
                if(entity.isSuccess()){
                    datas = entity.getData();
                    adapter.setList(datas);
                }else {
                    EasyToast.showShort(SelectCouponsActivity.this, entity.getMsg());
                }
            }
        });
    }

    private void initViews() {
        mTitle.setmTitleText(R.string.navigation_coupons,this);
        mTitle.setRightBtnTv(R.string.confirm);
        // The adapter starts on the empty datas list. doGetCoupons later hands it the fetched list
        // through setList.
        adapter = new CouponsSelectAdapter(this,datas);
        mListView.setAdapter(adapter);
        mNotUseCouponsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking the box clears the coupon checkboxes and the chosen coupon.
                // Unchecking it leaves the current state alone.
                if (isChecked){
                    adapter.resetCheckbox();
                    couponsPrice = -1;
                    couponsId = 0;
                }
            }
        });
    }

    /**
     * Tapping the row toggles the checkbox, so the checked-change listener does the clearing. A
     * second tap unchecks it without restoring any earlier choice.
     */
    @OnClick(R.id.not_use_coupons) void donotUseCoupond(){
        mNotUseCouponsCheckbox.toggle();
    }

    /**
     * The result carries the price under 'data_extra' and the id under CONPONSID with RESULT_OK.
     * If nothing was picked, these are -1 and 0.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
        Intent backIntent = new Intent();
        backIntent.putExtra("data_extra",couponsPrice);
        backIntent.putExtra(CONPONSID,couponsId);
        setResult(RESULT_OK,backIntent);
        finish();
    }

    public static final String CONPONSID = "conponsId";
}
