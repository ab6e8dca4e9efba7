/*
 * Tests CaptchaActivity, which takes its game type as the captchaGameType extra holding a type's
 * display string. Helpers start the activity with that extra, read the shown captcha and submit an
 * answer; hasCoins asks the rewards endpoint for the account's total. The tests cover refused
 * answers, coin credit with a fresh captcha, the 30-second timer across pause and resume, the
 * interstitial counter, and that repeated answers don't pile up Volley network threads.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CaptchaActivityTest extends AppTest {

    /**
     * The extra carries the resolved text of the given string resource, not its id.
     */
    private static ActivityController<CaptchaActivity> start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptchaActivity.class)
                .putExtra("captchaGameType", RuntimeEnvironment.getApplication().getString(type));
        return Robolectric.buildActivity(CaptchaActivity.class, intent).setup();
    }

    private static CaptchaActivity launch(int type) {
        return start(type).get();
    }

    private static String captcha(CaptchaActivity a) {
        return ((TextView) a.findViewById(R.id.tv_captcha)).getText().toString();
    }

    private static void answer(CaptchaActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_captcha)).setText(text);
        a.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * Matches the total as a quoted string inside the JSON text, such as "coins":"3". The closing
     * quote keeps a total of 13 from matching 3.
     */
    private static boolean hasCoins(String email, int coins) {
        return post("/api/rewards.php", "email", email).contains("\"coins\":\"" + coins + "\"");
    }

    @Test
    public void emptyOrWrongAnswerIsRefusedAndEarnsNothing() {
        String email = signIn("Ann");
        CaptchaActivity a = launch(R.string.home_easy_captcha);
        String shown = captcha(a);
        answer(a, "");
        assertEquals(a.getString(R.string.enter_captcha), ShadowToast.getTextOfLatestToast());
        answer(a, shown + "x");
        assertEquals(a.getString(R.string.wrong_captcha), ShadowToast.getTextOfLatestToast());
        // A 300 ms wall-clock wait gives any delayed refresh time to run, so the unchanged captcha
        // shows that a wrong answer keeps it.
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(shown, captcha(a));
        assertTrue(hasCoins(email, 0));
    }

    @Test
    public void rightAnswerAddsTheTypesCoinsAndBringsANewCaptcha() {
        String email = signIn("Ben");
        CaptchaActivity a = launch(R.string.home_easy_captcha);
        String shown = captcha(a);
        // The easy type shows five characters.
        assertEquals(5, shown.length());
        answer(a, shown);
        // A right easy answer is worth one coin, credited over the network, hence the polling.
        waitFor(() -> hasCoins(email, 1));
        assertNotEquals(shown, captcha(a));
        assertEquals("", ((EditText) a.findViewById(R.id.et_captcha)).getText().toString());
    }

    @Test
    public void timerTypeBringsANewCaptchaWhenTheThirtySecondsRunOut() {
        signIn("Cal");
        CaptchaActivity a = launch(R.string.home_timer_easy);
        assertEquals(View.VISIBLE, a.findViewById(R.id.pb_captcha).getVisibility());
        String shown = captcha(a);
        // The captcha is unchanged at 29 virtual seconds and replaced at 30, which pins the limit
        // to exactly 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(shown, captcha(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, captcha(a));
    }

    @Test
    public void timerGoesOnWithTheTimeLeftAfterAPause() {
        signIn("Eli");
        ActivityController<CaptchaActivity> controller = start(R.string.home_timer_easy);
        String shown = captcha(controller.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The 60 paused seconds must not count. The remaining 20 seconds run from the resume: 19
        // keep the captcha and the 20th replaces it.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(shown, captcha(controller.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, captcha(controller.get()));
    }

    @Test
    public void interstitialComesOnEveryThirdRightAnswer() {
        signIn("Dee");
        CaptchaActivity a = launch(R.string.home_easy_captcha);
        // Three right answers make adsCounter cycle 1, 2, 0, with 0 marking the answer on which
        // the interstitial is due; a fourth starts again at 1.
        for (int expected : new int[] {1, 2, 0, 1}) {
            answer(a, captcha(a));
            assertEquals(expected, a.adsCounter);
        }
    }

    @Test
    public void rightAnswersStartNoNewRequestThreads() {
        String email = signIn("Fay");
        CaptchaActivity a = launch(R.string.home_easy_captcha);
        for (int i = 0; i < 3; i++) {
            answer(a, captcha(a));
        }
        waitFor(() -> hasCoins(email, 3));
        // Counts live Volley NetworkDispatcher threads. One request queue starts four by default,
        // so a higher count would mean more queues were created as answers came in.
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        assertTrue(dispatchers + " network threads", dispatchers <= 4);
    }
}
