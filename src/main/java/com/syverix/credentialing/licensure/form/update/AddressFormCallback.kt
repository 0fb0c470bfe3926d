/*
 * Turns address-form callback data into contract events and sends them through the supplied push
 * function. A value change becomes an input event that carries the new value. Finishing typing in
 * the city, zip code or street field becomes an analytics event. Any other callback data is
 * dropped. The class is itself a function type, so it can be handed directly to the form as its
 * callback.
 */
package com.syverix.credentialing.licensure.form.update

import com.syverix.analytics.provider.events.AnalyticsEvent
import com.syverix.coreui.mapper.CoreAddressUiMapper
import com.syverix.credentialing.licensure.form.update.LicensureUpdateFormContract.Event
import com.syverix.uiToolkit.form.address.AddressFormCallbackData

internal class AddressFormCallback(private val push: (Event) -> Unit) : (AddressFormCallbackData) -> Unit {
    override fun invoke(event: AddressFormCallbackData) {
        // Any subtype not matched below, including other finish-typing cases, falls to the else
        // branch and emits nothing.
        when (event) {
            is AddressFormCallbackData.OnValueChanged.City -> {
                push(Event.OnCityInput(event.value))
            }
            is AddressFormCallbackData.OnValueChanged.State -> {
                // The event gets the state converted by CoreAddressUiMapper, not the raw UI value.
                push(Event.OnStateSelected(CoreAddressUiMapper.mapState(event.value)))
            }
            is AddressFormCallbackData.OnValueChanged.Street -> {
                push(Event.OnStreetInput(event.value))
            }
            is AddressFormCallbackData.OnValueChanged.Unit -> {
                push(Event.OnUnitInput(event.value))
            }
            is AddressFormCallbackData.OnValueChanged.ZipCode -> {
                push(Event.OnZipCodeInput(event.value))
            }
            is AddressFormCallbackData.OnFinishTyping.City -> {
                // Finishing typing only records analytics, because the typed text was already sent
                // by the value-changed branches.
                push(
                    Event.Analytics(
                        AnalyticsEvent.Credentialing.ProfileLicensureCityFieldSet
                    )
                )
            }
            is AddressFormCallbackData.OnFinishTyping.ZipCode -> {
                push(
                    Event.Analytics(
                        AnalyticsEvent.Credentialing.ProfileLicensureZipCodeFieldSet
                    )
                )
            }
            is AddressFormCallbackData.OnFinishTyping.Street -> {
                push(
                    Event.Analytics(
                        AnalyticsEvent.Credentialing.ProfileLicensureStreetFieldSet
                    )
                )
            }
            else -> Unit
        }
    }
}
