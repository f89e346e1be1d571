package fenrolia

import androidx.compose.runtime.MutableState
import c4.d0_2
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import h1.i_2
import fenrolia.g_2

class LottieAutoPlayAction(
    private val playing: Boolean,
    private val autoPlay: Boolean,
    private val animatable: LottieAnimatable,
    private val composition: i_2?,
    private val iterations: Int,
    private val restartOnPlay: Boolean,
    private val speed: Float,
    private val clipSpec: g_2,
    private val cancellationBehavior: LottieCancellationBehavior,
    private val isAtEnd: Boolean,
    private val wasPlaying: MutableState<Boolean>
) {

    suspend fun run() {
        // Runs only when playback switches from stopped to playing with autoPlay on. The last
        // argument is true only if the computed start differs from the current progress.
        if (playing && !wasPlaying.value && autoPlay) {
            val initialProgress =
                d0_2.b(
                    animatable.composition,
                    animatable.d(),
                    animatable.a()
                )
            animatable.e(
                animatable.composition,
                initialProgress,
                1,
                initialProgress != animatable.progress
            )
        }
        // Recorded before the early return, so a pause is remembered and the next play counts as a
        // new start.
        wasPlaying.value = playing
        if (!playing) return

        val progress = animatable.progress
        animatable.b(
            composition,
            animatable.c(),
            iterations,
            restartOnPlay,
            speed,
            clipSpec,
            progress,
            false,
            cancellationBehavior,
            isAtEnd,
        )
    }
}
