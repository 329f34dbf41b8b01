/*
 * A generic one-field input screen. The caller passes the item name, a request code, an input type
 * and a line mode as Intent extras. Submitting returns the typed text under EXTRA_RESULT with
 * RESULT_OK. A missing or empty item name closes the page at once.
 */
package com.zaltatro.stuctb.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.utils.UiUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/** 信息输入页面 */
@ContentView(R.layout.activity_input_page)
public class InputPageActivity extends BaseActivity {

    /**
     * Default request code, used when the caller omits EXTRA_REQUEST_CODE.
     */
    public static final int REQUEST_CODE = 10001;
    public static final String EXTRA_REQUEST_CODE = "inputRequestCode";
    public static final String EXTRA_ITEM_NAME = "inputItemName";
    public static final String EXTRA_IS_SIGN_LINE = "isSignLine";
    public static final String EXTRA_INPUT_TYPE = "inputType";
    public static final String EXTRA_RESULT = "inputResult";

    @ViewInject(R.id.inputPageItemText) private TextView titleText;
    @ViewInject(R.id.inputPageItemEdit) private EditText inputEdit;

    private String itemTitle;
    private int requestCode;

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void onCreateData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_ITEM_NAME);
        requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, REQUEST_CODE);

        if (TextUtils.isEmpty(title)) {
            finish();
            return;
        }

        titleText.setText(title);
        // The page title comes from formatting this string resource with the item name. The same
        // text is later shown as the toast when submit finds the field empty.
        itemTitle = getString(R.string.person_info_info_input_title);
        itemTitle = String.format(itemTitle, title);
        if (pageLayout != null) {
            pageLayout.setTitleText(itemTitle);
        }

        int inputType = intent.getIntExtra(EXTRA_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        inputEdit.setInputType(inputType);
        // Single line unless the caller passes false; multi-line input is capped at three visible
        // lines.
        boolean singleLine = intent.getBooleanExtra(EXTRA_IS_SIGN_LINE, true);
        inputEdit.setSingleLine(singleLine);
        if (!singleLine) {
            inputEdit.setMaxLines(3);
        }
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.input_msg_page_name);
    }

    @Event(value = 2131231008, type = View.OnClickListener.class)
    private void submitClick(View v) {
        Editable text = inputEdit.getText();
        // An empty field shows the formatted title as a prompt and keeps the page open.
        if (TextUtils.isEmpty(text)) {
            UiUtils.showToast(itemTitle);
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text.toString());
        setResult(RESULT_OK, data);
        // Besides setting the result, this invokes the activity's own onActivityResult with the
        // stored request code and the same data before finishing.
        onActivityResult(requestCode, RESULT_OK, data);
        finish();
    }

}
