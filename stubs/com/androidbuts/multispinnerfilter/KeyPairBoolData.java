package com.androidbuts.multispinnerfilter;

/** Stand-in for the MultiSelectSpinner library's item (not served here): an id, a name and whether it is selected. */
public class KeyPairBoolData {

    private long id;
    private String name;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
