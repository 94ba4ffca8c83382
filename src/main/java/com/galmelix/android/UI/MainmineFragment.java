/*
 * Runs the "mine" tab, whose layout switches between a logged-in profile and a logged-out login
 * and register prompt. onCreateView binds views, sets up the title with a notification bell, then
 * runs initView and initGV. initView reads login state from PreferenceManager, fills the avatar
 * and name, and asks the server for the new-notice count that picks the bell icon. Taps on the
 * bell open NotifyicationActivity for a result, and an OK return re-queries the count. refresh
 * re-runs initView so a caller can re-apply the login state while the view exists.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.adapter.MyCentreGVadapter;
import com.galmelix.android.bean.ResGetNewMsgCount;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResEntity;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 我的Tab
 *
 */
public class MainmineFragment extends Fragment implements View.OnClickListener{

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The only request code this fragment sends; onActivityResult acts on nothing else.
     */
    private static final int REQ_READ_NOTIFICATION=0x110;

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.head_img)
    CircleImageView mHeadImg;
    @InjectView(R.id.gv)
    GridView mGv;
    @InjectView(R.id.aboutll)
    LinearLayout mAboutll;
    @InjectView(R.id.feedbackll)
    LinearLayout mFeedbackll;
    @InjectView(R.id.loginBtn)
    TextView mLoginBtn;
    @InjectView(R.id.registBtn)
    TextView mRegistBtn;
    @InjectView(R.id.edit_userinfo_icon)
    ImageView mEditUserinfoIcon;
    @InjectView(R.id.user_name_tv)
    TextView mUserNameTv;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;


    /**
     * Created in initGV with an empty list; the grid's click routing below does not read its data.
     */
    private MyCentreGVadapter centreGVadapter;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainmineFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static MainmineFragment newInstance(String param1, String param2) {
        MainmineFragment fragment = new MainmineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public MainmineFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView= inflater.inflate(R.layout.fragment_mainmine, container, false);
        ButterKnife.inject(this, rootView);

        // The title's right image gets this fragment as its listener, so bell taps arrive in
        // onClick.
        mTitle.hideOrShowLeftBtn(false);
        mTitle.setmTitleText(R.string.mime);
        mTitle.setImgRight(R.mipmap.notification_icon);
        mTitle.getImgRight().setOnClickListener(this);

        initView();
        initGV();
        return rootView;
    }
    //获取通知状态
    private void doGetNotifiCations(){
        // Only a successful reply with data and a count above zero shows notification_icon_new; a
        // count of 0, a failed reply or missing data all restore the plain bell. The callback
        // touches mTitle, so it relies on the view still being bound when the reply comes.
        APIMananger.doGet(getActivity(), "notice/new", new BaseRequest(), new AbsResultCallback<ResEntity<ResGetNewMsgCount>>() {
            @Override
            public void onSuccess(ResEntity<ResGetNewMsgCount> entity) {
                if(entity.isSuccess()&&entity.getData()!=null){
                    if(entity.getData().getCount()>0){
                        mTitle.setImgRight(R.mipmap.notification_icon_new);
                    }else{
                        mTitle.setImgRight(R.mipmap.notification_icon);
                    }
                }else{
                    mTitle.setImgRight(R.mipmap.notification_icon);
                }
            }
        });
    }

    private void initView() {
        // Login state is read again on every call, which is what lets refresh switch layouts.
        if (PreferenceManager.getInstances(getActivity()).isLogin()){
            mGv.setVisibility(View.VISIBLE);
            mRegistBtn.setVisibility(View.GONE);
            mLoginBtn.setVisibility(View.GONE);
            mUserNameTv.setVisibility(View.VISIBLE);


            // A logged-in user without a stored user bean keeps whatever avatar and name the views
            // already show. An empty head-image URL skips Picasso, and a failed load shows
            // head_bg_default.
            if(PreferenceManager.getInstances(getActivity()).getUserBean()!=null){
                if(!TextUtils.isEmpty(PreferenceManager.getInstances(getActivity()).getUserBean().getHeadimg())){
                    Picasso.with(getActivity())
                            .load(PreferenceManager.getInstances(getActivity()).getUserBean().getHeadimg())
                            .error(R.mipmap.head_bg_default)
                            .into(mHeadImg);
                }

                mUserNameTv.setText(PreferenceManager.getInstances(getActivity()).getUserBean().getUsername());
            }
            // Notifications are queried only for logged-in users; logged-out users get the plain
            // icon.
            doGetNotifiCations();

        }else{
            // Resets the avatar and the bell because an earlier logged-in pass may have loaded a user
            // picture or shown new notices.
            mHeadImg.setImageResource(R.mipmap.head_bg_default);
            mGv.setVisibility(View.GONE);
            mRegistBtn.setVisibility(View.VISIBLE);
            mLoginBtn.setVisibility(View.VISIBLE);
            mUserNameTv.setVisibility(View.GONE);
            mTitle.setImgRight(R.mipmap.notification_icon);
        }
    }

    @OnClick(R.id.loginBtn)
    void goLoing(){
        LoginActivity.goThis(getActivity(),LoginActivity.class);
    }
    @OnClick(R.id.registBtn)
    void goRegist(){
        RegisterActivity.goRegWithActionType(getActivity(),"1",getString(R.string.register));
    }

    @OnClick(R.id.head_img)
    void goEditUserInfo() {
        //已经登陆
        if (PreferenceManager.getInstances(getActivity()).isLogin()) {
            UserInfo.goThis(getActivity(), UserInfo.class);
        }
    }


    //初始化GV
    private void initGV() {
        centreGVadapter=new MyCentreGVadapter(getActivity(),new ArrayList<>());
        mGv.setAdapter(centreGVadapter);
        //gv每个item的点击事件
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Navigation depends only on the tapped position: 0 opens orders, 1 hearts, 2
                // coupons, 3 followed themes, 4 body data and 5 addresses. Any other position is
                // ignored.
                switch (position) {
                    case 0:
                        //我的订单
                        MyOrderNewActivity.goThis(getActivity(),MyOrderNewActivity.class);
                        break;
                    case 1:
                        //我的轻点红心
                        MyRedHeartActivity.goThis(getActivity(),MyRedHeartActivity.class);
                        break;
                    case 2:
                        //我的优惠券跳转
                        CouponsActivity.goThis(getActivity(),CouponsActivity.class);
                        break;
                    case 3:
                        //我关注的专题
                        MyFocusThemeActivity.goThis(getActivity(),MyFocusThemeActivity.class);
                        break;
                    case 4:
                        //身体数据
                        BodyDataActivity.goThis(getActivity(),BodyDataActivity.class);
                        break;

                    case 5:
                        //地址管理
                        AddressActivity.goThis(getActivity(),AddressActivity.class);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
    @OnClick(R.id.aboutll)
    void goAbout(){
        AboutUsActivity.goThis(getActivity(),AboutUsActivity.class);
    }
    @OnClick(R.id.feedbackll)
    void goFeedBack(){
        FeedBackActivity.goThis(getActivity(),FeedBackActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only notificationImg is handled; the bell was registered to this listener in
        // onCreateView.
        switch (v.getId()) {
            case R.id.notificationImg:
                Intent notificationInent = new Intent(getActivity(), NotifyicationActivity.class);
                // Started for a result so that an OK return can refresh the bell after notices are
                // read.
                startActivityForResult(notificationInent,REQ_READ_NOTIFICATION);
                break;
        }
    }

    /**
     * initView dereferences bound views, so this is only valid between onCreateView and
     * onDestroyView. It does not rebuild the grid.
     */
    public void refresh(){
        initView();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the bell icon as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_READ_NOTIFICATION:
                    doGetNotifiCations();
                    break;
            }
        }
    }
}
