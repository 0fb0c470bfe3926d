package com.syverix.coredomain.exceptions.account

/**
 * The account lacks data the current step needs, e.g. a mobile number.
 */
object AccountIncompleteDataException : IllegalStateException("The account is missing required data")
