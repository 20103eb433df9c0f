/*
 * Grid adapter that adds a cart toggle to each test row. It gets its list, layout, context,
 * databaseHelper and putTest from GridItem. On bind it tints the add-to-cart icon by whether the
 * test's id is already in the cart database. A tap flips that state: it removes the row, or
 * inserts a new "mycart" row filled by putTest, then retints the icon and shows a toast.
 */
package com.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixroto.R;
import com.models.testListModels;

import java.util.ArrayList;

public class testListItem extends GridItem {

    public testListItem(Context mContext, ArrayList<testListModels> dataList, int rowLayout) {
        super(mContext, dataList, rowLayout);
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        final testListModels singleItem = dataList.get(i);
        final ImageView addtocart = holder.itemView.findViewById(R.id.lytaddtocart);
        // The tint is set on every bind because RecyclerView reuses holders, so a recycled view
        // would otherwise keep the previous row's colour.
        setCartColor(addtocart, databaseHelper.getCartById(singleItem.getTestid()));
        addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cart membership is read again from the database at click time instead of being
                // captured at bind, so the toggle follows what is actually stored.
                if (databaseHelper.getCartById(singleItem.getTestid())) {
                    databaseHelper.removeCartById(singleItem.getTestid());
                    setCartColor(addtocart, false);
                    Toast.makeText(mContext, "Removed from Cart", Toast.LENGTH_SHORT).show();
                } else {
                    ContentValues values = new ContentValues();
                    putTest(values, singleItem);
                    databaseHelper.addCart("mycart", values, null);
                    setCartColor(addtocart, true);
                    Toast.makeText(mContext, "Added to Cart", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setCartColor(ImageView addtocart, boolean inCart) {
        // colorPrimary marks a test that is in the cart, and colorGreyDark one that is not.
        addtocart.setColorFilter(mContext.getResources().getColor(inCart ? R.color.colorPrimary : R.color.colorGreyDark));
    }
}
