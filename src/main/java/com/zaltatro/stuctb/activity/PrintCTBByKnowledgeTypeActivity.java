/*
 * Prints an error-book for one third-level knowledge point, chosen through three cascading
 * spinners for the subject in the "subjectId" extra. initData loads level 1; each result arrives
 * in onKnowledgeListLoaded, which refills the matching adapter and selects row 0, and that
 * selection fires the spinner handler that asks for the next level with the chosen point's id.
 * Level 1 thus drives level 2 and level 2 drives level 3 without further input. The print button
 * sends the selected level-3 id with a 0/1 flag from a yes/no dialog, and the results come back
 * through onPrintSuccess or onPrintFailed.
 */
package com.zaltatro.stuctb.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.Knowledge;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.KnowledgeCtbView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.KnowledgeCtbPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Description: 按知识点打印错题本
 */
@ContentView(R.layout.activity_print_ctb_knowledge_type)
public class PrintCTBByKnowledgeTypeActivity extends BaseActivity implements KnowledgeCtbView  {
    @ViewInject(R.id.printKnowledge1Spinner)
    private Spinner spinner1;
    @ViewInject(R.id.printKnowledge2Spinner)
    private Spinner spinner2;
    @ViewInject(R.id.printKnowledge3Spinner)
    private Spinner spinner3;

    /**
     * Defaults to 0 when the launching intent carries no "subjectId" extra.
     */
    private int subjectId;  //! 科目ID

    private KnowledgeCtbPresenter presenter;

    /**
     * adapter1, adapter2 and adapter3 back spinner1, spinner2 and spinner3 in that order, one per
     * level.
     */
    private KnowledgeAdapter adapter1;
    private KnowledgeAdapter adapter2;
    private KnowledgeAdapter adapter3;

    @Override
    public BasePresenter createPresenter() {
        presenter = new KnowledgeCtbPresenter(this);
        return presenter;
    }

    @Override
    protected void initData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        subjectId = intent.getIntExtra("subjectId", 0);

        adapter1 = new KnowledgeAdapter(context);
        spinner1.setAdapter(adapter1);

        adapter2 = new KnowledgeAdapter(context);
        spinner2.setAdapter(adapter2);

        adapter3 = new KnowledgeAdapter(context);
        spinner3.setAdapter(adapter3);

