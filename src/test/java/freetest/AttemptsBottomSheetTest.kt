/*
 * Drives AttemptsBottomSheet inside AttemptsBottomSheetHost, seeded with a saved value in extra
 * `attempts`. A number is restored into a numeric field with the checkbox off. "unlimited" checks
 * the box and sets the field's input type to 0. Done hands the field's text to onAttemptsSelected,
 * which the host records as "attempts: …", and removes the sheet from the fragment manager.
 */
package freetest

import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import co.classplus.app.R
import dialogs.idle
import dialogs.launch
import hosts.AttemptsBottomSheetHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttemptsBottomSheetTest {

    /**
     * Views are looked up once, right after launch. single fails if the manager holds no
     * AttemptsBottomSheet or more than one.
     */
    private class Sheet(val host: AttemptsBottomSheetHost) {
        val view: View = host.supportFragmentManager.fragments.single { it is AttemptsBottomSheet }.requireView()
        val field: EditText = view.findViewById(R.id.etAttempts)
        val unlimited: CheckBox = view.findViewById(R.id.cbUnlimited)
        /**
         * idle() follows the click, before the callback and the fragment list are checked.
         */
        fun done() = view.findViewById<View>(R.id.btnDone).performClick().also { idle() }
    }

    private fun open(saved: String) = Sheet(launch(AttemptsBottomSheetHost::class.java, "attempts" to saved))

    @Test
    fun savedAttemptsAreRestoredAndDoneHandsOnTheText() {
        val sheet = open("3")
        assertEquals("3", sheet.field.text.toString())
        assertEquals(false, sheet.unlimited.isChecked)
        assertEquals(InputType.TYPE_CLASS_NUMBER, sheet.field.inputType)

        sheet.field.setText("5")
        sheet.done()
        assertEquals(listOf("attempts: 5"), sheet.host.events)
        assertTrue(sheet.host.supportFragmentManager.fragments.none { it is AttemptsBottomSheet })
    }

    @Test
    fun unlimitedLocksTheField() {
        val sheet = open("unlimited")
        assertEquals(true, sheet.unlimited.isChecked)
        // Input type 0 (TYPE_NULL) means the field takes no typing while unlimited is on.
        assertEquals(0, sheet.field.inputType)

        // Unchecking clears the text and restores number input. Checking again writes "Unlimited"
        // with a capital U, and that text is what Done hands on.
        sheet.unlimited.performClick()
        assertEquals("" to InputType.TYPE_CLASS_NUMBER, sheet.field.text.toString() to sheet.field.inputType)
        sheet.unlimited.performClick()
        assertEquals("Unlimited" to 0, sheet.field.text.toString() to sheet.field.inputType)
        sheet.done()
        assertEquals(listOf("attempts: Unlimited"), sheet.host.events)
    }
}
