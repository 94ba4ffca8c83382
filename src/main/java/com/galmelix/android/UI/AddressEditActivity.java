/*
 * Edits one saved address. onCreate loads the address list from v1/address/info and binds the
 * entry at the intent's position. The popup fills province, city and district through
 * selectResult. The title's right button validates the fields and sends them to v1/address/patch.
 * The text fields reach the string fields only through checkInput, which must run before
 * doUpdateAddress builds its request, and a successful update returns RESULT_OK to the caller.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.AddressBean;
import com.galmelix.android.bean.ReqEditAddress;
import com.galmelix.android.databinding.ActivityAddressEditBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PCAPopWindow;

public class AddressEditActivity extends BaseActivity implements PCAPopWindow.onSelect {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.nameEdt)
    EditText mNameEdt;
    @InjectView(R.id.phoneEdt)
    EditText mPhoneEdt;
    @InjectView(R.id.pcaEdt)
    EditText mPcaEdt;
    @InjectView(R.id.addrEdt)
    EditText mAddrEdt;
    @InjectView(R.id.post_custom_clearance_id)
    LinearLayout mPostCustomClearanceId;
    @InjectView(R.id.postCodeEdt)
    EditText mPostCodeEdt;
    /**
     * Intent key for the list index, separate from BaseActivity's DATA_EXTRA.
     */
    private final static String POSEXTRA = "POSEXTRA";

    ActivityAddressEditBinding binding;
    private String phone;
    private String name;
    private String addr;
    private String postCode;
    /**
     * Only selectResult sets province, city and district, so they are sent as null if the user
     * never picks from the popup.
     */
    private String province;
    private String city;
    private String district;
    private AddressBean addressBean;
    /**
     * Index into the server's address list; it is also sent in the update request to name the
     * entry to change.
     */
    private int pos;

    /**
     * Takes an Activity because it starts for a result: the caller receives reqCode with RESULT_OK
     * once the update succeeds.
     */
    public static void goWithSeriable(Activity context, Class clzz, int pos, int reqCode) {
        Intent goIntent = new Intent(context, clzz);
        goIntent.putExtra(POSEXTRA, pos);
        context.startActivityForResult(goIntent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set through data binding so that binding.setBean can later fill the same
        // views that ButterKnife injects next.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.address, this);
        mTitle.setRightBtnTv(R.string.complete);
        // Defaults to 0, the first address, when no position was passed.
        pos=getIntent().getIntExtra(POSEXTRA,0);
        doGetAddress();
    }

    private void doGetAddress() {
        APIMananger.doGet(this, "v1/address/info", new BaseRequest(), new AbsResultCallback<ResListEntity<AddressBean>>() {
            @Override
            public void onSuccess(ResListEntity<AddressBean> entity) {
                if (entity.isSuccess()) {
                    addressBean = entity.getData().get(pos);
                    binding.setBean(addressBean);
                }
            }
        });
    }


    @OnClick(R.id.post_custom_clearance_id)
    void goPostCustomClearanceId() {
        PostCustomClearanceActivity.goThis(this, PostCustomClearanceActivity.class);
    }

    @OnClick(R.id.pcaEdt)
    void selectPCA() {
        new PCAPopWindow(this, mPcaEdt, this).openPopuwindow();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // checkInput returns true when a required field is empty, so the update is sent only when
        // it returns false.
        if (!checkInput()) {
            doUpdateAddress();
        }

    }

    private void doUpdateAddress() {
        ReqEditAddress reqEditAddress=new ReqEditAddress();
        reqEditAddress.setName(name);
        reqEditAddress.setPhone(phone);
        reqEditAddress.setProvince(province);
        reqEditAddress.setCity(city);
        reqEditAddress.setDistrict(district);
        reqEditAddress.setPos(pos);
        reqEditAddress.setPostcode(postCode);
        reqEditAddress.setAddr(addr);
        APIMananger.doGet(this, "v1/address/patch", reqEditAddress, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                // The server's message is shown in both cases; only success sets the result and
                // closes the screen.
                EasyToast.showShort(AddressEditActivity.this,entity.getMsg());
                if (entity.isSuccess()){
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
    }

    private boolean checkInput() {
        boolean empty = false;
        phone = mPhoneEdt.getText().toString().trim();
        name = mNameEdt.getText().toString().trim();
        addr = mAddrEdt.getText().toString().trim();
        postCode = mPostCodeEdt.getText().toString().trim();
        // The postal code is read but not required; phone, name and street address must be
        // non-empty after trimming, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(addr)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            empty = true;
        }
        return empty;
    }

    @Override
    public void selectResult(String provice, String city, String area) {
        this.province = provice;
        this.city = city;
        this.district = area;
        // The three parts are joined with no separator, so picks A, B and C display as ABC.
        mPcaEdt.setText(province + this.city + district);
    }
}
