/*
 * Holds one pre-chat choice-list field: its fixed settings, the user's input and error state, and
 * the ChoiceList it draws options from. validate checks the input against required and maxLength,
 * and isValid re-runs that check on each read. writeToParcel writes the values in a fixed order,
 * and FieldCreator reads them back in the same order, so both lists must change together.
 */
package com.salesforce.android.smi.core.internal.data.domain.preChat

import android.os.Parcel
import android.os.Parcelable
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField

internal data class InternalChoiceListField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override val choiceListId: String,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override var isHidden: Boolean = false,
    override var isEditable: Boolean = true,
    override var choiceList: ChoiceList? = null
) : ChoiceListField {

    override fun describeContents(): Int = 0

    /**
     * Returns the error without storing it in errorType. Empty input fails only when the field is
     * required; only non-empty input reaches the maxLength check.
     */
    override fun validate(): PreChatErrorType {
        return when {
            required && userInput.isEmpty() -> {
                PreChatErrorType.RequiredField
            }
            !required && userInput.isEmpty() -> {
                PreChatErrorType.None
            }
            userInput.length >= maxLength -> {
                PreChatErrorType.MaxLength
            }
            else -> {
                PreChatErrorType.None
            }
        }
    }

    /**
     * Computed on every read, so it follows changes to userInput.
     */
    override val isValid: Boolean
        get() = validate() == PreChatErrorType.None

    // region PARCELABLE
    // The choice list is not written; it is null after reading from a parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(order)
        out.writeParcelable(labels, flags)
        out.writeParcelable(type, flags)
        // Booleans travel as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (required) 1 else 0)
        out.writeInt(maxLength)
        out.writeString(choiceListId)
        out.writeString(userInput)
        // The enum is stored by name and rebuilt with valueOf, so writer and reader must agree on
        // constant names.
        out.writeString(errorType.name)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeInt(if (isEditable) 1 else 0)
    }

    class FieldCreator : Parcelable.Creator<InternalChoiceListField> {
        override fun createFromParcel(parcel: Parcel): InternalChoiceListField {
            // Reads the values in exactly the order writeToParcel wrote them, and choiceList keeps
            // its null default. Each !! throws if a string or parcelable comes back null.
            return InternalChoiceListField(
                name = parcel.readString()!!,
                order = parcel.readInt(),
                labels = parcel.readParcelable<PreChatLabels>(InternalChoiceListField::class.java.classLoader)!!,
                type = parcel.readParcelable<PreChatFieldType>(InternalChoiceListField::class.java.classLoader)!!,
                required = parcel.readInt() != 0,
                maxLength = parcel.readInt(),
                choiceListId = parcel.readString()!!,
                userInput = parcel.readString()!!,
                errorType = PreChatErrorType.valueOf(parcel.readString()!!),
                isHidden = parcel.readInt() != 0,
                isEditable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InternalChoiceListField?> = arrayOfNulls(size)
    }

    // endregion
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when it
         * rebuilds Parcelable objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InternalChoiceListField> = FieldCreator()
    }
}
