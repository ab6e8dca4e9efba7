/*
 * Walks through IntroductionActivity's pager. Page count and dot count must match the wizard title
 * array, and Next advances one page per press. The last page relabels the button, and a final
 * press saves isIntroOpened, starts LoginActivity and finishes.
 */
package com.example.captchapro.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.captchapro.AppTest;
import com.example.captchapro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroductionActivityTest extends AppTest {

    @Test
    public void walkingToTheLastPageSavesTheFlagAndOpensLogin() {
        IntroductionActivity intro = Robolectric.setupActivity(IntroductionActivity.class);
        ViewPager pager = intro.findViewById(R.id.view_pager);
        LinearLayout dots = intro.findViewById(R.id.layoutDots);
        Button next = intro.findViewById(R.id.btn_next);
        String[] titles = intro.getResources().getStringArray(R.array.strings_wizard_title);
        assertEquals(titles.length, pager.getAdapter().getCount());
        assertEquals(titles.length, dots.getChildCount());
        assertEquals(titles[0], ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Starting from page 0, each press must land on the next page. The loop stops on the last
        // page, so the flag must still be unsaved.
        for (int page = 1; page < titles.length; page++) {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(intro.getString(R.string.get_started), next.getText().toString());
        assertFalse(prefs().getBoolean("isIntroOpened", false));

        // Only this press, on the last page, writes the flag and leaves.
        next.performClick();
        assertTrue(prefs().getBoolean("isIntroOpened", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
