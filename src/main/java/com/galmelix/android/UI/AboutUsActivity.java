/*
 * Shows the about screen with its title and the installed version name, which is read from the
 * package manager and prefixed with 'V', such as 'V1.2.0' for versionName 1.2.0.
 */
package com.galmelix.android.UI;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.galmelix.android.R;
import com.galmelix.android.widget.CustomTitle;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((CustomTitle) findViewById(R.id.title)).setmTitleText(R.string.about, this);
        TextView versionTv = (TextView) findViewById(R.id.versionTv);
        try {
            versionTv.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app's own package is not found; the text view then keeps
            // whatever text its layout gave it.
            e.printStackTrace();
        }
    }
}
