/*
 * Extends Knowledge with a student count, an id string and a list of StudentReviewCT entries. It
 * adds two comparators that rank instances by that count or by the list's size. getErrQues always
 * hands back a fresh ArrayList, so both comparators and other callers read sizes and elements
 * without touching the stored list.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class KnowledgeQue extends Knowledge{
    /**
     * Direction flags for the comparators below; they test only for DESC, so any other value sorts
     * ascending.
     */
    public static final int ASC = 0;//升序
    public static final int DESC = 1;//降序

    private int errStuCount;
    private String knowledgeIdStr;
    private List<StudentReviewCT> errQues;
    public String getKnowledgeIdStr() {
        return knowledgeIdStr;
    }

    public void setKnowledgeIdStr(String knowledgeIdStr) {
        this.knowledgeIdStr = knowledgeIdStr;
    }

    public int getErrStuCount() {
        return errStuCount;
    }

    public void setErrStuCount(int errStuCount) {
        this.errStuCount = errStuCount;
    }

    /**
     * A null stored list yields a new empty list, and otherwise the result is a new list holding
     * the same elements. The result is never null, and adding to or removing from it leaves the
     * stored list unchanged.
     */
    public ArrayList<StudentReviewCT> getErrQues() {
        if(null==errQues){
            return new ArrayList<>();
        }
        return new ArrayList<>(errQues);
    }

    public void setErrQues(List<StudentReviewCT> errQues) {
        this.errQues = errQues;
    }

    /**
     * Example: counts 2 and 7 under DESC give compare(2, 7) = 1, putting 7 first; under ASC the
     * same pair returns -1.
     */
    public static class ErrStuCountComparator implements Comparator<KnowledgeQue>{
        private int sortType = DESC;
        public ErrStuCountComparator(int sortType) {
            this.sortType=sortType;
        }
        @Override
        public int compare(KnowledgeQue lhs, KnowledgeQue rhs) {
            if(DESC==sortType){
                if(lhs.getErrStuCount()<rhs.getErrStuCount()){
                    return 1;
                }else if(lhs.getErrStuCount()==rhs.getErrStuCount()){
                    return 0;
                }else{
                    return -1;
                }
            }else{
                if(lhs.getErrStuCount()<rhs.getErrStuCount()){
                    return -1;
                }else if(lhs.getErrStuCount()==rhs.getErrStuCount()){
                    return 0;
                }else{
                    return 1;
                }
            }
        }
    }

    /**
     * Each size lookup goes through getErrQues, which builds a new copy of the list, and a null
     * list counts as size 0.
     */
    public static class ErrQueCountComparator implements Comparator<KnowledgeQue>{
        private int sortType = DESC;
        public ErrQueCountComparator(int sortType) {
            this.sortType=sortType;
        }
        @Override
        public int compare(KnowledgeQue lhs, KnowledgeQue rhs) {
            if(DESC==sortType){
                if(lhs.getErrQues().size()<rhs.getErrQues().size()){
                    return 1;
                }else if(lhs.getErrQues().size()==rhs.getErrQues().size()){
                    return 0;
                }else{
                    return -1;
                }
            }else{
                if(lhs.getErrQues().size()<rhs.getErrQues().size()){
                    return -1;
                }else if(lhs.getErrQues().size()==rhs.getErrQues().size()){
                    return 0;
                }else{
                    return 1;
                }
            }
        }
    }
}
