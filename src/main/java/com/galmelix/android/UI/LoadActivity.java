/*
 * Splash screen shown full-screen for two seconds; a delayed message to the handler then closes it
 * and opens MainUI.
 */
package com.galmelix.android.UI;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.galmelix.android.R;

public class LoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_load);
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // finish removes the splash from the back stack, so Back from MainUI does not return
            // to it.
            finish();
            MainUI.goThis(LoadActivity.this, MainUI.class);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message so that leaving early does not open MainUI after this activity
        // is gone.
        handler.removeMessages(0);
    }

}
