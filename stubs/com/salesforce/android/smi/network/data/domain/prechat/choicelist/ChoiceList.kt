// Stand-in for the chat SDK's missing class ChoiceList (the SDK is served by no registry).
// The built files use it only as a type (InternalChoiceListField.choiceList).
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

class ChoiceList
