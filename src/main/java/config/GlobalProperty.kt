package config

/** Process-wide flags that screens check when they come back to the front. */
object GlobalProperty {
    /** Set when a change (such as the language) needs the app restarted on the next resume. */
    var shouldRestart = false
}
