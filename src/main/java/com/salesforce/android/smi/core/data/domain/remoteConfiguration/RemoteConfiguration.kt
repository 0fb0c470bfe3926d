package com.salesforce.android.smi.core.data.domain.remoteConfiguration

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListConfiguration
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/**
 * Equality covers every field, including timestamp, so two configurations that differ only in
 * timestamp are not equal.
 */
data class RemoteConfiguration(
    /**
     * Name of the [RemoteConfiguration]
     */
    val name: String,

    /**
     * Type of deployment that the configuration is targeting.
     */
    val deploymentType: DeploymentType,

    /**
     * Collection of pre-chat forms.
     */
    val forms: List<PreChatConfiguration>,

    /**
     * Choice list configuration, if any.
     */
    val choiceListConfiguration: ChoiceListConfiguration?,

    /**
     * Terms and conditions, if any.
     */
    val termsAndConditions: TermsAndConditions?,

    /**
     * Timestamp of the configuration.
     */
    val timestamp: Long
)
