/*
 * Builds a white, vertical search panel with three rows: a horizontal scroll strip of
 * grade-and-term choices, a keyword input with a query button, and a thin divider. The constructor
 * creates every child view. It also builds the full list of grade-term entries, grades 12 down to
 * 4, each in term 2 then term 1. setGradeAndTerm must then be called to filter that list for the
 * user's grade and build one tappable text per entry. Tapping a different entry or tapping the
 * query button reports the current entry and the trimmed keyword to the listener given to
 * setOnSearch, which has to be set before either tap.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 年级学期转换 |  年纪学期显示 | 选中样式 | 查询 | 输入框
 *
 */
public class CTBSearchView extends LinearLayout {

    /**
     * Horizontal row inside the scroll strip; populateGradeTerms empties it and refills it with
     * one TextView per filtered entry.
     */
    private LinearLayout gradeTermContainer;

    /**
     * Row holding the grade label and the scroll strip; showGradeLevels and hideGradeLevels toggle
     * its visibility.
     */
    private LinearLayout gradeLayout;

    /**
     * Keyword field read by both the query button and every entry tap; its text is trimmed before
     * it reaches the listener.
     */
    private EditText nameInput;

    /**
     * Field initializers run after super() and before the constructor body, so these pixel sizes
     * are already set when setupViews runs.
     */
    private final int smallPadding = getResources().getDimensionPixelSize(R.dimen.x5);

