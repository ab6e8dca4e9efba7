package com.example.captchapro.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.AppTest;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.activities.CaptchaAIActivity;
import com.example.captchapro.activities.CaptchaActivity;
import com.example.captchapro.activities.CaptchaCPUActivity;
import com.example.captchapro.activities.ReferralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragmentTest extends AppTest {

    private static final String APP = "com.example.captchapro";

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String opened(MainActivity a, int viewId) {
        a.findViewById(viewId).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void verifiedAppShowsTheUsersNameAndCoins() {
        backend.verifiedApps.add(APP);
        String email = signIn("Jo");
        post("/api/points.php", "email", email, "type", "x", "coins", "7");
        MainActivity a = home();
        TextView coins = a.findViewById(R.id.tv_coins);
        waitFor(() -> "7".equals(coins.getText().toString()));
        TextView name = a.findViewById(R.id.tv_username);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Jo", name.getText().toString());
    }

    @Test
    public void unverifiedAppShowsTheNotVerifiedDialog() {
        backend.verifiedApps.remove(APP);
        signIn("Kim");
        MainActivity a = home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_title);
        assertEquals(a.getString(R.string.not_verified), title.getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.tv_coins)).getText().toString());
    }

    @Test
    public void firstNormalAndTimerCardsOpenTheirCaptchaType() {
        signIn("Lee");
        MainActivity a = home();
        int[][] cases = {{R.id.rv_home_normal, R.string.home_easy_captcha}, {R.id.rv_home_timer, R.string.home_timer_easy}};
        for (int[] c : cases) {
            RecyclerView rv = a.findViewById(c[0]);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 1000);
            View card = rv.findViewHolderForAdapterPosition(0).itemView;
            String title = ((TextView) card.findViewById(R.id.text_view_title)).getText().toString();
            assertEquals(a.getString(c[1]), title);
            card.performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(CaptchaActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(title, started.getStringExtra("captchaGameType"));
        }
    }

    @Test
    public void buttonsOpenTheChallengesAndReferrals() {
        signIn("Mo");
        MainActivity a = home();
        assertEquals(CaptchaCPUActivity.class.getName(), opened(a, R.id.btn_start));
        assertEquals(CaptchaAIActivity.class.getName(), opened(a, R.id.btn_start_ai));
        assertEquals(ReferralActivity.class.getName(), opened(a, R.id.btn_more_details));
    }
}
