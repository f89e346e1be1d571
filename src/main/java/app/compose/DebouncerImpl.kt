package app.compose

internal class DebouncerImpl : Debouncer {

    private var lastClickTime = Debouncer.initialValue.toLong()

    // Runs the click only when the previous one is at least the interval ago; every click restarts the interval.
    override fun debounce(onClick: () -> Unit) {
        if (System.currentTimeMillis() - lastClickTime >= DETECT_TAPS_TIME_INTERVAL_MS) {
            onClick()
        }
        // Updated even for suppressed clicks, so taps every 300 ms never fire again.
        lastClickTime = System.currentTimeMillis()
    }

    private companion object {
        const val DETECT_TAPS_TIME_INTERVAL_MS = 400L
    }
}
