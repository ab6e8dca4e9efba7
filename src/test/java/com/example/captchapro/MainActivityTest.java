/*
 * Checks that MainActivity's bottom navigation swaps the fragment in fragmentContainer for each
 * menu item, and that the chosen tab survives recreation of the activity.
 */
package com.example.captchapro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.captchapro.fragment.HomeFragment;
import com.example.captchapro.fragment.LeaderboardFragment;
import com.example.captchapro.fragment.ProfileFragment;
import com.example.captchapro.fragment.RewardsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void bottomMenuSwapsTheFragments() {
        signIn("Ida");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        BottomNavigationView menu = a.findViewById(R.id.bottom_menu);
        // items and fragments are parallel arrays: selecting items[i] must leave fragments[i] in
        // the container. Home comes last, so the loop also covers going back to the starting tab.
        int[] items = {R.id.menu_leaderboard, R.id.menu_rewards, R.id.menu_profile, R.id.menu_home};
        Class<?>[] fragments = {LeaderboardFragment.class, RewardsFragment.class, ProfileFragment.class, HomeFragment.class};
        assertEquals(HomeFragment.class, a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        for (int i = 0; i < items.length; i++) {
            menu.setSelectedItemId(items[i]);
            // Idling the main looper lets the fragment transaction commit before the container is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
        }
        menu.setSelectedItemId(R.id.menu_leaderboard);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate tears the activity down and rebuilds it; the leaderboard tab chosen just before
        // must still be the fragment shown.
        a = controller.recreate().get();
        assertEquals(LeaderboardFragment.class, a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());
    }
}
