/*
 * Holds the chat service URL, organization id, developer name and user-verification flag of a
 * Configuration, plus a conversation UUID and a create-on-submit flag, and can be passed between
 * Android components as a Parcelable. It is built directly or from an existing Configuration.
 * writeToParcel and UIConfigurationCreator must keep one field order: URL, two strings, UUID, then
 * two ints read back as booleans. equals and hashCode both cover the same six fields.
 */
package com.salesforce.android.smi.ui

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.core.Configuration
import java.net.URL
import java.util.UUID

class UIConfiguration(
    override val serviceAPI: URL,
    override val organizationId: String,
    override val developerName: String,
    private val conversationId: UUID,
    private val createConversationOnSubmit: Boolean,
    override val isUserVerificationRequired: Boolean
) : Configuration {
    /**
     * Copies the four shared values from any Configuration; createConversationOnSubmit defaults to
     * true when the caller gives only a UUID.
     */
    constructor(
        configuration: Configuration,
        conversationId: UUID,
        createConversationOnSubmit: Boolean = true
    ) : this(
        serviceAPI = configuration.serviceAPI,
        organizationId = configuration.organizationId,
        developerName = configuration.developerName,
        conversationId = conversationId,
        createConversationOnSubmit = createConversationOnSubmit,
        isUserVerificationRequired = configuration.isUserVerificationRequired
    )

    // Carries no debug flag of its own (neither the constructors nor the parcel hold one).
    override val isDebugEnabled: Boolean = false

    fun getConversationId(): UUID {
        return conversationId
    }

    fun shouldCreateConversationOnSubmit(): Boolean {
        return createConversationOnSubmit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIConfiguration) return false

        return (
            serviceAPI == other.serviceAPI &&
                organizationId == other.organizationId &&
                developerName == other.developerName &&
                conversationId == other.conversationId &&
                createConversationOnSubmit == other.createConversationOnSubmit &&
                isUserVerificationRequired == other.isUserVerificationRequired
            )
    }

    override fun hashCode(): Int {
        var result = serviceAPI.hashCode()
        result = 31 * result + organizationId.hashCode()
        result = 31 * result + developerName.hashCode()
        result = 31 * result + conversationId.hashCode()
        // Booleans are folded in as 1 or 0 with the usual 31 multiplier, so objects that are equal
        // by equals hash alike.
        result = 31 * result + (if (createConversationOnSubmit) 1 else 0)
        result = 31 * result + (if (isUserVerificationRequired) 1 else 0)
        return result
    }

    /**
     * The verification flag is printed under the label isAuthenticated.
     */
    override fun toString(): String {
        return "UIConfiguration:\n" +
            "serviceAPI: $serviceAPI\n" +
            "organizationId: $organizationId\n" +
            "developerName: $developerName\n" +
            "conversationId: $conversationId\n" +
            "createConversationOnSubmit: $createConversationOnSubmit\n" +
            "isAuthenticated: $isUserVerificationRequired"
    }

    /**
     * Zero reports that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(this.serviceAPI)
        out.writeString(this.organizationId)
        out.writeString(this.developerName)
        out.writeSerializable(this.conversationId)
        // Booleans go out as 1 or 0 ints; the creator reads them back with != 0, so any nonzero
        // value becomes true.
        out.writeInt((if (this.createConversationOnSubmit) 1 else 0))
        out.writeInt((if (this.isUserVerificationRequired) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIConfiguration> = UIConfigurationCreator()
    }

    class UIConfigurationCreator : Parcelable.Creator<UIConfiguration> {
        override fun createFromParcel(parcel: Parcel): UIConfiguration {
            // Reads in the exact write order; the !! throws if a null string was read, and the
            // casts throw ClassCastException if the serialized objects have other types.
            return UIConfiguration(
                parcel.readSerializable() as URL,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as UUID,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UIConfiguration?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
