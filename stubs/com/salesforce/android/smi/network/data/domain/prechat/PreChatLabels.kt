// Stand-in for the chat SDK's missing class PreChatLabels (the SDK is served by no registry).
// The tree builds it from one display text (as NetworkPreChatLabels carries it) and parcels it.
package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcel
import android.os.Parcelable

data class PreChatLabels(val display: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(display)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreChatLabels> = object : Parcelable.Creator<PreChatLabels> {
            override fun createFromParcel(source: Parcel): PreChatLabels = PreChatLabels(source.readString()!!)

            override fun newArray(size: Int): Array<PreChatLabels?> = arrayOfNulls(size)
        }
    }
}
