/*
 * Declares the states and user actions of the SK policy screen, in which a policy must be read in
 * full before agreeing.
 */
package com.syverix.credentialing.oai

import com.syverix.credentialing.domain.model.oai.OAIPolicy

interface OAISKPolicyContract {

    sealed class State {
        object Loading: State()
        object LoadingError: State()
        /**
         * For example, policyFullyRead=true with agreeInProgress=true yields a disabled but
         * loading agree action.
         */
        data class Loaded(val policy: OAIPolicy.SKPolicy?, val policyText: String, val policyFullyRead: Boolean = false, val agreeInProgress: Boolean = false, val agreeFailed: Boolean = false): State() {
            val isAgreeEnabled: Boolean get() = policyFullyRead && !agreeInProgress
            val isAgreeLoading: Boolean get() = agreeInProgress
        }
    }

    sealed class Event {
        object OnInit: Event()
        object OnRetryInit: Event()
        object OnPolicyRead: Event()
        data class OnAgreeClicked(val switchingPolicy: Boolean): Event()
        object OnSendEmailClicked: Event()
        data class OnLinkClicked(val url: String): Event()
        data class OnPhoneClicked(val phoneNumber: String): Event()
        object OnPolicySwitch: Event()
        object OnPolicyErrorConfirm: Event()
        /**
         * Abstract base for events raised from inside a ViewModel rather than by the user.
         */
        abstract class Internal: Event()
    }
}
