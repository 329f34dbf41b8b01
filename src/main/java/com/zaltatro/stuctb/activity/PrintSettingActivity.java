/*
 * Loads the student's two print settings from the server into switches and writes the current
 * switch states back when the screen pauses. The load is sent once in initViews; onAppConfigLoaded
 * sets the switches and raises configLoaded, which onPause requires before it saves. A blank value
 * of 0 turns the blank switch on, and a showAnswer value of 1 turns the question switch on.
 */
package com.zaltatro.stuctb.activity;

import android.text.TextUtils;

import com.suke.widget.SwitchButton;
import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.AppConfigView;
import com.zaltatro.stuctb.presenter.AppConfigPresenter;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_print_setting)
public class PrintSettingActivity extends BaseActivity implements AppConfigView{

    @ViewInject(R.id.blankSettingBtn)
    private SwitchButton blankSwitch;
    @ViewInject(R.id.questionSettingBtn)
    private SwitchButton questionSwitch;

    private AppConfigPresenter presenter;
    /**
     * Stays false if loading fails, so a pause never writes the switches' default states over the
     * server's values.
     */
    private boolean configLoaded;

    @Override
    public BasePresenter createPresenter() {
        presenter = new AppConfigPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews() {
        Student student = StudentSession.getInstance().getStudent();
        if(student == null || TextUtils.isEmpty(student.getToken())){
            UiUtils.showToastRes(R.string.tip_need_login);
            finish();
            return;
        }

        // Only the student id is sent for the load; the token is checked but not passed.
        presenter.loadAppConfig(student.getId());
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.mine_print_setting);
    }

    @Override
    public void onPause() {
        super.onPause();
        Student student = StudentSession.getInstance().getStudent();
        if(!configLoaded || student == null || TextUtils.isEmpty(student.getToken())){
            return;
        }
        // Saves the switch state as read at pause time, even if nothing changed. Nothing is saved
        // until the load has finished, nor without a logged-in
        // student.
        presenter.saveAppConfig(student.getId(), blankSwitch.isChecked(), questionSwitch.isChecked());
    }


    @Override
    public void onAppConfigLoaded(int blank, int showAnswer) {
        // Any blank value other than 0 leaves the switch off, and any showAnswer other than 1
        // leaves it off.
        blankSwitch.setChecked(blank == 0);
        questionSwitch.setChecked(showAnswer == 1);
        configLoaded = true;
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // The server message is shown as it stands, and configLoaded stays false.
        UiUtils.showToast(message);
    }

    @Override
    public void onAppConfigSaved() {
    }

    @Override
    public void onSaveConfigFailed(int code, String message) {
        UiUtils.showToast(message);
    }
}
