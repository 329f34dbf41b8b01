/*
 * Lets a student answer a homework's questions, each multiple choice A to D or true/false, and
 * submit them. The homework id and question list come from the launching Intent, and the adapter
 * draws one row of radio buttons per question. AnswerCheckListener records each choice in answers,
 * keyed by the question's position. Until a submit succeeds the button sends the answers through
 * HomeWorkPresenter; after onSubmitHomeWorkSuccess sets submitted, the same button opens
 * AnswerActivity for this homework and the correct rate is shown as a percentage.
 */
package com.zaltatro.stuctb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zaltatro.ctb.networks.request.bean.HomeWorkInfo;
import com.zaltatro.ctb.networks.responses.bean.Question;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.HomeWorkView;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.HomeWorkPresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_submit_homework)
public class SubmitHomeWorkActivity extends BaseActivity implements HomeWorkView {
    @ViewInject(R.id.homeworkList)
    private ListView homeworkList;
    @ViewInject(R.id.homeWorkBtn)
    private Button commitButton;
    @ViewInject(R.id.workRRateText)
    private TextView rightRateText;

    private HomeWorkPresenter homeWorkPresenter;

    private HomeWorkAdapter homeWorkAdapter;
    /**
     * Order fixes the position keys used in answers and when building the submission.
     */
    private ArrayList<Question> questions;
    /**
     * -1 when the launching Intent has no homeWorkID extra.
     */
    private int homeWorkId;
    /**
     * Position to chosen value: the A to D option string for type 1 questions, "true" or "false"
     * otherwise. Hashtable rejects null keys and values.
     */
    private Map<Integer, String> answers = new Hashtable<>();
    /**
     * Set once on success; from then on the button opens the answer analysis instead of
     * submitting.
     */
    private boolean submitted = false;

    @Override
    public BasePresenter createPresenter() {
        homeWorkPresenter = new HomeWorkPresenter(this);
        return homeWorkPresenter;
    }

