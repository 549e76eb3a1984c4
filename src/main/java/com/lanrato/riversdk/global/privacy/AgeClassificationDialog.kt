/*
 * Asks the user's age group in a radio dialog and turns the choice into an agree or refuse result
 * on the callback. An under-age choice shows a notice whose confirm calls onRefuse. A middle
 * choice asks for parental agreement, whose confirm or cancel calls onAgree or onRefuse. An
 * above-age choice calls onAgree at once. Each choice is tracked as a custom_age_classification
 * event with a label, and the parental dialog tracks a second event for its outcome.
 */
package com.lanrato.riversdk.global.privacy

import android.app.Activity
import com.lanrato.riversdk.agecheck.AgeClassificationCallback
import com.lanrato.riversdk.common.utils.ResourceUtils
import com.lanrato.riversdk.core.monitor.RiverDataMonitor
import com.lanrato.riversdk.dialog.DialogHelper
import com.lanrato.riversdk.util.ActivityChecker

class AgeClassificationDialog(
    private val activity: Activity,
    private val callback: AgeClassificationCallback,
) {

    fun show() {
        // Does nothing, tracks nothing and calls no callback when the activity is not valid.
        if (!ActivityChecker.isActivityValid(activity)) return
        RiverDataMonitor.getInstance().trackUIShow(this)
        showClassificationDialog(activity)
    }

    private fun showClassificationDialog(activity: Activity) {
        DialogHelper.showAgeClassificationDialog(activity) { group ->
            val checkedRadioButtonId = group.checkedRadioButtonId
            // The radio ids are looked up by resource name each time; the when evaluates to the
            // label that is tracked below.
            when (checkedRadioButtonId) {
                ResourceUtils.getResourceId(activity, "rb_under_age") -> {
                    /** 低于规定年龄-拒绝服务条约 **/
                    showConfirmDialog(activity, callback)
                    "under_required_age"
                }
                ResourceUtils.getResourceId(activity, "rb_between_age") -> {
                    /** 需要家长确认同意 **/
                    showParentAgreementDialog(activity, callback)
                    "need_parent_agreement_age"
                }
                // Only this branch calls the callback directly; the unmatched case below tracks
                // "adult_age" but calls neither onAgree nor onRefuse.
                ResourceUtils.getResourceId(activity, "rb_above_age") -> {
                    /** 成年独立确认同意 **/
                    callback.onAgree()
                    "adult_age"
                }
                else -> {
                    /** 默认为成年 **/
                    "adult_age"
                }
            }.also {
                RiverDataMonitor.getInstance().trackEvent(
                    "custom_age_classification",
                    it,
                    HashMap(0)
                )
            }
        }
    }

    private fun showParentAgreementDialog(
        activity: Activity,
        callback: AgeClassificationCallback
    ) {
        // The confirm and cancel paths each track their own outcome label before they call the
        // callback.
        DialogHelper.showParentAgreementDialog(activity, object : DialogHelper.OnConfirmListener {
            override fun onConfirm() {
                RiverDataMonitor.getInstance().trackEvent(
                    "custom_age_classification",
                    "with_parent_agreement",
                    HashMap(0)
                )
                callback.onAgree()
            }
        }, object : DialogHelper.OnCancelListener {
            override fun onCancel() {
                RiverDataMonitor.getInstance().trackEvent(
                    "custom_age_classification",
                    "without_parent_agreement",
                    HashMap(0)
                )
                callback.onRefuse()
            }
        })
    }

    private fun showConfirmDialog(activity: Activity, callback: AgeClassificationCallback) {
        // The under-age notice has only a confirm path, and it always ends in onRefuse.
        DialogHelper.showUnderAgeDialog(activity, object : DialogHelper.OnConfirmListener {
            override fun onConfirm() {
                callback.onRefuse()
            }
        })
    }

}
