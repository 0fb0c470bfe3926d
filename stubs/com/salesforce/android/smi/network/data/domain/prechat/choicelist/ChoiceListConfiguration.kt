// Stand-in for the chat SDK's missing class ChoiceListConfiguration (the SDK is served by no registry).
// The built files use it only as a type (RemoteConfiguration.choiceListConfiguration).
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

class ChoiceListConfiguration
