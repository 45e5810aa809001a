/*
 * Receives the values chosen in the attempts and time window sheets.
 */
package freetest

interface FreeTestBottomSheetCallback {
    fun onStartDateSelected(date: String, timestamp: Long)
    fun onEndDateSelected(date: String, timestamp: Long)
    fun onAttemptsSelected(attempts: String)
}
