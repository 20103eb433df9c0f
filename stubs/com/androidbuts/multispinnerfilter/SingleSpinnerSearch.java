package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Stand-in for the MultiSelectSpinner library's single-choice spinner (not served here): shows the picked
 * item's name (at first the one marked selected), opens the list of names on a tap and reports the item
 * the user picks to the listener, or onClear when the pick is cleared.
 */
public class SingleSpinnerSearch extends AppCompatTextView {

    private List<KeyPairBoolData> items;
    private SingleSpinnerListener listener;

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showList());
    }

    public void setItems(List<KeyPairBoolData> items, SingleSpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        setText("");
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                setText(item.getName());
            }
        }
    }

    private void showList() {
        if (items == null) {
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    for (KeyPairBoolData item : items) {
                        item.setSelected(false);
                    }
                    KeyPairBoolData picked = items.get(which);
                    picked.setSelected(true);
                    setText(picked.getName());
                    listener.onItemsSelected(picked);
                })
                .setNegativeButton("Clear", (dialog, which) -> {
                    for (KeyPairBoolData item : items) {
                        item.setSelected(false);
                    }
                    setText("");
                    listener.onClear();
                })
                .show();
    }
}