        //调用一级知识点数据
        presenter.loadKnowledgeCtbList(student.getId(), subjectId, 1, -1,
            1, 1000, student.getToken());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.print_by_type);
    }


    @Event(value = R.id.printKnowledge1Spinner, type = AdapterView.OnItemSelectedListener.class, method = "onItemSelected")
    private void spinner1ItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选中知识点Change响应事件
        Student student = StudentSession.getInstance().getStudent();
        // onItemSelected only fires for a real row, never while the adapter is empty, so the
        // position read here always has an item behind it.
        int index = spinner1.getSelectedItemPosition();
        Knowledge knowledge1 = (Knowledge) adapter1.getItemAt(index);
        // Asks for the level below with this point's id; when it comes back as grade 2 it refills
        // spinner2, whose own selection then triggers the level-3 request.
        presenter.loadKnowledgeCtbList(student.getId(), subjectId, 2, knowledge1.getId(),
            1, 1000, student.getToken());
    }

    @Event(value = R.id.printKnowledge2Spinner, type = AdapterView.OnItemSelectedListener.class, method = "onItemSelected")
    private void spinner2ItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选中知识点Change响应事件
        Student student = StudentSession.getInstance().getStudent();
        int index = spinner2.getSelectedItemPosition();
        Knowledge knowledge2 = (Knowledge) adapter2.getItemAt(index);
        presenter.loadKnowledgeCtbList(student.getId(), subjectId, 3, knowledge2.getId(),
            1, 1000, student.getToken());
    }

    @Event(value = R.id.printAgainItemBtn, type = View.OnClickListener.class)
    private void printPreviewClick(View view) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }

        int index = spinner3.getSelectedItemPosition();
        // With an empty level-3 list the spinner reports INVALID_POSITION (-1), so the range check
        // stops the click before any dialog appears.
        if (index < 0 || index >= adapter3.getCount()) {
            return;
        }
        final Knowledge knowledge3 = (Knowledge) adapter3.getItemAt(index);
        if (knowledge3 == null) {
            return;
        }

        new AlertDialog.Builder(context).setIcon(R.mipmap.ic_launcher)
            .setTitle(R.string.print_tip_title).setMessage(R.string.print_tip_content)
            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Yes sends printImgAnswer 1 and No sends 0; either button starts the print.
                    requestPrint(knowledge3.getId(), 1);
                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPrint(knowledge3.getId(), 0);
            }
        }).show();
    }

    private void requestPrint(int knowledgeId, int printImgAnswer) {
        Student student = StudentSession.getInstance().getStudent();
        // The knowledge id is handed to the presenter as a decimal String.
        presenter.printCtbByKnowledgeId(student.getId(), String.valueOf(knowledgeId), printImgAnswer, student.getToken());
        loadingDialog.show(context, getString(R.string.tip_ctb_producing));

        MobclickAgent.onEvent(context, "print_kl_review", "mKnowledgeId : " + knowledgeId + " , printImgAnswer : " + printImgAnswer);
    }

    @Override
    public void onKnowledgeListLoaded(int grade, List<Knowledge> knowledges) {
        switch (grade) {
            case 1:
                adapter1.clearData();
                adapter1.addData(knowledges);
                // setSelection(0, true) fires onItemSelected when the row differs from before (see
                // getItemId), which starts the next level's load; spinner3 has no selection
                // handler, so the chain ends at level 3.
                spinner1.setSelection(0, true);
                break;
            case 2:
                adapter2.clearData();
                adapter2.addData(knowledges);
                spinner2.setSelection(0, true);
                // An empty level-2 list produces no selection event, so level 3 would never be
                // reloaded; clearing it here keeps the print button from using points left over
                // from the previous parent.
                if (adapter2.getCount() == 0) {
                    adapter3.clearData();
                    adapter3.notifyDataSetChanged();
                }
                break;
            case 3:
                adapter3.clearData();
                adapter3.addData(knowledges);
                spinner3.setSelection(0, true);
                break;
        }
    }

    @Override
    public void onRequestFailed(int grade, String errMsg) {
        // A failed load at any level shows the same kind of toast; an empty message falls back to
        // the generic knowledge-list text.
        if (TextUtils.isEmpty(errMsg)) {
            UiUtils.showToastRes(R.string.tip_get_knowledge_list_failed);
        } else {
            UiUtils.showToast(errMsg);
        }
    }

    @Override
    public void onPrintSuccess(String pdfUrl, int num, int pageNum) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An empty URL goes on to onPrintFailed(-1, ""), whose empty message shows the generic
        // print-failed text.
        if (!TextUtils.isEmpty(pdfUrl)) {
            Intent intent = new Intent(context, PrintReviewActivity.class);
            intent.putExtra("pdfURL", pdfUrl);
            intent.putExtra("num", num);
            intent.putExtra("pageNum", pageNum);
            startActivity(intent);
        } else {
            LogUtil.d("on print ctb success, pdf Url is : " + pdfUrl);
            onPrintFailed(-1, "");
        }
    }

    @Override
    public void onPrintFailed(int code, String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_print_ctb_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    // 知识点holder
    public final class KnowledgeViewHolder {
        @ViewInject(R.id.printSpinnerItemText)
        public TextView textView;
    }

    //spinner列表
    class KnowledgeAdapter extends BaseListAdapter {

        public KnowledgeAdapter(Context context) {
            super(context);
        }

        // A new list of points is a new selection to the spinner, even at the same position, so
        // the level below is reloaded for it.
        @Override
        public long getItemId(int position) {
            return ((Knowledge) getItemAt(position)).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KnowledgeViewHolder holder = null;
            if (convertView == null) {
                // A row view is inflated once and its injected holder stored in the tag, so
                // recycled views only rebind the text.
                convertView = inflater.inflate(R.layout.item_print_by_type_spinner, null);
                holder = new KnowledgeViewHolder();
                x.view().inject(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (KnowledgeViewHolder) convertView.getTag();
            }
            Knowledge temp = (Knowledge) getItemAt(position);
            holder.textView.setText(temp.getContent());
            return convertView;
        }
    }
}
