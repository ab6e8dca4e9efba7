/*
 * Tests ReferralActivity. The referral code fetched directly from the backend must match the code
 * shown, and the bonus text must mention 50 coins once loaded. Tapping the code row must put the
 * code on the clipboard.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReferralActivityTest extends AppTest {

    @Test
    public void showsTheCodeAndBonusAndCopiesTheCode() throws Exception {
        String email = signIn("Ref");
        String code = new JSONObject(post("/api/referral.php", "email", email, "type", "getCode")).getString("refCode");
        ReferralActivity a = Robolectric.setupActivity(ReferralActivity.class);
        TextView bonus = a.findViewById(R.id.tv_bonus_coins);
        // The bonus text is filled from a network answer, so its appearance marks the load as done
        // before both checks.
        waitFor(() -> bonus.getText().length() > 0);
        assertEquals(code, ((TextView) a.findViewById(R.id.tv_ref_code)).getText().toString());
        assertTrue(bonus.getText().toString().contains("50"));

        a.findViewById(R.id.ll_ref_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
