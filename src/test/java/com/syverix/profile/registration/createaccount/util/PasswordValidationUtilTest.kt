/*
 * Checks isValidPassword against one accepted password, one rejection per rule named in the line
 * comments, and blank personal fields.
 */
package com.syverix.profile.registration.createaccount.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PasswordValidationUtilTest {

    /**
     * Fixed names and email let each case vary only the password. The password is passed as the
     * CharArray the function takes.
     */
    private fun valid(password: String, first: String = "Jane", last: String = "Doe", email: String = "jane@mail.example") =
        isValidPassword(password.toCharArray(), first, last, email)

    @Test
    fun acceptsALongPasswordWithoutRunsOrPersonalInfo() {
        assertTrue(valid("Tq7!mZ2#kP"))
    }

    @Test
    fun rejectsShortSequentialSpacedAndPersonalPasswords() {
        assertFalse(valid("Tq7!mZ2"))          // 7 characters
        assertFalse(valid("Tq7!abcZ2#"))       // a-b-c run
        assertFalse(valid("Tq7!mmmZ2#"))       // three equal characters
        assertFalse(valid("Tq7! mZ2#kP"))      // a space
        assertFalse(valid("Tq7!JANEZ2#"))      // first name, any case
        assertFalse(valid("Tq7!doeZ2#k"))      // last name
    }

    @Test
    fun blankPersonalFieldsDoNotRejectEveryPassword() {
        // Empty names and email must not count as found inside every password.
        assertTrue(valid("Tq7!mZ2#kP", first = "", last = "", email = ""))
    }
}