    @Override
    protected void initViews() {
        // Without a login the screen closes with a toast; the return skips the rest of the setup.
        if (!StudentSession.getInstance().isLoggedIn()) {
            finish();
            UiUtils.showToastRes(R.string.tip_need_login);
            return;
        }
        Intent data = getIntent();
        if (data == null) {
            finish();
            return;
        }
        homeWorkId = data.getIntExtra("homeWorkID", -1);
        questions = data.getParcelableArrayListExtra("questions");
        homeWorkAdapter = new HomeWorkAdapter(context);
        homeWorkAdapter.addData(questions);
        homeworkList.setAdapter(homeWorkAdapter);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.work_submit);
    }

    @Event(value = R.id.homeWorkBtn, type = OnClickListener.class)
    private void commitHomeworkBtnClick(View view) {
        if (!submitted) {
            // Completeness is checked by count only; since keys are row positions, 5 questions
            // need 5 entries.
            if (answers == null || answers.size() < questions.size()) {
                UiUtils.showToastRes(R.string.work_not_complete);
                return;
            }
            List<HomeWorkInfo> homeWorkInfos = new ArrayList<>();
            HomeWorkInfo homeWorkInfo;
            int size = answers.size();
            // Keys run from 0 to questions.size() - 1, so when the check passes each index has an
            // answer; example: {0:"A", 1:"true"} gives two HomeWorkInfo items in question order.
            for (int i = 0; i < size; ++i) {
                Question question = questions.get(i);
                homeWorkInfo = new HomeWorkInfo(question.getQuestionID(), answers.get(Integer.valueOf(i)), question.getQuestType());
                homeWorkInfos.add(homeWorkInfo);
            }
            Student student = StudentSession.getInstance().getStudent();
            // The result comes back through onSubmitHomeWorkSuccess or onSubmitHomeWorkFailed.
            homeWorkPresenter.submitHomeWork2(student.getId(), homeWorkId, homeWorkInfos, student.getToken());
            MobclickAgent.onEvent(context, "work_submit");
        } else {
            Intent intent = new Intent(context, AnswerActivity.class);
            intent.putExtra("homeWorkID", homeWorkId);
            startActivity(intent);
            MobclickAgent.onEvent(context, "work_answer_analysis");
        }
    }

    @Override
    public void onSubmitHomeWorkSuccess(String rRate) {
        // Set before parsing, so a malformed rate still switches the button to the analysis.
        submitted = true;
        commitButton.setText(R.string.work_find_answer_and_analysis);
        try {
            // The rate is a fraction; "0.85" becomes 85.0 for the template. A parse failure, null
            // included, is only logged and the rate text is left unchanged.
            float rate = Float.parseFloat(rRate);
            rate *= 100;
            rightRateText.setText(String.format(getString(R.string.work_right_rate_editable), rate));
            rightRateText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogUtil.e("onSubmitHomeWorkSuccess, rRate is : " + rRate);
        }
    }

    @Override
    public void onSubmitHomeWorkFailed(int code, String message) {
        // An empty server message falls back to the generic failure text.
        if (TextUtils.isEmpty(message)) {
            UiUtils.showToastRes(R.string.tip_submit_home_work_failed);
        } else {
            UiUtils.showToast(message);
        }
    }

    class HomeWorkAdapter extends BaseListAdapter {

        public HomeWorkAdapter(Context context) {
            super(context);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent){
            HomeWorkViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_homework_radio, null);
                viewHolder = new HomeWorkViewHolder();
                x.view().inject(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (HomeWorkViewHolder) convertView.getTag();
                // Clears the old row's choice before binding; the old listeners see only unchecked
                // events here, and AnswerCheckListener ignores those, so no stored answer is lost.
                viewHolder.optionGroup.clearCheck();
            }
            Question question = (Question) getItemAt(position);
            String name = String.format(getString(R.string.work_question_name), question.getOldNum() + "-" + question.getWorkNum());
            viewHolder.nameText.setText(name);
            // The int position is autoboxed to match the Integer keys; null means not yet
            // answered.
            String answer = answers.get(position);
            // Type 1 shows four lettered options; any other type shows two, right and wrong, with
            // C and D hidden.
            if (1 == question.getQuestType()) {
                viewHolder.optionARadio.setText(R.string.a);
                // New listeners replace the recycled ones so a row writes to its current position.
                viewHolder.optionARadio.setOnCheckedChangeListener(new AnswerCheckListener(position, getString(R.string.a)));
                viewHolder.optionBRadio.setText(R.string.b);
                viewHolder.optionBRadio.setOnCheckedChangeListener(new AnswerCheckListener(position, getString(R.string.b)));
                viewHolder.optionCRadio.setOnCheckedChangeListener(new AnswerCheckListener(position, getString(R.string.c)));
                viewHolder.optionDRadio.setOnCheckedChangeListener(new AnswerCheckListener(position, getString(R.string.d)));
                viewHolder.optionCRadio.setVisibility(View.VISIBLE);
                viewHolder.optionDRadio.setVisibility(View.VISIBLE);

                // The saved choice is restored after the listeners are set; setChecked then fires
                // one of them, which stores the same value again.
                if (getString(R.string.a).equals(answer)) {
                    viewHolder.optionARadio.setChecked(true);
                } else if (getString(R.string.b).equals(answer)) {
                    viewHolder.optionBRadio.setChecked(true);
                } else if (getString(R.string.c).equals(answer)) {
                    viewHolder.optionCRadio.setChecked(true);
                } else if (getString(R.string.d).equals(answer)) {
                    viewHolder.optionDRadio.setChecked(true);
                }
            } else {
                viewHolder.optionARadio.setText(R.string.right);
                // True/false answers are stored as the strings "true" and "false".
                viewHolder.optionARadio.setOnCheckedChangeListener(new AnswerCheckListener(position, "true"));
                viewHolder.optionBRadio.setText(R.string.wrong);
                viewHolder.optionBRadio.setOnCheckedChangeListener(new AnswerCheckListener(position, "false"));

                viewHolder.optionCRadio.setVisibility(View.GONE);
                viewHolder.optionDRadio.setVisibility(View.GONE);

                if ("true".equals(answer)) {
                    viewHolder.optionARadio.setChecked(true);
                } else if ("false".equals(answer)) {
                    viewHolder.optionBRadio.setChecked(true);
                }
            }
            return convertView;
        }

    }

    /**
     * Fields are filled by x.view().inject from the ViewInject ids.
     */
    public final class HomeWorkViewHolder {
        @ViewInject(R.id.homeworkNameText)
        public TextView nameText;
        @ViewInject(R.id.homeworkOptionRadioGroup)
        public RadioGroup optionGroup;
        @ViewInject(R.id.homeworkOptionARadio)
        public RadioButton optionARadio;
        @ViewInject(R.id.homeworkOptionBRadio)
        public RadioButton optionBRadio;
        @ViewInject(R.id.homeworkOptionCRadio)
        public RadioButton optionCRadio;
        @ViewInject(R.id.homeworkOptionDRadio)
        public RadioButton optionDRadio;
    }

    /**
     * Records a choice only when a button becomes checked, so unchecking never removes an entry
     * from answers.
     */
    class AnswerCheckListener implements OnCheckedChangeListener {
        private int questionIndex;
        private String answer;

        public AnswerCheckListener(int questionIndex, String answer) {
            this.questionIndex = questionIndex;
            this.answer = answer;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                // put overwrites an earlier choice for the same question.
                answers.put(questionIndex, answer);
            }
        }
    }
}
