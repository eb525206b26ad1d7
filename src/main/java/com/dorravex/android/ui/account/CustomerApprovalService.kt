/*
 * Decides whether the current customer may proceed when account approval is required. The remote
 * configuration's accountApproval flag and the stored customer's manual-approval flag are combined
 * in isCustomerApproved, and checkCustomerHasApproval adds a blocking OK dialog on the host
 * activity when the answer is no.
 */
package com.dorravex.android.ui.account

import com.dorravex.android.R
import com.dorravex.android.application.VennConfig
import com.dorravex.android.data.VennSharedPreferences
import com.dorravex.android.ui.common.BaseActivity
import com.dorravex.android.ui.common.widget.showOkDialog
import javax.inject.Inject

class CustomerApprovalService @Inject constructor(
    private val baseActivity: BaseActivity,
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig
) {
    /**
     * @return true if customer has approval. false otherwise
     */
    fun checkCustomerHasApproval(): Boolean {
        // The dialog is a side effect of a false result, so callers only need to stop their
        // action.
        return if (!isCustomerApproved()) {
            baseActivity.showOkDialog(
                R.string.waiting_for_approval,
                R.string.waiting_for_approval_description
            )
            false
        } else {
            true
        }
    }

    fun isCustomerApproved(): Boolean {
        // When the config turns approval off, every customer passes regardless of stored data.
        val isAccountApprovalDisabled =
            !vennConfig.infoConfig.accountApproval
        val isCustomerApproved =
            vennSharedPreferences.getCustomer()?.isManuallyApproved ?: false
        // With approval on, no stored customer counts as unapproved.
        return isAccountApprovalDisabled || isCustomerApproved
    }
}
