/*
 * Tests CaptchaAIActivity. captchaOf waits until the challenge text appears, answer types into the
 * field and presses submit, and dialogTitle reads the title of the latest result dialog. One test
 * checks that a right answer wins, credits 15 coins and records an AI challenge history entry; the
 * other counts wrong answers until the AI wins.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CaptchaAIActivityTest extends AppTest {

    /**
     * The captcha text arrives asynchronously, so waitFor pumps the looper until the text view is
     * non-empty.
     */
    private static String captchaOf(CaptchaAIActivity a) {
        TextView tv = a.findViewById(R.id.tv_captcha);
        waitFor(() -> tv.getText().length() > 0);
        return tv.getText().toString();
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_title)).getText().toString();
    }

    private static void answer(CaptchaAIActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_captcha)).setText(text);
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void rightAnswerToTheBackendsCaptchaWinsFifteenCoins() {
        String email = signIn("Gus");
        CaptchaAIActivity a = Robolectric.buildActivity(CaptchaAIActivity.class).setup().get();
        String captcha = captchaOf(a);
        // The captcha must be exactly six letters or digits; the text itself is the assertion
        // message when this fails.
        assertTrue(captcha, captcha.matches("[A-Za-z0-9]{6}"));
        answer(a, captcha);
        assertEquals(a.getString(R.string.you_won), dialogTitle());
        // Coins are credited through a network call, so the rewards answer is polled until it
        // reports 15.
        waitFor(() -> post("/api/rewards.php", "email", email).contains("\"coins\":\"15\""));
        assertTrue(post("/api/transaction-history.php", "email", email)
                .contains("\"userAction\":\"" + a.getString(R.string.ai_challenge) + "\""));
    }

    @Test
    public void thirdWrongAnswerLoses() {
        signIn("Hal");
        CaptchaAIActivity a = Robolectric.buildActivity(CaptchaAIActivity.class).setup().get();
        String captcha = captchaOf(a);
        // Appending x guarantees a mismatch whatever the captcha is.
        String wrong = captcha + "x";
        answer(a, wrong);
        answer(a, wrong);
        // Two misses followed by the right answer still win, so fewer than three misses don't end
        // the round.
        answer(a, captcha);
        assertEquals(a.getString(R.string.you_won), dialogTitle());
        // Closing the win dialog must reset the miss count: two new misses must not show the AI's
        // win, and the third must.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom).performClick();
        for (int i = 0; i < 2; i++) {
            answer(a, wrong);
        }
        assertNotEquals(a.getString(R.string.ai_won), dialogTitle());
        answer(a, wrong);
        assertEquals(a.getString(R.string.ai_won), dialogTitle());
    }
}
