package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What a person sees: the activity, its showing dialogs and their visible texts; and a PNG. */
object Screen {
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { s -> s.text } }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Whether [dialog] has buttons (clickable texts), each laid out with a size at which its word shows whole, on one line. */
    fun buttonsShowWhole(dialog: DialogFragment) = views<TextView>(dialog.dialog!!.window!!.decorView).filter { it.hasOnClickListeners() }
        .let { buttons -> buttons.isNotEmpty() && buttons.all { it.width > 0 && it.height > 0 && it.layout?.lineCount == 1 } }

    /** The views of type [T] in [view]'s tree, itself included. */
    inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } }).orEmpty()

    /** The Compose nodes under [view], in drawing order. */
    fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap on [view], down then up, as a touch reaches it; a disabled view ignores it. */
    fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the clickable Compose element just before the one showing [text] (an icon and its label). */
    fun clickIconOf(root: View, text: String) {
        val all = nodes(root)
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val icon = all.subList(0, at).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
        icon.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the Compose element showing [text] (or its nearest clickable parent). */
    fun click(root: View, text: String) {
        var node: SemanticsNode? = nodes(root).firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        } ?: error("no \"$text\" in ${texts(root)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun dialogs(activity: FragmentActivity): List<DialogFragment> =
        (activity.supportFragmentManager.fragments + activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }

    fun report(activity: Activity): String = buildString {
        appendLine("Activity: ${activity.javaClass.simpleName}")
        appendLine("  texts: ${texts(activity.window.decorView)}")
        if (activity is FragmentActivity) for (d in dialogs(activity)) {
            appendLine("Dialog: ${d.javaClass.simpleName}")
            appendLine("  texts: ${texts(d.dialog!!.window!!.decorView)}")
        }
    }

    fun bitmap(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    fun png(activity: Activity, file: File): File {
        val bitmap = bitmap(activity)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
