/*
 * Collects feedback text from an input field and passes it on through a share intent instead of
 * sending it itself; the submit button is the only action besides going back.
 */
package com.galvitor.walter.activty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.galvitor.walter.base.ActivityContext;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.dkoqiwe.protection.R;

/**
 * An empty text is refused; otherwise it is handed to the system as a share and the screen closes.
 */
public class FeedbackActivity extends ActivityContext {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        EditText input = findViewById(R.id.etFeedback);
        findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            // Trimming means input made only of spaces or line breaks counts as empty and is
            // refused.
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // ACTION_SEND with text/plain lets the user pick which app receives the text; the
            // screen closes right after starting it.
            startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text));
            finish();
        });
    }
}
