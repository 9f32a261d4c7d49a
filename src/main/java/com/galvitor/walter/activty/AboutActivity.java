/*
 * Shows the app's name and installed version under the launcher icon, using the shared text layout
 * with a back button in the top bar.
 */
package com.galvitor.walter.activty;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.TextView;

import com.galvitor.walter.base.ActivityContext;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import phone.dkoqiwe.protection.R;

public class AboutActivity extends ActivityContext {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        TextView content = findViewById(R.id.content);
        // Centres the text so it lines up under the icon drawn above it.
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0);
        String text = getString(R.string.app_name);
        // If the package lookup fails, the text stays as the bare app name with no version line.
        try {
            text += "\n版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        content.setText(text);
    }
}
