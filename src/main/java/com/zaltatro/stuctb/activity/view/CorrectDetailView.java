package com.zaltatro.stuctb.activity.view;

/**
 * CorrectDetailActivity的页面接口,题目由TopicPresenter查询
 */
public interface CorrectDetailView extends HomeWorkAnswerView {
}
