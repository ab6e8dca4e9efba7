/*
 * Shows a swipeable onboarding pager built from three parallel resource arrays, with a row of dots
 * and a button that advances the pages. onCreate fills introList once, and both the adapter and
 * updatePage read it, so its size sets the page count, the dot count and which page is last. On
 * the last page the button stores the isIntroOpened flag, opens LoginActivity and finishes, so
 * Back does not return to the intro.
 */
package com.example.captchapro.activities;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.captchapro.R;
import com.example.captchapro.model.IntroModel;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class IntroductionActivity extends AppCompatActivity {

    ViewPager viewPager;
    LinearLayout layoutDots;
    Button btnNext;
    /**
     * Filled once in onCreate before the adapter is attached. getCount reads its size, so changing
     * it later would need notifyDataSetChanged on the adapter.
     */
    List<IntroModel> introList = new ArrayList<>();
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);

        viewPager = findViewById(R.id.view_pager);
        layoutDots = findViewById(R.id.layoutDots);
        btnNext = findViewById(R.id.btn_next);

        String[] titles = getResources().getStringArray(R.array.strings_wizard_title);
        String[] contents = getResources().getStringArray(R.array.strings_wizard_content);
        TypedArray images = getResources().obtainTypedArray(R.array.photo_illustration_Intro);
        // The title array drives the loop, so the content array must have at least as many
        // entries. An image entry that is not a resource yields the default id 0.
        for (int i = 0; i < titles.length; i++) {
            IntroModel introModel = new IntroModel();
            introModel.name = titles[i];
            introModel.brief = contents[i];
            introModel.image = images.getResourceId(i, 0);
            introList.add(introModel);
        }
        // The TypedArray must be recycled after its last read; every id it held has already been
        // copied into the models.
        images.recycle();

        viewPager.setAdapter(new IntroPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        // The listener fires only on later page changes, not for the page shown at start, so page
        // 0 is drawn here by hand.
        updatePage(0);

        btnNext.setOnClickListener(view -> {
            int current = viewPager.getCurrentItem();
            // With three pages, positions 0 and 1 advance to the next page, and position 2 is the
            // last one, which finishes the intro.
            if (current < introList.size() - 1) {
                viewPager.setCurrentItem(current + 1);
            } else {
                // apply saves in the background, so the write does not block the tap.
                prefs.edit().putBoolean("isIntroOpened", true).apply();
                Tools.startActivity(this, LoginActivity.class);
                finish();
            }
        });
    }

    // Redraws the dots and sets the button text for the given page.
    private void updatePage(int position) {
        // The dots are rebuilt from scratch on every page change; without removeAllViews each call
        // would append another full row.
        layoutDots.removeAllViews();
        for (int i = 0; i < introList.size(); i++) {
            TextView dot = new TextView(this);
            dot.setText("•");
            dot.setTextSize(35);
            // Only the dot whose index equals the selected position gets the accent colour. For
            // example, on page 1 of 3 the dots are blue, accent, blue.
            dot.setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorAccent : R.color.blue_A200));
            layoutDots.addView(dot);
        }
        // Uses the same last-page test as the button handler, so the label and the button's action
        // change together.
        btnNext.setText(position == introList.size() - 1 ? R.string.get_started : R.string.NEXT);
    }

    /**
     * Inflates a fresh page view for each position the pager asks for. The pager keeps the
     * returned view as the page's key object, which is why isViewFromObject compares by identity.
     */
    private class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return introList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // attachToRoot is false because the view is added to the container explicitly below;
            // inflating it attached and then adding it again would throw.
            View view = LayoutInflater.from(IntroductionActivity.this).inflate(R.layout.item_intro, container, false);
            IntroModel introModel = introList.get(position);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(introModel.image);
            ((TextView) view.findViewById(R.id.title)).setText(introModel.name);
            ((TextView) view.findViewById(R.id.description)).setText(introModel.brief);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned, so pages the pager drops also
            // leave the container.
            container.removeView((View) object);
        }
    }
}
