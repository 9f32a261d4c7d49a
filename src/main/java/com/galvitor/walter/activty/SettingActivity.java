/*
 * Shows the settings screen: initView titles the top bar and makes its back button close the
 * screen. onViewClick, wired to three rows by the binding class, opens the privacy, about or
 * feedback screen for the row that was tapped.
 */
package com.galvitor.walter.activty;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvitor.walter.base.ActivityContext;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.dkoqiwe.protection.R;

public class SettingActivity extends ActivityContext {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    @OnClick
    void onViewClick(View view) {
        // Dispatch is by view id, and a view with any other id does nothing.
        if (view.getId() == R.id.layoutPrivacy) {
            PrivacyActivity.start(this, 0);
        } else if (view.getId() == R.id.layoutAbout) {
            startActivity(new Intent(this, AboutActivity.class));
        } else if (view.getId() == R.id.layoutFeedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }
}
