package com.salesforce.android.smi.network.internal.dto.request.unauthenticated

/**
 * Common fields of unauthenticated token requests
 */
internal interface AuthorizationTokensRequest {

    /**
     * ID of the organization
     */
    val orgId: String

    /**
     * Developer name of the deployment
     */
    val developerName: String

    /**
     * ID of device
     */
    val deviceId: String

    /**
     * Version for capabilities
     */
    val capabilitiesVersion: String
}
