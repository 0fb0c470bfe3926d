/*
 * Turns money into US-dollar text: BigDecimal amounts as they are, and Int or Long values as cents
 * by moving the point two places, so every Int and Long variant ends in the Long cents path.
 */
package com.syverix.coreui.util

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

private fun currencyFormat(): NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

fun BigDecimal.formatAsCurrency(): String = currencyFormat().format(this)

/** Amounts held in cents, e.g. 12345 gives "$123.45". */
fun Long.centsToCurrencyString(): String = BigDecimal.valueOf(this, 2).formatAsCurrency()

fun Int.centsToCurrencyString(): String = toLong().centsToCurrencyString()

fun Int.formatAsCurrency(): String = centsToCurrencyString()

fun Int.toCurrencyString(): String = centsToCurrencyString()

fun Long.toCurrencyString(): String = centsToCurrencyString()
