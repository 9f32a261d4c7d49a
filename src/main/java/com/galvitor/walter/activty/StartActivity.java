/*
 * Holds back the launcher until privacy consent: if PrivacyDialog.showIfNeeded returns false the
 * launcher opens at once, otherwise the callback opens it on agreement or just closes on refusal.
 */
package com.galvitor.walter.activty;

import android.content.Intent;

import com.galvitor.walter.base.ActivityContext;
import com.galvitor.walter.view.PrivacyDialog;

import phone.dkoqiwe.protection.R;

public class StartActivity extends ActivityContext {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }


    @Override
    protected void initView() {
        if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this.activityContext, LauncherActivity.class));
                // Finishing in every branch removes this screen, so going back from the launcher
                // does not return here.
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }

    }
}
