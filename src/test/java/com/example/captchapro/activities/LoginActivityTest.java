/*
 * Tests LoginActivity's Google sign-in flow without the real service. signInWith taps the Google
 * button, takes the intent started for a result and feeds back a chosen result code and data. A
 * success carrying an account must register the email with the backend, save it in prefs and open
 * MainActivity. A cancelled result must show an error toast and stay, and the terms and privacy
 * links must open the Config URLs.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;

import com.example.captchapro.AppTest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** Taps the Google button and hands back the sign-in service's answer. */
    private LoginActivity signInWith(int resultCode, Intent result) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.lyt_googleSign).performClick();
        // The sign-in screen never runs; the result is handed straight back to the activity for
        // the intent it launched.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, resultCode, result);
        return login;
    }

    @Test
    public void returnedAccountIsRegisteredSavedAndOpensMain() {
        String email = "ann" + System.nanoTime() + "@example.com";
        // The account is built from the email alone, and the test expects the saved name to equal
        // that email as well.
        Intent result = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(email, "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        LoginActivity login = signInWith(Activity.RESULT_OK, result);
        // Registration goes over the network, so the test waits until the activity finishes.
        waitFor(login::isFinishing);

        assertEquals(email, prefs().getString("email", null));
        assertEquals(email, prefs().getString("name", null));
        assertTrue(prefs().getBoolean("isUserLoggedIn", false));
        // Any referral answer other than "Nothing" is taken as evidence that the login registered
        // the email with the backend.
        assertNotEquals("Nothing", post("/api/referral.php", "email", email, "type", "getCode"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledSignInStaysOnLogin() {
        LoginActivity login = signInWith(Activity.RESULT_CANCELED, new Intent());
        assertEquals(login.getString(R.string.went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Nothing was saved, so the logged-in flag keeps its default of false.
        assertFalse(prefs().getBoolean("isUserLoggedIn", false));
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_termsOfService).performClick();
        assertEquals(Config.TERMS_CONDITION_URL, shadowOf(login).getNextStartedActivity().getDataString());
        login.findViewById(R.id.tv_privacyPolicy).performClick();
        assertEquals(Config.PRIVACY_POLICY_URL, shadowOf(login).getNextStartedActivity().getDataString());
    }
}