    /**
     * Left and right padding of each entry text.
     */
    private final int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.x7);

    /**
     * Top and bottom padding of each entry text.
     */
    private final int verticalPadding = getResources().getDimensionPixelSize(R.dimen.x10);

    /**
     * 所有年级学期
     */
    private List<GradeTerm> allGradeTerms;

    /**
     * 根据用户所在年级获取的年级学期
     */
    private List<GradeTerm> gradeTermsForGrade;

    /**
     * Entry reported by the query button. Each populateGradeTerms call that keeps at least one
     * entry resets it to the first kept entry, and a tap replaces it with the tapped entry. It
     * stays null until setGradeAndTerm yields at least one entry.
     */
    private GradeTerm selectedGradeTerm;

    /**
     * Entry texts in the same order as gradeTermsForGrade, so a position in one is the same
     * position in the other; used to recolor on tap.
     */
    private List<TextView> termViews;

    /**
     * Term passed to setGradeAndTerm; for grades of 7 and up it caps which entries of the user's
     * own grade are kept.
     */
    private int selectedTerm;

    /**
     * 选中的年级学期索引
     */
    private int selectedIndex;

    /**
     * 检索监听器
     */
    private OnSearchListener searchListener;

    /**
     * Grade numbers used both to build the full list and as the bounds of the filter in
     * populateGradeTerms.
     */
    private static final int GRADE_4 = 4;
    private static final int GRADE_5 = 5;
    private static final int GRADE_6 = 6;
    private static final int GRADE_7 = 7;
    private static final int GRADE_8 = 8;
    private static final int GRADE_9 = 9;
    private static final int GRADE_10 = 10;
    private static final int GRADE_11 = 11;
    private static final int GRADE_12 = 12;

    /**
     * The child tree is built right away, but the grade row stays empty until setGradeAndTerm is
     * called.
     */
    public CTBSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * 根据用户年级学期获取年级学期
     *
     * @param grade
     * @param term
     */
    public void setGradeAndTerm(int grade, int term) {
        // Must be stored before populateGradeTerms runs, because that method reads it to build the
        // upper-bound entry.
        selectedTerm = term;
        populateGradeTerms(grade);
    }

    public GradeTerm getSelectedGradeTerm() {
        return selectedGradeTerm;
    }

    public void showGradeLevels() {
        if (gradeLayout != null) {
            gradeLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideGradeLevels() {
        if (gradeLayout != null) {
            gradeLayout.setVisibility(View.GONE);
        }
    }

    public void setOnSearch(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Fills allGradeTerms in descending order, latest grade and later term first, which is also
     * the left-to-right order of the filtered entry texts. It then adds the grade row, the keyword
     * row and the divider to this vertical layout.
     */
    private void setupViews(Context context) {

        allGradeTerms = new ArrayList<GradeTerm>();

        allGradeTerms.add(new GradeTerm(GRADE_12, 2));
        allGradeTerms.add(new GradeTerm(GRADE_12, 1));
        allGradeTerms.add(new GradeTerm(GRADE_11, 2));
        allGradeTerms.add(new GradeTerm(GRADE_11, 1));
        allGradeTerms.add(new GradeTerm(GRADE_10, 2));
        allGradeTerms.add(new GradeTerm(GRADE_10, 1));
        allGradeTerms.add(new GradeTerm(GRADE_9, 2));
        allGradeTerms.add(new GradeTerm(GRADE_9, 1));
        allGradeTerms.add(new GradeTerm(GRADE_8, 2));
        allGradeTerms.add(new GradeTerm(GRADE_8, 1));
        allGradeTerms.add(new GradeTerm(GRADE_7, 2));
        allGradeTerms.add(new GradeTerm(GRADE_7, 1));
        allGradeTerms.add(new GradeTerm(GRADE_6, 2));
        allGradeTerms.add(new GradeTerm(GRADE_6, 1));
        allGradeTerms.add(new GradeTerm(GRADE_5, 2));
        allGradeTerms.add(new GradeTerm(GRADE_5, 1));
        allGradeTerms.add(new GradeTerm(GRADE_4, 2));
        allGradeTerms.add(new GradeTerm(GRADE_4, 1));

        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);

        // 年级学期显示
        gradeLayout = new LinearLayout(context);

        TextView gradeLabel = new TextView(context);
        gradeLabel.setText(R.string.grade_level);
        gradeLabel.setTextSize(18);
        gradeLabel.setTextColor(getResources().getColor(R.color.common_blue));
        // x10 in pixels, reused as the padding of both labels, the keyword field and the button,
        // and as their margins.
        int minPadValue = getResources().getDimensionPixelOffset(R.dimen.x10);
        gradeLabel.setPadding(minPadValue, minPadValue, 0, minPadValue);
        gradeLayout.addView(gradeLabel,
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // The scroll bar is hidden, but entries wider than the view still scroll horizontally.
        HorizontalScrollView hsv = new HorizontalScrollView(context);
        hsv.setHorizontalScrollBarEnabled(false);
        gradeTermContainer = new LinearLayout(context);
        hsv.addView(gradeTermContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        gradeLayout.addView(hsv);

        LayoutParams gradeLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gradeLayout.setLayoutParams(gradeLayoutParams);

        addView(gradeLayout);

        // 试卷名称
        LinearLayout nameLayout = new LinearLayout(context);
        // 试卷名称
        final TextView textName = new TextView(context);
        textName.setText(R.string.test_name);
        textName.setClickable(true);
        textName.setTextSize(18);
        textName.setTextColor(getResources().getColor(R.color.common_blue));
        textName.setPadding(minPadValue, minPadValue, 0, minPadValue);
        nameLayout.addView(textName, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 关键词输入框
        nameInput = new EditText(context);
        nameInput.setHint(getResources().getString(R.string.test_name_input_hint));
        nameInput.setHintTextColor(getResources().getColor(R.color.common_gray));
        nameInput.setTextSize(18);
        nameInput.setPadding(minPadValue, smallPadding, minPadValue, smallPadding);
        nameInput.setSingleLine();
        // Equal min and max ems fix the field at ten ems wide whatever it contains.
        nameInput.setMaxEms(10);
        nameInput.setMinEms(10);
        LayoutParams nameInputParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameInputParams.rightMargin = minPadValue;
        nameLayout.addView(nameInput, nameInputParams);

        // 查询按钮
        final TextView queryButton = new TextView(context);
        queryButton.setText(R.string.query);
        queryButton.setTextColor(Color.WHITE);
        queryButton.setTextSize(16);
        queryButton.setPadding(minPadValue, smallPadding, minPadValue, smallPadding);
        queryButton.setBackgroundResource(R.drawable.btn_search);
        // Hides the soft keyboard first, then reports the current selection with the trimmed
        // keyword; the selection is still null if no entries were ever built.
        queryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // 隐藏输入法
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
                // 执行 检索
                searchListener
                        .onSearch(selectedGradeTerm, nameInput.getEditableText().toString().trim());
            }

        });
        LayoutParams queryButtonParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        queryButtonParams.rightMargin = minPadValue;
        nameLayout.addView(queryButton, queryButtonParams);

        addView(nameLayout,
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // A 5 px tall divider across the full width, below the keyword row.
        View divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.common_light_gray));
        LayoutParams dividerLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 5);
        dividerLayoutParams.topMargin = minPadValue;
        divider.setLayoutParams(dividerLayoutParams);
        addView(divider);
    }

    /**
     * 根据年纪获取学期
     *
     * @param grade
     */
    private void populateGradeTerms(int grade) {

        // The old entry texts are removed first, so every early return below leaves the row empty.
        gradeTermContainer.removeAllViews();
        if (gradeTermsForGrade == null) {
            gradeTermsForGrade = new ArrayList<GradeTerm>();
        }
        gradeTermsForGrade.clear();
        // Upper bound for grades of 7 and up: entries comparing greater than grade/selectedTerm
        // are skipped.
        GradeTerm upGradeTerm = new GradeTerm(grade, selectedTerm);

        if (allGradeTerms == null) {
            return;
        }

        // minGrade is 7 for any grade of 7 or more and 4 otherwise; only the first branch below
        // reads it.
        int minGrade = ((GRADE_10 <= grade ? GRADE_7 : (GRADE_7 <= grade ? GRADE_7 : GRADE_4)));

        // Example: grade 8, term 1 keeps 8-1, 7-2 and 7-1, because 8-2 compares greater than 8-1
        // and grades above 8 or below 7 fail the bounds. Grade 12, term 2 keeps twelve entries,
        // from 12-2 down to 7-1.
        if (grade >= GRADE_7) {
            for (GradeTerm gradeTerm : allGradeTerms) {
                if (grade >= gradeTerm.grade() && minGrade <= gradeTerm.grade()
                        && gradeTerm.compareTerm(upGradeTerm) <= 0) {
                    gradeTermsForGrade.add(gradeTerm);
                }
            }
        } else {
            // Below grade 7 the term is ignored and every entry of grade 7 or lower is kept: eight
            // entries, from 7-2 to 4-1, for any such grade.
            for (GradeTerm gradeTerm : allGradeTerms) {
                if (GRADE_7 >= gradeTerm.grade()) {
                    gradeTermsForGrade.add(gradeTerm);
                }
            }

        }

        // When nothing is kept, for instance grade 7 with a term below 1, the method returns with
        // the row empty. selectedGradeTerm, selectedIndex and termViews keep their earlier values.
        if (gradeTermsForGrade.size() <= 0) {
            return;
        }

        termViews = new ArrayList<TextView>();

        // The first kept entry, the latest term, becomes the selection without notifying the
        // listener.
        selectedGradeTerm = gradeTermsForGrade.get(0);
        selectedIndex = 0;
        // One LayoutParams instance is shared by every entry text.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        int i = 0;

        for (final GradeTerm gradeTerm : gradeTermsForGrade) {
            TextView termTextView = new TextView(getContext());
            termTextView.setText(gradeTerm.getUiName());
            termTextView.setTextSize(16);
            termTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                    verticalPadding);
            // GradeTerm does not override equals, so this is an identity check; only the first
            // text, whose object is selectedGradeTerm, starts blue.
            if (gradeTerm.equals(selectedGradeTerm)) {
                termTextView.setTextColor(getResources().getColor(R.color.common_blue));
            } else {
                termTextView.setTextColor(getResources().getColor(R.color.common_gray));
            }

            // Per-iteration copy of the loop index, so each listener knows its own position in
            // termViews.
            final int position = i;
            termTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedGradeTerm is set even when the tapped entry is the current one, a
                    // tap that onGradeTermViewClick then ignores.
                    selectedGradeTerm = gradeTerm;
                    onGradeTermViewClick(position, gradeTerm,
                            nameInput.getEditableText().toString().trim());
                }
            });
            termViews.add(termTextView);
            gradeTermContainer.addView(termTextView, params);
            i++;
        }

    }

    /**
     * A tap on the entry already at selectedIndex does nothing. Otherwise the new index is stored,
     * the listener is called, and every text is recolored so that only the tapped one is blue.
     */
    private void onGradeTermViewClick(int position, GradeTerm gradeTerm, String name) {

        if (selectedIndex == position) {
            return;
        }

        selectedIndex = position;

        // The listener runs before the recolor loop, so if it throws, the old colors remain.
        searchListener.onSearch(gradeTerm, name);

        for (int i = 0; i < termViews.size(); i++) {
            if (position == i) {
                termViews.get(i).setTextColor(getResources().getColor(R.color.common_blue));
            } else {
                termViews.get(i).setTextColor(getResources().getColor(R.color.common_gray));
            }
        }

    }

    /**
     * 年级学期实体
     *
     */
    public class GradeTerm implements Comparable {

        /**
         * Format strings read from resources and filled with the grade number: one for term 1, the
         * other for any other term.
         */
        private String upTermFormat;

        private String downTermFormat;

        private int grade;

        private int term;

        /**
         * Casts its argument, so compareTo works only on GradeTerm objects and orders them exactly
         * as compareTerm does.
         */
        @Override
        public int compareTo(Object object) {
            return compareTerm((GradeTerm) object);
        }

        /**
         * As a non-static inner class it reads resources through its enclosing view, so entries
         * can only be made from a CTBSearchView instance. Term 1 uses the up format and every
         * other term value uses the down format; netName becomes grade-term, e.g. 8-1.
         */
        public GradeTerm(int grade, int term) {
            upTermFormat = getResources().getString(R.string.up);
            downTermFormat = getResources().getString(R.string.down);

            this.grade = grade;
            this.term = term;
            setNetName(grade + "-" + term);
            if (1 == term) {
                setUiName(String.format(upTermFormat, grade));
            } else {
                setUiName(String.format(downTermFormat, grade));
            }
        }

        public int grade() {
            return grade;
        }

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
        }

        public String getUiName() {
            return uiName;
        }

        public void setUiName(String uiName) {
            this.uiName = uiName;
        }

        /**
         * 两个年级学期大小比较
         *
         * @param other
         * @return 返回值是负数表示this < other，0表示 this = other，正数表示 this > other
         */

        public int compareTerm(GradeTerm other) {

            // Orders by grade first, then by term within the same grade. Example: 8-1 against 7-2
            // returns 1, and 8-1 against 8-2 returns -1.
            if (grade < other.grade) {
                return -1;
            }

            if (grade == other.grade) {
                if (term < other.term) {
                    return -1;
                } else if (term == other.term) {
                    return 0;
                } else {
                    return 1;
                }
            }

            return 1;
        }

        /**
         * These have no initializers, so although they are declared after the constructor, the
         * values its setters write are kept.
         */
        private String netName; // 格式为 年级-学期
        private String uiName; // 界面显示的字段格式 一(5)

        @Override
        public String toString() {
            return "GradeTerm{"
                    + "grade=" + grade
                    + ", term=" + term
                    + ", netName='" + netName + '\''
                    + ", uiName='" + uiName + '\''
                    + '}';
        }
    } // End GradeTerm

    /**
     * keyword is the trimmed text of the name input and may be empty.
     */
    public interface OnSearchListener {
        /**
         * term is the tapped entry, or for the query button the current selection, which can be
         * null.
         */
        void onSearch(GradeTerm term, String keyword);
    }

}
