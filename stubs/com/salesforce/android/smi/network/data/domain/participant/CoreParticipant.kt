// Stand-in for the chat SDK's missing class CoreParticipant (the SDK is served by no registry).
// The sender of a serialized conversation entry, with the four values the tree's preview data builds it
// from; a caller's Moshi reads it by reflection (moshi-kotlin's KotlinJsonAdapterFactory).
package com.salesforce.android.smi.network.data.domain.participant

data class CoreParticipant(
    val subject: String,
    val isLocal: Boolean,
    val role: String,
    val displayName: String
)
