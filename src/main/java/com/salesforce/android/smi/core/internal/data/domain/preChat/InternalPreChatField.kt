/*
 * Holds one pre-chat form field and the user's typed value, checks that value against the field's
 * required flag, length limit and type, and turns it into an Android Parcel and back. validate()
 * works out an error each time it is called. It reads userInput but never writes errorType, so
 * callers must store the result themselves if they need it. isValid only asks whether that result
 * is None. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order.
 */
package com.salesforce.android.smi.core.internal.data.domain.preChat

import android.os.Parcel
import android.os.Parcelable
import androidx.core.util.PatternsCompat
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels

internal data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override var isHidden: Boolean = false,
    override var isEditable: Boolean = true
) : PreChatField {

    /**
     * Checks run in a fixed order and the first match wins: emptiness, then length, then the
     * format for the type. For example, with maxLength 5 the input "abcdefg" on an Email field
     * gives MaxLength, not EmailFormat.
     */
    override fun validate(): PreChatErrorType {
        return when {
            required && userInput.isEmpty() -> PreChatErrorType.RequiredField
            // An empty optional field is accepted for every type, so the format checks only ever
            // see non-empty text.
            !required && userInput.isEmpty() -> PreChatErrorType.None
            userInput.length > maxLength -> PreChatErrorType.MaxLength
            else -> {
                when (type) {
                    PreChatFieldType.Email -> emailError(userInput)
                    PreChatFieldType.Number -> numberError(userInput)
                    // A non-empty required checkbox passes only when its text is exactly "true";
                    // "false" gives RequiredField, while a non-required checkbox always gets None
                    // here.
                    PreChatFieldType.Checkbox -> requiredError(userInput, required)
                    else -> PreChatErrorType.None
                }
            }
        }
    }

    private fun numberError(userInput: String) = errorIf(PreChatErrorType.NumberFormat) {
        try {
            userInput.toDouble()
            true
        } catch (exception: Exception) {
            false
        }
    }

    private fun requiredError(userInput: String, required: Boolean) = errorIf(PreChatErrorType.RequiredField) {
        (required && userInput == "true") || !required
    }

    private fun emailError(userInput: String) = errorIf(PreChatErrorType.EmailFormat) {
        PatternsCompat.EMAIL_ADDRESS.matcher(userInput).matches()
    }

    /**
     * Returns None when the predicate holds, otherwise the given error type.
     */
    private fun errorIf(errorType: PreChatErrorType, predicate: () -> Boolean): PreChatErrorType {
        return if (predicate()) PreChatErrorType.None else errorType
    }

    override val isValid: Boolean
        get() = validate() == PreChatErrorType.None

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeParcelable(labels, flags)
        parcel.writeParcelable(type, flags)
        // Booleans are written as the ints 1 and 0, and createFromParcel reads any nonzero value
        // back as true.
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(maxLength)
        parcel.writeString(userInput)
        // The error is stored by its enum name and read back with valueOf, which throws on a name
        // the enum does not contain.
        parcel.writeString(errorType.name)
        parcel.writeInt(if (isHidden) 1 else 0)
        parcel.writeInt(if (isEditable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InternalPreChatField> {
        override fun createFromParcel(parcel: Parcel) = InternalPreChatField(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable(InternalPreChatField::class.java.classLoader)!!,
            parcel.readParcelable(InternalPreChatField::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            PreChatErrorType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<InternalPreChatField?> {
            return arrayOfNulls(size)
        }
    }
}
