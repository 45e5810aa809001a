/*
 * Runs the app once under Robolectric, driven by system properties, and reports what a user would
 * see. start() boots the local backend and seeds a session. It then turns -Dstart into an intent:
 * the launcher, the activity itself, or HostActivity carrying a fragment's class name. For each
 * -Dsteps entry it calls act, then settle, then follow, so a newly started in-app activity becomes
 * the current one and a finished one hands its result back. settle has to run between steps
 * because backend replies come back on the main looper. roots, views and all walk every window
 * through WindowManagerGlobal, feeding both the text dump and the PNG.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.classplus.app.utils.AppConstants
import hosts.HostActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testsupport.AppTestEnv
import java.io.File
import java.time.Duration

/**
 * The start command (README "Start the app"), not part of the test suite: runs the app under
 * Robolectric against the backend stand-in with the seeded session, launches the launcher or the
 * activity / fragment / dialog named by -Dstart, plays the -Dsteps, prints the screen's visible
 * text and writes a PNG of it, then the stand-in's request log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
class StartApp {

    @Test
    fun start() {
        val backend = AppTestEnv.start()
        // userType defaults to the student value; a non-numeric -DuserType throws
        // NumberFormatException before anything is launched.
        AppTestEnv.seedSession(System.getProperty("userType")?.toInt() ?: AppConstants.UserType.STUDENT.value)
        val app = RuntimeEnvironment.getApplication()
        // A null target means -Dstart was empty, which the when below maps to the manifest's
        // launcher intent.
        val target = resolve(System.getProperty("start").orEmpty().trim(), app.packageName)
        val extras = extras(System.getProperty("extras").orEmpty())
        val intent = when {
            target == null -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            Activity::class.java.isAssignableFrom(target) -> Intent(app, target)
            // A fragment cannot be launched on its own, so HostActivity receives its class name as
            // an extra and hosts it.
            Fragment::class.java.isAssignableFrom(target) ->
                Intent(app, HostActivity::class.java).putExtra(HostActivity.EXTRA_FRAGMENT, target.name)
            else -> error("${target.name} is neither an activity nor a fragment")
        }.putExtras(extras)
        // The class is read back from the intent's component so that the launcher case, which
        // starts from a package only, also yields an activity class to build.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() drives the activity through create, start and resume and makes its window
        // visible; activity is a var because follow may swap in a started or returning screen.
        var activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // A stack of covered screens, each paired with the intent it started, popped when that
        // started screen finishes.
        val callers = ArrayDeque<Pair<Activity, Intent>>()
        settle()
        // The fragment is appended after '>' only when the target differs from the launched
        // activity, e.g. "hosts.HostActivity > student.tests.StudentTestsFragment"; for an
        // activity or the launcher, the title is the activity name alone.
        printScreen("${activityClass.name}${target?.takeIf { it != activityClass }?.let { " > ${it.name}" } ?: ""}")

        // Steps are split on commas, so a type: text cannot contain a comma; blank entries are
        // skipped.
        System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            act(activity, step)
            settle()
            activity = follow(activity, callers)
            printScreen("after $step${if (activity.isFinishing) " (the screen closed)" else ""}")
        }

        // Without -Dpng the file is named after the target's simple name, or the launched
        // activity's, under target/start.
        val png = File(System.getProperty("png") ?: "target/start/${(target ?: activityClass).simpleName}.png").absoluteFile
        writePng(png)
        println("PNG: $png")
        println("== backend stand-in (${backend.baseUrl}) request log ==")
        backend.requests.forEach { println("  $it") }
    }

    /** `pkg/.Name`, `.Name` (in the app's package), or a full class name; empty for the launcher. */
    private fun resolve(name: String, pkg: String): Class<*>? {
        if (name.isEmpty()) return null
        // Only the first '/' splits package from class, e.g. "app.pkg/.ui.Main" becomes
        // "app.pkg.ui.Main"; a class part not starting with '.' is used as a full name and the
        // package is ignored.
        val (p, cls) = if ('/' in name) name.substringBefore('/') to name.substringAfter('/') else pkg to name
        // An unknown name throws ClassNotFoundException, so a wrong -Dstart fails before launch.
        return Class.forName(if (cls.startsWith('.')) p + cls else cls)
    }

    /** `name=value` (a string), `name:int=5`, `name:long=5`, `name:bool=true`, separated by commas. */
    private fun extras(spec: String) = Bundle().apply {
        spec.split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { entry ->
            val key = entry.substringBefore('=')
            val value = entry.substringAfter('=')
            // The tag is whatever follows ':' in the key; with no ':' the tag is empty and a
            // string is stored. "count:int=5" puts int 5 under "count", "title=a=b" stores "a=b"
            // since only the first '=' splits, and an unknown tag such as "n:x=1" keeps the whole
            // key "n:x".
            when (key.substringAfter(':', "")) {
                "int" -> putInt(key.substringBefore(':'), value.toInt())
                "long" -> putLong(key.substringBefore(':'), value.toLong())
                "bool" -> putBoolean(key.substringBefore(':'), value.toBoolean())
                else -> putString(key, value)
            }
        }
    }

    /** One user step: `click:<view id name>`, `scroll:<view id name>` (to its end), `tap:<visible text>` (a list or menu row too), `type:<view id name>=<text>`, `back`. */
    private fun act(activity: Activity, step: String) {
        // For a step without ':', such as back, substringAfter returns the whole step, which back
        // never reads.
        val arg = step.substringAfter(':')
        when (step.substringBefore(':')) {
            "click" -> byId(activity, arg).performClick()
            "tap" -> {
                // lastOrNull takes the topmost match, because views() lists the base window first
                // and later windows, such as dialogs, after it.
                val view = views().filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == arg }
                    ?: error("no visible text \"$arg\"")
                val chain = generateSequence<View>(view) { it.parent as? View }
                // The first ancestor whose parent is an AdapterView is the row, so the list's
                // item-click listener gets that row's position and id; otherwise the nearest
                // clickable ancestor is clicked.
                val row = chain.firstOrNull { it.parent is AdapterView<*> }
                val list = row?.parent as? AdapterView<*>
                if (list != null) list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                else chain.firstOrNull { it.isClickable }?.performClick()
                    ?: error("\"$arg\" is not clickable")
            }
            "scroll" -> byId(activity, arg).scrollBy(0, 100_000)
            "type" -> (byId(activity, arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
            "back" -> activity.onBackPressed()
            else -> error("unknown step $step (click:, scroll:, tap:, type:, back)")
        }
    }

    /** Opens an app activity that the screen started, over it; hands a finished one's result back to its caller. */
    private fun follow(activity: Activity, callers: ArrayDeque<Pair<Activity, Intent>>): Activity {
        // nextStartedActivity removes the recorded start, so each started intent is handled once;
        // a start into another package is left unfollowed.
        val started = shadowOf(activity).nextStartedActivity
        if (started?.component?.packageName == activity.packageName) {
            // The covered screen is hidden so roots(), which keeps only shown windows, lists the
            // new screen in its place.
            activity.window.decorView.visibility = View.GONE
            callers.addLast(activity to started)
            @Suppress("UNCHECKED_CAST")
            val next = Class.forName(started.component!!.className) as Class<out Activity>
            return Robolectric.buildActivity(next, started).setup().get().also { settle() }
        }
        // A finishing screen with no caller is kept as current, so the step's title can report
        // that it closed.
        if (!activity.isFinishing || callers.isEmpty()) return activity
        val (caller, request) = callers.removeLast()
        activity.window.decorView.visibility = View.GONE
        caller.window.decorView.visibility = View.VISIBLE
        // Delivers onActivityResult to the caller with the code and data the finished screen set.
        shadowOf(caller).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        settle()
        return caller
    }

    private fun byId(activity: Activity, name: String): View {
        // getIdentifier returns 0 for an unknown name, which the require below turns into an
        // error.
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        require(id != 0) { "no view id $name" }
        return views().lastOrNull { it.id == id && it.isShown } ?: error("no visible view $name")
    }

    /** Runs the app until the stand-in and the main looper are quiet, letting frames and short delays pass. */
    private fun settle() {
        // Three rounds let a reply that triggers another request, or a delayed post, also
        // complete; each round moves the main looper's clock on by 300 ms.
        repeat(3) {
            AppTestEnv.awaitIdle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    /** The root views of all windows (activity, dialogs, sheets), bottom first. */
    private fun roots(): List<View> {
        // WindowManagerGlobal is hidden API, reached by reflection; its mViews field holds the
        // root of each attached window.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        // sortedBy is stable, so base application windows come first and the others keep their
        // attach order.
        return views.toList().filter { it.isShown }
            .sortedBy { if ((it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) 0 else 1 }
    }

    private fun views(): List<View> = roots().flatMap { all(it) }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun printScreen(title: String) {
        println("== screen: $title ==")
        roots().forEachIndexed { i, root ->
            if (i > 0) println("  -- dialog window --")
            all(root).filterIsInstance<TextView>().filter { it.isShown }.forEach { tv ->
                val text = tv.text?.toString().orEmpty().ifEmpty { tv.hint?.let { "($it)" }.orEmpty() }
                if (text.isNotBlank()) println("  " + text.replace("\n", "\n  "))
            }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
    }

    /** Draws every window into one bitmap the size of the screen; dialogs over a dimmed screen. */
    private fun writePng(file: File) {
        val roots = roots()
        // After the sort in roots(), the first root is the base window; it sets the bitmap size,
        // with at least 1 px per side because createBitmap rejects zero.
        val screen = roots.first()
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEachIndexed { i, root ->
            val lp = root.layoutParams as? WindowManager.LayoutParams
            if (i > 0 && lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                // The dim covers everything drawn so far; dimAmount 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val x = (bitmap.width - root.width) / 2f
            // Bottom-gravity windows such as sheets sit on the bottom edge, the base window at the
            // top, and others are centred: a 400 px dialog on a 960 px screen lands at y 280.
            val y = if (lp != null && lp.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) (bitmap.height - root.height).toFloat()
            else if (i == 0) 0f else (bitmap.height - root.height) / 2f
            canvas.save()
            canvas.translate(x, y)
            root.draw(canvas)
            canvas.restore()
        }
        // parentFile is non-null here because the path was made absolute, and mkdirs does nothing
        // if the directory exists.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
