package com.example.captchapro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.captchapro.AppTest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.activities.FeedbackActivity;
import com.example.captchapro.activities.MyTransactionActivity;
import com.example.captchapro.activities.PolicyActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileFragmentTest extends AppTest {
    private MainActivity a;

    private void openProfile() {
        backend.verifiedApps.add("com.example.captchapro");
        post("/api/points.php", "email", signIn("Pia"), "type", "Easy", "coins", "150");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.menu_profile);
        waitFor(() -> a.findViewById(R.id.ll_policy) != null);
    }

    /** Taps the row and returns the intent it started. */
    private Intent tap(int row) {
        a.findViewById(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void verifiedAppShowsNameAndCoins() {
        openProfile();
        TextView coins = a.findViewById(R.id.tv_coin);
        waitFor(() -> coins.getText().length() > 0);
        assertEquals("Pia", ((TextView) a.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("150", coins.getText().toString());
    }

    @Test
    public void eachRowDoesItsJob() {
        openProfile();
        assertEquals(MyTransactionActivity.class.getName(), tap(R.id.ll_my_transaction).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.ll_feedback).getComponent().getClassName());
        Intent policy = tap(R.id.ll_policy);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get().findViewById(R.id.webView);
        assertEquals(Config.PRIVACY_POLICY_URL, shadowOf(web).getLastLoadedUrl());

        Intent rate = tap(R.id.ll_rate_us);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains("com.example.captchapro"));
        Intent contact = tap(R.id.ll_contact_us);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertTrue(contact.getDataString().contains(Config.EMAIL));

        a.findViewById(R.id.ll_about_us).performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_title);
        assertEquals(a.getString(R.string.about_app_title), title.getText().toString());
    }
}
