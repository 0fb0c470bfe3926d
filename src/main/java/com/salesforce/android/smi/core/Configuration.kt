package com.salesforce.android.smi.core

import android.os.Parcelable

import java.net.URL

/**
 * Connection settings: service URL, organization id and developer name.
 */
public interface Configuration : Parcelable {
    /**
     * Only the first three properties are written by the JSON adapter; isDebugEnabled is never
     * serialized there.
     */
    public val serviceAPI: URL
    public val organizationId: String
    public val developerName: String
    public val isDebugEnabled: Boolean
    public val isUserVerificationRequired: Boolean
}
