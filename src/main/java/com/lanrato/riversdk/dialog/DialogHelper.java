/*
 * The SDK's age dialogs, shown on the caller's Activity: the age choice, the parental agreement and
 * the under-age notice. None of them can be dismissed without a button.
 */
package com.lanrato.riversdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.RadioGroup;

import com.global.antgame.R;

public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * The listener gets the RadioGroup itself, not a chosen value; it must read the checked id,
     * which is -1 when nothing was picked.
     */
    public interface OnAgeSelectListener {
        void onSelect(RadioGroup group);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /** The age choice; confirming hands the listener the group of age radio buttons. */
    public static void showAgeClassificationDialog(Activity activity, OnAgeSelectListener listener) {
        // The layout's root must be a RadioGroup or the cast throws; inflating with no parent
        // drops the root's layout params.
        final RadioGroup group = (RadioGroup) activity.getLayoutInflater()
                .inflate(R.layout.river_dialog_age_classification, null);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.river_age_classification_title)
                .setView(group)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onSelect(group))
                .show();
    }

    /**
     * Both listeners must be non-null; each button calls exactly one of them, and the dialog
     * closes after either.
     */
    public static void showParentAgreementDialog(Activity activity, OnConfirmListener confirmListener,
            OnCancelListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.river_parent_agreement_title)
                .setMessage(R.string.river_parent_agreement_message)
                .setCancelable(false)
                .setPositiveButton(R.string.river_parent_agree, (dialog, which) -> confirmListener.onConfirm())
                .setNegativeButton(R.string.river_parent_disagree, (dialog, which) -> cancelListener.onCancel())
                .show();
    }

    /**
     * The single OK button is the only way out, so onConfirm is the only outcome.
     */
    public static void showUnderAgeDialog(Activity activity, OnConfirmListener confirmListener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.river_under_age_title)
                .setMessage(R.string.river_under_age_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> confirmListener.onConfirm())
                .show();
    }
}
