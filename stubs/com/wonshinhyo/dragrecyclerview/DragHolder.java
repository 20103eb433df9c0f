package com.wonshinhyo.dragrecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the DragRecyclerView library's holder base (com.wonshinhyo:dragrecyclerview, not served here). */
public class DragHolder extends RecyclerView.ViewHolder {

    public DragHolder(View itemView) {
        super(itemView);
    }
}
