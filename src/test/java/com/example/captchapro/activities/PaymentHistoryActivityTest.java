/*
 * Tests PaymentHistoryActivity as reached from the rewards tab. An account gets 150 coins and a
 * PayPal withdrawal request through the backend. The rewards tab's history button must start
 * PaymentHistoryActivity, and that screen must list the one request with its method and amount. A
 * user without requests sees the no-data layout once the progress bar is gone.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.AppTest;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PaymentHistoryActivityTest extends AppTest {

    @Test
    public void rewardsOpensTheHistoryListingTheRequest() {
        String email = signIn("Hal");
        // The row later shows 150, the full credited balance, though the withdrawal post names no
        // amount.
        post("/api/points.php", "email", email, "type", "Easy", "coins", "150");
        post("/api/withdrawal.php", "email", email, "method", "PayPal", "details", "hal@pay.example");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.menu_rewards);
        // The rewards fragment's view appears only after the tab switch commits, so the button is
        // polled for.
        waitFor(() -> main.findViewById(R.id.btn_payment_history) != null);
        main.findViewById(R.id.btn_payment_history).performClick();
        // Robolectric only records the started intent. It is then used to build the history
        // screen, so whatever the button put in it reaches that activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), started.getComponent().getClassName());

        PaymentHistoryActivity a = Robolectric.buildActivity(PaymentHistoryActivity.class, started).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_payment_history);
        waitFor(() -> rv.getAdapter() != null);
        // Laying out the list binds its rows, so the first view holder exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("PayPal", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("150", ((TextView) row.findViewById(R.id.tv_coins)).getText().toString());
        // With a row present, the no-data layout must stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lyt_no_data).getVisibility());
    }

    @Test
    public void userWithoutRequestsSeesNoData() {
        signIn("Ida");
        PaymentHistoryActivity a = Robolectric.setupActivity(PaymentHistoryActivity.class);
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_no_data).getVisibility());
    }
}
