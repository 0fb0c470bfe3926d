/*
 * Operations the W9 reducer may invoke on its host, including street searches through the
 * streetSearchJob function.
 */
package com.syverix.credentialing.w9

import com.syverix.coredomain.model.misc.Coordinates
import com.syverix.credentialing.domain.model.w9.W9Data

internal interface W9ViewModelHost {
    fun onLoadData()
    fun openLink(string: String)
    fun submitForm(formData: W9Data)
    fun requestLocationSuggestions(coordinates: Coordinates?)
    fun clearLocation()
    val streetSearchJob: (String) -> Unit
}
