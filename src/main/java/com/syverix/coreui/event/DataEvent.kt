package com.syverix.coreui.event

/** App-wide requests to reload data, sent through the local event broadcast. */
enum class DataEvent {
    /**
     * Each value only asks listeners to reload one kind of data; it carries no payload.
     */
    FETCH_ACCOUNT,
    REFRESH_EXPLORE_DATA,
    REFRESH_SCHEDULE_DATA,
    REFRESH_SHIFT_DETAIL,
}
