/*
 * Gives every screen the same creation order and a single loading dialog: subclasses supply a
 * layout id and initView, and can call showLoading and hideLoading. The loading dialog belongs to
 * the activity and is closed in onDestroy along with the view bindings.
 */
package com.galvitor.walter.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the activities: content view from getLayoutId(), ButterKnife binding, then initView().
 */
public abstract class ActivityContext extends AppCompatActivity {
    protected ActivityContext activityContext;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(getLayoutId());
        // Binding follows setContentView because the views must exist first; initView comes last
        // so annotated fields are already filled.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void showLoading(String message) {
        // Dismissing any earlier dialog first keeps at most one loading dialog open, so repeated
        // calls never stack dialogs.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        unbinder.unbind();
        super.onDestroy();
    }
}
