/*
 * Shows a debug-mode checkbox and, when the confirm button is pressed, returns its checked state
 * to the calling screen as the boolean extra "isDebugMode" with RESULT_OK. The page never writes
 * NetWorkLibConfig itself. Leaving with back instead of confirm ends it with no result data.
 */
package com.zaltatro.ctb.networks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.zaltatro.ctb.networks.NetWorkLibConfig;
import com.zaltatro.ctb.networks.R;

/**
 * 调试设置页：切换调试模式，确定后把 isDebugMode 返回给调用页
 */
public class SettingPageActivity extends Activity {

    private CheckBox debugModeCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_activity_setting_page);

        debugModeCheck = findViewById(R.id.network_debug_mode_check);
        // The box is set before any click can happen, so confirming without touching it returns
        // the current setting unchanged.
        debugModeCheck.setChecked(NetWorkLibConfig.debugMode);

        findViewById(R.id.network_setting_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("isDebugMode", debugModeCheck.isChecked());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
