/*
 * Lets the student pick knowledge points for one question and saves them to the item identified by
 * ctId. Intent extras supply the question id, subject id, ctId and the caller's list position. A
 * missing question id or ctId closes the page. KnowledgePresenter loads the choices into
 * showKnowledge, taps toggle entries, and commit sends the selection with updateKnowledge. On
 * success the page returns the position and the chosen names joined with commas to the caller.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.MulKnowledge;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.KnowledgeModView;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.KnowledgePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/** 修改知识点页面 */
@ContentView(R.layout.activity_knowledge_mod_dialog)
public class KnowledgeModDialogActivity extends BaseActivity implements KnowledgeModView {

    @ViewInject(R.id.knowledgeList) private ListView knowledgeListView;
    private KnowledgePresenter presenter;
    private KnowledgeListAdapter adapter;
    /**
     * Kept in tap order and empty at start; nothing here pre-fills it, so the saved set is only
     * what was tapped on this page.
     */
    private List<MulKnowledge> selectedKnowledge = new ArrayList<MulKnowledge>();
    private int subjectId;
    /**
     * Returned unchanged in the result so the caller knows which row to update; it is -1 when the
     * caller did not pass it.
     */
    private int ctPosition;
    private int ctId;

    @Override public BasePresenter createPresenter() {
        presenter = new KnowledgePresenter(this);
        return presenter;
    }

    @Override protected void onCreateData() {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }

        ctPosition = data.getIntExtra("ctPosition", -1);
        // subjectId defaults to 0 and is not checked, unlike the two ids below.
        subjectId = data.getIntExtra("subjectId", 0);
        int questionId = data.getIntExtra("questionID", -1);
        // A negative id, including the -1 default when the extra is absent, closes the page before
        // any request.
        if (questionId < 0) {
            finish();
            return;
        }
        ctId = data.getIntExtra("ctId", -1);
        if (ctId < 0) {
            finish();
            return;
        }

        adapter = new KnowledgeListAdapter(context);
        knowledgeListView.setAdapter(adapter);

        presenter.queryKnowledgeByQid(questionId, subjectId, student.getToken());
    }

    @Override protected String getPageTitle() {
        return getString(R.string.note_mod_knowledge_dialog);
    }

    @Event(value = R.id.titleBack, type = View.OnClickListener.class)
    private void titleBackClick(View v) {
        onBackPressed();
    }

    @Event(value = R.id.knowledgeList, type = AdapterView.OnItemClickListener.class)
    private void knowledgeListItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        Object item = adapter.getItemAt(position);
        // Guards against positions whose item is not a MulKnowledge.
        if (item == null || !(item instanceof MulKnowledge)) {
            return;
        }
        MulKnowledge knowledge = (MulKnowledge)item;
        // 选中
        if (!selectedKnowledge.contains(item)) {
            selectedKnowledge.add(knowledge);
            knowledgeListView.setItemChecked(position, true);
        } else { // 取消选中
            selectedKnowledge.remove(knowledge);
            knowledgeListView.setItemChecked(position, false);
        }
    }

    @Event(value = R.id.commitBtn, type = View.OnClickListener.class)
    private void commitBtnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        if (student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }
        // The current selection is sent as is, even when it is empty.
        presenter.updateKnowledge(ctId, selectedKnowledge, subjectId, student.getToken());

        // 友盟修改知识点按钮点击事件
        MobclickAgent.onEvent(context, "kl_mod_commit");
    }

    @Override public void showKnowledge(List<MulKnowledge> knowledgeList) {
        adapter.setData(knowledgeList);
    }

    @Override public void onRequestFailed(int errorCode, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_kl_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * Joins the names with commas and no trailing one; selections A, B, C give "A,B,C", a single
     * selection gives "A", and none gives an empty string.
     */
    @Override public void onUpdateSuccess() {
        UiUtils.showToastRes(R.string.tip_mod_kl_success);
        Intent data = new Intent();
        data.putExtra("ctPosition", ctPosition);
        String klText = "";
        int count = selectedKnowledge.size();
        for (int i = 0; i < count; i++) {
            if (i == count - 1) { // 最后一个不加逗号
                klText += selectedKnowledge.get(i).getName();
            } else {
                klText += selectedKnowledge.get(i).getName() + ",";
            }
        }
        data.putExtra("knowledgeText", klText);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override public void onActionFailed(int errorCode, String msg) {
        if (TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_mod_kl_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    class KnowledgeListAdapter extends BaseListAdapter {

        public KnowledgeListAdapter(Context context) {
            super(context);
        }

        @Override public View getView(int position, View v, ViewGroup parent) {
            KnowledgeItemHolder h;
            if (v == null) {
                v = inflater.inflate(R.layout.item_list_knowledge, null);
                h = new KnowledgeItemHolder();
                x.view().inject(h, v);
                v.setTag(h);
            } else {
                h = (KnowledgeItemHolder) v.getTag();
            }

            MulKnowledge knowledge = (MulKnowledge) getItemAt(position);
            h.nameText.setText(knowledge.getName());

            // Called on every bind so recycled rows take the colour of their current position.
            setItemHighlight(position, h.nameText);

            return v;
        }

        /**
         * Checked rows get the half-transparent light blue and others the lighter blue; the colour
         * resource is loaded as a drawable background.
         */
        public void setItemHighlight(int position, View v) {
            int bgColor = knowledgeListView.isItemChecked(position) ?
                    R.color.common_light_blue_alpha50 :
                    R.color.common_lighter_blue;
            v.setBackgroundDrawable(KnowledgeModDialogActivity.this.context.getResources().getDrawable(bgColor));
        }
    }

    public final class KnowledgeItemHolder {
        @ViewInject(R.id.itemText)public TextView nameText;
    }
}
