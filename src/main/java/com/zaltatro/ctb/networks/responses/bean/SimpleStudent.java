/*
 * Holds one student row for the local simple_student table, with each field bound to a column
 * through the xUtils @Table and @Column annotations, and other code fills and reads it only
 * through its getters and setters. Equality and hashing both look only at studentName, so two
 * records with the same name count as the same entry in sets and maps. Natural ordering looks only
 * at grade.
 */
package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "simple_student")
public class SimpleStudent implements Comparable<SimpleStudent> {

    /**
     * Marked isId, so _id is the table's primary key. This class has no getter or setter for it.
     */
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "student_id")
    private int studentId;
    @Column(name = "student_name")
    private String studentName;
    @Column(name = "grade")
    private int grade;
    @Column(name = "ctb_count")
    private String ctbCount;
    @Column(name = "push_tag")
    private String pushTag;
    @Column(name = "course_type")
    private String courseType;
    @Column(name = "class_id")
    private int classid;
    @Column(name = "class_name")
    private String classname;

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
    public int getStudentId() {
        return studentId;
    }
    public String getStudentName() {
        return studentName;
    }
    public int getGrade() {
        return grade;
    }
    public void setGrade(int grade) {
        this.grade = grade;
    }
    public String getCtbCount() {
        return ctbCount;
    }
    public void setCtbCount(String ctbCount) {
        this.ctbCount = ctbCount;
    }
    public String getPushTag() {
        return pushTag;
    }
    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }
    public String getCourseType() {
        return courseType;
    }
    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }
    public int getClassid() {
        return classid;
    }
    public void setClassid(int classid) {
        this.classid = classid;
    }
    public String getClassname() {
        return classname;
    }
    public void setClassname(String classname) {
        this.classname = classname;
    }
    @Override
    public boolean equals(Object o) {
        if (o instanceof SimpleStudent) {
            SimpleStudent student = (SimpleStudent) o;
            // Only names decide equality. Every other field, including studentId and grade, is
            // ignored. An object that is not a SimpleStudent falls through to Object.equals, which
            // compares identity.
            return this.studentName.equals(student.studentName);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, and a non-null name uses String.hashCode. Records with equal
        // names therefore get equal hashes, as equals requires.
        return studentName == null ? 0 : studentName.hashCode();
    }

    @Override
    public int compareTo(SimpleStudent another) {
        // Sorts ascending by grade. Grades 2 and 5 give -1, so Collections.sort puts the grade 2
        // student first. Equal grades return 0 whatever the names are.
        if (grade < another.getGrade()) {
            return -1;
        } else if (grade == another.getGrade()) {
            return 0;
        } else {
            return 1;
        }
    }
}
