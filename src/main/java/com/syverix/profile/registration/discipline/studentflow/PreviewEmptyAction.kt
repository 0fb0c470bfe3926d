/*
 * Provides a no-op () -> Unit for previews, excluded from the Jacoco coverage report.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object PreviewEmptyAction : () -> Unit {

    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
        // Do nothing
    }
}
