/*
 * Plain data holder for a department's id, name and image, all strings, with a getter and a setter
 * for each.
 */
package com.models;

public class departmentModels {
    private  String DeptId;
    private  String DeptName;
    private  String DeptImage;

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDeptImage() {
        return DeptImage;
    }

    public void setDeptImage(String deptImage) {
        DeptImage = deptImage;
    }
}
