/*
 * Pairs a headline with a message; emptyAlert leaves both blank.
 */
package com.syverix.coredomain.exceptions

data class Alert(val headline: String, val message: String) {
    companion object {
        val emptyAlert = Alert("", "")
    }
}
