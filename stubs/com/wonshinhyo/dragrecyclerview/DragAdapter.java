package com.wonshinhyo.dragrecyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the DragRecyclerView library (com.wonshinhyo:dragrecyclerview), which no registry here serves:
 * the adapter base over a list, with only the members the app calls.
 */
public abstract class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    public DragAdapter(Context context, List<?> data) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // dragging rows is not part of the stand-in: nothing to bind here
    }
}
