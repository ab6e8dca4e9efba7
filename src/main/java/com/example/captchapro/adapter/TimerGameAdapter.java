package com.example.captchapro.adapter;

import com.example.captchapro.model.DataItem;

import java.util.List;

/**
 * Timer game cards: same cards and behaviour as NormalGameAdapter.
 */
public class TimerGameAdapter extends NormalGameAdapter {

    public TimerGameAdapter(List<DataItem> dataItems) {
        super(dataItems);
    }
}
