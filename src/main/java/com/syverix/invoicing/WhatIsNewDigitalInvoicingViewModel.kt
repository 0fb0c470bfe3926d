package com.syverix.invoicing

import androidx.lifecycle.ViewModel
import com.syverix.uiToolkit.arch.SingleLiveEvent
import com.syverix.uiToolkit.arch.call

/**
 * Drives the "what's new in digital invoicing" sheet: the FAQ button asks the host to open the
 * digital-invoicing FAQ.
 */
class WhatIsNewDigitalInvoicingViewModel : ViewModel() {

    val navigateToFaq = SingleLiveEvent<Unit>()

    fun push(event: Event) {
        // The when is exhaustive over the sealed Event, so a new event won't compile until it is
        // handled here.
        when (event) {
            Event.OnViewFAQ -> navigateToFaq.call()
        }
    }

    sealed class Event {
        data object OnViewFAQ : Event()
    }
}
