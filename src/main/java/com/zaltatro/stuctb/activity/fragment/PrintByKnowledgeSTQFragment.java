/*
 * Lets the student pick a knowledge point through three linked spinners and a question count, then
 * asks for a PDF of review questions on that point. initData creates the three adapters and
 * requests level 1. Filling a level selects its first item, and that spinner's selection handler
 * then requests the item's children, so the chain runs from level 1 down to level 3 without user
 * input. All lists come back through onKnowledgeListLoaded, which uses the level number to pick
 * one adapter. The count comes from the tag of the checked radio button, and bookId must be set
 * through setBookId before initData reads it.
 */
package com.zaltatro.stuctb.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Knowledge;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.PrintReviewActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.activity.view.KnowledgePrintView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.KnowledgePrintPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_print_ctb_by_knowledge_stq)
public class PrintByKnowledgeSTQFragment extends BaseFragment implements KnowledgePrintView {

    @ViewInject(R.id.printKnowledge1Spinner)
    private Spinner spinner1;
    @ViewInject(R.id.printKnowledge2Spinner)
    private Spinner spinner2;
    @ViewInject(R.id.printKnowledge3Spinner)
    private Spinner spinner3;
    @ViewInject(R.id.numChooseLayout)
    private ViewGroup numChooseLayout;

    private KnowledgeSpinnerAdapter adapter1, adapter2, adapter3;
    private KnowledgePrintPresenter presenter;
    /**
     * Holds the id of the checked radio button. RadioGroup uses -1 for no check, and findViewById
     * returns null for -1, so print stops with the no-count toast.
     */
    private int selectedNumId = -1;
    private int bookId;

    @Override
    public BasePresenter createPresenter() {
        presenter = new KnowledgePrintPresenter(this);
        return presenter;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            // Returning here leaves the three adapters uncreated and no list requested.
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        adapter1 = new KnowledgeSpinnerAdapter(context);
        spinner1.setAdapter(adapter1);

        adapter2 = new KnowledgeSpinnerAdapter(context);
        spinner2.setAdapter(adapter2);

        adapter3 = new KnowledgeSpinnerAdapter(context);
        spinner3.setAdapter(adapter3);
        // Level 1 has no parent point, so -1 is passed where the spinner handlers pass the
        // selected parent's id.
        presenter.loadKnowledgeList(student.getId(), bookId, 1, -1, 1, 1000, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_knowledge);
    }

    @Event(value = R.id.printKnowledge1Spinner, type = AdapterView.OnItemSelectedListener.class, method = "onItemSelected")
    private void spinner1ItemClick(AdapterView<?> parent, View view, int position, long id) {
        Student student = StudentSession.getInstance().getStudent();
        // The item is read from the spinner's current position, which is the row just selected,
        // rather than from the position argument.
        int level1Pos = spinner1.getSelectedItemPosition();
        Knowledge level1Kl = (Knowledge) adapter1.getItemAt(level1Pos);
        // Asks for level 2 under the chosen level-1 point; the answer arrives in case 2 of
        // onKnowledgeListLoaded.
        presenter.loadKnowledgeList(student.getId(), bookId, 2, level1Kl.getId(), 1, 1000, student.getToken());
    }

    @Event(value = R.id.printKnowledge2Spinner, type = AdapterView.OnItemSelectedListener.class, method = "onItemSelected")
    private void spinner2ItemClick(AdapterView<?> parent, View view, int position, long id) {
        Student student = StudentSession.getInstance().getStudent();
        int level2Pos = spinner2.getSelectedItemPosition();
        Knowledge level2Kl = (Knowledge) adapter2.getItemAt(level2Pos);
        // Same step one level down: the chosen level-2 point's children fill spinner3.
        presenter.loadKnowledgeList(student.getId(), bookId, 3, level2Kl.getId(), 1, 1000, student.getToken());
    }

    @Event(value = R.id.numRadioGroup, type = RadioGroup.OnCheckedChangeListener.class)
    private void numRaidoButtonClick(RadioGroup group, int checkedId) {
        // Only the view id is kept; the count itself is read from that button's tag at print time.
        selectedNumId = checkedId;
    }

