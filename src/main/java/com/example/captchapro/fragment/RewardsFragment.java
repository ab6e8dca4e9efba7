/*
 * Builds the rewards screen from two independent requests queued together: a GET for the payout
 * options, shown in a vertical list, and a POST carrying the stored email that returns the minimum
 * payout, coin balance and converted value. The second reply also drives a progress bar that
 * measures the balance against the minimum. The spinner tracks only the payout-list request, and
 * nothing links the two replies, so they may arrive in either order. A payment-history button
 * opens a separate screen.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.R;
import com.example.captchapro.activities.PaymentHistoryActivity;
import com.example.captchapro.adapter.RewardsAdapter;
import com.example.captchapro.model.RewardItemModel;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsFragment extends Fragment {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    RewardsAdapter mAdapter;
    /**
     * Backs the payout adapter; cleared on each reply so entries are not appended twice.
     */
    List<RewardItemModel> dataArrayList = new ArrayList<>();
    TextView tvMinimumPayout, tvCoin, tvCoinConvert;
    Button btnPaymentHistory;
    SharedPreferences prefs;
    /**
     * Email is the POST parameter of the balance request.
     */
    String username, email;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rewards, container, false);

        // Only warns; both requests are still queued when offline.
        if (!Tools.isConnectingToInternet(rootView.getContext())) {
            Tools.showNoInternetDialog(rootView.getContext());
        }

        initToolbar(rootView);
        initViews(rootView);

        // Must run before getUserDetails so that getParams finds the email.
        prefs = rootView.getContext().getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        username = prefs.getString("name", null);
        email = prefs.getString("email", null);

        progressBar.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.rv_rewards);//get recyclerview from xml
        recyclerView.setHasFixedSize(true);//set recyclerview fix size
        // A single-column grid behaves like a vertical list, and it fits the LinearLayoutManager
        // type because GridLayoutManager extends it.
        LinearLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        btnPaymentHistory.setOnClickListener(v -> Tools.startActivity(getActivity(), PaymentHistoryActivity.class));

        getServerData();

        getUserDetails();

        return rootView;
    }

    private void initToolbar(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_rewards));
    }

    private void initViews(View rootView) {
        progressBar = rootView.findViewById(R.id.progressBar);
        tvMinimumPayout = rootView.findViewById(R.id.tv_minimum_payout);
        tvCoin = rootView.findViewById(R.id.tv_coin);
        btnPaymentHistory = rootView.findViewById(R.id.btn_payment_history);
        tvCoinConvert = rootView.findViewById(R.id.tv_coin_convert);
    }

    private void getServerData() {
        String urlGetServerData = Config.PAYOUTS_LIST_URL;
        System.out.print(urlGetServerData);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlGetServerData, null,
                response -> {
                    Log.d("payoutsResponse", response.toString());
                    // Hidden before parsing so a malformed body still clears the spinner.
                    setProgressBar();
                    try {
                        Gson gson = new Gson();
                        JSONArray jsonArray = response.getJSONArray("payouts"); // get array from server
                        // Every element of "payouts" becomes a row, with no podium split; an empty
                        // array gives an empty list.
                        dataArrayList.clear();
                        for (int p = 0; p < jsonArray.length(); p++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(p);
                            // Gson maps the element's JSON text onto the model's fields.
                            RewardItemModel data = gson.fromJson(jsonObject.toString(), RewardItemModel.class);
                            dataArrayList.add(data);
                        }

                        //set adapter
                        mAdapter = new RewardsAdapter(getActivity(), dataArrayList);
                        recyclerView.setAdapter(mAdapter);//attach adapter to recyclerview

                    } catch (JSONException e) {
                        // A missing "payouts" key stops parsing here, and no adapter is attached.
                        e.printStackTrace();
                    }
                }, error -> {
                    System.out.println(error.toString());
                    setProgressBar();
                });
        RequestQueue requestQueue = Tools.getRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    private void setProgressBar(){
        progressBar.setVisibility(View.GONE);
    }

    private void getUserDetails() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(getActivity());
        // Posted to the rewards endpoint with no "Not Verified" check, so a plain-text reply fails
        // JSON parsing and ends in the catch.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, Config.REWARDS_URL, response -> {
            Log.e("getUserDetails", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // All three keys are read before any label changes, so one missing key leaves
                // every label untouched.
                String minimumPayout = jsonObject.getString("withMin");
                String coins = jsonObject.getString("coins");
                String coinsConvert = jsonObject.getString("coinsConvert");
                tvMinimumPayout.setText(minimumPayout);
                tvCoin.setText(coins);
                // Wrapped in parentheses, so a converted value of 12.50 shows as (12.50).
                tvCoinConvert.setText("(" + coinsConvert + ")");

                // Looked up through the hosting activity's view hierarchy instead of rootView.
                ProgressBar pbMinimumPayout = getActivity().findViewById(R.id.pb_minimum_payout);
                // Both numbers are parsed from the strings already shown: withMin 1000 with coins
                // 250 fills a quarter of the bar; non-integer text throws NumberFormatException
                // into the catch after the labels are already set.
                pbMinimumPayout.setMax(Integer.parseInt(minimumPayout));
                pbMinimumPayout.setProgress(Integer.parseInt(coins));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Log.e("getUserDetails", String.valueOf(error.getMessage()))) {
            @Override
            protected Map<String, String> getParams() {
                // The email from preferences, read when Volley builds the request body.
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                return MyData;
            }
        };

        MyRequestQueue.add(MyStringRequest);
    }
}
