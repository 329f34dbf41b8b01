/*
 * Plain data holder for one homework assignment as returned for a teacher. It carries the subject,
 * teacher and test ids, names, two rates, job counts, a status flag and the list of questions it
 * contains. Fields are protected rather than private, so subclasses can read them directly. Every
 * getter and setter passes values through with no extra logic.
 */
package com.zaltatro.ctb.networks.responses.bean;

import java.util.List;

public class TeacherHomeWork {

    /**
     * id : 2
     * subjectId : 9
     * teacherId : 41607
     * testId : 57
     * testName : 物理高考变号纸
     * num : 3
     * questions : [{"cAnswer":"C","topic":"paper\\Uploads\\paperIcon\\5AD00305B0EBC8FA与5秒钟前比较.JPG","workTopicID":"","oldNum":"第一大题第一单选题","oldTopicID":1,"workNum":"第六大题第一单选题","oldtopic":"正版5秒钟前比较.JPG"},{"cAnswer":"B","topic":"paper\\Uploads\\paperIcon\\2283FDDEA45E467C2015.JPG","workTopicID":"","oldNum":"第一大题第三单选题","oldTopicID":3,"workNum":"第六大题第三单选题","oldtopic":"古诗5秒前.JPG"},{"cAnswer":"B","topic":"paper\\Uploads\\paperIcon\\7CD62E14E5DE1E1AC30B.JPG","workTopicID":"","oldNum":"第一大题第二单选题","oldTopicID":2,"workNum":"第六大题第二单选题","oldtopic":"新建 BMP 图像.JPG"}]
     * srrate : 30
     * trrate : 70
     * totalJob : 1
     * completeJob : 0
     * status : 0
     */

    protected int id;
    protected int subjectId;
    protected int teacherId;
    protected int testId;
    protected String testName;
    /**
     * Question count; in the sample above, num is 3 and questions has three entries.
     */
    protected int num;
    protected String taskName;
    /**
     * cAnswer : C
     * topic : paper\Uploads\paperIcon\5AD00305B0EBC8FA与5秒钟前比较.JPG
     * workTopicID :
     * oldNum : 第一大题第一单选题
     * oldTopicID : 1
     * workNum : 第六大题第一单选题
     * oldtopic : 正版5秒钟前比较.JPG
     */

    protected double srrate;
    /**
     * Both rates are doubles, so fractional values are kept; the sample shows 30 and 70.
     */
    protected double trrate;
    /**
     * Creation time, kept as the raw string it arrives as; nothing here parses it.
     */
    protected String ctime;
    /**
     * totalJob and completeJob are independent counters; nothing in this class ties one to the
     * other.
     */
    protected int totalJob;
    protected int completeJob;
    /**
     * 0成功 -1失败（作业已经删除）
     */
    protected int status;

    /**
     * Null until setQuestions is called; each entry corresponds to one object in the sample's
     * questions array.
     */
    protected List<TeacherQuestion> questions;

    public void setId(int id) {
        this.id = id;
    }

    public void setSrrate(double srrate) {
        this.srrate = srrate;
    }

    public void setTrrate(double trrate) {
        this.trrate = trrate;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setTotalJob(int totalJob) {
        this.totalJob = totalJob;
    }

    public void setCompleteJob(int completeJob) {
        this.completeJob = completeJob;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setQuestions(List<TeacherQuestion> questions) {
        this.questions = questions;
    }

    public int getId() {
        return id;
    }

    public double getSrrate() {
        return srrate;
    }

    public double getTrrate() {
        return trrate;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getTestId() {
        return testId;
    }

    public String getTestName() {
        return testName;
    }

    public int getNum() {
        return num;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCtime() {
        return ctime;
    }

    public int getTotalJob() {
        return totalJob;
    }

    public int getCompleteJob() {
        return completeJob;
    }

    public int getStatus() {
        return status;
    }

    public List<TeacherQuestion> getQuestions() {
        return questions;
    }

}
