/*
 * Lets the user see and submit the identity data that customs clearance needs. onCreate loads any
 * earlier submission into the binding. Tapping either photo area opens an image picker.
 * onActivityResult then decodes the picked picture, writes it to the shared upload file, shows it
 * and uploads it, keeping the returned url for that side. The title's right button checks the name
 * and id number and posts them with both photo urls; a successful save finishes with RESULT_OK.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.async_http.AsyncHttpClient;
import com.galmelix.android.async_http.AsyncHttpResponseHandler;
import com.galmelix.android.async_http.RequestParams;
import com.galmelix.android.bean.ReqPostClean;
import com.galmelix.android.bean.UserPostCleanBean;
import com.galmelix.android.databinding.ActivityPostCustomClearanceBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResUpLoadImg;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.util.ModelUtil;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.SystemUtil;
import com.galmelix.android.widget.CustomTitle;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 清关信息: the identity (name, id number and the two id card photos) that customs clearance
 * needs. Shows what was submitted before and submits the form; the caller gets RESULT_OK after a
 * save.
 */
public class PostCustomClearanceActivity extends BaseActivity {

    /**
     * Request codes for picking the front and the back photo.
     */
    private static final int REQ_ID_FRONT = 0x100;
    /**
     * onActivityResult treats every request code other than REQ_ID_FRONT as the back photo, so the
     * two values only need to differ.
     */
    private static final int REQ_ID_BACK = 0x101;

    private ActivityPostCustomClearanceBinding binding;
    /**
     * Uploaded photo urls; null until a photo was picked and uploaded.
     */
    private String idFrontUrl, idBackUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_custom_clearance);
        CustomTitle mTitle = (CustomTitle) findViewById(R.id.title);
        mTitle.setmTitleText(R.string.post_custom_clearance, this);
        mTitle.setRightBtnTv(R.string.complete);
        binding.idFrontLl.setOnClickListener(this);
        binding.idBackLl.setOnClickListener(this);
        doGetPostInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Only the front area's id maps to REQ_ID_FRONT; any other view that reaches this point
        // after super.onClick asks for the back photo.
        startActivityForResult(pickPhoto, v.getId() == R.id.id_front_ll ? REQ_ID_FRONT : REQ_ID_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one returning no uri, changes nothing: the earlier photo and url
        // stay.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap bitmap = SystemUtil.loadBitmapFromFile(data.getData(), this);
            // The bitmap is shown only when genUploadFile reports success, so upLoadPic has a file
            // to send. Both sides use the same path, so each upload sends the file most recently
            // written.
            if (bitmap != null && SystemUtil.genUploadFile(bitmap)) {
                boolean front = requestCode == REQ_ID_FRONT;
                (front ? binding.idFront : binding.idBack).setImageBitmap(bitmap);
                // The upload runs asynchronously; this side's url is set later, in the response
                // handler.
                upLoadPic(front);
            }
        }
    }

    /**
     * Uploads the photo written by genUploadFile and keeps its url for the submit.
     */
    private void upLoadPic(final boolean front) {
        RequestParams requestParams = new RequestParams();
        try {
            // If the file cannot be opened, the trace is printed and the request is still sent,
            // without img_file.
            requestParams.put("img_file", new File(Constants.Directorys.UPLOADFILENAME));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        requestParams.put("imei", Device.getDeviceId(this));
        requestParams.put("ctype", "android_" + Build.VERSION.RELEASE + "_" + Build.MODEL);
        // The same t string is sent and passed to getSignStr, so v is computed from exactly the
        // value sent.
        String t = System.currentTimeMillis() + "";
        requestParams.put("t", t);
        requestParams.put("token", PreferenceManager.getInstances(this).getToken());
        requestParams.put("v", ModelUtil.getSignStr(this, t));
        // The upload address can be set through the system property galmelix.upload; without it
        // the built-in default is used.
        new AsyncHttpClient().postPic(this, System.getProperty("galmelix.upload", "https://t.shop.example/picture/upload"),
                requestParams, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        ResUpLoadImg resUpLoadImg = JSON.parseObject(content, ResUpLoadImg.class);
                        // Only a successful upload stores a url; a failed one leaves that side's
                        // previous value, which is null if there was none.
                        if (resUpLoadImg.isSuccess()) {
                            if (front) {
                                idFrontUrl = resUpLoadImg.getData().getImg_url();
                            } else {
                                idBackUrl = resUpLoadImg.getData().getImg_url();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        super.onFailure(error, content);
                        EasyToast.showShort(PostCustomClearanceActivity.this, R.string.net_error);
                    }
                });
    }

    /**
     * Fills the form with the identity already submitted; with none the form stays empty and the
     * status says it is not committed.
     */
    private void doGetPostInfo() {
        APIMananger.doGet(this, "v1/identity/info", new BaseRequest(), new AbsResultCallback<ResEntity<UserPostCleanBean>>() {
            @Override
            public void onSuccess(ResEntity<UserPostCleanBean> entity) {
                if (entity.isSuccess() && entity.getData() != null) {
                    // The photo url fields are not set from this data; they change only through
                    // uploads.
                    binding.setBean(entity.getData());
                } else {
                    binding.status.setText(R.string.not_commit);
                }
            }
        });
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Both texts are trimmed, so input of only spaces counts as empty and is refused with a
        // message before any request is made.
        String name = binding.name.getText().toString().trim();
        String idNumber = binding.idNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            return;
        }
        ReqPostClean req = new ReqPostClean();
        req.setName(name);
        req.setId_number(idNumber);
        // The urls go out as they stand, which is null for a side with no successful upload yet.
        req.setId_front(idFrontUrl);
        req.setId_back(idBackUrl);
        APIMananger.doPost(this, "v1/identity/add", req, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                // The server message is shown either way; only success sets RESULT_OK and closes
                // the screen.
                EasyToast.showShort(PostCustomClearanceActivity.this, entity.getMsg());
                if (entity.isSuccess()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }
}
