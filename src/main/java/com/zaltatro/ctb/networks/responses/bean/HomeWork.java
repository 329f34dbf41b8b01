/*
 * Pairs a homework name with an ArrayList of Question entries. setQuestions stores the list
 * reference it is given, so the list is shared with the caller.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.ArrayList;

public class HomeWork {
    private String homeWorkName;
    private ArrayList<Question> questions;

    public String getHomeWorkName() {
        return homeWorkName;
    }

    public void setHomeWorkName(String homeWorkName) {
        this.homeWorkName = homeWorkName;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
