/*
 * Shows the logged-in student's classmates as a grid of check boxes and sends the ticked ones back
 * as the student's confirmed classmates. On start it reads the session student, builds the class
 * heading and asks ClassmateVerifyPresenter for the list, which comes back through showClassmates
 * or onRequestFailed. The adapter keeps the ticked students in its own list, and the submit
 * handler passes that list to putVerifyClassmate2. The outcome arrives through onVerifySuccess or
 * onActionFailed. When no session student exists, both onCreateData and the submit handler log
 * out, show a login tip and close the page.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.SimpleStudent;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.ClassMateCheckView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.ClassmateVerifyPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/** 同班同学认证页面 */
@ContentView(R.layout.activity_identity_check)
public class IdentityCheckActivity extends BaseActivity implements ClassMateCheckView {

    @ViewInject(R.id.classNameText)
    private TextView classNameText;
    @ViewInject(R.id.classMateGridView)
    private GridView classMateGridView;
    /**
     * Kept from createPresenter so onCreateData and the submit handler can call the
     * classmate-specific request methods that BasePresenter lacks.
     */
    private ClassmateVerifyPresenter identityPresenter;

    /**
     * Created only in onCreateData after the login check passes; showClassmates and the submit
     * handler both use it.
     */
    private ClassMateAdapter classMateAdapter;

    @Override
    public BasePresenter createPresenter() {
        identityPresenter = new ClassmateVerifyPresenter(this);
        return identityPresenter;
    }

    @Override protected void onCreateData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // Appends to the label text already set in the layout, so the heading reads as that label,
        // then the grade number, the year string and the class name.
        classNameText.setText(classNameText.getText() + String.valueOf(student.getGrade()) + getString(R.string.year)
                + student.getClassname());

        classMateAdapter = new ClassMateAdapter(context);
        classMateGridView.setAdapter(classMateAdapter);
        // 获取同班同学列表
        identityPresenter.reqVerifyClassmate2(student.getId(), student.getClassid(), student.getToken());
    }

    @Override protected String getPageTitle() {
        return getString(R.string.identity_check);
    }

    /**
     * Click handler for the view bound by the literal id; it repeats the login check because it
     * runs after onCreateData and reads the session again.
     */
    @Event(value = 2131231283, type = View.OnClickListener.class)
    private void submitClassMateOnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null) {
            StudentSession.getInstance().logout();
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // This is the adapter's own list, not a copy, and an empty list is still sent when nothing
        // is ticked.
        ArrayList<SimpleStudent> checkedClassMates = classMateAdapter.getCheckedStudents();
        identityPresenter.putVerifyClassmate2(student.getId(), student.getClassid(), checkedClassMates,
                student.getToken());
    }

    /**
     * Grid adapter over SimpleStudent items that also owns the set of ticked students; tick state
     * lives here rather than in the recycled row views.
     */
    class ClassMateAdapter extends BaseListAdapter {

        private ArrayList<SimpleStudent> checkedStudents = new ArrayList<SimpleStudent>();

        public ClassMateAdapter(Context context) {
            super(context);
        }

        @Override
        public void setData(List data) {
            super.setData(data);
            // Clearing on every new data set stops ticks from an earlier list being submitted for
            // students no longer shown.
            checkedStudents.clear();
        }

        public ArrayList<SimpleStudent> getCheckedStudents() {
            return checkedStudents;
        }

        @Override public View getView(final int position, View view, ViewGroup parent) {
            ClassMateHolder h = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_gridview_check_box, null);
                h = new ClassMateHolder();
                x.view().inject(h, view);
                view.setTag(h);
            } else {
                h = (ClassMateHolder) view.getTag();
            }

            final SimpleStudent student = (SimpleStudent) getItemAt(position);

            h.checkBox.setText(student.getStudentName());
            // The listener is replaced before the setChecked calls below. Those calls therefore
            // report to this row's student, not to the student a recycled view was last bound to.
            // The contains check keeps re-binding a ticked row from adding the same student twice.
            h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (checkedStudents.contains(student)) {
                            return;
                        }
                        checkedStudents.add(student);
                    } else {
                        checkedStudents.remove(student);
                    }
                }
            });

            // Restores the tick from checkedStudents, since a recycled view may still show the
            // previous row's state.
            if (checkedStudents.contains(student)) {
                h.checkBox.setChecked(true);
            } else {
                h.checkBox.setChecked(false);
            }

            return view;
        }
    }

    public final class ClassMateHolder {
        @ViewInject(R.id.studentNameText)public CheckBox checkBox;
    }

    @Override public void showClassmates(List<SimpleStudent> classMates) {
        // setData also clears the ticked list through the override above; classMates must be
        // non-null because size() is called on it.
        classMateAdapter.setData(classMates);
        if (classMates.size() < 1) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_req_identity_class_mate));
        } else {
            pageLayout.hideTip();
        }
    }

    /**
     * Load failures fall back to the default empty-list tip when the presenter gives no message.
     */
    @Override public void onRequestFailed(int code, String error) {
        if (TextUtils.isEmpty(error)) {
            pageLayout.showEmptyPage(context, getString(R.string.tip_empty_req_identity_class_mate));
        } else {
            pageLayout.showEmptyPage(context, error);
        }
    }

    @Override public void onVerifySuccess() {
        UiUtils.showToastRes(R.string.tip_verify_class_mate_success);
        finish();
    }

    /**
     * Submit failures show the presenter's message when there is one, otherwise the default
     * verify-failed text.
     */
    @Override public void onActionFailed(int code, String error) {
        if (TextUtils.isEmpty(error)) {
            UiUtils.showToastRes(R.string.tip_verify_class_mate_failed);
        } else {
            UiUtils.showToast(error);
        }
    }
}
