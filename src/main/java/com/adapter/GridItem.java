/*
 * Shows test entries as grid cards with price, name, rating, type label, view count, report timing
 * and picture, and lets the user toggle each entry as a favourite stored through DatabaseHelper.
 * The adapter owns one DatabaseHelper, created from the context in the constructor.
 * onBindViewHolder reads it to tint the favourite icon for the bound item. The icon's click
 * listener reads it again before adding or removing, so the stored state, not the current tint,
 * decides the action. putTest maps a model to the column values written for a new favourite.
 */
package com.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ornolfr.ratingview.RatingView;
import com.models.testListModels;
import com.ixroto.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tools.DatabaseHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class GridItem extends RecyclerView.Adapter<GridItem.ItemRowHolder> {

    protected ArrayList<testListModels> dataList;
    protected Context mContext;
    protected int rowLayout;
    protected DatabaseHelper databaseHelper;

    public GridItem(Context mContext, ArrayList<testListModels> dataList, int rowLayout) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.rowLayout = rowLayout;
        databaseHelper = new DatabaseHelper(mContext);

    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int i) {
        final testListModels singleItem = dataList.get(i);
        holder.text.setText("");
        // Both prices arrive as strings and must parse as numbers, or Double.valueOf throws
        // NumberFormatException and the bind fails.
        Double mrp = Double.valueOf(singleItem.getmrp());
        Double offerPrice = Double.valueOf(singleItem.getofferPrice());
        // Only a zero list price with an equal offer reads "Free". A zero MRP with a non-zero
        // offer falls through to the strike-through branch below.
        if ((mrp == 0.0) && offerPrice.equals(mrp)) {
            holder.price.setText("Free");
        } else {
            // Grouping uses US separators, so an MRP of "1500" becomes "1,500". This formatted
            // text is shown only when both prices match.
            String formattedPrice = String.format(Locale.US, "%s", NumberFormat.getNumberInstance(Locale.US).format(mrp));
            if (mrp.equals(offerPrice)) {
                holder.price.setText("\u20B9" + formattedPrice);
            } else if (singleItem.getofferPrice().equals("0")) {
                holder.price.setText(Html.fromHtml("\u20B9" + " " + "<del>" + singleItem.getmrp() + "</del>" + " " + "Free"));
            } else {
                // Both prices are shown as received, without grouping. For example, "500" and
                // "350" render as the rupee sign, a struck-through "500", then "350".
                holder.price.setText(Html.fromHtml("\u20B9" + " " + "<del>" + singleItem.getmrp() + "</del>" + " " + singleItem.getofferPrice()));
            }
        }


        holder.address.setText(singleItem.gettestName());
        // The rating string must parse as a float, for the same reason as the prices.
        float rating = Float.parseFloat(singleItem.getRating());
        holder.ratingView.setRating(rating);
        // Type codes T, F and P map to their own labels. Any other code, including an empty one,
        // is labelled "Combo".
        if (singleItem.gettestType().equals("T")) {
            holder.purpose.setText("Test");
        } else if (singleItem.gettestType().equals("F")) {
            holder.purpose.setText("Profile");
        } else if (singleItem.gettestType().equals("P")) {
            holder.purpose.setText("Pacakge");
        } else {
            holder.purpose.setText("Combo");
        }
        String b = singleItem.getView() + " View";
        holder.medium.setText(b);
        holder.board.setText(singleItem.getreportAfter());

        // Only a null URL uses the placeholder resource. Both paths resize to 150 by 150 and
        // bypass Picasso's memory cache, neither reading from it nor storing into it.
        if (singleItem.gettestPic() != null) {
            Picasso.get().load(singleItem.gettestPic())
                    .resize(150, 150)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.images);
        } else {
            Picasso.get().load(R.drawable.image_placeholder)
                    .resize(150, 150)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(holder.images);
        }
        // The tint is recomputed on every bind so that a recycled card does not keep the previous
        // item's favourite colour.
        boolean itemFound = databaseHelper.getFavouriteById(singleItem.getTestid());
        if (itemFound) {
            holder.favourite.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.favourite.setColorFilter(mContext.getResources().getColor(R.color.colorGreyDark));
        }
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContentValues values = new ContentValues();
                // Querying again here keeps the toggle correct even if the favourite changed
                // elsewhere after this card was bound.
                boolean itemFound = databaseHelper.getFavouriteById(singleItem.getTestid());
                if (itemFound) {
                    databaseHelper.removeFavouriteById(singleItem.getTestid());
                    holder.favourite.setColorFilter(mContext.getResources().getColor(R.color.colorGreyDark));
                    Toast.makeText(mContext, "Remove To Favourite", Toast.LENGTH_SHORT).show();
                } else {
                    putTest(values, singleItem);
                    databaseHelper.addFavourite("favourite", values, null);
                    holder.favourite.setColorFilter(mContext.getResources().getColor(R.color.colorPrimary));
                    Toast.makeText(mContext, "Added to Favourite", Toast.LENGTH_SHORT).show();
                }
            }

        });

        holder.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().getSharedPreferences("QMARKSOFT_PATHO", Context.MODE_PRIVATE);
            }
        });
    }

    /**
     * Fills values with the favourite table's column names, one per model field. Because it is
     * static and package-visible, other classes in this package can reuse it without an adapter
     * instance.
     */
    static void putTest(ContentValues values, testListModels singleItem) {
        values.put("idtest", singleItem.getTestid());
        values.put("test_name", singleItem.gettestName());
        values.put("picurl", singleItem.gettestPic());
        values.put("testd_descr", singleItem.gettestDescr());
        values.put("mrp", singleItem.getmrp());
        values.put("offer_price", singleItem.getofferPrice());
        values.put("iddept", singleItem.getidDept());
        values.put("idwing", singleItem.getWingid());
        values.put("wing_name", singleItem.getWingName());
        values.put("wing_type", singleItem.getWingType());
        values.put("dept_name", singleItem.getDeptName());
        values.put("test_type", singleItem.gettestType());
        values.put("total_view", singleItem.getView());
        values.put("total_likes", singleItem.getLikes());
        values.put("rating", singleItem.getRating());
        values.put("report_after", singleItem.getreportAfter());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards instead of failing.
        return (null != dataList ? dataList.size() : 0);
    }

    class ItemRowHolder extends RecyclerView.ViewHolder {
        TextView text, address, price, purpose, medium, board;
        ImageView images, favourite;
        LinearLayout lyt_parent;
        RatingView ratingView;

        ItemRowHolder(View view) {
            super(view);
            lyt_parent = view.findViewById(R.id.rootLayout);
            images = view.findViewById(R.id.image);
            text = view.findViewById(R.id.text);
            favourite = view.findViewById(R.id.favourite);
            price = view.findViewById(R.id.price);
            address = view.findViewById(R.id.address);
            purpose = view.findViewById(R.id.textPurpose);
            ratingView = view.findViewById(R.id.ratingView);
            board = view.findViewById(R.id.board);
            medium = view.findViewById(R.id.medium);
        }
    }
}
