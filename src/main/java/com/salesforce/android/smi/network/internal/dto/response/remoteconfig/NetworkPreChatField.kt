package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.squareup.moshi.JsonClass

/**
 * Sealed, so every field is either Default or ChoiceList, and code that branches on the subtype
 * covers all cases.
 */
sealed interface NetworkPreChatField {
    /**
     * Name of the field within the form.
     */
    val name: String

    /**
     * Order of the item in a form.
     */
    val order: Int

    /**
     * Display labels of the field.
     */
    val labels: NetworkPreChatLabels?

    /**
     * Type of form field.
     */
    val type: NetworkPreChatFieldType

    /**
     * Indicates whether the field must be answered prior to submission of the form
     */
    val required: Boolean

    /**
     * Constraint on the length of an answer to this form field.
     */
    val maxLength: Int

    /**
     * Carries its type from the payload, so any value of the enum, ChoiceList included, can appear
     * here.
     */
    @JsonClass(generateAdapter = true)
    class Default(
        override val name: String,
        override val order: Int,
        override val labels: NetworkPreChatLabels?,
        override val type: NetworkPreChatFieldType,
        override val required: Boolean,
        override val maxLength: Int,
    ) : NetworkPreChatField

    /**
     * Has no type key of its own; its adapter neither reads nor writes one.
     */
    @JsonClass(generateAdapter = true)
    class ChoiceList(
        override val name: String,
        override val order: Int,
        override val labels: NetworkPreChatLabels?,
        override val required: Boolean,
        override val maxLength: Int,
        val choiceListId: String,
    ) : NetworkPreChatField {
        /**
         * Fixed rather than parsed, so a ChoiceList always reports ChoiceList whatever the payload
         * held.
         */
        override val type: NetworkPreChatFieldType = NetworkPreChatFieldType.ChoiceList
    }
}
