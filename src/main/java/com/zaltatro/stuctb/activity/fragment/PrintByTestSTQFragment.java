/*
 * Lets the student print a review built from one of their tests in a subject. Once a session
 * exists, initData loads all the subject's tests through MyTestPresenter into a spinner, and
 * onMyTestCtbLoaded fills it and reveals the count choice. The radio group records the view id of
 * the chosen count. The preview button checks the session, the test list and that id, reads the
 * count from the button's tag and requests the print. The print callbacks match the homework page:
 * a non-empty PDF URL opens PrintReviewActivity, and anything else ends in a toast.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CTBWorkJob;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.MyTestView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.MyTestPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 按试卷组合: the student picks one of the tests of the subject from a spinner and a count, and a
 * review of questions similar to that test's mistakes is printed.
 */
@ContentView(R.layout.fragment_print_ctb_by_test_stq)
public class PrintByTestSTQFragment extends BaseFragment implements MyTestView {

    /**
     * All tests come in one page, as the spinner has no paging.
     */
    private static final int PAGE_SIZE = 1000;

    @ViewInject(R.id.printTestSpinner)
    private Spinner testSpinner;
    @ViewInject(R.id.numChooseLayout)
    private ViewGroup numChooseLayout;

    private TestSpinnerAdapter adapter;
    /**
     * Holds the same object the base class stores from createPresenter and destroys in onDestroy.
     * It is typed here so both requests can be called.
     */
    private MyTestPresenter presenter;
    /**
     * Stays -1 until a radio button is checked. findViewById(-1) finds no view, so print preview
     * shows the "no count chosen" toast.
     */
    private int selectedNumId = -1;
    /**
     * Stays 0 unless setSubjectId runs before the view is built, because initData sends this value
     * with the test list request.
     */
    private int subjectId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new MyTestPresenter(this);
        return presenter;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            // Returning here leaves adapter null, which printPreviewClick treats as having no test
            // to pick.
            return;
        }

        // Created before the request, so the load callback has an adapter to fill.
        adapter = new TestSpinnerAdapter(context);
        testSpinner.setAdapter(adapter);
        // The test list takes the student, the subject, the term and the test name (both empty:
        // every test), then page 1 of PAGE_SIZE.
        presenter.loadMyTestCtb(student.getId(), subjectId, "", "", 1, PAGE_SIZE, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_test);
    }

    @Event(value = R.id.numRadioGroup, type = RadioGroup.OnCheckedChangeListener.class)
    private void numRadioButtonClick(RadioGroup group, int checkedId) {
        // Holds the view id, not the count; the count is read later from the checked button's tag.
        selectedNumId = checkedId;
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // Covers both a list that was never requested and one that came back empty.
        if (adapter == null || adapter.getCount() < 1) {
            UiUtils.showToastRes(R.string.tip_no_choosed_test, false);
            return;
        }
        // Searches the host activity's whole view tree, which includes this fragment's view. A
        // match that is not a RadioButton is rejected too.
        View checkedRadioBox = getActivity().findViewById(selectedNumId);
        if (null == checkedRadioBox || !(checkedRadioBox instanceof RadioButton)) {
            UiUtils.showToastRes(R.string.tip_no_choosed_num, false);
            return;
        }

        try {
            // The radio button's tag is the count as a numeric String, e.g. "5" becomes 5.
            int tag = Integer.parseInt((String) checkedRadioBox.getTag());
            // The spinner shows the adapter's rows in order, so its selected position indexes the
            // adapter directly.
            CTBWorkJob test = (CTBWorkJob) adapter.getItemAt(testSpinner.getSelectedItemPosition());
            // The print request takes the student, the test and the count, with a trailing 0.
            presenter.printTltByTestId(student.getId(), test.getTestId(), tag, 0, student.getToken());
            // Shown only after the request has been sent; an exception before this line leaves it
            // hidden.
            loadingDialog.show(context, getString(R.string.tip_ctb_producing));
            MobclickAgent.onEvent(context, "print_same_test_review", "testId : " + test.getTestId());
        } catch (Exception e) {
            LogUtil.e("getSelectedNum, tag : " + checkedRadioBox.getTag());
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        }
    }

    /**
     * The list replaces the spinner's items; the count choice shows once there is a test to pick.
     */
    @Override
    public void onMyTestCtbLoaded(List<CTBWorkJob> tests) {
        // Cleared first, so a reload replaces the spinner items instead of appending to them.
        adapter.clearData();
        if (tests != null) {
            adapter.addData(tests);
        }
        if (adapter.getCount() > 0) {
            // Resets the choice to the first test after every load. With no tests, the count
            // choice is hidden and a tip is shown instead.
            testSpinner.setSelection(0, true);
            numChooseLayout.setVisibility(View.VISIBLE);
        } else {
            numChooseLayout.setVisibility(View.GONE);
            UiUtils.showToastRes(R.string.tip_empty_test_list);
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // No loading dialog is open during the list load, so a toast is all that is needed.
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_test_list_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            // onPrintFailed dismisses the dialog again, which LoadingDialog skips because nothing
            // is showing. The empty message then gives the generic print-failed toast.
            onPrintFailed(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        // These are the same extra keys the homework print page uses to open PrintReviewActivity.
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFailed(int code, String message) {
        loadingDialog.dismiss();

        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    class TestSpinnerAdapter extends BaseListAdapter {

        public TestSpinnerAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TestViewHolder viewHolder;
            if (view == null) {
                // BaseAdapter's getDropDownView calls getView, so these rows serve both the closed
                // spinner and its dropdown list.
                view = inflater.inflate(R.layout.item_print_by_type_spinner, null);
                viewHolder = new TestViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (TestViewHolder) view.getTag();
            }

            CTBWorkJob test = (CTBWorkJob) getItemAt(position);
            viewHolder.itemText.setText(test.getTestName());
            return view;
        }
    }

    public final class TestViewHolder {
        @ViewInject(R.id.printSpinnerItemText)
        public TextView itemText;
    }
}
