/*
 * Subject record mapped by xUtils onto the subject table, with a serial _id as the key column and
 * a rank used for sorting. compareTo orders subjects by rank ascending, so sorting a list puts the
 * lowest rank first.
 */
package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 科目: 静态数据带有序列号,网络拉取后在保存到数据库
 */
@Table(name = "subject")
public class Subject implements Comparable<Subject> {
    @Column(name = "_id", isId = true)
    private int _id;//序列号
    @Column(name = "subjectId")
    private int subjectId;//科目id
    @Column(name = "subject_name")
    private String subjectName;//科目名称
    @Column(name = "alias")
    private String alias;//科目别名
    @Column(name = "rank")
    private int rank;//科目排序

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(Subject subject) {
        // Compares ranks directly rather than subtracting them: ranks 2 and 5 give -1, and equal
        // ranks give 0 whatever the subjectId.
        if (this.rank > subject.getRank())
            return 1;
        else if (this.rank == subject.getRank())
            return 0;
        else
            return -1;
    }

    @Override
    public String toString() {
        // Includes every mapped column; rank is printed inside quotes even though it is an int.
        return "Subject{" +
                "_id=" + _id +
                ", subjectId=" + subjectId +
                ", subjectName='" + subjectName + '\'' +
                ", alias='" + alias + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }
}
