/*
 * Collects feedback text and an optional contact from two fields and sends them when the title
 * bar's right button is tapped. Input is checked first, then a request is sent; the activity
 * closes only on a successful reply.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.bean.ReqFeedback;
import com.galmelix.android.http.APIMananger;
import com.galmelix.android.http.AbsResultCallback;
import com.galmelix.android.http.ResEntityCommon;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;

public class FeedBackActivity extends BaseActivity {
    @InjectView(R.id.feedbackContent)
    EditText mFeedbackContent;
    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.contact_way)
    EditText mContactWay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.inject(this);
        mTitle.setmTitleText(R.string.feedback, this);
        mTitle.setRightBtnTv(R.string.send_comment);
    }

    private String content;
    private String contact;

    @Override
    public void onRightClick() {
        super.onRightClick();
        // checkInput returns true when the input is empty, so the negation sends only non-empty
        // feedback.
        if(!checkInput()) {
            doFeeDBack();
        }
    }

    /**
     * Reads content and contact as stored by checkInput, so it must run after that check. The
     * server message is toasted on both success and failure.
     */
    private void doFeeDBack() {
        ReqFeedback reqFeedback = new ReqFeedback();
        reqFeedback.setContact(contact);
        reqFeedback.setContent(content);
        APIMananger.doGet(FeedBackActivity.this,
                "feedback/add",
                reqFeedback,
                new AbsResultCallback<ResEntityCommon>() {
                    @Override
                    public void onSuccess(ResEntityCommon entity) {
                        EasyToast.showShort(FeedBackActivity.this,entity.getMsg());
                        if(entity.isSuccess()) {
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * Trims both fields and stores them. Only the content is required; an empty contact is sent as
     * is.
     */
    private boolean checkInput() {
        boolean isEmpty=false;
        content = mFeedbackContent.getText().toString().trim();
        contact = mContactWay.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            EasyToast.showShort(this, R.string.not_full_msg);
            isEmpty = true;
        }

        return  isEmpty;
    }
}
