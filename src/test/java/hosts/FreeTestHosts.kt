/*
 * Each host returns a free-test bottom sheet from createContent and passes itself as the sheet's
 * callback. FreeTestHost turns every callback into one event string, e.g.
 * onStartDateSelected("Anytime", -1) is heard as "start: Anytime -1".
 */
package hosts

import freetest.AttemptsBottomSheet
import freetest.FreeTestBottomSheetCallback
import freetest.TestSavedBottomSheet
import freetest.TimeWindowBottomSheet

/** Hears the free-test sheets' choices. */
abstract class FreeTestHost : ListenerHost(), FreeTestBottomSheetCallback, TestSavedBottomSheet.TestSavedCallback {
    override fun onStartDateSelected(date: String, timestamp: Long) = heard("start: $date $timestamp")
    override fun onEndDateSelected(date: String, timestamp: Long) = heard("end: $date $timestamp")
    override fun onAttemptsSelected(attempts: String) = heard("attempts: $attempts")
    override fun onDoneClicked() = heard("done")
}

/** Extras: attempts (the saved value). */
class AttemptsBottomSheetHost : FreeTestHost() {
    /**
     * With no extra, the saved value is "3".
     */
    override fun createContent() = AttemptsBottomSheet(this, extra("attempts", "3")!!)
}

/** Extras: edited:bool. */
class TestSavedBottomSheetHost : FreeTestHost() {
    /**
     * A missing extra means a new save (false).
     */
    override fun createContent() = TestSavedBottomSheet(this, intent.getBooleanExtra("edited", false))
}

/** Extras: start, end (the saved labels). */
class TimeWindowBottomSheetHost : FreeTestHost() {
    /**
     * Null labels open the sheet with neither bound set.
     */
    override fun createContent() = TimeWindowBottomSheet(this, extra("start", null), extra("end", null))
}
