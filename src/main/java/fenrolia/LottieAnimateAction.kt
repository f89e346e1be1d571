package fenrolia

import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.withFrameNanos
import com.airbnb.lottie.compose.LottieCancellationBehavior
import h1.i_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import fenrolia.g_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

internal class LottieAnimateAction(
    private val controller: LottieAnimationController,
    private val iterations: Int,
    private val iteration: Int,
    private val isAtEnd: Boolean,
    private val speed: Float,
    private val clipSpec: g_2,
    private val composition: i_2?,
    private val initialProgress: Float,
    private val initialPlayTime: Boolean,
    private val restartOnPlay: Boolean,
    private val cancellationBehavior: LottieCancellationBehavior,
) {

    suspend fun run() {
        controller.setIterations(iterations)
        controller.startFrame = iteration
        controller.reverse = isAtEnd
        controller.speed = speed
        controller.clipSpec = clipSpec
        controller.composition = composition
        controller.setProgress(initialProgress)
        controller.initialPlayTime = initialPlayTime
        if (!restartOnPlay) controller.frameStartNanos = Long.MIN_VALUE
        // With no composition there is nothing to animate. The settings are stored, but playing is
        // switched off.
        if (composition == null) {
            controller.setPlaying(false)
            return
        }

        // An infinite speed cannot advance frame by frame. Progress and the iteration count are
        // set directly, and playback stops without a frame loop.
        if (speed.isInfinite()) {
            controller.setProgress(controller.initialProgress)
            controller.setPlaying(false)
            controller.setIterations(iteration)
            return
        }

        controller.setPlaying(true)
        try {
            // OnIterationFinish runs the loop as NonCancellable, so it outlives the caller's
            // cancellation. Immediately lets cancellation stop it at once.
            val context = when (cancellationBehavior) {
                LottieCancellationBehavior.OnIterationFinish -> NonCancellable
                LottieCancellationBehavior.Immediately -> EmptyCoroutineContext
            }
            // Taken before switching context so the frame loop sees the caller's cancellation
            val parentJob = coroutineContext.job
            withContext(context) {
                FrameLoopAction(
                    cancellationBehavior = cancellationBehavior,
                    parentJob = parentJob,
                    iteration = iteration,
                    iterations = iterations,
                    controller = controller,
                ).run()
            }
            // After a NonCancellable loop ends, this rethrows any cancellation of the caller.
            coroutineContext.ensureActive()
        } finally {
            // Playing is cleared on every exit, including cancellation and exceptions.
            controller.setPlaying(false)
        }
    }

    private class FrameLoopAction(
        private val cancellationBehavior: LottieCancellationBehavior,
        private val parentJob: Job,
        private val iteration: Int,
        private val iterations: Int,
        private val controller: LottieAnimationController,
    ) {

        suspend fun run() {
            var continueRunning: Boolean
            do {
                // Once the caller is cancelled under OnIterationFinish, updateFrame receives
                // iterations in place of iteration.
                val currentIteration = when (cancellationBehavior) {
                    LottieCancellationBehavior.OnIterationFinish ->
                        if (parentJob.isActive) iteration else iterations

                    LottieCancellationBehavior.Immediately -> iteration
                }
                // Int.MAX_VALUE runs on the infinite-animation frame clock. The loop repeats while
                // the callback returns true.
                continueRunning = if (currentIteration == Int.MAX_VALUE) {
                    withInfiniteAnimationFrameNanos(InfiniteFrameCallback(controller, currentIteration))
                } else {
                    withFrameNanos(FrameNanosCallback(controller, currentIteration))
                }
            } while (continueRunning)
        }
    }
}
