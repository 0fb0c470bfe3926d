package com.syverix.uiToolkit

/**
 * The kind of message a [FlowSnackbar] shows; each kind has its own background colour.
 */
enum class SnackbarType {
    /**
     * A new kind also needs its own background colour wherever FlowSnackbar picks colours.
     */
    ERROR,
    SUCCESS,
}
