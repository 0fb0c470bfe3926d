/*
 * Converts state DTOs to domain State values, either one at a time or a whole response list in the
 * response's order.
 */
package com.syverix.coredata.model.common.mapper

import com.syverix.coredata.model.common.StateDto
import com.syverix.coredata.model.common.StatesResponseDto
import com.syverix.coredomain.model.common.State

class StateMapper {

    /**
     * Ids become strings, so 48 gives "48"; a null code or name becomes "".
     */
    fun toState(stateDto: StateDto): State = State(
        id = stateDto.id.toString(),
        abbreviation = stateDto.code.orEmpty(),
        isActive = stateDto.isActive,
        name = stateDto.name.orEmpty(),
    )

    fun toStates(statesResponseDto: StatesResponseDto): List<State> = statesResponseDto.states.map(::toState)
}
