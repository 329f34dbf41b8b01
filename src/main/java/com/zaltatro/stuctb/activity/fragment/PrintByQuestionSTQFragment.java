/*
 * Lets the student type a number into ctbNumEdit, look up the topics (CT) it matches and print a
 * PDF of review questions for one of them. The commit button clears the grid and the selection and
 * asks the presenter for topics. onCtbLoaded then fills the grid, shows the count choice and sets
 * topicsLoaded. The print button checks, in this order, the login, a non-empty number,
 * topicsLoaded, a selected topic and a checked count button. It then sends the topic's ctb number
 * and test print number, with the count taken from the button's tag, and a non-empty PDF URL opens
 * PrintReviewActivity.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.CtbNumView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CtbNumPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;
import java.util.Locale;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_print_ctb_by_question_stq)
public class PrintByQuestionSTQFragment extends BaseFragment implements CtbNumView {

    @ViewInject(R.id.ctbNumEdit)
    private EditText ctbNumEdit;
    @ViewInject(R.id.editCTContainer)
    private GridView ctContainer;
    @ViewInject(R.id.numChooseLayout)
    private ViewGroup numChooseLayout;

    private CtbNumPresenter presenter;
    private TopicListAdapter topicAdapter;
    /**
     * Set on a successful load and reset to false when a later lookup clears the grid.
     */
    private boolean topicsLoaded;
    /**
     * Starts at 0 until a count button is checked, and it holds a view id, not the count.
     */
    private int selectedNumId;


    @Override
    public BasePresenter createPresenter() {
        presenter = new CtbNumPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        topicAdapter = new TopicListAdapter(context);
        ctContainer.setAdapter(topicAdapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_question);
    }

    @Event(value = R.id.editCommitBtn, type = View.OnClickListener.class)
    private void editCommitBtnClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            ((MainActivity)getActivity()).gotoLogin();
            return;
        }

        Editable editable = this.ctbNumEdit.getText();
        if(TextUtils.isEmpty(editable)) {
            UiUtils.showToastRes(R.string.tip_empty_ctb_num);
            return;
        }

        // Clearing the list, the selection and the flag together blocks print until this lookup
        // succeeds; if the lookup fails, topicsLoaded stays false.
        topicAdapter.clearData();
        topicAdapter.selectedTopic = null;
        topicsLoaded = false;
        // Upper-casing with Locale.ROOT maps letters the same way on every device locale; for
        // example, "ab12" becomes "AB12".
        presenter.loadCtbByNum(editable.toString().toUpperCase(Locale.ROOT), student.getId(), 1, student.getToken());
    }

    @Event(value = R.id.numRadioGroup, type = RadioGroup.OnCheckedChangeListener.class)
    private void numRaidoButtonClick(RadioGroup group, int checkedId) {
        selectedNumId = checkedId;
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        if(TextUtils.isEmpty(ctbNumEdit.getText())) {
            UiUtils.showToastRes(R.string.tip_empty_ctb_num);
            return;
        }

        // Blocks print until a lookup has succeeded since the last commit.
        if(!topicsLoaded) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
            return;
        }

        // The selection lives in the adapter and is set by tapping a box in the grid.
        CT selectedTopic = topicAdapter.getSelectedTopic();
        if(null == selectedTopic) {
            UiUtils.showToastRes(R.string.tip_no_choosed_topic, false);
            return;
        }
        View checkedRadioBox = getActivity().findViewById(selectedNumId);
        if(null == checkedRadioBox || !(checkedRadioBox instanceof RadioButton)) {
            UiUtils.showToastRes(R.string.tip_no_choosed_num, false);
            return;
        }

        try {
            // A tag that isn't a numeric String is caught and only logged, so there is no request,
            // no dialog and, unlike in the knowledge fragment, no toast.
            int tag = Integer.parseInt((String)checkedRadioBox.getTag());
            // Both values come from the chosen topic rather than the edit text, so editing the
            // field after the lookup doesn't change what is printed.
            presenter.printTltByCtbNum(student.getId(), selectedTopic.getCtbNum(), selectedTopic.getTestPrintNum(),
                    tag, 0, student.getToken());
            loadingDialog.show(context, getString(R.string.tip_ctb_producing));
            MobclickAgent.onEvent(context, "print_same_topic_review", "ctbNum : " + selectedTopic.getCtbNum());
        } catch (Exception e) {
            LogUtil.e("getSelectedNum, tag : "+ checkedRadioBox.getTag());
        }
    }


    @Override
    public void onCtbLoaded(List<CT> topics) {
        // addData appends; the grid is empty here only because editCommitBtnClick cleared it
        // before the request.
        topicAdapter.addData(topics);
        numChooseLayout.setVisibility(View.VISIBLE);
        topicsLoaded = true;
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // An empty server message falls back to the generic topic-list text.
        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(message);
        }
    }


    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if(TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : "+ pdfUrl);
            // An empty URL counts as a failure with code -1 and no message, so the generic
            // print-failed toast appears.
            onPrintFailed(-1, "");
            return;
        }

        Intent intent = new Intent(context, PrintReviewActivity.class);
        intent.putExtra("pdfURL", pdfUrl);
        intent.putExtra("num", num);
        intent.putExtra("pageNum", pageNum);
        startActivity(intent);
    }

    @Override
    public void onPrintFailed(int code, String message) {
        loadingDialog.dismiss();

        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(message);
        }
    }


    class TopicListAdapter extends BaseListAdapter {
        /**
         * Holds the single checked topic for the whole grid, and the fragment also resets it
         * directly before each lookup.
         */
        private CT selectedTopic;

        public TopicListAdapter(Context context) {
            super(context);
            selectedTopic = null;
        }

        public CT getSelectedTopic() {
            return selectedTopic;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TopicViewHolder viewHolder;
            if(view == null) {
                view = inflater.inflate(R.layout.item_test_topic, null);
                viewHolder = new TopicViewHolder();
                x.view().inject(viewHolder, view);
                // The layout's paddings are saved once per inflated row so that a short label can
                // restore them after a long label has changed a recycled row.
                viewHolder.padLeft = viewHolder.checkBox.getPaddingLeft();
                viewHolder.padTop = viewHolder.checkBox.getPaddingTop();
                viewHolder.padRight = viewHolder.checkBox.getPaddingRight();
                viewHolder.padBottom = viewHolder.checkBox.getPaddingBottom();
                view.setTag(viewHolder);
            } else {
                viewHolder = (TopicViewHolder) view.getTag();
            }

            final CT topic = (CT) getItemAt(position);

            String testNum = topic.getTestPrintNum();
            // Null becomes "" so the length test below can run.
            if(TextUtils.isEmpty(testNum)) {
                testNum = "";
            }
            // Labels longer than two characters get smaller text and tighter padding. For example,
            // "1234" is drawn at 20sp with 25px top and bottom padding and none at the sides,
            // while "12" gets 24sp and the saved padding.
            if(testNum.length() > 2) {
                viewHolder.checkBox.setTextSize(20.0f);
                viewHolder.checkBox.setPadding(0, 25, 0, 25);
            } else {
                viewHolder.checkBox.setTextSize(24.0f);
                viewHolder.checkBox.setPadding(viewHolder.padLeft, viewHolder.padTop, viewHolder.padRight, viewHolder.padBottom);
            }
            viewHolder.checkBox.setText(testNum);

            // The listener is replaced on every bind because the row may now show another topic.
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking a box makes its topic the selection and redraws the grid, so the
                    // test below unchecks every other box. Unchecking does not clear
                    // selectedTopic, so the redraw checks that box again.
                    if(isChecked) {
                        selectedTopic = topic;
                    }
                    notifyDataSetChanged();
                }
            });

            // The checked state is set from selectedTopic, using CT.equals, on every bind, because
            // recycled boxes keep their old state.
            if(null != selectedTopic && selectedTopic.equals(topic)) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            return view;
        }
    }

    /**
     * Holds the injected checkbox and the paddings it had when it was inflated.
     */
    public final class TopicViewHolder {
        @ViewInject(R.id.testTopicCheckBox)
        public CheckBox checkBox;
        public int padLeft, padTop, padRight, padBottom;
    }
}
