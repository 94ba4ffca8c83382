/*
 * Lets the user enter a new recipient address and send it to the server, returning RESULT_OK to
 * the caller once the server accepts it. Picking a region opens a PCAPopWindow, which reports back
 * through selectResult; that method stores province, city and district. Pressing the title bar's
 * right button runs checkInput, which reads the text fields into the string fields. Only when no
 * required value is empty does doAddAddress send them.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqAddAddress;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PCAPopWindow;

/**
 * 新增收件人地址
 */
public class AddAddressActivity extends BaseActivity implements PCAPopWindow.onSelect {
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pcaEdt)
    EditText mPcaEdt;

    /***
     * 海关后商品自退的入口
     */
    @InjectView(R.id.post_custom_clearance_id)
    LinearLayout mPostCustomClearanceId;
    //姓名
    @InjectView(R.id.nameEdt)
    EditText mNameEdt;
    //电话号码
    @InjectView(R.id.phoneEdt)
    EditText mPhoneEdt;
    //地址
    @InjectView(R.id.addrEdt)
    EditText mAddrEdt;
    //邮政编码
    @InjectView(R.id.postCodeEdt)
    EditText mPostCodeEdt;

    /*****
     * 启动方法
     *
     * @param _activity
     * @param _requestCode
     */
    public static void goEditAddress(Activity _activity, int _requestCode) {
        Intent goInent = new Intent(_activity, AddAddressActivity.class);
        _activity.startActivityForResult(goInent, _requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.address, this);
        mTitle.setRightBtnTv(R.string.complete);
    }

    @OnClick(R.id.post_custom_clearance_id)
    void goPostCustomClearanceId() {
        PostCustomClearanceActivity.goThis(this, PostCustomClearanceActivity.class);
    }

    /**
     * 选择的省份，城市，城区
     */
    private String province, city, district;

    //联动选择地址
    @OnClick(R.id.pcaEdt)
    void selectPCA() {
        // The choice from the popup does not come back here as a return value; it arrives later
        // through selectResult.
        hideKeyboard(mPcaEdt);
        PCAPopWindow popWindow = new PCAPopWindow(this, mPcaEdt, this);
        popWindow.openPopuwindow();
    }


    @Override
    public void onRightClick() {
        super.onRightClick();
        // checkInput returns true when input is incomplete, so the request is sent only on a false
        // result. It also fills phone, name, addr and postcode, which doAddAddress reads.
        if (!checkInput()) {
            doAddAddress();
        }
    }

    /******
     * 添加地址信息接口
     */
    private void doAddAddress() {
        ReqAddAddress req = new ReqAddAddress();
        req.setPhone(phone);
        req.setAddr(addr);
        req.setCity(city);
        req.setDistrict(district);
        req.setProvince(province);
        req.setName(name);
        req.setPostcode(postcode);
        // Relies on checkInput having run just before, since the strings sent are the ones it
        // stored. The server message is toasted either way, and the screen closes with RESULT_OK
        // only on success.
        APIMananger.doGet(this, "v1/address/add", req, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon _entity) {
                EasyToast.showShort(AddAddressActivity.this, _entity.getMsg());
                if (_entity.isSuccess()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    private String phone, name, addr, postcode;

    /*****
     * 输入检验
     *
     * @return 输入不完整时为true
     */
    private boolean checkInput() {
        boolean isnotOK = false;
        phone = mPhoneEdt.getText().toString().trim();
        name = mNameEdt.getText().toString().trim();
        addr = mAddrEdt.getText().toString().trim();
        postcode = mPostCodeEdt.getText().toString().trim();
        // district is not checked, so it may be sent empty. city and province are set only through
        // selectResult, so they stay null and fail this check until a region is picked.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(addr) || TextUtils.isEmpty(city)
                || TextUtils.isEmpty(province) || TextUtils.isEmpty(postcode)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            isnotOK = true;
        }

        return isnotOK;
    }


    @Override
    public void selectResult(String _province, String _city, String _disitrict) {
        province = _province;
        city = _city;
        district = _disitrict;
        // The three names are joined with no separator, so province A, city B and district C show
        // as ABC.
        mPcaEdt.setText(province + city + district);
    }
}
