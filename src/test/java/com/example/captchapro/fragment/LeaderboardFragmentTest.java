package com.example.captchapro.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.AppTest;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LeaderboardFragmentTest extends AppTest {

    private static void user(String name, String coins) {
        String email = name + System.nanoTime() + "@example.com";
        post("/api/register.php", "email", email, "name", name);
        post("/api/points.php", "email", email, "type", "Easy", "coins", coins);
    }

    private static String text(Activity a, View v, int id) {
        return ((TextView) (v == null ? a.findViewById(id) : v.findViewById(id))).getText().toString();
    }

    @Test
    public void bestThreeOnPodiumRestRankedFromFour() {
        signIn("Viewer");
        user("Cid", "9000000001");
        user("Ann", "9000000003");
        user("Dan", "9000000000");
        user("Bob", "9000000002");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.bottom_menu)).setSelectedItemId(R.id.menu_leaderboard);
        waitFor(() -> a.findViewById(R.id.leader_view_recycler) != null
                && ((RecyclerView) a.findViewById(R.id.leader_view_recycler)).getAdapter() != null);

        assertEquals("Ann", text(a, null, R.id.tv_top_1));
        assertEquals("9000000003", text(a, null, R.id.tv_top_1_score));
        assertEquals("Bob", text(a, null, R.id.tv_top_2));
        assertEquals("9000000002", text(a, null, R.id.tv_top_2_score));
        assertEquals("Cid", text(a, null, R.id.tv_top_3));
        assertEquals("9000000001", text(a, null, R.id.tv_top_3_score));
        RecyclerView rv = a.findViewById(R.id.leader_view_recycler);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("#4", text(a, row, R.id.IdTextView));
        assertEquals("Dan", text(a, row, R.id.NameTextView));
        assertEquals("9000000000", text(a, row, R.id.ScoreTextView));
    }
}
