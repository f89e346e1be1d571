package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File

/** What a person sees: the activity, its showing dialogs and their visible texts; and a PNG. */
object Screen {
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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

    fun png(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
