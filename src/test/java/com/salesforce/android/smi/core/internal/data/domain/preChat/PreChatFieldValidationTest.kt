/*
 * Checks the order in which validate reports errors on a pre-chat field, and that isValid follows
 * it, for text, email, number, checkbox and choice-list fields.
 */
package com.salesforce.android.smi.core.internal.data.domain.preChat

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PreChatFieldValidationTest {
    private fun field(type: PreChatFieldType, required: Boolean, maxLength: Int = 10) =
        InternalPreChatField("field", 1, PreChatLabels("Field"), type, required, maxLength)

    @Test
    fun requiredThenMaxLengthThenTypeRules() {
        val name = field(PreChatFieldType.Text, required = true, maxLength = 5)
        // Empty input on a required field fails before any other rule is checked.
        assertEquals(PreChatErrorType.RequiredField, name.validate())
        assertFalse(name.isValid)
        // Five characters against a limit of 5 pass and six fail, so a text field's limit is
        // inclusive.
        name.userInput = "Alice"
        assertTrue(name.isValid)
        name.userInput = "Alice!"
        assertEquals(PreChatErrorType.MaxLength, name.validate())

        // An empty optional email gives None, so the format check does not run on empty input.
        assertEquals(PreChatErrorType.None, field(PreChatFieldType.Email, required = false).validate())
        val email = field(PreChatFieldType.Email, required = true, maxLength = 30).apply { userInput = "nurse@example" }
        assertEquals(PreChatErrorType.EmailFormat, email.validate())
        email.userInput = "nurse@example.com"
        assertEquals(PreChatErrorType.None, email.validate())
        val number = field(PreChatFieldType.Number, required = true).apply { userInput = "12a" }
        assertEquals(PreChatErrorType.NumberFormat, number.validate())
        // A required checkbox whose input is True still reports RequiredField.
        val checkbox = field(PreChatFieldType.Checkbox, required = true).apply { userInput = "True" }
        assertEquals(PreChatErrorType.RequiredField, checkbox.validate())
    }

    @Test
    fun choiceListInputMustStayShorterThanMaxLength() {
        val choice = InternalChoiceListField(
            "shift", 2, PreChatLabels("Shift"), PreChatFieldType.ChoiceList, true, 5, "shifts", userInput = "Night"
        )
        // Five characters against a limit of 5 fail here, unlike the text field above, while three
        // pass.
        assertEquals(PreChatErrorType.MaxLength, choice.validate())
        choice.userInput = "Day"
        assertTrue(choice.isValid)
    }
}
