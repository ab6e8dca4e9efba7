package com.example.captchapro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.AppTest;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RewardsFragmentTest extends AppTest {
    private MainActivity a;

    /** Signs in a user with the coins and opens the rewards tab until both answers are shown. */
    private String openRewards(String coins) {
        backend.verifiedApps.add("com.example.captchapro");
        String email = signIn("Rae");
        post("/api/points.php", "email", email, "type", "Easy", "coins", coins);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.menu_rewards);
        waitFor(() -> a.findViewById(R.id.rv_rewards) != null && rv().getAdapter() != null
                && text(a.findViewById(R.id.tv_coin)).length() > 0);
        rv().measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv().layout(0, 0, 1000, 2000);
        return email;
    }

    private RecyclerView rv() {
        return a.findViewById(R.id.rv_rewards);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Claims the row's method with the details and returns the dialog. */
    private Dialog claim(int row, String details) {
        rv().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_claim).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_details)).setText(details);
        d.findViewById(R.id.btn_payout).performClick();
        return d;
    }

    @Test
    public void showsBalanceAndPayoutMethods() {
        openRewards("150");
        assertEquals("100", text(a.findViewById(R.id.tv_minimum_payout)));
        assertEquals("150", text(a.findViewById(R.id.tv_coin)));
        assertEquals("($0.15)", text(a.findViewById(R.id.tv_coin_convert)));
        assertEquals(2, rv().getAdapter().getItemCount());
        assertEquals("PayPal", text(rv().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)));
        assertEquals("Paytm", text(rv().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)));
    }

    @Test
    public void claimRefusesEmptyDetailsThenSendsTheRequest() {
        String email = openRewards("150");
        Dialog d = claim(1, " ");
        assertEquals("Paytm", text(d.findViewById(R.id.tv_title)));
        assertEquals(a.getString(R.string.enter_payout_details), ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.et_details)).setText("rae@pay.example");
        d.findViewById(R.id.btn_payout).performClick();
        waitFor(() -> "Payout request sent".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(d.isShowing());
        assertTrue(post("/api/payment-history.php", "email", email)
                .contains("\"method\":\"Paytm\",\"details\":\"rae@pay.example\",\"coins\":\"150\""));
        assertTrue(post("/api/rewards.php", "email", email).contains("\"coins\":\"0\""));
    }

    @Test
    public void claimBelowMinimumShowsTheRefusal() {
        openRewards("40");
        claim(0, "rae@pay.example");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Minimum payout is 100 coins", ShadowToast.getTextOfLatestToast());
    }
}
