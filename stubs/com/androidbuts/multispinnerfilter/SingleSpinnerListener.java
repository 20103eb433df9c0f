package com.androidbuts.multispinnerfilter;

/** Stand-in for the MultiSelectSpinner library's listener (not served here). */
public interface SingleSpinnerListener {

    void onItemsSelected(KeyPairBoolData selectedItem);

    void onClear();
}
