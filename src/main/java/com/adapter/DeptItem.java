/*
 * Shows a list of department models as square tiles, each with a name and a picture, and opens the
 * test list for a department when its picture is tapped. onCreateViewHolder inflates each tile and
 * ItemRowHolder keeps its two views. onBindViewHolder then fills them from the item at the given
 * position and sets a fresh click listener each time, so a recycled tile always opens the
 * department it currently shows.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.models.departmentModels;
import com.ixroto.AllTestActivity;
import com.ixroto.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DeptItem extends RecyclerView.Adapter<DeptItem.ItemRowHolder> {
    private ArrayList<departmentModels> dataList;
    private Context mContext;
    private int rowLayout;

    public DeptItem(Context mContext, ArrayList<departmentModels> dataList, int rowLayout) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.rowLayout = rowLayout;

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int i) {
        final departmentModels singleItem = dataList.get(i);
        holder.text.setText(singleItem.getDeptName());

        // Both a null and an empty image URL fall back to the placeholder.
        if (singleItem.getDeptImage() != null && !singleItem.getDeptImage().isEmpty()) {
            Picasso.get().load(singleItem.getDeptImage())
                    .resize(100, 100)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.images);
        } else {
            // Cancelling first stops a pending load from the tile's previous item from later
            // replacing the placeholder on this recycled view.
            Picasso.get().cancelRequest(holder.images);
            holder.images.setImageResource(R.drawable.image_placeholder);
        }
        holder.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllTestActivity.class);
                // The extras ask AllTestActivity for type "T" entries of this department id.
                intent.putExtra("data_type", "T");
                intent.putExtra("iddept", singleItem.getDeptId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return (null != dataList ? dataList.size() : 0);
    }

    class ItemRowHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView images;

        ItemRowHolder(View view) {
            super(view);
            images = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);

        }
    }
}
