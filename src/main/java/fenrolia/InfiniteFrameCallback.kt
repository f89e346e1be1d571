package fenrolia

internal class InfiniteFrameCallback(
    private val controller: LottieAnimationController,
    private val currentIteration: Int,
) : (Long) -> Boolean {
    /**
     * Returns updateFrame's result, and true keeps the frame loop running.
     */
    override fun invoke(frameNanos: Long): Boolean {
        return controller.updateFrame(currentIteration, frameNanos)
    }
}
