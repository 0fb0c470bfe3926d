/*
 * Builds the navigation actions that leave the discipline selection screen, each as a
 * NavDirections value holding an action id and an argument Bundle. Actions without arguments wrap
 * their id in ActionOnlyNavDirections. The opportunities and unsupported actions are data classes
 * that copy their one field into a new Bundle every time arguments is read. Callers use the
 * companion functions, since the outer class has a private constructor and is never instantiated.
 */
package com.syverix.profile.registration.discipline.selection

import android.os.Bundle
import android.os.Parcelable
import com.syverix.profile.R
import com.syverix.profile.domain.model.discipline.unsupported.DisciplineUnsupportedType
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class DisciplineSelectionFragmentDirections private constructor() {
    data class OpenDisciplineOpportunitiesScreen(
        val numberOfOpportunities: Int
    ) : NavDirections {
        override val actionId: Int = R.id.open_discipline_opportunities_screen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle key is the argument name as a string. Because this is a data class,
                // two directions with the same count compare equal.
                result.putInt("numberOfOpportunities", this.numberOfOpportunities)
                return result
            }
    }

    data class OpenDisciplineUnsupportedScreen(
        val type: DisciplineUnsupportedType
    ) : NavDirections {
        override val actionId: Int = R.id.open_discipline_unsupported_screen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the storage at runtime. Parcelable is used if the type implements it,
                // otherwise Serializable. A Kotlin enum class takes the Serializable branch
                // because java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(DisciplineUnsupportedType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DisciplineUnsupportedType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(DisciplineUnsupportedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun toCreateAccountScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.open_create_account_screen)

        public fun toDisciplineNotFoundScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.open_discipline_not_found_screen)

        public fun toDisciplineOpportunitiesScreen(numberOfOpportunities: Int): NavDirections =
            OpenDisciplineOpportunitiesScreen(numberOfOpportunities)

        public fun toDisciplineStudentFlowScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.open_discipline_student_flow_screen)

        public fun toDisciplineUnsupportedScreen(type: DisciplineUnsupportedType): NavDirections =
            OpenDisciplineUnsupportedScreen(type)
    }
}
