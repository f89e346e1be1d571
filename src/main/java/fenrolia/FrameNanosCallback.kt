package fenrolia

internal class FrameNanosCallback(
    private val controller: LottieAnimationController,
    private val currentIteration: Int,
) : (Long) -> Boolean {
    /**
     * Used for finite counts, and true requests another frame.
     */
    override fun invoke(frameNanos: Long): Boolean {
        return controller.updateFrame(currentIteration, frameNanos)
    }
}
