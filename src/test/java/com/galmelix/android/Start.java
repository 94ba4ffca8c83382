/*
 * Follows the chain of started activities from LoadActivity until an activity starts nothing more,
 * starting each one by hand from the intent recorded by the one before it. It then reports the
 * screen reached and draws the screenshot only when native graphics are configured.
 */
package com.galmelix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galmelix.android.UI.LoadActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): launches LoadActivity against the replacement server, lets the splash
 * hand over, prints the screen reached and its texts, and writes target/start.png where the
 * pom's start-screenshot profile turns on native graphics.
 * Run with: mvn -B test -Dtest=Start
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = start(LoadActivity.class);
        // Two seconds of main-looper time lets the splash's delayed handover run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null) {
            // Each recorded intent names its target class; that class is loaded by name and
            // started with the same intent, so its extras carry over.
            activity = start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        final View decor = activity.getWindow().getDecorView();
        // Waits until some text appears, so a screen filled by network replies is not printed
        // empty.
        waitFor("the first page", () -> texts(decor).length() > 0);
        // Twenty-five rounds of 100 ms of looper time plus a 20 ms real sleep give images and
        // posted work from other threads time to land, about 2.5 s of looper time in all.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        System.out.println("Activity reached: " + activity.getClass().getName());
        System.out.println("Texts on its screen:\n" + texts(decor));
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("Screenshot skipped: Robolectric's native graphics ship for x86-64 only");
            return;
        }
        // The bitmap takes the decor view's laid-out size, and drawing into it captures the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
