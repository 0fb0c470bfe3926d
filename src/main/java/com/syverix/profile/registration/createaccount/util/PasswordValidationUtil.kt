package com.syverix.profile.registration.createaccount.util

import kotlin.math.abs

/**
 * Returns true if [firstChar] and [secondChar] represent
 * the same character, ignoring case.
 */
fun charsEqualIgnoreCase(firstChar: Char, secondChar: Char): Boolean =
    firstChar.lowercaseChar() == secondChar.lowercaseChar()

/**
 * Returns true if the character codes of [firstChar] and [secondChar] differ by
 * exactly one, ignoring case (e.g., 'a' and 'b', or '1' and '2').
 */
fun areAdjacentChars(firstChar: Char, secondChar: Char): Boolean =
    abs(firstChar.lowercaseChar() - secondChar.lowercaseChar()) == 1

/**
 * Returns true if the password is empty or contains three consecutive characters
 * whose neighbouring pairs are each adjacent or equal (e.g., "abc", "aaa"). Case is ignored.
 */
fun isSequential(password: CharArray): Boolean {
    val passwordStr = String(password)
    if (passwordStr.isEmpty()) {
        // An empty password counts as sequential, so isValidPassword rejects it through this check
        // too.
        return true
    }
    return passwordStr.hasSequentialChars()
}

/**
 * Returns true if the string contains three consecutive characters whose
 * neighbouring pairs are each adjacent or equal, ignoring case.
 */
fun String.hasSequentialChars(): Boolean {
    val firstCharacters = dropLast(1)
    val secondCharacters = drop(1)

    var consecutiveOrderedChars = 0 // Counts consecutive trailing ordered characters

    // zip pairs each character with the next one. Strings shorter than two characters give no
    // pairs and return false.
    firstCharacters.zip(secondCharacters) { prevChar: Char, nextChar: Char ->
        if (areAdjacentChars(prevChar, nextChar) || charsEqualIgnoreCase(prevChar, nextChar)) {
            consecutiveOrderedChars++
        } else {
            consecutiveOrderedChars = 0
        }

        // The count reaches 2 after two qualifying pairs in a row, which means three characters.
        // "xabc" gives x-a 0, a-b 1, b-c 2. Mixed runs such as "aab" also count.
        if (consecutiveOrderedChars == 2) { // E.g: The password "abca" has 3 adjacent characters ("abc")
            return true
        }
    }

    return false
}

/**
 * Returns true if the password is empty or contains a space.
 */
fun containsWhitespace(password: CharArray): Boolean {
    val passwordStr = String(password)
    // The pattern matches only the space character. Tabs and other whitespace do not match.
    return passwordStr.isEmpty() || passwordStr.contains(Regex(" +"))
}

/**
 * Returns true if the password is empty or contains the user's first name, last name, or email.
 */
fun containsPersonalInfo(
    password: CharArray,
    firstName: String,
    lastName: String,
    email: String
): Boolean {
    val passwordStr = String(password)
    if (passwordStr.isEmpty()) {
        return true
    }

    // A blank name or email is not yet known and matches nothing.
    return (firstName.isNotBlank() && passwordStr.contains(firstName, ignoreCase = true)) ||
            (lastName.isNotBlank() && passwordStr.contains(lastName, ignoreCase = true)) ||
            (email.isNotBlank() && passwordStr.contains(email, ignoreCase = true))
}

/**
 * Checks that the password meets the minimum length requirement of 8 characters.
 */
fun hasMinimumLength(password: CharArray): Boolean {
    // Length counts UTF-16 chars, so a surrogate pair counts as two.
    return String(password).length >= 8
}

/**
 * Validates that the password meets all security policy requirements.
 */
fun isValidPassword(
    password: CharArray,
    firstName: String,
    lastName: String,
    email: String
): Boolean {
    // && short-circuits, so later checks run only when the earlier ones pass.
    return hasMinimumLength(password) && !containsPersonalInfo(
        password,
        firstName,
        lastName,
        email
    ) && !isSequential(password) && !containsWhitespace(password)
}
