/*
 * Runs the wear tab, where the user picks a style and a scene and then launches a try-on screen
 * with both choices. Tapping either image starts a picker activity for a result. onActivityResult
 * then fills that side's label and image and stores the chosen id. setBtnStatus enables the try-on
 * text only once both ids are set and non-zero. testWearWhat passes the pair to WhatWearTomorrow
 * and clears the ids. Views exist only between ButterKnife.inject in onCreateView and
 * ButterKnife.reset in onDestroyView, so every view access depends on that window.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

/**
 * 首页——穿衣Tab
 */
public class MainWearFragment extends Fragment {

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    //风格选择界面请求码
    public static final int req_style = 0x100;
    //场景选择界面请求码
    public static final int req_scene = 0x101;


    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.wearStyleImg)
    ImageView mWearStyleImg;
    @InjectView(R.id.wearDestinationImg)
    ImageView mWearDestinationImg;
    @InjectView(R.id.wearTv)
    TextView mWearTv;
    @InjectView(R.id.wearStyleTv)
    TextView mWearStyleTv;
    @InjectView(R.id.wearDestinationTv)
    TextView mWearDestinationTv;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    //界面标题参数
    public static final String TITLEEXTRA = "titleextra";
    //图片位置参数
    public static  final String IMGEXTRA="imgextra";
    //所选风格或场景的ID
    public static final String IDEXTRA="idextra";

    //风格选择界面资源圖片
    private int[] styleResIds = new int[]{R.mipmap.style_selected_1,R.mipmap.style_selected_2,
    R.mipmap.style_selected_3,R.mipmap.style_selected_4,R.mipmap.style_selected_5,
    R.mipmap.style_selected_6,R.mipmap.style_selected_7};

    //场景选择界面资源圖片
    private int[] sceneResIds = new int[]{R.mipmap.scene_selected_1,R.mipmap.scene_selected_2,
    R.mipmap.scene_selected_3,R.mipmap.scene_selected_4,R.mipmap.scene_selected_5,R.mipmap.scene_selected_6,};


    /**
     * Both stay null until their picker returns and go back to null after each try-on launch;
     * setBtnStatus treats null and 0 alike as not chosen.
     */
    private Integer styleId,sceneId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MainWearFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static MainWearFragment newInstance(String param1, String param2) {
        MainWearFragment fragment = new MainWearFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public MainWearFragment() {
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
        View rootView= inflater.inflate(R.layout.fragment_main_wear, container, false);
        // Must run before initView, which dereferences mTitle.
        ButterKnife.inject(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mTitle.setmTitleText(R.string.main_wear_title);
        mTitle.getLeftBtn().setVisibility(View.GONE);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick(R.id.wearStyleImg)
    void selectWearByStyle(){
       Intent goIntent= new Intent(getActivity(),StyleSelectActivity.class);
        startActivityForResult(goIntent,req_style);
    }

    @OnClick(R.id.wearDestinationImg)
    void selectWearByScene(){
        Intent goIntent= new Intent(getActivity(),SceneSelectActivity.class);
        startActivityForResult(goIntent,req_scene);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the labels, images and ids unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String title=data.getStringExtra(TITLEEXTRA);
            // Missing extras fall back to 0, which shows the first image and stores id 0, and an
            // id of 0 keeps the button disabled.
            int position=data.getIntExtra(IMGEXTRA,0);
            int id=data.getIntExtra(IDEXTRA,0);
            switch (requestCode) {
                case req_style:
                    //风格选择界面
                    mWearStyleTv.setText(title);
                    mWearStyleImg.setImageResource(styleResIds[position]);
                    styleId= id;
                    setBtnStatus();
                    break;
                case req_scene:
                    mWearDestinationTv.setText(title);
                    mWearDestinationImg.setImageResource(sceneResIds[position]);
                    //场景ID
                    sceneId= id;
                    setBtnStatus();
                    break;
            }
        }
    }

    //设置试穿按钮是否可以点击
    private void setBtnStatus(){
        // Enabled only when both ids are non-null and non-zero; for example, style 4 with the
        // scene still null leaves it unclickable in unpress_btn. Each null test comes first, so
        // the comparison with 0 never unboxes null.
        if((sceneId==null||sceneId==0)||(styleId==null||styleId==0)){
            mWearTv.setClickable(false);
            mWearTv.setBackgroundColor(getResources().getColor(R.color.unpress_btn));

        }else{
            mWearTv.setClickable(true);
            mWearTv.setBackgroundColor(getResources().getColor(R.color.red_deep));
        }
    }

    //试穿按钮响应
    @OnClick(R.id.wearTv)
    void testWearWhat(){

        // Before any picker returns, the text is still clickable from its listener binding, so
        // this guard makes such taps do nothing.
        if(styleId==null||sceneId==null){
            return;
        }
        //场景－风格
        String StringExtra=sceneId+","+styleId;
        WhatWearTomorrow.goWithExtra(getActivity(),WhatWearTomorrow.class,StringExtra);
        // Clearing the ids and re-running setBtnStatus disables the button until both choices are
        // made again; the labels and images keep showing the last picks.
        sceneId=null;
        styleId=null;
        setBtnStatus();
    }
}
