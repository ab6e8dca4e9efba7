/*
 * Shows the leaderboard: one GET request fetches a JSON object whose "leader" array is split so
 * that the first three entries fill fixed podium labels and every later entry becomes a row in a
 * vertical RecyclerView. A progress bar is shown before the request and hidden by both the success
 * and the error callback. Each array element is converted to the model class with Gson, and the
 * list adapter is created only after parsing succeeds.
 */
package com.example.captchapro.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.captchapro.Config;
import com.example.captchapro.R;
import com.example.captchapro.adapter.leaderboardAdapter;
import com.example.captchapro.model.leaderboardAdapterModel;
import com.example.captchapro.util.Tools;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardFragment extends Fragment {

    private RecyclerView recyclerView;
    private leaderboardAdapter mAdapter;
    /**
     * Backs the list adapter; cleared before each fill so a repeated reply does not append
     * duplicate rows.
     */
    ArrayList<leaderboardAdapterModel> dataArrayList = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView tvTop_1, tvTop_2, tvTop_3, tvTop_1_score, tvTop_2_score, tvTop_3_score;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false);

        // Only a warning; the request is still queued when offline, and its error path hides the
        // progress bar.
        if (!Tools.isConnectingToInternet(rootView.getContext())) {
            Tools.showNoInternetDialog(rootView.getContext());
        }

        initToolbar(rootView);
        initViews(rootView);

        progressBar.setVisibility(View.VISIBLE);
        recyclerView = rootView.findViewById(R.id.leader_view_recycler);//get recyclerview from xml
        recyclerView.setHasFixedSize(true);//set recyclerview fix size
        // A one-column grid lays rows out like a vertical list; GridLayoutManager extends
        // LinearLayoutManager, so the declared type fits.
        LinearLayoutManager layoutManager = new GridLayoutManager(rootView.getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        getServerData();

        return rootView;
    }

    private void initToolbar(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(getString(R.string.toolbar_leaderboard));
    }

    private void initViews(View rootView) {
        progressBar = rootView.findViewById(R.id.progressBar);
        tvTop_1 = rootView.findViewById(R.id.tv_top_1);
        tvTop_2 = rootView.findViewById(R.id.tv_top_2);
        tvTop_3 = rootView.findViewById(R.id.tv_top_3);
        tvTop_1_score = rootView.findViewById(R.id.tv_top_1_score);
        tvTop_2_score = rootView.findViewById(R.id.tv_top_2_score);
        tvTop_3_score = rootView.findViewById(R.id.tv_top_3_score);
    }

    private void getServerData() {
        String urlGetServerData = Config.LEADERBOARD_URL;
        System.out.print(urlGetServerData);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, urlGetServerData, null,
                response -> {
                    Log.d("leaderResponse", response.toString());
                    // Hidden before parsing so the spinner disappears even when the JSON turns out
                    // malformed.
                    setProgressBar();
                    try {
                        Gson gson = new Gson();
                        JSONArray jsonArray = response.getJSONArray("leader"); // get array from server
                        // the first three entries fill the podium views
                        for (int p = 0; p < Math.min(jsonArray.length(), 3); p++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(p);
                            // Re-serialising the org.json object lets Gson map its keys onto the
                            // model's fields.
                            leaderboardAdapterModel data = gson.fromJson(jsonObject.toString(), leaderboardAdapterModel.class);
                            switch (p) {
                                case 0:
                                    tvTop_1.setText(data.getName());
                                    tvTop_1_score.setText(data.getBestScore());
                                    break;
                                case 1:
                                    tvTop_2.setText(data.getName());
                                    tvTop_2_score.setText(data.getBestScore());
                                    break;
                                case 2:
                                    tvTop_3.setText(data.getName());
                                    tvTop_3_score.setText(data.getBestScore());
                                    break;
                            }
                        }

                        dataArrayList.clear();
                        // Starts after the podium: with five entries, indices 3 and 4 become the
                        // two list rows; with three or fewer the list stays empty.
                        for (int p = 3; p < jsonArray.length(); p++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(p);
                            leaderboardAdapterModel data = gson.fromJson(jsonObject.toString(), leaderboardAdapterModel.class);
                            dataArrayList.add(data);
                        }

                        //set adapter
                        mAdapter = new leaderboardAdapter(getActivity(), dataArrayList);
                        // A new adapter is built per reply and replaces any adapter attached
                        // earlier.
                        recyclerView.setAdapter(mAdapter);//attach adapter to recyclerview

                    } catch (JSONException e) {
                        // A missing "leader" key or a bad element ends parsing here, so no list
                        // adapter is attached for that reply.
                        e.printStackTrace();
                    }
                }, error -> {
                    System.out.println(error.toString());
                    setProgressBar();
                });
        RequestQueue requestQueue = Tools.getRequestQueue(getActivity());
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Shared by both callbacks so either outcome removes the spinner.
     */
    private void setProgressBar() {
        progressBar.setVisibility(View.GONE);
    }
}
