/*
 * Lets the user edit one line of text, titled as the nickname, and hands it back to the caller.
 * The initial text arrives in the data_extra extra and is placed in the field with the cursor at
 * its end. Tapping the title's right button returns the trimmed text under the same key with
 * RESULT_OK, or shows a toast and stays open if it is empty.
 */
package com.galmelix.android.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galmelix.android.R;
import com.galmelix.android.util.EasyToast;
import com.galmelix.android.widget.CustomTitle;

public class UserInfoChangeMsgActivity extends BaseActivity {


    @InjectView(R.id.title)
    CustomTitle mTitle;
    @InjectView(R.id.edit)
    EditText mEdit;

    /**
     * Started with startActivity, so this caller receives no result; UserInfo uses
     * startActivityForResult to get the edited name back.
     */
    public static  void goWihtChangeInfo(Context context,String content){
        Intent goIntent = new Intent(context,UserInfoChangeMsgActivity.class);
        goIntent.putExtra("data_extra",content);
        context.startActivity(goIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_change_msg);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        mTitle.setmTitleText(R.string.nick_name,this);
        mTitle.setRightBtnTv(R.string.complete);
        String extraMsg = getIntent().getStringExtra("data_extra");
        if(!TextUtils.isEmpty(extraMsg)){
            mEdit.setText(extraMsg);
            mEdit.setSelection(extraMsg.length());
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        String backContent = mEdit.getText().toString().trim();
        if(TextUtils.isEmpty(backContent)){
            EasyToast.showShort(this,R.string.not_full_msg);
        }else{
            Intent resultIntent = new Intent();
            resultIntent.putExtra("data_extra",backContent);
            setResult(RESULT_OK,resultIntent);
            finish();
        }
    }
}
