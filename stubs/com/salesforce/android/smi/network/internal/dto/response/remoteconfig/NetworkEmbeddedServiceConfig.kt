// Stand-in for the chat SDK's missing class NetworkEmbeddedServiceConfig (the SDK is served by no registry).
// The tree uses it only as a type (NetworkRemoteConfiguration.embeddedServiceConfig); no member is read.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

class NetworkEmbeddedServiceConfig
