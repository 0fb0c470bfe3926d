// Stand-in for the chat SDK's missing enum PreChatFieldType (the SDK is served by no registry).
// The constants the tree's pre-chat fields switch on; the fields write and read it as a Parcelable.
package com.salesforce.android.smi.network.data.domain.prechat

import android.os.Parcel
import android.os.Parcelable

enum class PreChatFieldType : Parcelable {
    Email,
    Text,
    Number,
    Checkbox,
    ChoiceList;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreChatFieldType> = object : Parcelable.Creator<PreChatFieldType> {
            override fun createFromParcel(source: Parcel): PreChatFieldType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PreChatFieldType?> = arrayOfNulls(size)
        }
    }
}
