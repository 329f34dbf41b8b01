/*
 * Data holder for an exercise entry with integer id, subjectId and isAdd fields and string name,
 * logo and wbDescribe fields. All are read and written through plain accessors without checks.
 */
package com.zaltatro.ctb.networks.responses.bean;

public class Exercise {
    private int id;
    private String name;
    private String logo;
    private String wbDescribe;
    private int subjectId;
    /**
     * isAdd is stored as an int rather than a boolean, and this class gives no meaning to its
     * values.
     */
    private int isAdd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWbDescribe() {
        return wbDescribe;
    }

    public void setWbDescribe(String wbDescribe) {
        this.wbDescribe = wbDescribe;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }
}
