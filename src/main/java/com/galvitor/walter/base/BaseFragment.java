/*
 * Shared fragment base: onCreateView inflates the subclass layout and binds annotated views,
 * onViewCreated then calls the optional initView hook, and onDestroyView unbinds. The helpers
 * build QMUI tip dialogs: one tracked loading dialog that hideLoading closes, and success or
 * failure tips that close themselves after a delay.
 */
package com.galvitor.walter.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: view from getLayoutId(), ButterKnife binding, then initView().
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    public void showLoading(String message) {
        hideLoading();
        // Closes any previous loading dialog first so only one is tracked at a time.
        loadingDialog = tip(QMUITipDialog.Builder.ICON_TYPE_LOADING, message);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showSuccessTip(View view, String message) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, message);
        // The given view's handler closes the tip after 1.5 seconds; the tip is not tracked, so
        // hideLoading does not affect it.
        view.postDelayed(dialog::dismiss, 1500);
    }

    public void showErrorTip(View view, String message) {
        QMUITipDialog dialog = tip(QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
        view.postDelayed(dialog::dismiss, 1500);
    }

    private QMUITipDialog tip(int iconType, String message) {
        // requireContext throws if the fragment is not attached, so the tip helpers only work
        // while it is attached.
        QMUITipDialog dialog = new QMUITipDialog.Builder(requireContext())
                .setIconType(iconType)
                .setTipWord(message)
                .create();
        dialog.show();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
