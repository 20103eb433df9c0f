/*
 * Carries a city's id, name and state name as strings through plain accessors; nothing is checked,
 * and an unset field reads as null.
 */
package com.models;

public class CityModels {
    private  String CityId;
    private  String CityName;
    private  String StateName;

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }
}
