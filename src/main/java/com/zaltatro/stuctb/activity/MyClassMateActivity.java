/*
 * Lists the student's classmates as checkboxes in a grid and sends the checked ones to the
 * presenter as not classmates. initData checks the login, adds the grade and class name to the
 * heading, attaches the adapter and asks StudentListPresenter for the class's students; the
 * callbacks fill the grid or show a toast. The adapter keeps the checked students in its own
 * selectedStudents list, which submitClassOnClick reads. A successful put shows noClassmateTip,
 * whose close button finishes the activity.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ClassMateView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.StudentListPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_my_class_mate)
public class MyClassMateActivity extends BaseActivity implements ClassMateView {

    @ViewInject(R.id.classMateGridView)
    private GridView gridView;

    @ViewInject(R.id.putNotClassMateTip)
    private RelativeLayout noClassmateTip;

    @ViewInject(R.id.classNameText)
    private TextView classNameText;

    private StudentListPresenter presenter;

    private ClassMateAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new StudentListPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {

        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // The heading is built by appending to the text already in the layout: that text, then the
        // grade, the year string and the class name, so a grade of 3 puts "3" right before the
        // year text.
        String classTemp = classNameText.getText() + String.valueOf(student.getGrade()) + getString(R.string.year) + student.getClassname();
        classNameText.setText(classTemp);

        adapter = new ClassMateAdapter(context);
        gridView.setAdapter(adapter);

        // The student list is requested with the student's class id and token.
        presenter.loadClassStudents(student.getClassid(), student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_class_mate);
    }

    @Event(value = 2131231282, type = View.OnClickListener.class)
    private void submitClassOnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        List<SimpleStudent> selectedList = adapter.getSelectedStudents();
        // Nothing is sent when no box is checked; a toast asks the user to select students.
        if (selectedList == null || selectedList.size() < 1) {
            UiUtils.showToastRes(R.string.tip_empty_selected_students);
            return;
        }

        // The list passed is the adapter's own selectedStudents object, not a copy, so later check
        // changes alter the same list.
        presenter.putNotClassmate(student.getId(), student.getClassid(), selectedList, student.getToken());
    }

    @Event(value = R.id.closeTipBtnImg, type = View.OnClickListener.class)
    private void closeTipBtnImgOnClick(View view) {
        finish();
    }

    @Override
    public void onGetStudentsSuccess(List<SimpleStudent> studentsList) {
        adapter.setData(studentsList);
    }

    @Override
    public void onGetStudentsFail(int code, String msg) {
        UiUtils.showToast(msg);
    }

    @Override
    public void onPutNotClassmateSuccess() {
        // Success only shows the tip; the selection and the grid are left as they are.
        noClassmateTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPutNotClassmateFail(int code, String msg) {
        UiUtils.showToast(msg);
    }

    class ClassMateAdapter extends BaseListAdapter {

        /**
         * Checked students are kept apart from the row data so the checked state survives row
         * recycling; contains and remove match entries through SimpleStudent.equals.
         */
        private ArrayList<SimpleStudent> selectedStudents = new ArrayList<>();

        public ClassMateAdapter(Context context) {
            super(context);
        }

        @Override
        public void setData(List list) {
            super.setData(list);
        }

        /**
         * Empties the selection and redraws the rows so every box shows unchecked.
         */
        public void clearSelected() {
            selectedStudents.clear();
            notifyDataSetChanged();
        }

        public void setSelectedStudents(ArrayList<SimpleStudent> students) {
            // Replaces the list by reference; a null list is tolerated because getView treats it
            // as empty and the check listener creates a new one.
            selectedStudents = students;
        }

        public ArrayList<SimpleStudent> getSelectedStudents() {
            return selectedStudents;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ClassMateHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.item_student_name_text, null);
                holder = new ClassMateHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ClassMateHolder) convertView.getTag();
            }

            final SimpleStudent student = (SimpleStudent) getItemAt(position);

            // The listener is removed before setChecked, so that resetting a recycled box does not
            // fire the previous row's listener and add or remove the wrong student.
            holder.studentNameBox.setOnCheckedChangeListener(null);
            // The box state comes from selectedStudents, not from whatever the recycled view
            // showed before.
            if (null != selectedStudents && selectedStudents.contains(student))
                holder.studentNameBox.setChecked(true);
            else
                holder.studentNameBox.setChecked(false);

            holder.studentNameBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (null == selectedStudents) {
                        selectedStudents = new ArrayList<>();
                    }
                    // Adding checks contains first to avoid duplicates; removal is skipped for a
                    // student not in the list.
                    if (isChecked) {
                        if (!selectedStudents.contains(student)) {
                            selectedStudents.add(student);
                        }
                    } else {
                        if (selectedStudents.contains(student)) {
                            selectedStudents.remove(student);
                        }
                    }
                }
            });

            holder.studentNameBox.setText(student.getStudentName());

            return convertView;
        }
    }

    public final class ClassMateHolder {

        @ViewInject(R.id.studentNameText)
        public CheckBox studentNameBox;
    }
}
