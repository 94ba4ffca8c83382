package com.galmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.galmelix.android.UI.LoadActivity;
import com.galmelix.android.UI.MainUI;
import com.galmelix.android.UI.MainPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class StartTest extends JobTest {

    @Test
    public void splashHandsOverToMainUiOnTheFirstTab() {
        LoadActivity load = start(LoadActivity.class);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(load.isFinishing());
        MainUI main = next(load, MainUI.class);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mainpage") instanceof MainPageFragment);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.mainPageBtn)).isChecked());
    }
}
