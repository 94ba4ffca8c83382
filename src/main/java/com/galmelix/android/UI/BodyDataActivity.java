/*
 * Shows and edits the user's body measurements and body-style choice, stored through
 * PreferenceManager. onCreate binds the views, checks the radio button for the stored style, and
 * fills the text views from the stored measurement bean. Tapping a measurement row records the
 * measurement in bodyaction and opens a BodyDataSelector. When the selector calls back, back
 * writes the value to the matching text view and to bean. A style choice is saved as soon as it is
 * clicked, but measurements are saved only once, in onDestroy.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.galmelix.android.R;
import com.galmelix.android.bean.BodyDataBean;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.BodyDataSelector;
import com.galmelix.android.widget.CustomTitle;

/**
 * des：我的身材数据
 */
public class BodyDataActivity extends BaseActivity  implements  BodyDataSelector.CallBack{

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.body_style_1)
    RadioButton mBodyStyle1;
    @InjectView(R.id.body_style_2)
    RadioButton mBodyStyle2;
    @InjectView(R.id.body_style_3)
    RadioButton mBodyStyle3;
    @InjectView(R.id.body_style_4)
    RadioButton mBodyStyle4;
    @InjectView(R.id.body_style_5)
    RadioButton mBodyStyle5;
    @InjectView(R.id.weightTv)
    TextView mWeightTv;
    @InjectView(R.id.heightTv)
    TextView mHeightTv;
    @InjectView(R.id.braTv)
    TextView mBraTv;
    @InjectView(R.id.waistTv)
    TextView mWaistTv;
    @InjectView(R.id.hipsTv)
    TextView mHipsTv;
    @InjectView(R.id.armTv)
    TextView mArmTv;
    @InjectView(R.id.legTv)
    TextView mLegTv;
    @InjectView(R.id.footTv)
    TextView mFootTv;

    /**
     * A new selector is created on every row tap, and this field keeps only the most recent one.
     */
    BodyDataSelector selector;

    PreferenceManager manager;

    /**
     * Working copy of the measurements. After setBodyData it is never null, back edits it, and
     * onDestroy persists it as a whole.
     */
    BodyDataBean bean;

    /**
     * Has one constant per editable measurement. Together with bodyaction, it tells back which
     * field a selected value belongs to.
     */
    enum  Bodyaction{
        weight ,height,bra, waist , hips, arm, leg, foot
    };

    /**
     * Null until the first row tap. It is set before each selector opens, so back sees the
     * measurement that was tapped last.
     */
    Bodyaction bodyaction;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_data);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.body_data_title, this);
        // manager must be assigned here, before setMyBodyStyle and setBodyData, because both read
        // from it.
        manager = PreferenceManager.getInstances(this);
        setMyBodyStyle();
        setBodyData();
    }

    private void setBodyData(){
        bean = manager.getBodydata();
        // When nothing is stored, the text views keep their layout text. A blank bean is created
        // so that back and onDestroy still have an object to write to.
        if(bean != null){
            mWeightTv.setText(bean.getWeihgt());
            mHeightTv.setText(bean.getHeihgt());
            mBraTv.setText(bean.getBra());
            mWaistTv.setText(bean.getWaist());
            mHipsTv.setText(bean.getHips());
            mArmTv.setText(bean.getArm());
            mLegTv.setText(bean.getLeg());
            mFootTv.setText(bean.getFoot());
        }else{
            bean = new BodyDataBean();
        }
    }


    private void  setMyBodyStyle(){
        // Stored styles 1 to 5 map to the five radio buttons. Any other value, such as 0, matches
        // no case and leaves all five unchecked.
        switch (manager.getBodystyle()){
            case 1:
                mBodyStyle1.setChecked(true);
                break;
            case 2:
                mBodyStyle2.setChecked(true);
                break;
            case 3:
                mBodyStyle3.setChecked(true);
                break;
            case 4:
                mBodyStyle4.setChecked(true);
                break;
            case 5:
                mBodyStyle5.setChecked(true);
                break;
        }
    }

    @Override
    @OnClick({R.id.body_style_1,R.id.body_style_2,R.id.body_style_3,R.id.body_style_4,R.id.body_style_5,R.id.braTv
            ,R.id.weightLL,R.id.heightLL,R.id.waistLL,R.id.hipsLL,R.id.armLL,R.id.legLL,R.id.footLL,R.id.braLL})
    public void onClick(View view){
        // Style buttons save at once. Measurement rows set bodyaction first and then open the
        // picker, so the callback can route the value.
        switch (view.getId()){
            case R.id.body_style_1:
                manager.setBodystyle(1);
                break;
            case R.id.body_style_2:
                manager.setBodystyle(2);
                break;
            case R.id.body_style_3:
                manager.setBodystyle(3);
                break;
            case R.id.body_style_4:
                manager.setBodystyle(4);
                break;
            case R.id.body_style_5:
                manager.setBodystyle(5);
                break;
            case R.id.weightLL:
                bodyaction = Bodyaction.weight;
                // Weight is picked in kg and every other measurement in cm. All of them use the
                // same range, from 0 to 200.
                showPopuWindow(0,200,"kg");
                break;
            case R.id.heightLL:
                bodyaction = Bodyaction.height;
                showPopuWindow(0,200,"cm");
                break;
            // braTv falls through to braLL, so tapping the bra text or its row opens the same
            // picker.
            case R.id.braTv:
            case R.id.braLL:
                bodyaction = Bodyaction.bra;
                showPopuWindow(0,200,"cm");
                break;
            case R.id.waistLL:
                bodyaction = Bodyaction.waist;
                showPopuWindow(0,200,"cm");
                break;
            case R.id.hipsLL:
                bodyaction = Bodyaction.hips;
                showPopuWindow(0,200,"cm");
                break;
            case R.id.armLL:
                bodyaction = Bodyaction.arm;
                showPopuWindow(0,200,"cm");
                break;
            case R.id.legLL:
                bodyaction = Bodyaction.leg;
                showPopuWindow(0,200,"cm");
                break;
            case R.id.footLL:
                bodyaction = Bodyaction.foot;
                showPopuWindow(0,200,"cm");
                break;
        }
    }

    private void showPopuWindow(int min, int max,String suff){
        // The constructor takes max before min, so showPopuWindow(0, 200, "cm") passes 200 and
        // then 0.
        selector = new BodyDataSelector(this,max,min,suff,this);
        // mWaistTv serves only as the anchor for the window. The popup sits at the bottom with
        // zero offsets whichever row was tapped.
        selector.showAtLocation(mWaistTv, Gravity.BOTTOM,0,0);
    }

    @Override
    public void back(String content) {
        // The selected string is stored exactly as received. The text view and the bean get the
        // same value, with no parsing.
        switch (bodyaction){
            case weight:
                mWeightTv.setText(content);
                bean.setWeihgt(content);
                break;
            case height:
                bean.setHeihgt(content);
                mHeightTv.setText(content);
                break;
            case bra:
                bean.setBra(content);
                mBraTv.setText(content);
                break;
            case waist:
                bean.setWaist(content);
                mWaistTv.setText(content);
                break;
            case hips:
                bean.setHips(content);
                mHipsTv.setText(content);
                break;
            case arm:
                bean.setArm(content);
                mArmTv.setText(content);
                break;
            case leg:
                bean.setLeg(content);
                mLegTv.setText(content);
                break;
            case foot:
                bean.setFoot(content);
                mFootTv.setText(content);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If onCreate stopped before manager or bean were set, nothing is written. Otherwise the
        // whole bean is saved, including fields that were not edited.
        if(bean != null && manager != null){
            manager.setBodydata(bean);
        }

    }
}
