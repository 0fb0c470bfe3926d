// Stand-in for the chat SDK's missing class TermsAndConditions (the SDK is served by no registry).
// The built files use it only as a type (RemoteConfiguration, PreChatFormElement.Footer).
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

class TermsAndConditions