    @Event(value = R.id.printPreviewBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if(null == student || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        // The id is looked up in the whole activity, so it must belong to a RadioButton in the
        // activity's view tree.
        View checkedRadioBox = getActivity().findViewById(selectedNumId);
        if(null == checkedRadioBox || !(checkedRadioBox instanceof RadioButton)) {
            UiUtils.showToastRes(R.string.tip_no_choosed_num, false);
            return;
        }

        try {
            // The radio button's tag must be a numeric String, e.g. "5" becomes 5. Any other tag,
            // or an empty level-3 list, is caught, logged and reported with a toast: nothing is
            // sent and no dialog is shown.
            int tag = Integer.parseInt((String)checkedRadioBox.getTag());
            int level3Pos = spinner3.getSelectedItemPosition();
            Knowledge level3Kl = (Knowledge) adapter3.getItemAt(level3Pos);
            // The point sent is always the level-3 one; levels 1 and 2 only narrow the list.
            presenter.printTltByKnowledge(student.getId(), level3Kl.getId(), tag, 0, student.getToken());
            // The dialog is shown only after the request has gone out without an exception, and
            // the print callbacks close it.
            loadingDialog.show(context, getString(R.string.tip_ctb_producing));
            MobclickAgent.onEvent(context, "print_same_kl_review", "knowledgeId : " + level3Kl.getId());
        } catch (Exception e) {
            LogUtil.e("getSelectedNum, tag : "+ checkedRadioBox.getTag());
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        }
    }


    @Override
    public void onKnowledgeListLoaded(int level, List<Knowledge> knowledges) {
        // Levels other than 1, 2 and 3 are ignored.
        switch (level) {
            case 1:
                adapter1.clearData();
                adapter1.addData(knowledges);
                // Selecting the first row starts the next level's request through the spinner
                // handler.
                spinner1.setSelection(0, true);
                break;

            case 2:
                adapter2.clearData();
                adapter2.addData(knowledges);
                // When level 2 comes back empty, level 3 is cleared and given the same list, so no
                // level-3 point from an earlier level-2 choice stays selectable.
                if(adapter2.getCount() == 0) {
                    adapter3.clearData();
                    adapter3.addData(knowledges);
                }
                spinner2.setSelection(0, true);
                break;

            case 3:
                adapter3.clearData();
                adapter3.addData(knowledges);
                spinner3.setSelection(0, true);
                // The count choice appears only once a level-3 list has arrived, and nothing here
                // hides it again.
                numChooseLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Failures at every level share this toast, with the generic text when the server sends no
        // message.
        if(TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_get_knowledge_list_failed);
        } else {
            UiUtils.showToast(message);
        }
    }


    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        loadingDialog.dismiss();

        if(TextUtils.isEmpty(pdfUrl)) {
            LogUtil.d("on print ctb success, pdf Url is : "+ pdfUrl);
            // An empty URL counts as a failure with code -1 and no message, which gives the
            // generic print-failed toast.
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


    /**
     * This spinner adapter serves one level, and each row shows the point's content text.
     */
    class KnowledgeSpinnerAdapter extends BaseListAdapter {

        public KnowledgeSpinnerAdapter(Context context) {
            super(context);
        }

        // A new list of points is a new selection to the spinner, even at the same position, so
        // the level below is reloaded for it.
        @Override
        public long getItemId(int position) {
            return ((Knowledge) getItemAt(position)).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            KnowledgeViewHolder viewHolder;
            if(view == null) {
                // A new row has its holder injected and tagged once; a recycled row reuses it.
                view = inflater.inflate(R.layout.item_print_by_type_spinner, null);
                viewHolder = new KnowledgeViewHolder();
                x.view().inject(viewHolder, view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (KnowledgeViewHolder) view.getTag();
            }

            Knowledge knowledge = (Knowledge) getItemAt(position);
            viewHolder.itemText.setText(knowledge.getContent());
            return view;
        }
    }

    public final class KnowledgeViewHolder {
        @ViewInject(R.id.printSpinnerItemText)
        public TextView itemText;
    }
}
