/*
 * RecyclerView adapter that shows each reward as a name, a logo loaded by Glide from the model's
 * image value, and a claim button that opens the payout dialog for that reward's name. The adapter
 * keeps the list it was given by reference, so later changes to that list show only after the
 * adapter is notified.
 */
package com.example.captchapro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.captchapro.R;
import com.example.captchapro.model.RewardItemModel;
import com.example.captchapro.util.Tools;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder> {
    Context context;
    List<RewardItemModel> rewardItemList;

    public static class RewardsViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        Button btnClaim;
        ImageView ivLogo;

        public RewardsViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            // The holder finds the three views once for each inflated row, and binding only
            // updates them.
            ivLogo = itemView.findViewById(R.id.iv_payout_logo);
            btnClaim = itemView.findViewById(R.id.btn_claim);
        }
    }

    public RewardsAdapter(Context context, List<RewardItemModel> rewardItemList) {
        this.context = context;
        this.rewardItemList = rewardItemList;
    }

    @Override
    public RewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rewards, parent, false);
        return new RewardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardsViewHolder holder, int position) {
        // The click listener is set again on every bind, so a recycled row always claims the item
        // now bound to it.
        RewardItemModel rewardItemModel = rewardItemList.get(position);
        holder.tvName.setText(rewardItemModel.getName());
        // Glide loads the image in the background into the ImageView, using the context passed to
        // the constructor.
        Glide.with(context).load(rewardItemModel.getMethod_image()).into(holder.ivLogo);
        holder.btnClaim.setOnClickListener(view -> Tools.showPayoutDialog(context, rewardItemModel.getName()));
    }

    @Override
    public int getItemCount() {
        return rewardItemList.size();
    }
}
