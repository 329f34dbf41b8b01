/*
 * Carries one question from a network response, with its nested sub-questions, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must visit
 * the same fields in the same order, because the parcel holds bare values with no names. CREATOR
 * hands that constructor to the platform. getId and getQuestionId each fill a zero id from the
 * other. compareTo orders questions by firstNum and then by a dash-separated secondNum such as
 * "2-3", which it reads as 2.3.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class Topic implements Parcelable, Comparable<Topic> {
    public static final int IS_SUB_TRUE = 0;//是否是大题小题目的判断 1：不是 0：是
    public static final int IS_SUB_FALSE = 1;
    private String knowledgID;//知识点id 学n1
    private int useNum;
    private String typeMsg;//题目类型信息 (n2 选3)
    private int linenumber;
    private String basicKnowMsg;//基础知识 (n3 说明：说明文。)
    private String spid;
    /**
     * Starts as an empty list so the Parcel constructor has a list to append into.
     * setSpecialQueList replaces it with whatever list the caller passes, null included.
     */
    private ArrayList<Topic> specialQueList = new ArrayList<>();//大题中小题的集合，
    private int isSubQuestion = IS_SUB_FALSE;//是否是大题中的小题目标识，1 大题，0小题
    private String ids;
    private String basicKnowId;//基础知识的id（n1 学案:1；课件:2;视频:3；试卷:4；其他:5）
    private String topic;
    private String yuanti;//是否是原题（n2  1是2否）
    private int id;
    private String zhenti;//是否是真题(n1 0无1有)
    private int zhentinum;
    private String answer;
    private String analysis;
    private int testId;
    private int teacherId;
    private String seqNum;
    private String subjectMsg;
    private String secondNum;
    private String type;
    private String subject;
    private int firstNum;
    private int questionsPLine;
    private int questionId;
    private String diff;
    private String basic_know_id;

    private String firstName;
    private int isUpload;
    private int testRelId;

    /**
     * Leaves every field at its default except specialQueList and isSubQuestion, which have
     * initializers.
     */
    public Topic() {
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getId() {
        // This both-zero check must come before the fallback below. Without it, getId and
        // getQuestionId would call each other forever when neither id is set.
        if(questionId ==0&&id==0){
            return 0;
        }
        // Here questionId is known to be non-zero, so getQuestionId returns it at once. The value
        // is stored back into id, so later reads and writeToParcel see it. Example: id 0 and
        // questionId 42 return 42 and leave id at 42.
        if (id == 0) {
            id = getQuestionId();
        }

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSecondNum() {
        return secondNum;
    }

    public void setSecondNum(String secondNum) {
        this.secondNum = secondNum;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

    public int getQuestionId() {
        // Mirrors getId. When questionId is 0 but id is not, getId returns id unchanged and
        // questionId is set to it. For example, id 7 leaves questionId at 7.
        if(questionId ==0&&id==0){
            return 0;
        }
        if (questionId == 0) {
            questionId = getId();
        }

        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public void setTypeMsg(String typeMsg) {
        this.typeMsg = typeMsg;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getBasic_know_id() {
        return basic_know_id;
    }

    public void setBasic_know_id(String basic_know_id) {
        this.basic_know_id = basic_know_id;
    }

    public String getKnowledgID() {
        return knowledgID;
    }

    public void setKnowledgID(String knowledgID) {
        this.knowledgID = knowledgID;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getZhentinum() {
        return zhentinum;
    }

    public void setZhentinum(int zhentinum) {
        this.zhentinum = zhentinum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getQuestionsPLine() {
        return questionsPLine;
    }

    public void setQuestionsPLine(int questionsPLine) {
        this.questionsPLine = questionsPLine;
    }

    public String getBasicKnowId() {
        return basicKnowId;
    }

    public void setBasicKnowId(String basicKnowId) {
        this.basicKnowId = basicKnowId;
    }

    public String getBasicKnowMsg() {
        return basicKnowMsg;
    }

    public void setBasicKnowMsg(String basicKnowMsg) {
        this.basicKnowMsg = basicKnowMsg;
    }

    public String getZhenti() {
        return zhenti;
    }

    public void setZhenti(String zhenti) {
        this.zhenti = zhenti;
    }

    public String getYuanti() {
        return yuanti;
    }

    public void setYuanti(String yuanti) {
        this.yuanti = yuanti;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectMsg() {
        return subjectMsg;
    }

    public void setSubjectMsg(String subjectMsg) {
        this.subjectMsg = subjectMsg;
    }

    public int getLinenumber() {
        return linenumber;
    }

    public void setLinenumber(int linenumber) {
        this.linenumber = linenumber;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public ArrayList<Topic> getSpecialQueList() {
        return specialQueList;
    }

    public void setSpecialQueList(ArrayList<Topic> specialQueList) {
        this.specialQueList = specialQueList;
    }

    public int getIsSubQuestion() {
        return isSubQuestion;
    }

    public void setIsSubQuestion(int isSubQuestion) {
        this.isSubQuestion = isSubQuestion;
    }

    public int getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(int isUpload) {
        this.isUpload = isUpload;
    }

    public int getTestRelId() {
        return testRelId;
    }

    public void setTestRelId(int testRelId) {
        this.testRelId = testRelId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, using readInt for ints and
     * readString for strings. Adding, removing or reordering a field on only one side shifts every
     * later value and mixes ints with strings.
     */
    protected Topic(Parcel in) {
        ids = in.readString();
        id = in.readInt();
        testId = in.readInt();
        firstNum = in.readInt();
        firstName = in.readString();
        secondNum = in.readString();
        seqNum = in.readString();
        questionId = in.readInt();
        type = in.readString();
        topic = in.readString();
        diff = in.readString();
        basic_know_id = in.readString();
        analysis = in.readString();
        answer = in.readString();
        zhentinum = in.readInt();
        useNum = in.readInt();
        questionsPLine = in.readInt();
        basicKnowId = in.readString();
        basicKnowMsg = in.readString();
        zhenti = in.readString();
        yuanti = in.readString();
        subject = in.readString();
        subjectMsg = in.readString();
        linenumber = in.readInt();
        teacherId = in.readInt();
        spid = in.readString();
        // Appends into the list made by the field initializer, which runs before this body. The
        // class loader lets each nested Topic be rebuilt through CREATOR.
        in.readList(specialQueList, Topic.class.getClassLoader());
        isSubQuestion = in.readInt();
        isUpload = in.readInt();
        testRelId = in.readInt();
        typeMsg = in.readString();
        knowledgID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ids);
        parcel.writeInt(id);
        parcel.writeInt(testId);
        parcel.writeInt(firstNum);
        parcel.writeString(firstName);
        parcel.writeString(secondNum);
        parcel.writeString(seqNum);
        parcel.writeInt(questionId);
        parcel.writeString(type);
        parcel.writeString(topic);
        parcel.writeString(diff);
        parcel.writeString(basic_know_id);
        parcel.writeString(analysis);
        parcel.writeString(answer);
        parcel.writeInt(zhentinum);
        parcel.writeInt(useNum);
        parcel.writeInt(questionsPLine);
        parcel.writeString(basicKnowId);
        parcel.writeString(basicKnowMsg);
        parcel.writeString(zhenti);
        parcel.writeString(yuanti);
        parcel.writeString(subject);
        parcel.writeString(subjectMsg);
        parcel.writeInt(linenumber);
        parcel.writeInt(teacherId);
        parcel.writeString(spid);
        // Each sub-question is written through this same method, so every nested level of the list
        // is carried.
        parcel.writeList(specialQueList);
        parcel.writeInt(isSubQuestion);
        parcel.writeInt(isUpload);
        parcel.writeInt(testRelId);
        parcel.writeString(typeMsg);
        parcel.writeString(knowledgID);
    }

    /**
     * Android looks up this public static field to unparcel a Topic. createFromParcel defers to
     * the protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    /**
     * Smaller firstNum sorts first. With equal firstNum, the secondNum values decide, each with
     * '-' read as a decimal point. An empty secondNum sorts before a filled one, and two empty ones
     * are equal. Every other case returns 1. That covers a larger firstNum, a larger secondNum, an
     * unparsable value and a null argument, because the exception is swallowed.
     */
    @Override
    public int compareTo(Topic another) {
       // The same reference is equal before any field is read.
       try{ if (this == another) {
            return 0;
        }
        // A larger firstNum skips both branches and falls through to the final return of 1.
        if (this.firstNum < another.firstNum) {
            return -1;
        }else  if (this.firstNum == another.firstNum) {
           String sec1=this.getSecondNum();
           String sec2=another.getSecondNum();
           // TextUtils.isEmpty treats null and "" alike, so a missing secondNum and an empty one
           // compare as equal.
           if(TextUtils.isEmpty(sec1)&&TextUtils.isEmpty(sec2)){
               return 0;
           }else if(TextUtils.isEmpty(sec1)){
               return -1;
           }
           // sec1 is always filled by this point. If sec2 is empty, this block is skipped and the
           // result is 1.
           if(!TextUtils.isEmpty(sec1)&&!TextUtils.isEmpty(sec2)){
               // Each dash becomes a decimal point, so "1-2" reads as 1.2 and "1-10" reads as 1.1,
               // which puts "1-10" before "1-2". "1-2-3" becomes "1.2.3", which Float.parseFloat
               // rejects, and the caught exception leads to 1.
               float f1=Float.parseFloat(sec1.replace("-","."));
               float f2=Float.parseFloat(sec2.replace("-","."));
               if(f1<f2){
                   return -1;
               }else if(f1==f2){
                   return 0;
               }
           }
        }}catch (Exception e){
       }


        return 1;
    }

    @Override
    public String toString() {
        // Prints raw fields, so id and questionId appear as stored, without the fallback.
        // knowledgID and specialQueList are left out.
        return "Topic{" +
                "ids=" + ids +
                ", id=" + id +
                ", testId=" + testId +
                ", firstNum=" + firstNum +
                ", firstName='" + firstName + '\'' +
                ", secondNum='" + secondNum + '\'' +
                ", seqNum='" + seqNum + '\'' +
                ", questionId=" + questionId +
                ", type=" + type +
                ", typeMsg='" + typeMsg + '\'' +
                ", topic='" + topic + '\'' +
                ", diff='" + diff + '\'' +
                ", basic_know_id='" + basic_know_id + '\'' +
                ", analysis='" + analysis + '\'' +
                ", answer='" + answer + '\'' +
                ", zhentinum=" + zhentinum +
                ", useNum=" + useNum +
                ", questionsPLine=" + questionsPLine +
                ", basicKnowId='" + basicKnowId + '\'' +
                ", basicKnowMsg='" + basicKnowMsg + '\'' +
                ", zhenti='" + zhenti + '\'' +
                ", yuanti='" + yuanti + '\'' +
                ", subject='" + subject + '\'' +
                ", subjectMsg='" + subjectMsg + '\'' +
                ", linenumber=" + linenumber +
                ", spid=" + spid +
                ", teacherId=" + teacherId +
                ", isSubQuestion=" + isSubQuestion +
                ", isUpload=" + isUpload +
                ", testRelId=" + testRelId +
                '}';
    }
}
