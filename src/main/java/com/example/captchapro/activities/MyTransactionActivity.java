/*
 * Shows the signed-in user's transaction history. onCreate shows a spinner and queues one POST
 * carrying the stored email. The response handler fills dataArrayList, sorts it by highest id
 * first and attaches a TransactionHistoryAdapter to a one-column list. A bare "Nothing" reply, a
 * reply that fails JSON parsing, or a network error hides the spinner and shows the no-data layout
 * instead.
 */
package com.example.captchapro.activities;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.example.captchapro.Config;
import com.example.captchapro.MainActivity;
import com.example.captchapro.R;
import com.example.captchapro.adapter.TransactionHistoryAdapter;
import com.example.captchapro.model.TransactionHistoryModel;
import com.example.captchapro.util.Constants;
import com.example.captchapro.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTransactionActivity extends AppCompatActivity {

    SharedPreferences prefs;
    String email;
    ProgressBar progressBar;
    /**
     * Filled only by the response handler, which appends to it rather than replacing it.
     */
    List<TransactionHistoryModel> dataArrayList = new ArrayList<>();
    RecyclerView recyclerView;
    TransactionHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction);

        Tools.changeNavigationBarColor(this, R.color.colorPrimaryDark);
        Tools.setStatusBarTransparent(this);

        prefs = getSharedPreferences(Constants.MY_PREFS_NAME, MODE_PRIVATE);
        email = prefs.getString("email",null);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        recyclerView = findViewById(R.id.rv_transaction);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // This only queues the request; Volley delivers the reply later on the main thread, so
        // initToolbar always runs before the handler.
        getServerData();

        initToolbar();
    }

    private void initToolbar(){
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_my_transaction));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> {
            Tools.startActivity(this, MainActivity.class);
        });
    }

    /**
     * Sends the stored email as a form parameter to the history URL. Every outcome hides the
     * spinner, and the list view gets an adapter only when parsing succeeds.
     */
    private void getServerData() {
        RequestQueue MyRequestQueue = Tools.getRequestQueue(getApplicationContext());
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST
                , Config.TRANSACTION_HISTORY_URL,
                response -> {
                    Log.e("payoutsHistoryResponse", response);
                    hideProgressBar();
                    // The server signals an empty history with the plain text Nothing. Any other
                    // reply must be a JSON object containing a "history" array.
                    if(response.equals("Nothing")){
                        showNoData();
                    } else{
                        try {
                            Gson gson = new Gson();
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("history");
                            for (int p = 0; p < jsonArray.length(); p++) {
                                JSONObject object = jsonArray.getJSONObject(p);
                                // Gson maps each entry's JSON fields onto a
                                // TransactionHistoryModel by name.
                                TransactionHistoryModel data = gson.fromJson(object.toString(), TransactionHistoryModel.class);
                                dataArrayList.add(data);
                            }

                            // Sorts by id in descending order, so ids 12, 40 and 7 become 40, 12
                            // and 7. Long.compare avoids the overflow that subtracting ids could
                            // cause.
                            Collections.sort(dataArrayList, (o1, o2) -> Long.compare(o2.getId(), o1.getId()));

                            mAdapter = new TransactionHistoryAdapter(getApplicationContext(), dataArrayList);
                            recyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            Log.e("payoutsHistoryResponse", e.getMessage());
                            showNoData();
                        }
                    }
                },
                error -> {
                    Log.e("getUserDetails", String.valueOf(error.getMessage()));
                    hideProgressBar();
                    showNoData();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<>();
                MyData.put("email", email);
                return MyData;
            }
        };

        MyRequestQueue.add(MyStringRequest);

    }


    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void showNoData() {
        // The layout is looked up on each call. This method only ever makes it visible, and
        // nothing in the file hides it again.
        LinearLayout lyt_no_data = findViewById(R.id.lyt_no_data);
        lyt_no_data.setVisibility(View.VISIBLE);
    }



}
