/*
 * Renders a preview of HomeBaseConfirmation with a fixed zip, LiveData sources that emit nothing
 * apart from the Boolean one, and callbacks that do nothing.
 */
package com.syverix.profile.registration.homebase.confirm

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.liveData
import com.syverix.coredomain.model.misc.AddressSuggestion
import kotlinx.coroutines.delay

// Preview content shown inside ShiftKeyComponentDevTheme
internal val lambda_1 : @Composable BoxScope.() -> Unit = {
  HomeBaseConfirmation("55344",
      liveData<List<AddressSuggestion>?> {
      },
      liveData<Boolean> {
        // Emits false, then true after two seconds, then false after five more seconds, so the
        // preview passes through the true state once and ends on false.
        emit(false)
        delay(2000)
        emit(true)
        delay(5000)
        emit(false)
      },
      liveData<String?> {
      },
      liveData<Int?> {
      },
      {}, {}, {}, {})
}
