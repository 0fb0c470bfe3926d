/*
 * Exercises ValidationUtil's checks for email, zip code, routing and account numbers, SSN, phone
 * number and download links, each with passing and failing cases. It runs under Robolectric
 * because android.net.Uri has no working implementation on a plain JVM.
 */
package com.syverix.uiToolkit

import android.net.Uri
import com.syverix.uiToolkit.form.ValidationUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationUtilTest {

    @Test
    fun emails() {
        assertTrue(ValidationUtil.isValidEmail("nurse@example.com"))
        // Surrounding spaces must not make an otherwise valid address invalid.
        assertTrue(ValidationUtil.isValidEmail(" nurse@example.com "))
        assertFalse(ValidationUtil.isValidEmail("nurse@"))
        assertFalse(ValidationUtil.isValidEmail(""))
        assertFalse(ValidationUtil.isValidEmail(null))
    }

    @Test
    fun zipCodes() {
        assertTrue(ValidationUtil.isValidZipCode("78701"))
        assertTrue(ValidationUtil.isValidZipCode("78701-1234"))
        assertFalse(ValidationUtil.isValidZipCode("7870"))
        assertFalse(ValidationUtil.isValidZipCode("78701-12"))
    }

    @Test
    fun bankNumbersAndSsn() {
        // These two nine-digit numbers differ only in their last digit, so passing the first and
        // failing the second shows the check uses the digit values, not just the length.
        assertTrue(ValidationUtil.isValidRoutingNumber("011000015"))
        assertFalse(ValidationUtil.isValidRoutingNumber("011000016"))
        assertFalse(ValidationUtil.isValidRoutingNumber("01100001"))
        // Four digits is the shortest account number accepted.
        assertTrue(ValidationUtil.isValidAccountNumber("1234"))
        assertFalse(ValidationUtil.isValidAccountNumber("123"))
        assertTrue(ValidationUtil.isValidSsn("123-45-6789"))
        assertTrue(ValidationUtil.isValidSsn("123456789"))
        assertFalse(ValidationUtil.isValidSsn("12345678"))
        assertTrue(ValidationUtil.isValidPhoneNumber("(555) 123-4567"))
        assertFalse(ValidationUtil.isValidPhoneNumber("555-1234"))
    }

    @Test
    fun downloadUris() {
        // Only the link whose query asks for a download passes; a plain https link and a mailto
        // link both fail.
        assertTrue(ValidationUtil.isDownloadUri(Uri.parse("https://example.com/file?download=true")))
        assertFalse(ValidationUtil.isDownloadUri(Uri.parse("https://example.com/file")))
        assertFalse(ValidationUtil.isDownloadUri(Uri.parse("mailto:a@b.com")))
    }
}
