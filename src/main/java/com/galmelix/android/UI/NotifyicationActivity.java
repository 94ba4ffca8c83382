/*
 * Shows the list of notifications. onCreate sets the layout, lets ButterKnife fill the annotated
 * fields, attaches an adapter over an empty list with an empty view, and then requests the
 * "notice" endpoint. A successful reply replaces the adapter's list. Both the back key and the
 * title's left button finish the screen with RESULT_OK.
 */
package com.galmelix.android.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.adapter.NotificationAdapter;
import com.galmelix.android.bean.ResGetNotifcation;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.BaseRequest;
import com.galmelix.android.http.ResListEntity;
import com.galmelix.android.widget.CustomTitle;
import com.galmelix.android.widget.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NotifyicationActivity extends BaseActivity {

    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.pullListview)
    PullRefreshListView mPullListview;
    @InjectView(android.R.id.empty)
    TextView mEmpty;
    NotificationAdapter myadapter;
    private List<ResGetNotifcation> datas=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifyication);
        // Must come after setContentView so the ids can be found, and before mTitle or
        // mPullListview are used.
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.navigation_notification,this);
       myadapter=new NotificationAdapter(this,datas);
        mPullListview.setAdapter(myadapter);
        mPullListview.setEmptyView(mEmpty);
        doGetNotification();
    }

    private void doGetNotification() {
        APIMananger.doGet(
                this,
                "notice",
                new BaseRequest(),
                new AbsResultCallback<ResListEntity<ResGetNotifcation>>() {

                    @Override
                    public void onSuccess(ResListEntity<ResGetNotifcation> entity) {
                        // Only a reply flagged as successful changes the list; otherwise the
                        // previous list, empty at first, stays shown.
                        if(entity.isSuccess()) {
                            datas=entity.getData();
                            myadapter.setList(datas);
                        }
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
       // Back takes the same path as the title's left button, so the caller always receives
       // RESULT_OK.
       goback();
    }

    //返回键
    @Override
    public void onLeftClick() {
        setResult(Activity.RESULT_OK);
        finish();
    }
    private void goback(){
        setResult(Activity.RESULT_OK);
        finish();
    }
}
