/*
 * Carries one statistics record for a student, class and knowledge item: an error count, a total,
 * two accuracy figures, a tendency, an offset and a text point value, filled and read only through
 * setters and getters. Four nested comparators sort lists of these records, each on a single
 * field. Each takes its direction from the ASC or DESC constant passed to its constructor. Each
 * comparator tests only whether sortType equals DESC, so any other int, not just ASC, gives
 * ascending order.
 */
package com.zaltatro.ctb.networks.responses.bean;

import android.text.TextUtils;

import java.util.Comparator;

public class Statistics {

    private int id;
    private int classId;
    private int studentId;
    private String studentName;
    private String className;
    private int subjectId;
    private String knowledgId;
    private String knowledgName;
    private int errorNum;
    private int total;
    private float paccuracy;
    private float caccuracy;
    private String ststtime;
    private int tendency;
    private int stattag;
    private float offset;
    private String point;
    /**
     * These are the sort directions passed to the nested comparators. Only DESC is ever compared
     * against; ASC is just the named value that selects the other branch.
     */
    public static final int ASC = 0;
    public static final int DESC = 1;

    public void setId(int id) {
        this.id = id;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setKnowledgId(String knowledgId) {
        this.knowledgId = knowledgId;
    }

    public void setKnowledgName(String knowledgName) {
        this.knowledgName = knowledgName;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPaccuracy(float paccuracy) {
        this.paccuracy = paccuracy;
    }

    public void setCaccuracy(float caccuracy) {
        this.caccuracy = caccuracy;
    }

    public void setStsttime(String ststtime) {
        this.ststtime = ststtime;
    }

    public void setTendency(int tendency) {
        this.tendency = tendency;
    }

    public void setStattag(int stattag) {
        this.stattag = stattag;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getId() {
        return id;
    }

    public int getClassId() {
        return classId;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getKnowledgId() {
        return knowledgId;
    }

    public String getKnowledgName() {
        return knowledgName;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public int getTotal() {
        return total;
    }

    public float getPaccuracy() {
        return paccuracy;
    }

    public float getCaccuracy() {
        return caccuracy;
    }

    public String getStsttime() {
        return ststtime;
    }

    public int getTendency() {
        return tendency;
    }

    public int getStattag() {
        return stattag;
    }

    public float getOffset() {
        return offset;
    }

    public String getPoint() {
        return point;
    }

    public static class TendencyComparator implements Comparator<Statistics> {

        /**
         * The constructor, the only one, always replaces this initializer with its argument, so
         * the DESC default never takes effect by itself.
         */
        private int sortType = DESC;

        public TendencyComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Statistics lhs, Statistics rhs) {
            // DESC puts the larger tendency first. Tendencies 2 and 5 give 1, so the record with 5
            // sorts ahead. Equal tendencies return 0 and keep their relative order in a stable
            // sort such as Collections.sort.
            if (DESC == sortType) {
                if (lhs.getTendency() < rhs.getTendency()) {
                    return 1;
                } else if (lhs.getTendency() == rhs.getTendency()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (lhs.getTendency() < rhs.getTendency()) {
                    return -1;
                } else if (lhs.getTendency() == rhs.getTendency()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

    public static class ErrorTimeComparator implements Comparator<Statistics> {

        private int sortType = DESC;

        public ErrorTimeComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Statistics lhs, Statistics rhs) {
            // The ascending branch is tested first here, the reverse of TendencyComparator's
            // layout, but the outcome matches. Non-DESC sorts fewer errors first. Under DESC, 7
            // against 3 returns -1, so the record with 7 leads.
            if (DESC != sortType) {
                if (lhs.getErrorNum() > rhs.getErrorNum()) {
                    return 1;
                } else if (lhs.getErrorNum() == rhs.getErrorNum()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (lhs.getErrorNum() > rhs.getErrorNum()) {
                    return -1;
                } else if (lhs.getErrorNum() == rhs.getErrorNum()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

    public static class OffsetComparator implements Comparator<Statistics> {

        private int sortType = DESC;

        public OffsetComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Statistics lhs, Statistics rhs) {
            // Offsets are floats compared with > and ==. Under DESC, 0.25 against -1.5 returns -1,
            // so 0.25 leads; ascending puts -1.5 first.
            if (DESC != sortType) {
                if (lhs.getOffset() > rhs.getOffset()) {
                    return 1;
                } else if (lhs.getOffset() == rhs.getOffset()) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (lhs.getOffset() > rhs.getOffset()) {
                    return -1;
                } else if (lhs.getOffset() == rhs.getOffset()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }
    }

    public static class PointComparator implements Comparator<Statistics> {

        private int sortType = DESC;

        public PointComparator(int sortType) {
            this.sortType = sortType;
        }

        @Override
        public int compare(Statistics lhs, Statistics rhs) {
            // Point strings are converted on every comparison, up to four parses per call. "12.5"
            // against "" compares 12.5 with 0 and under DESC returns -1, putting "12.5" first.
            // Ascending puts the empty one first.
            if (DESC != sortType) {
                if (parseFloat(lhs.getPoint()) > parseFloat(rhs.getPoint())) {
                    return 1;
                } else if (parseFloat(lhs.getPoint()) == parseFloat(rhs.getPoint())) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (parseFloat(lhs.getPoint()) > parseFloat(rhs.getPoint())) {
                    return -1;
                } else if (parseFloat(lhs.getPoint()) == parseFloat(rhs.getPoint())) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        // Unparsable or empty points count as 0
        private float parseFloat(String point) {
            // Starting at 0 means a failed parse still returns 0. TextUtils.isEmpty treats null
            // and "" alike, so a null point is never handed to Float.parseFloat.
            float p = 0;
            try {
                p = TextUtils.isEmpty(point) ? 0 : Float.parseFloat(point);
            } catch (NumberFormatException e) {
            } catch (Exception e) {
            }
            return p;
        }
    }
}
