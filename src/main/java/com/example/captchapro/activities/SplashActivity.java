/*
 * Full-screen launch screen that shows a wave spinner and, after a fixed delay, opens the
 * introduction, main or login screen depending on two stored flags. With no connection it shows
 * the no-internet dialog and schedules no navigation.
 */
package com.example.captchapro.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Wave;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay before routing, in milliseconds: 3000 is three seconds.
     */
    long SPLASH_TIME = 3000;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Hides both system bars and lays the content out behind them. The sticky immersive flag
        // lets a swipe show the bars only for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Initialize SharedPreferences
        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Both flags default to false, so a fresh install goes to the introduction first. They are
        // read once here, and the delayed task uses these captured values.
        boolean isIntroOpened = prefs.getBoolean("isIntroOpened", false);
        boolean isUserLoggedIn = prefs.getBoolean("isUserLoggedIn", false);

        ProgressBar progressBar = findViewById(R.id.spin_kit);
        Sprite Wave1 = new Wave();
        progressBar.setIndeterminateDrawable(Wave1);

        if (!Tools.isConnectingToInternet(this)) {
            Tools.showNoInternetDialog(this);
        } else {
            // A Handler built with no arguments posts to the current thread's looper, which in
            // onCreate is the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // A missing intro flag takes priority. Otherwise the login flag picks MainActivity
                // or LoginActivity. Each branch calls finish, so Back does not return to the
                // splash.
                if (!isIntroOpened) {
                    Tools.startActivity(getApplicationContext(), IntroductionActivity.class);
                    finish();
                } else {
                    if (isUserLoggedIn) {
                        Tools.startActivity(getApplicationContext(), MainActivity.class);
                        finish();
                    } else {
                        Tools.startActivity(getApplicationContext(), LoginActivity.class);
                        finish();
                    }
                }
            }, SPLASH_TIME);
        }
    }
}
