/*
 * RecyclerView adapter that lists coin transactions, one row per model. Each row shows the action,
 * the coin amount with a leading plus sign and the creation time. The holder finds its three
 * TextViews once for each inflated row, and binding only sets their text and the name size.
 */
package com.example.captchapro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.R;
import com.example.captchapro.model.TransactionHistoryModel;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionHistoryViewHolder> {

    Context context;
    List<TransactionHistoryModel> transactionHistoryList;

    public static class TransactionHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCoins, tvDescription;

        public TransactionHistoryViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvCoins = itemView.findViewById(R.id.tv_coins);
        }
    }

    public TransactionHistoryAdapter(Context context, List<TransactionHistoryModel> transactionHistoryList) {
        this.context = context;
        this.transactionHistoryList = transactionHistoryList;
    }

    @Override
    public TransactionHistoryAdapter.TransactionHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate Layout
        //Create Viewholder pass to the inflated view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_list, parent, false);
        return new TransactionHistoryAdapter.TransactionHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TransactionHistoryViewHolder holder, int position) {
        //Bind Data to UI
        TransactionHistoryModel transactionHistoryModel = transactionHistoryList.get(position);
        holder.tvName.setText(transactionHistoryModel.getUserAction());
        // setTextSize with a single number uses scaled pixels. It runs on every bind, so recycled
        // rows keep the same size.
        holder.tvName.setTextSize(13);
        // A plus sign goes in front of whatever getCoins returns, so 25 shows as "+25".
        holder.tvCoins.setText("+" + transactionHistoryModel.getCoins());
        // The description shows the raw created_at value from the model, with no date formatting
        // here.
        holder.tvDescription.setText(transactionHistoryModel.getCreated_at());

    }

    @Override
    public int getItemCount() {
        //Return Total size of data list
        return transactionHistoryList.size();
    }
}
