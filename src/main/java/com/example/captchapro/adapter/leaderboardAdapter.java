/*
 * RecyclerView adapter for leaderboard rows, each showing a rank label, a name and a best score
 * from the model list. The rank comes from the row position plus a fixed offset, not from any
 * field of the model. The list must therefore already be in ranking order.
 */
package com.example.captchapro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.R;
import com.example.captchapro.model.leaderboardAdapterModel;

import java.util.ArrayList;

public class leaderboardAdapter extends RecyclerView.Adapter<leaderboardAdapter.leaderboardAdapterViewHolder> {

    Context context;
    View view;
    /**
     * Kept by reference from the constructor, and read on every bind and count.
     */
    ArrayList<leaderboardAdapterModel> leaderboardList;

    public leaderboardAdapter(Context context, ArrayList<leaderboardAdapterModel> leaderboardList) {
        this.context = context;
        this.leaderboardList = leaderboardList;
    }

    public static class leaderboardAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView idView;
        TextView scoreView;

        public leaderboardAdapterViewHolder(View itemView) {
            super(itemView);
            //Find Layout Views
            nameView = itemView.findViewById(R.id.NameTextView);
            idView = itemView.findViewById(R.id.IdTextView);
            scoreView = itemView.findViewById(R.id.ScoreTextView);
        }
    }

    @Override
    public leaderboardAdapter.leaderboardAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //Inflate Layout
        // The field keeps only the most recently inflated row and is overwritten each call.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false);
        leaderboardAdapterViewHolder viewHolder = new leaderboardAdapterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(leaderboardAdapter.leaderboardAdapterViewHolder holder, int position) {
        //Binding Views
        leaderboardAdapterModel data = leaderboardList.get(position);
        String name = data.getName();
        String Score = data.getBestScore();

        // The first row shows "#4" (position 0 + 4), the second "#5", and so on. Changing the
        // offset changes every rank shown.
        int ranked = position + 4; //The code  that Determines ranking and positioning

        holder.idView.setText("#" + ranked);
        holder.nameView.setText(name);
        // The score string is shown exactly as the model returns it, with no formatting.
        holder.scoreView.setText(Score);
    }

    @Override
    public int getItemCount() {
        //Return total size of list
        return leaderboardList.size();
    }
}
