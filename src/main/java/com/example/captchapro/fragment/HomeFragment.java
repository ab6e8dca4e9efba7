/*
 * Builds the home screen: it inflates the layout, warns when there is no connection, loads the
 * stored name and email, then posts that email to the profile endpoint to fill the username and
 * coin labels. Three buttons open the referral, CPU captcha and AI captcha screens. Two horizontal
 * lists, one for normal mode and one for timer mode, each get two fixed cards built from string,
 * colour, icon and reward-constant resources. The network reply arrives later on its own callback,
 * so the labels keep their layout text until it parses.
 */
package com.example.captchapro.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.R;
import com.example.captchapro.activities.CaptchaAIActivity;
import com.example.captchapro.activities.CaptchaCPUActivity;
import com.example.captchapro.activities.ReferralActivity;
import com.example.captchapro.adapter.NormalGameAdapter;
import com.example.captchapro.adapter.TimerGameAdapter;
import com.example.captchapro.model.DataItem;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Holds whichever list was bound last; onCreateView assigns the normal list first and then the
     * timer list, so after creation it points at the timer list.
     */
    RecyclerView recyclerView;
    /**
     * Replaced by each card builder, so after onCreateView it references the timer cards.
     */
    List<DataItem> dataItems;
    NormalGameAdapter adapter;
    TimerGameAdapter timerGameAdapter;
    TextView tvUsername, tvCoins;
    Button btnMoreDetails, btnStart, btnStartAI;
    SharedPreferences prefs;
    /**
     * Seeded from preferences, then overwritten by a successful profile reply; email is the value
     * getParams sends in the request body.
     */
    String username, email, coins, bestScore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        initViews(rootView);

        // The dialog only warns; creation and the profile request go ahead regardless of
        // connectivity.
        if (!Tools.isConnectingToInternet(rootView.getContext())) {
            Tools.showNoInternetDialog(rootView.getContext());
        }

        // Email must be read before getUserDetails runs, because the request body is built from
        // this field.
        prefs = rootView.getContext().getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        username = prefs.getString("name", null);
        email = prefs.getString("email", null);

        getUserDetails();

        btnMoreDetails.setOnClickListener(v -> Tools.startActivity(getActivity(), ReferralActivity.class));
        btnStart.setOnClickListener(v -> Tools.startActivity(getActivity(), CaptchaCPUActivity.class));
        btnStartAI.setOnClickListener(v -> Tools.startActivity(getActivity(), CaptchaAIActivity.class));

        recyclerView = rootView.findViewById(R.id.rv_home_normal);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new NormalGameAdapter(getNormalDataItems());
        recyclerView.setAdapter(adapter);

        recyclerView = rootView.findViewById(R.id.rv_home_timer);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        timerGameAdapter = new TimerGameAdapter(getTimerDataItems());
        recyclerView.setAdapter(timerGameAdapter);

        return rootView;
    }

    private void initViews(View rootView) {
        tvUsername = rootView.findViewById(R.id.tv_username);
        tvCoins = rootView.findViewById(R.id.tv_coins);
        btnMoreDetails = rootView.findViewById(R.id.btn_more_details);
        btnStart = rootView.findViewById(R.id.btn_start);
        btnStartAI = rootView.findViewById(R.id.btn_start_ai);
    }

    public void getUserDetails() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(getActivity());
        // The app's package name goes in the query string, while the email travels as a POST form
        // field supplied by getParams.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.MY_PROFILE_URL + "?app=" + Tools.getAppPackageName(getActivity()), response -> {
            Log.e("getUserDetails", response);

            // The server answers with this plain text for unverified accounts; checking it first
            // keeps the JSON parser from throwing on it.
            if (response.equals("Not Verified")) {
                Tools.showDialogNotVerified(getActivity());
                return;
            }

            try {
                // All four keys are read before any view changes, so one missing key throws into
                // the catch and leaves the labels untouched; the username label only becomes
                // visible once every field has parsed.
                JSONObject jsonObject = new JSONObject(response);
                username = jsonObject.getString("name");
                email = jsonObject.getString("email");
                coins = jsonObject.getString("coins");
                bestScore = jsonObject.getString("bestScore");
                tvUsername.setVisibility(View.VISIBLE);
                tvUsername.setText(username);
                tvCoins.setText(coins);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getUserDetails", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so it sends whatever the email field
                // holds at that moment.
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                return MyData;
            }
        };

        MyRequestQueue.add(MyStringRequest);
    }

    private List<DataItem> getNormalDataItems() {
        dataItems = new ArrayList<>();
        // Arguments are background colour, icon, title, button label and reward text; a reward
        // constant of 10 yields "10+ " followed by the coins string.
        dataItems.add(new DataItem(ContextCompat.getColor(getActivity(), R.color.blue_A400), R.drawable.easy_icon, getString(R.string.home_easy_captcha), getString(R.string.play), Config.CAPTCHA_NORMAL_EASY_COIN + "+ " + getString(R.string.coins)));
        dataItems.add(new DataItem(ContextCompat.getColor(getActivity(), R.color.blue_A400), R.drawable.hard_icon, getString(R.string.home_hard_captcha), getString(R.string.play), Config.CAPTCHA_NORMAL_HARD_COIN + "+ " + getString(R.string.coins)));
        return dataItems;
    }

    private List<DataItem> getTimerDataItems() {
        // A fresh list on each call, so the two adapters never share one backing list.
        dataItems = new ArrayList<>();
        dataItems.add(new DataItem(ContextCompat.getColor(getActivity(), R.color.blue_A200), R.drawable.speed_easy_icon, getString(R.string.home_timer_easy), getString(R.string.play), Config.CAPTCHA_TIMER_EASY_COIN + "+ " + getString(R.string.coins)));
        dataItems.add(new DataItem(ContextCompat.getColor(getActivity(), R.color.blue_A200), R.drawable.speed_hard_icon, getString(R.string.home_timer_hard), getString(R.string.play), Config.CAPTCHA_TIMER_HARD_COIN + "+ " + getString(R.string.coins)));
        return dataItems;
    }
}
