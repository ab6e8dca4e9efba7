/*
 * Turns a list of payout records into text rows for a RecyclerView. Each row's layout is inflated
 * once and its three text views are looked up in the holder. onBindViewHolder then writes the
 * fields of the record at that position into them.
 */
package com.example.captchapro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.R;
import com.example.captchapro.model.PaymentHistoryModel;

import java.util.List;

/**
 * Rows of payout requests showing the method, the date with the status, and the coins.
 */
public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    Context context;
    List<PaymentHistoryModel> paymentHistoryList;

    public static class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCoins, tvDescription;

        public PaymentHistoryViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvCoins = itemView.findViewById(R.id.tv_coins);
        }
    }

    /**
     * The list is kept by reference, so rows reflect changes only after the caller notifies the
     * adapter.
     */
    public PaymentHistoryAdapter(Context context, List<PaymentHistoryModel> paymentHistoryList) {
        this.context = context;
        this.paymentHistoryList = paymentHistoryList;
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_list, parent, false);
        return new PaymentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        PaymentHistoryModel paymentHistoryModel = paymentHistoryList.get(position);
        holder.tvName.setText(paymentHistoryModel.getMethod());
        // Date and status share one text view, joined by " - ". A null field appears as the text
        // null because of string concatenation.
        holder.tvDescription.setText(paymentHistoryModel.getCreated_at() + " - " + paymentHistoryModel.getStatus());
        // coins is a String, so this calls the CharSequence overload of setText; an int value here
        // would instead be taken as a resource id.
        holder.tvCoins.setText(paymentHistoryModel.getCoins());
    }

    @Override
    public int getItemCount() {
        return paymentHistoryList.size();
    }
}
