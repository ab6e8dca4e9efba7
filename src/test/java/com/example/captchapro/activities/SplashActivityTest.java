/*
 * Tests SplashActivity's routing after its three-second delay, based on the saved isIntroOpened
 * and isUserLoggedIn flags. It opens the intro on a first run, main when logged in, and login when
 * only the intro was seen. Offline, it must show only the no-internet dialog and start nothing.
 * Pressing the dialog's button once back online must close the dialog and route as usual.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.example.captchapro.AppTest;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SplashActivityTest extends AppTest {

    /** Runs the splash for its 3 seconds and returns the screen it opened. */
    private String routeAfterSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntro() {
        // Fresh prefs have neither flag set, so this is the first run.
        assertEquals(IntroductionActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void loggedInUserGoesToMain() {
        prefs().edit().putBoolean("isIntroOpened", true).putBoolean("isUserLoggedIn", true).commit();
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void seenIntroWithoutLoginGoesToLogin() {
        prefs().edit().putBoolean("isIntroOpened", true).commit();
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void offlineShowsOnlyTheNoInternetDialogAndRetryRoutesOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Five seconds exceed the normal delay, showing that routing is held back while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.no_internet), ((TextView) dialog.findViewById(R.id.tv_custom_title)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        dialog.findViewById(R.id.btn_custom).performClick();
        // Four seconds give the delayed routing time to run after the retry; with no flags set,
        // the route goes to the intro.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertEquals(IntroductionActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
