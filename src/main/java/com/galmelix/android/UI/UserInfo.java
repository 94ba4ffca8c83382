/*
 * Shows and edits the signed-in user's profile by binding a UserBean to the layout. Each edit
 * (nickname, gender, birthday, avatar) ends in updateUserInfo, which patches the server and then
 * refetches the full profile. The bean comes first from Constants.resLogin and, failing that, from
 * saved preferences. After each successful refetch it is written back to both and rebound, and
 * MainUI, if open, is told to refresh. Nickname and photo edits return through onActivityResult,
 * birthday through the popup's getMND callback, and gender straight from a dialog. A new avatar is
 * uploaded first, and its returned URL is sent as the patch.
 */
package com.galmelix.android.UI;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galmelix.android.Constants;
import com.galmelix.android.R;
import com.galmelix.android.async_http.AsyncHttpClient;
import com.galmelix.android.async_http.AsyncHttpResponseHandler;
import com.galmelix.android.async_http.RequestParams;
import com.galmelix.android.bean.ReqUpdateUserInfo;
import com.galmelix.android.bean.UserBean;
import com.galmelix.android.databinding.ActivityUserInfoBinding;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.http.ResUpLoadImg;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.D;
import com.galmelix.android.util.Device;
import com.galmelix.android.util.ModelUtil;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.util.SystemUtil;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.MYDPopuwindow;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UserInfo extends BaseActivity implements MYDPopuwindow.IMNDCallBack {

    /**
     * Request codes handed to startActivityForResult; onActivityResult acts on REQ_NAME,
     * TAKE_PHOTO and CHOOSE_PHOTO.
     */
    private static final int REQ_NAME = 0x100;
    private static final int REQ_GENDER = 0x101;
    private static final int REQ_BIRTHDAY = 0x102;
    private static final int REQ_HEADPIC = 0x103;
    private static final int CHOOSE_PHOTO = 0x105;
    private static final int TAKE_PHOTO = 0x104;
    /**
     * Data-binding handle for the layout; bindData pushes the current bean into it so the profile
     * text updates.
     */
    ActivityUserInfoBinding binding;
    @InjectView(R.id.avatar)
    CircleImageView mAvatar;
    @InjectView(R.id.head_bg)
    ImageView mHeadBg;
    @InjectView(R.id.birthdaylayout)
    LinearLayout mBirthdaylayout;
    @InjectView(R.id.logout)
    Button mLogout;
    @InjectView(R.id.birthdayTv)
    TextView mBirthdayTv;
    /**
     * Profile currently shown, replaced by each successful refetch in doRefreshData.
     */
    private UserBean bean;
    /**
     * Image source for upLoadPic: either the camera's output file or the Uri returned by the
     * picker.
     */
    Uri selectedImg;
    Bitmap bitmap;
    private MYDPopuwindow mydPopuwindow;
    @InjectView(R.id.title)
    CustomTitle mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is installed through data binding before ButterKnife injects, because
        // inject looks the views up in that content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // manager belongs to the base activity and must be set here before the bean fallback below
        // and the later saveUserBean call use it.
        manager = PreferenceManager.getInstances(this);
        mydPopuwindow = new MYDPopuwindow(this, this);
        mydPopuwindow.setAnimationStyle(R.style.popu_anim);
        mTitle.setmTitleText(R.string.personal_info, this);

        // Prefers the in-memory login result and falls back to the stored bean when that static
        // field is null.
        bean = Constants.resLogin;
        if (bean == null) {
            bean = manager.getUserBean();
        }
        // bindData dereferences bean, so it relies on one of the two sources above returning a
        // profile.
        bindData();
    }

    @OnClick(R.id.post_custom_clearance_ll)
    void goPostClean() {
        PostCustomClearanceActivity.goThis(this, PostCustomClearanceActivity.class);
    }

    @OnClick(R.id.nickLayout)
    void changeNick() {
        Intent goIntent = new Intent(UserInfo.this, UserInfoChangeMsgActivity.class);
        // The current name goes in as the initial text; the edited name comes back under the same
        // data_extra key with REQ_NAME.
        goIntent.putExtra("data_extra", bean.getUsername());
        startActivityForResult(goIntent, REQ_NAME);
    }

    @OnClick(R.id.changePassword)
    void changePassword() {
        ResetPasswordActivity.goThis(this, ResetPasswordActivity.class);
    }

    @OnClick(R.id.head_ll)
    void changeHeadImg() {
        // The handler matches the chosen label's text against the same string resources, not its
        // index, so each branch follows its resource.
        final CharSequence[] items = {getString(R.string.take_photo), getString(R.string.choose_from_library), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfo.this);
        builder.setTitle(getString(R.string.alert_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // If takePicture throws while preparing the output file, the error is only printed
                // and no camera is started.
                if (items[item].equals(getString(R.string.take_photo))) {
                    try {
                        takePicture();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (items[item].equals(getString(R.string.choose_from_library))) {
                    chooseImage();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @OnClick(R.id.leftBtn)
    void back() {
        finish();
    }

    ;

    @OnClick(R.id.genderLayout)
    void selectGender() {
        final CharSequence[] items = {getString(R.string.man),
                getString(R.string.woman), getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(UserInfo.this);
        builder.setTitle(getString(R.string.alert_gender));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.man))) {
                    ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
                    // The server receives "1" for man and "0" for woman; the request carries only
                    // the gender field.
                    reqUpdateUserInfo.setGender("1");
                    updateUserInfo(reqUpdateUserInfo);
                } else if (items[item].equals(getString(R.string.woman))) {
                    ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
                    reqUpdateUserInfo.setGender("0");
                    updateUserInfo(reqUpdateUserInfo);
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    ;

    @OnClick(R.id.birthdaylayout)
    void selectBirthday() {
        // Shows the date popup at the bottom of the window; mLogout serves only as the anchor view
        // in this window.
        mydPopuwindow.showAtLocation(mLogout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getMND(int year, int month, int day) {
        // Worked example: year 1990, month 5, day 7 gives "1990-5-7", joined with dashes and no
        // zero padding.
        String birthady = year + "-" + month + "-" + day;
        ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
        reqUpdateUserInfo.setBirthday(birthady);
        updateUserInfo(reqUpdateUserInfo);
    }

    @OnClick(R.id.logout)
    void logout() {
        // Clears the stored login, asks ControlActivity to close other activities except MainUI,
        // then refreshes MainUI if it is still open.
        PreferenceManager.getInstances(this).logout();
        ControlActivity.closeAllActivityExcept(MainUI.class);
        if (ControlActivity.getActivity(MainUI.class) != null) {
            ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_NAME:
                    ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
                    reqUpdateUserInfo.setUsername(data.getStringExtra("data_extra"));
                    updateUserInfo(reqUpdateUserInfo);
                    break;
                case TAKE_PHOTO:
                    // The camera wrote into the fixed upload file prepared by takePicture, so the
                    // Uri is rebuilt from that path rather than read from data.
                    selectedImg = Uri.fromFile(new File(Constants.Directorys.UPLOADFILENAME));
                    upLoadPic();
                    break;
                case CHOOSE_PHOTO:
                    // The picker's returned Uri is the image; with no result intent nothing is
                    // uploaded.
                    if (data != null) {
                        selectedImg = data.getData();
                        upLoadPic();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void upLoadPic() {
        // Decodes the image, rewrites it to the fixed upload file through genUploadFile, and posts
        // that file only if both steps succeed; otherwise nothing happens.
        bitmap = SystemUtil.loadBitmapFromFile(selectedImg, this);
        if (bitmap != null) {
            boolean result = SystemUtil.genUploadFile(bitmap);
            if (result) {
                File file = new File(Constants.Directorys.UPLOADFILENAME);
                RequestParams requestParams = new RequestParams();
                // If the file cannot be opened, the error is printed and the request is still
                // sent, without img_file.
                try {
                    requestParams.put("img_file", file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                requestParams.put("imei", Device.getDeviceId(this));
                // ctype joins the OS release and device model, e.g. release 9 and model ABC give
                // "android_9_ABC".
                requestParams.put("ctype","android_" + Build.VERSION.RELEASE + "_" + Build.MODEL);
                // The same millisecond timestamp is sent as t and passed to getSignStr, so the
                // signature v is computed from the t the server receives.
                String t = System.currentTimeMillis()+"";
                requestParams.put("t",t);
                requestParams.put("token", PreferenceManager.getInstances(this).getToken());
                requestParams.put("v", ModelUtil.getSignStr(this, t));
                AsyncHttpClient client = new AsyncHttpClient();
                // The upload address can be replaced by setting the galmelix.upload system
                // property.
                client.postPic(this, System.getProperty("galmelix.upload", "https://t.shop.example/picture/upload"), requestParams, new AsyncHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        D.d(UserInfo.class, "onSuccess---->");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        D.d(UserInfo.class, "onSuccess---->");

                    }

                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        D.d(UserInfo.class, "onSuccess---->" + content);
                        ResUpLoadImg resUpLoadImg = JSON.parseObject(content, ResUpLoadImg.class);
                        // A successful upload yields an image URL, which is patched into the
                        // profile as headimg and so ends in a refetch like every other edit.
                        if (resUpLoadImg.isSuccess()) {
                            ReqUpdateUserInfo reqUpdateUserInfo = new ReqUpdateUserInfo();
                            reqUpdateUserInfo.setHeadimg(resUpLoadImg.getData().getImg_url());
                            updateUserInfo(reqUpdateUserInfo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        super.onFailure(error, content);
                        D.d(UserInfo.class, "onFailure---->" + content);
                    }
                });
            }
        }
    }

    private void updateUserInfo(ReqUpdateUserInfo reqUpdateUserInfo) {
        // Every edit sends only its changed field; on success the whole profile is refetched
        // rather than updated locally, so the screen shows what the server stored.
        APIMananger.doGet(this, "v1/user/patch", reqUpdateUserInfo, new AbsResultCallback<ResEntityCommon>() {
            @Override
            public void onSuccess(ResEntityCommon entity) {
                if (entity.isSuccess()) {
                    doRefreshData();
                }
            }
        });
    }

    private void doRefreshData() {
        APIMananger.doGet(this, "v1/user/info", new BaseRequest(), new AbsResultCallback<ResEntity<UserBean>>() {
            @Override
            public void onSuccess(ResEntity<UserBean> entity) {
                if (entity.isSuccess()) {
                    bean = entity.getData();
                    // The new profile goes to memory, preferences and the binding, so init finds
                    // it whichever source it reads next time.
                    Constants.resLogin = bean;
                    manager.saveUserBean(bean);
                    bindData();
                    if (ControlActivity.getActivity(MainUI.class) != null) {
                        ((MainUI) ControlActivity.getActivity(MainUI.class)).refresh();
                    }
                }
            }
        });
    }

    private void bindData() {
        binding.setBean(bean);
        D.d(UserInfo.class, "bean.getHeadimg()---->" + bean.getHeadimg());
        // With an empty image URL the avatar keeps what the layout shows; otherwise Picasso loads
        // it as RGB_565, showing my_head while loading.
        if (!TextUtils.isEmpty(bean.getHeadimg())) {
            Picasso.with(this).load(bean.getHeadimg()).placeholder(R.mipmap.my_head).config(Bitmap.Config.RGB_565).into(mAvatar);
        }
    }

    private void chooseImage() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, CHOOSE_PHOTO);

    }

    private void takePicture() throws IOException {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = new File(Constants.Directorys.UPLOADFILENAME);
        // Deleting and recreating leaves an empty file at the fixed path before the camera is
        // asked to write there.
        if (file.exists()) {
            file.delete();
            file.createNewFile();
        } else {
            file.createNewFile();
        }
        // EXTRA_OUTPUT makes the camera store the photo in that file, which onActivityResult then
        // reads for TAKE_PHOTO.
        camera.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));

        startActivityForResult(camera, TAKE_PHOTO);
    }
}
