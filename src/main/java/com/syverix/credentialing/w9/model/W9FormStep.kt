package com.syverix.credentialing.w9.model

import com.syverix.coredomain.model.common.State
import com.syverix.coredomain.model.misc.AddressSuggestion
import java.time.LocalDate

/**
 * Interface hierarchy describing the steps of the W-9 form.
 *
 * - Root: [W9FormStep] — carries [stepIndex] and [stepCount]
 * - Sub-interfaces: the fields of the individual steps
 *   ([Name], [Address], [AddressSuggestions], [EmployerNumber], [Signature], [Ssn])
 */
interface W9FormStep {
    val stepIndex: Int
    val stepCount: Int

    interface Name : W9FormStep {
        val name: String
    }

    interface Address : W9FormStep {
        val street: String
        val unit: String
        val city: String
        val state: State?
        val zip: String
        /**
         * Only states from this list can be selected, and a picked suggestion's state is matched
         * against it by code.
         */
        val availableStates: List<State>
    }

    interface AddressSuggestions : W9FormStep {
        val street: String
        /**
         * Null means no search results have arrived yet; the reducers also reset it to null after
         * a near-me pick.
         */
        val suggestions: List<AddressSuggestion>?
    }

    interface EmployerNumber : W9FormStep {
        val number: String
    }

    interface Signature : W9FormStep {
        val signature: String
        val signatureDate: LocalDate
        val isLoading: Boolean
    }

    interface Ssn : W9FormStep
}
