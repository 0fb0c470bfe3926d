package com.syverix.coreui.vm

import androidx.lifecycle.ViewModel

/** An assisted-inject factory of a view model that takes one runtime argument. */
interface ViewModelAssistedFactory<VM : ViewModel, Arg> {
    /**
     * Builds the view model for [arg], the one value injection cannot supply.
     */
    fun create(arg: Arg): VM
}
