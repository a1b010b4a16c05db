package app.transition

import app.image.source.DataSource
import image.drawableToImage
import image.imageToDrawable
import request.ErrorResult
import request.ImageResult
import request.SuccessResult

/**
 * A [Transition] which runs a crossfade animation between the previous drawable and the image result drawable.
 *
 * @param target The [TransitionTarget] to apply the crossfade animation to.
 * @param result The [ImageResult] whose image is crossfaded into [target].
 * @param durationMillis The duration of the animation in milliseconds.
 * @param preferExact Passed to [CrossfadeDrawable] as its preferExactIntrinsicSize.
 */
class CrossfadeTransition @JvmOverloads constructor(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int = 200,
    val preferExact: Boolean = false,
) : Transition {

    init {
        // A zero or negative duration fails here with IllegalArgumentException, before any
        // drawable is built.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // Read before onSuccess/onError below, so it holds what the target showed before this
        // result.
        val startDrawable = target.drawable
        // Null when the result has no image, so the crossfade then has no end drawable.
        val endDrawable = result.image?.imageToDrawable(target.view.resources)
        // fadeStart is false only for a SuccessResult whose isPlaceholderCached is true.
        val transitionDrawable = CrossfadeDrawable(
            start = startDrawable,
            end = endDrawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExact,
        )
        // Any other ImageResult type reaches neither callback.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionDrawable.drawableToImage())
            is ErrorResult -> target.onError(transitionDrawable.drawableToImage())
        }
    }

    /** A [Transition.Factory] that creates [CrossfadeTransition]s. */
    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 200,
        val preferExact: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // Errors and images served from the memory cache are shown without a crossfade.
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            } else {
                return CrossfadeTransition(target, result, durationMillis, preferExact)
            }
        }
    }
}
