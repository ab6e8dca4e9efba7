/*
 * Shows the profile screen: the stored email is read from preferences and posted to the profile
 * endpoint, and the reply fills the name and coin labels. Six rows either open the transaction,
 * policy and feedback screens or call helpers for the about dialog, rating and contact. The
 * network callback runs after onCreateView returns, so the labels show their layout text until the
 * reply is parsed.
 */
package com.example.captchapro.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.R;
import com.example.captchapro.activities.FeedbackActivity;
import com.example.captchapro.activities.MyTransactionActivity;
import com.example.captchapro.activities.PolicyActivity;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfileFragment extends Fragment {

    TextView tvUsername, tvCoin;
    LinearLayout llMyTransaction, llAboutUs, llPolicy, llRateUs, llContactUs, llFeedback;
    SharedPreferences prefs;
    /**
     * Loaded once from preferences; email supplies the POST body of the profile request.
     */
    String username, email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);

        // Read before getUserDetails runs, since getParams sends this email.
        prefs = rootView.getContext().getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        username = prefs.getString("name", null);
        email = prefs.getString("email", null);

        // Only a warning dialog; the rest of setup still runs when offline.
        if (!Tools.isConnectingToInternet(rootView.getContext())) {
            Tools.showNoInternetDialog(rootView.getContext());
        }

        initToolbar(rootView);
        initViews(rootView);

        // Each listener captures rootView and takes its context for navigation and dialogs.
        llMyTransaction.setOnClickListener(view -> Tools.startActivity(rootView.getContext(), MyTransactionActivity.class));
        llAboutUs.setOnClickListener(view -> Tools.showAboutUsDialog(rootView.getContext()));
        llPolicy.setOnClickListener(view -> Tools.startActivity(rootView.getContext(), PolicyActivity.class));
        llRateUs.setOnClickListener(view -> Tools.rateUs(rootView.getContext()));
        llContactUs.setOnClickListener(view -> Tools.showContactUs(rootView.getContext()));
        llFeedback.setOnClickListener(view -> Tools.startActivity(rootView.getContext(), FeedbackActivity.class));

        getUserDetails();

        return rootView;
    }

    private void initToolbar(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_my_profile));
    }

    private void initViews(View rootView) {
        tvUsername = rootView.findViewById(R.id.tv_username);
        tvCoin = rootView.findViewById(R.id.tv_coin);
        llMyTransaction = rootView.findViewById(R.id.ll_my_transaction);
        llAboutUs = rootView.findViewById(R.id.ll_about_us);
        llPolicy = rootView.findViewById(R.id.ll_policy);
        llRateUs = rootView.findViewById(R.id.ll_rate_us);
        llContactUs = rootView.findViewById(R.id.ll_contact_us);
        llFeedback = rootView.findViewById(R.id.ll_feedback);
    }

    private void getUserDetails() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(getActivity());
        // The package name is sent in the query string and the email as a form field.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.MY_PROFILE_URL + "?app=" + Tools.getAppPackageName(getActivity()), response -> {
            Log.e("getUserDetails", response);

            // Plain-text reply for unverified accounts, checked before JSON parsing, which would
            // otherwise throw on it.
            if (response.equals("Not Verified")) {
                Tools.showDialogNotVerified(getActivity());
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(response);
                // These locals shadow the fields, so the username field keeps its value from
                // preferences.
                String username = jsonObject.getString("name");
                String coins = jsonObject.getString("coins");
                // Labels change only after both keys parse; a missing key throws into the catch
                // and leaves both labels as they were.
                tvUsername.setText(username);
                tvCoin.setText(coins);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getUserDetails", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                // Volley builds the body from this map, using the email field's value at that
                // moment.
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                return MyData;
            }
        };

        MyRequestQueue.add(MyStringRequest);
    }
}
