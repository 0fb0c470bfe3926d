/*
 * Holds one specialty's identifiers, abbreviation, active flag and display name.
 */
package com.syverix.uiToolkit.credentials.model

data class SpecialtyUi(
    val id: String,
    val localizedSpecialtyId: String,
    val abbreviation: String,
    val active: Boolean,
    val displayName: String,
)
