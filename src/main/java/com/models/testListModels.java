/*
 * Carries one test's catalogue data as strings: ids, names, prices, department and wing details, a
 * description, a picture value, counters and a report delay. Nothing is parsed or checked, so
 * prices and counts must be converted before any arithmetic, and an unset field reads as null.
 * Accessor names do not always match the fields they touch, so match each pair by the field it
 * reads or writes.
 */
package com.models;

public class testListModels {
    private  String idTest;
    private  String testName;
    private  String testType;
    private  String mrp;
    private  String offerPrice;
    private  String idDept;
    private  String testDescription;
    private  String testPic;
    private  String idWing;
    private  String wingName;
    private  String wingType;
    private  String deptName;
    private String totalView;
    private String totalLikes;
    private String totalRating;
    private String reportAfter;

    /**
     * Reads idTest despite the Testid name.
     */
    public String getTestid() {
        return idTest;
    }

    public void setTestid(String idTest) {
        this.idTest = idTest;
    }

    public String gettestName() {
        return testName;
    }

    public void settestName(String testName) {
        this.testName = testName;
    }
    public String gettestType() {
        return testType;
    }

    public void settestType(String testType) {
        this.testType = testType;
    }

    public String getmrp() {
        return mrp;
    }

    public void setmrp(String mrp) {
        this.mrp = mrp;
    }

    public String getofferPrice() {
        return offerPrice;
    }

    /**
     * This is the only setter for offerPrice; its name differs from the getter's.
     */
    public void setofferPice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getidDept() {
        return idDept;
    }

    public void setidDept(String idDept) {
        this.idDept = idDept;
    }
    /**
     * Pairs with settestDescr; both work on testDescription.
     */
    public String gettestDescr() {
        return testDescription;
    }

    public void settestDescr(String testDescription) {
        this.testDescription = testDescription;
    }

    public String gettestPic() {
        return testPic;
    }

    public void settestPic(String testPic) {
        this.testPic = testPic;
    }
    public String getWingid() {
        return idWing;
    }

    public void setWingid(String idWing) {
        this.idWing = idWing;
    }

    public String getWingName() {
        return wingName;
    }

    public void setWingName(String wingName) {
        this.wingName = wingName;
    }

    public String getWingType() {
        return wingType;
    }

    public void setWingType(String wingType) {
        this.wingType = wingType;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * View, Likes and Rating accessors work on totalView, totalLikes and totalRating, each held as
     * text.
     */
    public String getView() {
        return totalView;
    }

    public void setView(String totalView) {
        this.totalView = totalView;
    }

    public String getLikes() {
        return totalLikes;
    }

    public void setLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    public String getRating() {
        return totalRating;
    }

    public void setRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public String getreportAfter() {
        return reportAfter;
    }

    public void setreportAfter(String reportAfter) {
        this.reportAfter = reportAfter;
    }
}
