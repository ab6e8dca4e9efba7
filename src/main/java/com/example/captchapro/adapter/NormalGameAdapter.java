/*
 * Turns a list of DataItem objects into inflated game cards for a RecyclerView. The view holder
 * looks up the card's five views once, when a row is created. onBindViewHolder fills them and
 * attaches a fresh click listener each time a row is bound to a position, including when a
 * recycled row is reused.
 */
package com.example.captchapro.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.captchapro.R;
import com.example.captchapro.activities.CaptchaActivity;
import com.example.captchapro.model.DataItem;

import java.util.List;

/**
 * Game cards; a tap opens CaptchaActivity with the card title as the game type.
 */
public class NormalGameAdapter extends RecyclerView.Adapter<NormalGameAdapter.GameViewHolder> {

    List<DataItem> dataItems;

    /**
     * Caches the views of one card, so binding does not repeat findViewById on every scroll.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView imageView;
        TextView tvTitle, tvPlay, tvCoin;

        public GameViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            imageView = itemView.findViewById(R.id.image_view);
            tvTitle = itemView.findViewById(R.id.text_view_title);
            tvPlay = itemView.findViewById(R.id.text_view_play);
            tvCoin = itemView.findViewById(R.id.text_view_coin);
        }
    }

    public NormalGameAdapter(List<DataItem> dataItems) {
        // Kept by reference, not copied; getItemCount reads its current size, so the caller must
        // notify the adapter after changing it.
        this.dataItems = dataItems;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_card, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        DataItem dataItem = dataItems.get(position);
        holder.cardView.setCardBackgroundColor(dataItem.getCardBackgroundColor());
        holder.imageView.setImageResource(dataItem.getImageResId());
        holder.tvTitle.setText(dataItem.getTitle());
        holder.tvPlay.setText(dataItem.getPlayText());
        holder.tvCoin.setText(dataItem.getCoinText());
        // The listener is replaced on every bind, so a recycled card always opens the game of the
        // item it now shows.
        holder.cardView.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), CaptchaActivity.class);
            // The displayed title string is the only data passed, so the receiving activity gets
            // exactly the text shown on the card.
            intent.putExtra("captchaGameType", dataItem.getTitle());
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }
}
