/*
 * Labels each State drop-down entry with that State's name property.
 */
package com.syverix.profile.registration.discipline.studentflow

import com.syverix.coredomain.model.common.State

internal object DisciplineStateDropDownLabel : (State) -> String {

    override fun invoke(it: State): String {
        return it.name
    }

}
