// Stand-in for the chat SDK's missing class CoreParticipant (the SDK is served by no registry).
// The built files use it only as a type (the sender of a serialized conversation entry).
package com.salesforce.android.smi.network.data.domain.participant

class CoreParticipant
