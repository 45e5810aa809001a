package hosts

import android.widget.Toast
import app.cyrenor.CyreNorTestFragment
import co.classplus.app.data.model.freeresources.TestFolderListItem

/**
 * Shows the import-test picker as the screen that imports a test does: for the folder in extra
 * `folderId` (default "fld-maths"), keeping (and toasting) what the picker hands back.
 */
class CyreNorHost : HostActivity(), CyreNorTestFragment.Listener {

    /**
     * Taps and confirmations are kept apart so a test can tell one from the other.
     */
    val clicked = mutableListOf<TestFolderListItem>()
    val confirmed = mutableListOf<TestFolderListItem>()

    override fun createContent() = CyreNorTestFragment.newInstance(intent.getStringExtra("folderId") ?: "fld-maths")

    override fun onTestClicked(item: TestFolderListItem) {
        clicked += item
    }

    override fun onSelectConfirmed(item: TestFolderListItem) {
        confirmed += item
        // The toast shows the confirmed item's name on screen.
        Toast.makeText(this, "Selected: ${item.name}", Toast.LENGTH_SHORT).show()
    }
}
