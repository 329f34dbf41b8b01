/*
 * Lets a logged-in student look up CT items by an entered number, pick one in a grid, and then
 * either add notes to it or hide it. The commit button clears the grid and calls
 * CTBPresenter.loadCTByNum; showCTB then appends the results. The grid adapter keeps one selected
 * CT, which the add-note and hide buttons both read. The add-note button opens ADDCTNotesActivity
 * with that item's id and texts. The hide button records the item in hidingCT and calls hideCT,
 * and onHideCTSuccess removes it from the grid.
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

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.responses.bean.CT;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.ADDCTNotesActivity;
import com.zaltatro.stuctb.activity.MainActivity;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.view.CTBView;
import com.zaltatro.stuctb.activity.base.BaseFragment;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.CTBPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_main_edit)
public class MainEditFragment extends BaseFragment implements CTBView {
    
    @ViewInject(R.id.ctbNumEdit)
    private EditText ctbNumEdit;
    @ViewInject(R.id.editCTContainer)
    private GridView ctbGridView;
    
    private CTBPresenter presenter;
    private CTListAdapter adapter;
    /**
     * The item whose hide request is pending, kept apart from the selection because the selection
     * can change before the response arrives.
     */
    private CT hidingCT;

    
    @Override
    public BasePresenter createPresenter() {
        presenter = new CTBPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        adapter = new CTListAdapter(context);
        ctbGridView.setAdapter(adapter);
    }
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.edit);
    }

    @Event(type=View.OnClickListener.class, value=R.id.editCommitBtn)
    private void editCommitBtnClick(View v) {
        Student student = StudentSession.getInstance().getStudent();
        // A missing student or token sends the user to login; the cast requires the host to be
        // MainActivity.
        if(student == null || TextUtils.isEmpty(student.getToken())) {
            UiUtils.showToastRes(R.string.tip_need_login);
            MainActivity activity = (MainActivity) getActivity();
            activity.gotoLogin();
            return;
        }
        Editable editable = ctbNumEdit.getText();
        // An empty number field only shows a toast and sends no request.
        if(TextUtils.isEmpty(editable)) {
            UiUtils.showToastRes(R.string.tip_empty_ctb_num);
            return;
        }
        // The list and the selection are both cleared so the new results do not mix with old ones.
        adapter.clearData();
        adapter.selectedCT = null;
        // Uppercasing with Locale.ROOT gives the same result on every device, whatever its
        // language setting.
        presenter.loadCTByNum(editable.toString().toUpperCase(Locale.ROOT), student.getId(), 1, student.getToken());        
        MobclickAgent.onEvent(context, "edit_query");
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.addNoteBtn)
    private void addNoteBtnClick(View v) {
        // The adapter holds the single checked item; nothing happens until one is chosen.
        CT selectedCT = adapter.getSelectedCT();
        if(selectedCT == null) {
            UiUtils.showToastRes(R.string.tip_no_choosed_ct);
            return;
        }
        Intent intent = new Intent(context, ADDCTNotesActivity.class);
        // The item's id, error reason and error summary are passed as extras for the notes screen.
        intent.putExtra("ctId", selectedCT.getCtId());
        intent.putExtra("errorReason", selectedCT.getEreason());
        intent.putExtra("errorSummary", selectedCT.getEsummary());
        startActivity(intent);
        MobclickAgent.onEvent(context, "edit_note");
    }
    
    @Event(type=View.OnClickListener.class, value=R.id.hideCTBtn)
    private void hideCTBtnClick(View v) {
        CT selectedCT = adapter.getSelectedCT();
        if(selectedCT == null) {
            UiUtils.showToastRes(R.string.tip_no_choosed_ct);
            return;
        }
        Student student = StudentSession.getInstance().getStudent();
        if(student == null) {
            UiUtils.showToastRes(R.string.tip_need_login);
            MainActivity activity = (MainActivity) getActivity();
            activity.gotoLogin();
            return;
        }
        if(selectedCT != null) {
            // The item is recorded before the request, so onHideCTSuccess removes this item even
            // if the selection changes in the meantime.
            hidingCT = selectedCT;
            presenter.hideCT(student.getId(), selectedCT.getCtbNum(), selectedCT.getTestPrintNum(), 0, student.getToken());
            MobclickAgent.onEvent(context, "edit_hide");
        }
    }

    public final class ViewHolder {
        
        @ViewInject(R.id.testTopicCheckBox)
        public CheckBox testTopicCheckBox;
        /**
         * The checkbox's original padding, captured at inflation so a short label can restore it
         * after a long label changed it on a recycled view.
         */
        public int padLeft, padTop, padRight, padBottom;
    }
    
    class CTListAdapter extends BaseListAdapter {
        
        /**
         * The one selected item shared by all rows; rows compare against it with equals.
         */
        private CT selectedCT = null;

        public CTListAdapter(Context context) {
            super(context);
        }
    
        public CT getSelectedCT() {
            return selectedCT;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.item_test_topic, null);
                holder = new ViewHolder();
                x.view().inject(holder, convertView);
                holder.padLeft = holder.testTopicCheckBox.getPaddingLeft();
                holder.padTop = holder.testTopicCheckBox.getPaddingTop();
                holder.padRight = holder.testTopicCheckBox.getPaddingRight();
                holder.padBottom = holder.testTopicCheckBox.getPaddingBottom();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag(); 
            }
    
            final CT ct = (CT) getItemAt(position);
            
            // A null or empty print number is shown as a blank label.
            String testNum = ct.getTestPrintNum();
            if(TextUtils.isEmpty(testNum)) {
                testNum = "";
            }
            // Labels longer than two characters use text size 20 with zero side padding and 25 px
            // vertical padding; for example "123" gets the smaller style, while "12" gets size 24
            // with the saved padding.
            if(testNum.length() > 2) {
                holder.testTopicCheckBox.setTextSize(20);
                holder.testTopicCheckBox.setPadding(0, 25, 0, 25);
            } else {
                holder.testTopicCheckBox.setTextSize(24);
                holder.testTopicCheckBox.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
            }
            holder.testTopicCheckBox.setText(testNum);
            // single choice: remember the checked item and redraw the grid
            holder.testTopicCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking never clears the selection; notifyDataSetChanged re-binds every
                    // row, which unchecks the others and gives the grid single-choice behaviour.
                    if(isChecked) {
                        selectedCT = ct;
                    }
                    notifyDataSetChanged();
                }
            });
            // The checked state is taken from selectedCT on every bind. This listener is attached
            // first, so it also runs when a recycled box's state changes here.
            if(selectedCT != null && selectedCT.equals(ct)) {
                holder.testTopicCheckBox.setChecked(true);
            } else {
                holder.testTopicCheckBox.setChecked(false);
            }
    
            return convertView;
        }
    }
    
    @Override
    public void showCTB(List<CT> ctList) {
        // Appends to the grid that editCommitBtnClick already cleared.
        adapter.addData(ctList);
    }
    
    @Override
    public void showError(int errCode, String msg) {
        // An empty message falls back to the generic list-failed toast.
        if(TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_get_ct_list_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

    /**
     * This removes the item that was selected when the hide was requested, and clears the
     * selection if it still points at that item.
     */
    @Override
    public void onHideCTSuccess() {
        CT selectedCT = adapter.getSelectedCT();
        // With no pending hide, a success callback changes nothing.
        if(hidingCT != null) {
            adapter.removeItem(hidingCT);
            if(hidingCT.equals(selectedCT)) {
                adapter.selectedCT = null;
            }
            hidingCT = null;
        }
    }

    @Override
    public void onHideCTError(int errCode, String msg) {
        // An empty message falls back to the generic hide-failed toast.
        if(TextUtils.isEmpty(msg)) {
            UiUtils.showToastRes(R.string.tip_hide_ct_failed);
        } else {
            UiUtils.showToast(msg);
        }
    }

}
