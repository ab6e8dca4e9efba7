/*
 * Tests MyTransactionActivity's list. Coins credited through the points endpoint must appear
 * newest first, with name and signed amount. An account without any credits must show the no-data
 * layout once loading ends.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyTransactionActivityTest extends AppTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEarnedCoinsNewestFirst() {
        String email = signIn("Tia");
        // Two credits are posted in order; the second is the newest and must come first.
        post("/api/points.php", "email", email, "type", "Normal Easy", "coins", "1");
        post("/api/points.php", "email", email, "type", "AI Challenge", "coins", "15");
        MyTransactionActivity a = Robolectric.setupActivity(MyTransactionActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_transaction);
        waitFor(() -> rv.getAdapter() != null);
        // Measuring and laying out at 1000 by 2000 makes RecyclerView create and bind its rows, so
        // findViewHolderForAdapterPosition finds them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("AI Challenge", text(first, R.id.tv_name));
        // Amounts are shown with a leading plus sign.
        assertEquals("+15", text(first, R.id.tv_coins));
        assertEquals("Normal Easy", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
    }

    @Test
    public void userWithoutCoinsSeesNoData() {
        signIn("Uma");
        MyTransactionActivity a = Robolectric.setupActivity(MyTransactionActivity.class);
        // The progress bar being hidden marks the end of loading, after which the no-data layout
        // must be visible.
        waitFor(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyt_no_data).getVisibility());
    }
}
