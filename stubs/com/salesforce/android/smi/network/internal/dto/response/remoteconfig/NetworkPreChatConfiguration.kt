// Stand-in for the chat SDK's missing class NetworkPreChatConfiguration (the SDK is served by no registry).
// The three values NetworkPreChatConfigurationJsonAdapter builds it from and writes.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

data class NetworkPreChatConfiguration(
    val formType: String,
    val formFields: List<NetworkPreChatField>,
    val hiddenFormFields: List<NetworkPreChatField>
)
