/*
 * Launches SplashActivity against the backend and follows the first activity it starts. It then
 * builds that screen, renders its decor view into target/start.png and prints which screen it
 * reached.
 */
package com.example.captchapro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.captchapro.activities.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app here (mvn test -Dtest=StartApp): the backend stand-in on loopback, SplashActivity in
 * Robolectric, the screen its routing opens, and a PNG of that screen in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Robolectric.setupActivity(SplashActivity.class);
        // Three virtual seconds let the splash's delayed routing fire before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent names its target only by class name, so the class is loaded and
        // checked to be an Activity, then built with that same intent.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        View root = Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView();
        // NATIVE graphics mode makes drawing produce real pixels; the bitmap takes the laid-out
        // decor view's size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getSimpleName() + ", screen saved to target/start.png");
    }
}
