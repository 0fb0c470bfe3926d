// Stand-in for the chat SDK's missing class CoreConfiguration (the SDK is served by no registry).
// Only what the tree calls: CoreConfigurationJsonAdapter builds it from these three values and reads them back.
package com.salesforce.android.smi.core

import java.net.URL

data class CoreConfiguration(
    val serviceAPI: URL,
    val organizationId: String,
    val developerName: String
)
