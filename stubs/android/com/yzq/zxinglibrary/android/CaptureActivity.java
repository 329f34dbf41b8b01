/*
 * Stand-in for the yzq zxing QR/bar code scanner screen (com.yzq.zxinglibrary.android
 * .CaptureActivity), which can't be had here. It has no camera: the user types the code in, and
 * OK returns it as the "codedContent" extra, as the scanner returns what it read.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        codeInput.setSingleLine();
        layout.addView(codeInput);
        Button okButton = new Button(this);
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("codedContent", codeInput.getText().toString().trim());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(okButton);
        setContentView(layout);
    }
}
