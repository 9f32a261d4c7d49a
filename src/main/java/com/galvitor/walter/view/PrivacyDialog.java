/*
 * Gates the app on consent: showIfNeeded reads a flag from private shared preferences and either
 * returns at once or shows an uncancelable dialog whose buttons call into the caller's callback.
 */
package com.galvitor.walter.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import phone.dkoqiwe.protection.R;

/**
 * Consent dialog shown on every start until the user agrees; agreeing is remembered.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /**
     * @return true when the dialog is shown, false when the user agreed before
     */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the dialog.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    // commit writes synchronously, so the flag is stored before onAgree runs;
                    // disagreeing stores nothing, so the dialog comes back on the next call.
                    prefs.edit().putBoolean(KEY_AGREED, true).commit();
                    callback.onAgree();
                })
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> callback.onDisagree())
                .show();
        return true;
    }
}
