// Stand-in for the chat SDK's missing class CoreConfiguration (the SDK is served by no registry).
// The Configuration that CoreConfigurationJsonAdapter builds from the three values of the configuration
// file and reads back; UIConfiguration copies it. The file sets neither flag, so both default to off.
package com.salesforce.android.smi.core

import android.os.Parcel
import java.net.URL

data class CoreConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    override val isUserVerificationRequired: Boolean = false,
    override val isDebugEnabled: Boolean = false
) : Configuration {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(serviceAPI)
        dest.writeString(organizationId)
        dest.writeString(developerName)
        dest.writeInt(if (isUserVerificationRequired) 1 else 0)
        dest.writeInt(if (isDebugEnabled) 1 else 0)
    }
}
