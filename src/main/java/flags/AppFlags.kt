package flags

/** Process-wide flags; LoadingActivity resets them on every launch. */
object AppFlags {
    var active = false
}
