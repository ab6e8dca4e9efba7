/*
 * Hosts the app's four main screens in one container and swaps between them from a bottom
 * navigation bar. On first creation the home screen is shown. Each menu selection builds a new
 * fragment and passes it to loadFragment, which replaces whatever the container holds, so no
 * fragment instance is kept or reused between selections.
 */
package com.example.captchapro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.captchapro.fragment.HomeFragment;
import com.example.captchapro.fragment.LeaderboardFragment;
import com.example.captchapro.fragment.ProfileFragment;
import com.example.captchapro.fragment.RewardsFragment;
import com.example.captchapro.util.Tools;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        // Only on a fresh start: after recreation the fragment manager restores the previous
        // fragment itself, and adding home again would replace the screen the user was on.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }

        bottomMenu = findViewById(R.id.bottom_menu);
        bottomMenu.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.menu_home) {
                loadFragment(new HomeFragment());
            } else if (id == R.id.menu_leaderboard) {
                loadFragment(new LeaderboardFragment());
            } else if (id == R.id.menu_rewards) {
                loadFragment(new RewardsFragment());
            } else if (id == R.id.menu_profile) {
                loadFragment(new ProfileFragment());
            } else {
                // Returning false for an unknown item tells the navigation view not to mark that
                // item as selected.
                return false;
            }
            return true;
        });
    }

    /**
     * Uses replace rather than add, so the container holds one fragment at a time. The transaction
     * is not put on the back stack, so Back leaves the activity instead of stepping through
     * earlier tabs.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commit();
    }
}
