package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 提示
 *
 */
@Table(name = "t_tips")
public class Tip {
    /**
     * String.valueOf turns these codes into "2" through "7", and "1" for TIP_FAMOUS_TEST below.
     * They can therefore be compared with String fields by equals; codes 1 to 4 line up with the
     * eventType codes listed on that field.
     */
    public final static String TIP_FAMOUS_TEST_PRINT = String.valueOf(2);//提示 名校试卷打印
    public final static String TIP_MAKE_ANSWER = String.valueOf(3);//提示 作业上传错纸后是否制作答案
    public final static String TIP_GET_ANSWER = String.valueOf(4);//提示 作业是否微下载答案

    public final static String TIP_EDIT_COLLECTION = String.valueOf(5);//提示编辑收藏
    public final static String TIP_EDIT_TEST = String.valueOf(6);//提示编辑我的作业
    public final static String TIP_EDIT_PERSONAL_MSG = String.valueOf(7);//提示编辑我的 个人信息


    public final static String TIP_FAMOUS_TEST = String.valueOf(1);//提示 作业

    //0/1/2/3
    @Column(name = "t_index")
    private String index;//序列号
    //22过/20过等
    @Column(name = "t_content")
    private String content;
    //提示的标记，1作业，2试卷，3上传错纸后，4作业去下载答案
    //apk版本与index 进行一一对应

    @Column(name = "t_type")
    private String eventType;
    //提示标记的解释

    @Column(name = "t_comment")
    private String eventComment;
    /**
     * autoGen lets the database assign the key on insert, so the class has no setter for it; only
     * toString reads it.
     */
    @Column(name = "_id", autoGen = true, isId = true)
    private int _id;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventComment() {
        return eventComment;
    }

    public void setEventComment(String eventComment) {
        this.eventComment = eventComment;
    }

    @Override
    public String toString() {
        // Prints every column, including the generated _id.
        return "Tip{" +
                "_id=" + _id +
                ", index='" + index + '\'' +
                ", content='" + content + '\'' +
                ", eventType='" + eventType + '\'' +
                ", eventComment='" + eventComment + '\'' +
                '}';
    }
}
