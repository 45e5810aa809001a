package hosts

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.study.material.StudyMaterialViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.R
import co.classplus.app.ui.common.freeresources.studymaterial.StudyMaterialFragment
import com.google.android.material.snackbar.Snackbar

/**
 * Uses StudyMaterialViewModel as the study material screen does: made by the factory that screen
 * is injected with, it fetches the tags and the status of the video in extra `youtubeKey` (default
 * "yt-algebra-01") for the session's organisation, shows both, and offers a failed call's retry.
 */
class StudyMaterialHost : HostActivity() {

    lateinit var viewModel: StudyMaterialViewModel
    private lateinit var text: TextView

    /**
     * Does all its work here and returns null, so no fragment is shown and the TextView is the
     * whole screen.
     */
    override fun createContent(): Fragment? {
        val factory = StudyMaterialFragment().also {
            (application as ClassplusApplication).appComponent.injectStudyMaterialFragment(it)
        }.viewModelFactory
        // Scoped to this activity, so the same instance serves later lookups from it.
        viewModel = ViewModelProvider(this, factory).get(StudyMaterialViewModel::class.java)
        text = TextView(this).apply { setPadding(32, 32, 32, 32) }
        setContentView(text)
        // Both observers redraw all the text, so it does not matter which result arrives first.
        viewModel.tagsData.observe(this) { render() }
        viewModel.resourceStatusData.observe(this) { render() }
        viewModel.failedCall.observe(this) { failed ->
            Snackbar.make(text, failed.message ?: getString(R.string.some_error_occurred), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { viewModel.handleResult(failed.bundle, failed.tag) }
                .show()
        }
        viewModel.fetchTags()
        // Uses -1 as the organisation id when there are no organisation details.
        viewModel.fetchResourceStatus(intent.getStringExtra("youtubeKey") ?: "yt-algebra-01", viewModel.getOrganizationDetails()?.orgId ?: -1)
        return null
    }

    private fun render() {
        val tags = viewModel.tagsData.value
        val status = viewModel.resourceStatusData.value
        // Until the status arrives, the video key falls back to the requested one, and missing
        // parts print as null or empty.
        text.text = "Tags (${tags?.status}): ${tags?.data?.joinToString { it.name.orEmpty() }.orEmpty()}\n" +
            "Video ${status?.data?.youtubeKey ?: intent.getStringExtra("youtubeKey") ?: "yt-algebra-01"} (${status?.status}): ${status?.data?.status.orEmpty()}"
    }
}
