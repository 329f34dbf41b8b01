/*
 * Maps question types onto rows of table q_type through xUtils database annotations, and orders
 * them by rank through Comparable.
 */
package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name="q_type")
public class QuestionType implements Comparable<QuestionType> {
    @Column(name ="_id",isId = true,autoGen = true)
    private int _id;
    @Column(name ="type_id")
    private int typeId;
    @Column(name ="type_name")
    private String typeName;
    @Column(name ="type_comment")
    private String typeComment;
    @Column(name ="rank")
    private int rank;

    public QuestionType() {
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeComment() {
        return typeComment;
    }

    public void setTypeComment(String typeComment) {
        this.typeComment = typeComment;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(QuestionType rqtype) {
        if(this.rank>rqtype.getRank()){
            return 1;
        }else if(this.rank == rqtype.getRank()){
            return 0;
        }else{
            return -1;
        }
    }

    @Override
    public String toString() {
        return "QuestionType{" +
                "_id=" + _id +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", typeComment='" + typeComment + '\'' +
                ", rank=" + rank +
                '}';
    }
}
