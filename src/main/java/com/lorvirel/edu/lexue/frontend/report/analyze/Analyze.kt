/*
 * Reporting contract: an event id plus either an object or a string.
 */
package com.lorvirel.edu.lexue.frontend.report.analyze

interface Analyze {

    fun onEvent(eventId: String, obj: Any)

    fun onEvent(eventId: String, params: String)

}
