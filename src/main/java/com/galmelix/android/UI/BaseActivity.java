/*
 * Common base for the app's screens. onCreate registers the activity with ControlActivity and
 * starts the push agent. onResume and onPause report page visits to the Baidu and Umeng analytics
 * services, and static helpers start other screens, passing data under DATA_EXTRA. It also handles
 * CustomTitle clicks: the left button finishes the activity, and the right button does nothing
 * unless a subclass overrides it.
 */
package com.galmelix.android.UI;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.galmelix.android.R;
import com.galmelix.android.util.ControlActivity;
import com.galmelix.android.util.PreferenceManager;
import com.galmelix.android.widget.CustomTitle;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.Serializable;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, CustomTitle.CustomTitleClickListener {


    protected PreferenceManager manager;
    private SystemBarTintManager tintManager;
    /**
     * Shared intent key: goWithSeriable and goWithExtra write under it, and subclasses read it
     * back with getSerializableExtra or getStringExtra to match.
     */
    protected static final String DATA_EXTRA = "data_extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ControlActivity.addActivity(this);
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
        // On KitKat and later, makes both system bars translucent and tints the status bar with
        // the custom_btn colour; below that level, tintManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.custom_btn));
            tintManager.setStatusBarTintEnabled(true);
        }
    }

    public static void goThis(Context context, Class clss) {
        context.startActivity(new Intent(context, clss));
        PreferenceManager.getInstances(context);
    }

    public static void goWithSeriable(Context context, Class clzz, Serializable serializable) {
        Intent goIntent = new Intent(context, clzz);
        goIntent.putExtra(DATA_EXTRA, serializable);
        context.startActivity(goIntent);
    }

    public static void goWithExtra(Context context, Class clzz, String data) {
        Intent goIntent = new Intent(context, clzz);
        goIntent.putExtra(DATA_EXTRA, data);
        context.startActivity(goIntent);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * A null view is ignored; otherwise the soft keyboard is hidden for that view's window.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*
    百度 统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // 支持页面跳转、调起等的统计脚本
        StatService.onResume(this);
        // Each report here is paired with one in onPause below, so a subclass that overrides
        // either method must call super.
        MobclickAgent.onResume(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        // 支持页面跳转、调起等的统计脚本
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

}
