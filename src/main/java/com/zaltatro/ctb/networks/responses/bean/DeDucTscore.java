/*
 * Records one event as a row of the local table de_duc_t_score through xUtils annotations, with a
 * type code, a comment and a zhidouCount amount. The three constants give the event type codes,
 * and toString prints every field on one line.
 */
package com.zaltatro.ctb.networks.responses.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "de_duc_t_score")
public class DeDucTscore {
    /**
     * The constants supply eventType codes 1 to 3; setEventType accepts any int, not only these.
     */
    public static final int EVENT_TYPE_ADD_FAV_TEST = 1;
    public static final int EVENT_TYPE_ADD_FAV_QUESTiON = 2;
    public static final int EVENT_TYPE_JIUCUO = 3;

    /**
     * autoGen makes _id a database-generated primary key, so callers need not set it before
     * saving.
     */
    @Column(isId = true, autoGen = true, name = "_id")
    private int _id;
    @Column(name = "event_type")
    private int eventType;
    @Column(name = "event_comment")
    private String eventComment;
    @Column(name = "zhidou_count")
    private int zhidouCount;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getEventComment() {
        return eventComment;
    }

    public void setEventComment(String eventComment) {
        this.eventComment = eventComment;
    }

    public int getZhidouCount() {
        return zhidouCount;
    }

    public void setZhidouCount(int zhidouCount) {
        this.zhidouCount = zhidouCount;
    }

    @Override
    public String toString() {
        return "DeDucTscore{" +
                "_id=" + _id +
                ", eventType=" + eventType +
                ", eventComment='" + eventComment + '\'' +
                ", zhidouCount=" + zhidouCount +
                '}';
    }
}
