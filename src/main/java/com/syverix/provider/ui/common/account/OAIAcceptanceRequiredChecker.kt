/*
 * Decides whether an account still has to accept OAI, comparing OAI dates against the injected
 * current-date provider.
 */
package com.syverix.provider.ui.common.account

import com.syverix.coredata.model.account.AccountDto
import com.syverix.coredata.util.DataDateFormatterUtil
import com.syverix.foundation.time.CurrentDateTimeProvider
import timber.log.Timber

class OAIAcceptanceRequiredChecker(private val currentDateTimeProvider: CurrentDateTimeProvider) {

    /**
     * Null means no active period; otherwise the period is active only while its end date lies
     * strictly after today, so on the end day itself it is not.
     */
    fun isElectionPeriodActive(electionPeriodEnd: String?): Boolean {
        return if (electionPeriodEnd == null) {
            false
        } else {
            return DataDateFormatterUtil.parseLocalDate(electionPeriodEnd)
                .isAfter(currentDateTimeProvider.currentDate())
        }
    }

    fun isOaiAcceptanceRequired(accountDto: AccountDto): Boolean {
        val month = currentDateTimeProvider.currentDate().month
        val oaiDTO = accountDto.oai
        val electionPeriodEnd = oaiDTO?.electionPeriodEnd
        // True, meaning no action is needed, for non-providers and for accounts without OAI data;
        // for a provider with OAI data it is true only when the user is exempt, and a null user
        // counts as not exempt.
        val hasOaiEntityType = if (accountDto.isProvider && oaiDTO != null) {
            accountDto.user?.isOaiExempt == true
        } else true
        var isRequireAction = true
        if (hasOaiEntityType) {
            Timber.d("Requires OAI Acceptance returning false(Not a provider or OAI entity is null).")
            isRequireAction = false
        } else if (
            isElectionPeriodActive(electionPeriodEnd) != true &&
            oaiDTO?.electionDate == null &&
            (oaiDTO == null || oaiDTO.hasElected != true)
            ) {
            // Example: a non-exempt provider whose period ended yesterday, with no election date
            // and hasElected not true, reaches this branch and keeps true.
            Timber.d(
                "Requires OAI Acceptance returning true.",
            )
        } else {
            isRequireAction = false
        }
        return isRequireAction
    }
}
