/*
 * Shows the signed-in user's payment history as a one-column list loaded from the server. onCreate
 * reads the stored email, sets up the toolbar and the list with the progress bar visible, then
 * calls getServerData. getServerData posts the email and handles the reply later, on a callback.
 * On success the callback either shows the empty-state layout or turns each entry of the "history"
 * array into a model with Gson and attaches a new adapter. On error it hides the progress bar and
 * shows the empty state.
 */
package com.example.captchapro.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.adapter.PaymentHistoryAdapter;
import com.example.captchapro.model.PaymentHistoryModel;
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

public class PaymentHistoryActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Rows read from the reply. The list starts empty, and only the success callback adds to it.
     * The adapter is built on this same list.
     */
    List<PaymentHistoryModel> dataArrayList = new ArrayList<>();
    PaymentHistoryAdapter mAdapter;
    SharedPreferences prefs;
    String username;
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

//      Initialize SharedPreferences
        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Both values are null when the keys were never saved. Only email is sent to the server.
        username = prefs.getString("name", null);
        email = prefs.getString("email", null);

        initToolbar();

        //Progress Bar
        progressBar = findViewById(R.id.progressBar);
        // The progress bar starts visible, and hideProgressBar hides it in both the success and
        // the error callbacks.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.rv_payment_history);
        recyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays its rows out in one column, like a vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        //Get Response From Server
        getServerData();
    }

    private void initToolbar() {
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_payment_history));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Tapping the up arrow opens MainActivity through Tools.startActivity.
        toolbar.setNavigationOnClickListener(view ->
                Tools.startActivity(PaymentHistoryActivity.this, MainActivity.class));
    }

    /**
     * Queues a POST to the payment-history URL with the stored email as a form parameter. The
     * reply arrives later on a callback, so onCreate returns before any data is shown.
     */
    private void getServerData() {
        //Declare Request Queue
        RequestQueue MyRequestQueue = Tools.getRequestQueue(getApplicationContext());
        //Declare StringRequest
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                Config.PAYMENT_HISTORY_URL,
                response -> {
                    Log.e("payoutsHistoryResponse", response);
                    hideProgressBar();
                    // The match is exact and case-sensitive. The literal reply "Nothing" means
                    // there is no history, and any other reply is parsed as JSON.
                    if (response.equals("Nothing")){
                        showNoData();
                    } else {
                        // parsing json
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response);
                            // The reply must be an object holding a "history" array, or a
                            // JSONException goes to the catch. An empty array still attaches an
                            // adapter with zero rows and leaves the empty-state layout hidden.
                            JSONArray jsonArray = jsonObject.getJSONArray("history");
                            for (int p = 0; p < jsonArray.length(); p++) {
                                JSONObject jObject = jsonArray.getJSONObject(p);
                                // Each element is turned back into a string so Gson can map its
                                // fields onto PaymentHistoryModel.
                                PaymentHistoryModel data = gson.fromJson(jObject.toString(), PaymentHistoryModel.class);
                                dataArrayList.add(data);
                            }
                            // The adapter is attached only after every row is parsed, so a parse
                            // error leaves the list empty and shows the empty state.
                            mAdapter = new PaymentHistoryAdapter(getApplicationContext(), dataArrayList);
                            recyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            Log.e("payoutsHistoryResponse", e.getMessage());
                            showNoData();
                        }
                    }
                },
                error -> {
                    // String.valueOf turns a null error message into the text "null" before it is
                    // logged.
                    Log.e("getUserDetails", String.valueOf(error.getMessage()));
                    hideProgressBar();
                    showNoData();
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Create Map
                Map<String, String> MyData = new HashMap<>();
                // This is the only parameter sent, and its value is the email read from
                // preferences in onCreate.
                MyData.put("email", email);
                return MyData;
            }
        };
        //Insert Request
        MyRequestQueue.add(MyStringRequest);

    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Looks up the empty-state layout on each call and makes it visible. Nothing on this screen
     * hides it again.
     */
    private void showNoData(){
        LinearLayout lyt_no_data = findViewById(R.id.lyt_no_data);
        lyt_no_data.setVisibility(View.VISIBLE);
    }
}
