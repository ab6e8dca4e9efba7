/*
 * Tests CaptchaCPUActivity, where the player races a 21-second clock. A right answer shows the win
 * dialog, credits 10 coins and keeps that dialog after the clock would have run out. Doing nothing
 * shows the CPU's win dialog at exactly 21 seconds.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CaptchaCPUActivityTest extends AppTest {

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_title)).getText().toString();
    }

    @Test
    public void rightAnswerInTimeWinsTenCoins() {
        String email = signIn("Eve");
        CaptchaCPUActivity a = Robolectric.buildActivity(CaptchaCPUActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_captcha)).setText(((TextView) a.findViewById(R.id.tv_captcha)).getText());
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.you_won), dialogTitle());
        waitFor(() -> post("/api/rewards.php", "email", email).contains("\"coins\":\"10\""));
        // Running past the 21 seconds checks that the win stopped the clock: the latest dialog is
        // still the win dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(a.getString(R.string.you_won), dialogTitle());
    }

    @Test
    public void runningOutOfTheTwentyOneSecondsLoses() {
        signIn("Fay");
        CaptchaCPUActivity a = Robolectric.buildActivity(CaptchaCPUActivity.class).setup().get();
        // No dialog exists at 20 seconds; the next second brings the loss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(a.getString(R.string.cpu_won), dialogTitle());
    }
}
