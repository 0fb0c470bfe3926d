package com.syverix.uiToolkit.form

import android.net.Uri
import android.util.Patterns

/** Plain checks of user input, shared by the form validators and view models. */
object ValidationUtil {

    /**
     * Anchored at both ends: "12345" and "12345-6789" match, "1234" and "12345-678" don't.
     */
    private val ZIP_CODE = Regex("^\\d{5}(-\\d{4})?$")
    /**
     * Each dash is optional on its own, so "123456789", "123-45-6789" and "123-456789" all match.
     */
    private val SSN = Regex("^\\d{3}-?\\d{2}-?\\d{4}$")
    private val ROUTING_WEIGHTS = intArrayOf(3, 7, 1, 3, 7, 1, 3, 7, 1)

    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** A US zip code, five digits with an optional four-digit extension. */
    fun isValidZipCode(zipCode: String?): Boolean = zipCode != null && ZIP_CODE.matches(zipCode.trim())

    /** Ten digits once spaces, dashes, dots and parentheses are removed; a leading 1 is allowed. */
    fun isValidPhoneNumber(phone: String?): Boolean {
        // Any other character rejects the number, even if the digit count is right. "+1 (555)
        // 123-4567" has 11 digits starting with 1, so it passes.
        if (phone == null || phone.any { !it.isDigit() && it !in " -.()+" }) return false
        val digits = phone.filter { it.isDigit() }
        return digits.length == 10 || (digits.length == 11 && digits.startsWith("1"))
    }

    fun isValidSsn(ssn: String?): Boolean = ssn != null && SSN.matches(ssn.trim())

    /**
     * Nothing is trimmed, so spaces or dashes make the number fail.
     */
    fun isValidAccountNumber(accountNumber: String?): Boolean =
        accountNumber != null && accountNumber.length in 4..17 && accountNumber.all { it.isDigit() }

    /** Nine digits whose weighted sum (3, 7, 1 repeated) is a multiple of ten. */
    fun isValidRoutingNumber(routingNumber: String?): Boolean {
        if (routingNumber == null || routingNumber.length != 9 || !routingNumber.all { it.isDigit() }) return false
        // Example: "011000015" sums to 0+7+1+0+0+0+0+7+5 = 20, so it passes.
        val sum = routingNumber.mapIndexed { index, c -> (c - '0') * ROUTING_WEIGHTS[index] }.sum()
        return sum % 10 == 0
    }

    /** A link that asks for a file download through a `download=true` (or `=1`) query flag. */
    fun isDownloadUri(uri: Uri): Boolean {
        // getQueryParameter throws on opaque URIs such as "mailto:", so those return false here.
        if (!uri.isHierarchical) return false
        val download = uri.getQueryParameter("download")
        // A missing parameter is null and matches neither form.
        return download.equals("true", ignoreCase = true) || download == "1"
    }
}
