package com.syverix.credentialing.domain.model.w9

/**
 * Who files the W-9; the form offers the choices in declaration order.
 */
enum class W9Type {
    /**
     * Moving a constant changes the order the form offers.
     */
    Individual,
    SingleMemberLLC,
    Business
}
