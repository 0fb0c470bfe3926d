// Stand-in for the chat SDK's missing class NetworkEmbeddedServiceConfig (the SDK is served by no registry).
// The deployment that NetworkRemoteConfiguration carries: its name and deployment type, the two values the
// tree's RemoteConfiguration names first. No adapter is generated for it: a caller's Moshi reads it by
// reflection (moshi-kotlin's KotlinJsonAdapterFactory).
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.core.data.domain.remoteConfiguration.DeploymentType

data class NetworkEmbeddedServiceConfig(
    val name: String,
    val deploymentType: DeploymentType
)
