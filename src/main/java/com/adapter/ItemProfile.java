/*
 * Shows a list of photo strings as circular thumbnails in a drag-enabled RecyclerView, each with a
 * small button on top. An empty string gets the add icon and only a placeholder image; any other
 * string is loaded with Picasso and gets the cancel icon. Taps on a row or its button both go to
 * one caller-supplied listener.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixroto.R;
import com.squareup.picasso.Picasso;
import com.wonshinhyo.dragrecyclerview.DragAdapter;
import com.wonshinhyo.dragrecyclerview.DragHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ItemProfile extends DragAdapter {

    Context context;
    /**
     * The same list reference is also handed to DragAdapter in the constructor, and getItemCount
     * and onBindViewHolder read it directly.
     */
    ArrayList<String> photos;
    private OnItemClickListener listener;

    public ItemProfile(Context context, ArrayList<String> photos, OnItemClickListener listener) {
        super(context, photos);
        this.context = context;
        this.photos = photos;
        this.listener = listener;

    }

    public interface OnItemClickListener {
        /**
         * The row tap and the button tap send the same item and position, so the view argument is
         * what tells them apart: it is the row's itemView or the ImageButton.
         */
        void onItemClick(String item, int position, View view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        return new HistoryviewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_editprofile, parent, false));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class HistoryviewHolder extends DragHolder {
        View getView;
        CircleImageView image;
        ImageButton cancelButton;

        public HistoryviewHolder(View v) {
            super(v);
            this.getView = v;
            image = getView.findViewById(R.id.image);
            cancelButton = getView.findViewById(R.id.button);
        }

        /**
         * The item and position are captured when the row is bound, so a tap reports the values
         * from its most recent bind.
         */
        public void bind(final String item, final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position, v);
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, position, v);
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DragAdapter's own binding runs first, then the cast assumes every holder came from
        // onCreateViewHolder.
        super.onBindViewHolder(holder, position);
        HistoryviewHolder viewHolder = (HistoryviewHolder) holder;
        viewHolder.bind(photos.get(position), position, listener);
        // In both branches Picasso resizes to 200 by 300 and center-crops. Only the icon and the
        // load source differ.
        if (photos.get(position).equals("")) {
            viewHolder.cancelButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add));
            Picasso.get().load("null")
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .resize(200, 300)
                    .into(viewHolder.image);
        } else {
            viewHolder.cancelButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cancel));
            Picasso.get().load(photos.get(position))
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .resize(200, 300)
                    .into(viewHolder.image);
        }

    }
}
