/*
 * Provides an event consumer for previews that ignores every pushed event and is excluded from
 * Jacoco coverage.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.foundation.util.ExcludeFromJacocoGeneratedReport

internal object PreviewEventConsumer : (DisciplineStudentFlowContract.Event) -> Unit {

    @ExcludeFromJacocoGeneratedReport
    override fun invoke(event: DisciplineStudentFlowContract.Event) {
        // Do nothing
    }
}
