/*
 * Carries a category id and name as strings through plain accessors, with no validation.
 */
package com.models;

public class CategoryModels {
    private  String CatId;
    private  String CatName;

    public String getCatId() {
        return CatId;
    }

    public void setCatId(String catId) {
        CatId = catId;
    }

    public String getCatName() {
        return CatName;
    }

    public void setCatName(String catName) {
        CatName = catName;
    }
}
