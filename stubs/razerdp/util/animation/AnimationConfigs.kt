// Stand-in for BasePopup's animation configs (razerdp.util.animation): written from the app's callers.
package razerdp.util.animation

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/** One part of a popup animation. */
abstract class BaseAnimationConfig internal constructor() {
    internal abstract fun build(): Animation
}

/** Fades from one alpha to another: [IN] from 0 to 1, [OUT] from 1 to 0. */
class AlphaConfig(private val fromAlpha: Float, private val toAlpha: Float) : BaseAnimationConfig() {

    override fun build(): Animation = AlphaAnimation(fromAlpha, toAlpha)

    companion object {
        @JvmField
        val IN = AlphaConfig(0f, 1f)

        @JvmField
        val OUT = AlphaConfig(1f, 0f)
    }
}

/** Grows from (or shrinks to) nothing at the given side; [Direction.IDLE] is full size. */
class ScaleConfig : BaseAnimationConfig() {
    private var from = arrayOf(Direction.IDLE)
    private var to = arrayOf(Direction.IDLE)

    fun from(vararg directions: Direction) = apply { from = arrayOf(*directions) }

    fun to(vararg directions: Direction) = apply { to = arrayOf(*directions) }

    override fun build(): Animation {
        val start = scale(from)
        val end = scale(to)
        val pivot = if (from.any { it != Direction.IDLE }) start else end
        return ScaleAnimation(
            start[0], end[0], start[1], end[1],
            Animation.RELATIVE_TO_SELF, pivot[2], Animation.RELATIVE_TO_SELF, pivot[3]
        )
    }

    /** scaleX, scaleY, pivotX, pivotY for [directions]. */
    private fun scale(directions: Array<Direction>): FloatArray {
        val s = floatArrayOf(1f, 1f, 0.5f, 0.5f)
        for (d in directions) when (d) {
            Direction.LEFT -> { s[0] = 0f; s[2] = 0f }
            Direction.RIGHT -> { s[0] = 0f; s[2] = 1f }
            Direction.TOP -> { s[1] = 0f; s[3] = 0f }
            Direction.BOTTOM -> { s[1] = 0f; s[3] = 1f }
            Direction.CENTER -> { s[0] = 0f; s[1] = 0f }
            Direction.IDLE -> {}
        }
        return s
    }
}

/** Slides in from (or out to) a side by the view's own size; [Direction.IDLE] is in place. */
class TranslationConfig : BaseAnimationConfig() {
    private var from = arrayOf(Direction.IDLE)
    private var to = arrayOf(Direction.IDLE)

    fun from(vararg directions: Direction) = apply { from = arrayOf(*directions) }

    fun to(vararg directions: Direction) = apply { to = arrayOf(*directions) }

    override fun build(): Animation {
        val start = offset(from)
        val end = offset(to)
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, start[0], Animation.RELATIVE_TO_SELF, end[0],
            Animation.RELATIVE_TO_SELF, start[1], Animation.RELATIVE_TO_SELF, end[1]
        )
    }

    private fun offset(directions: Array<Direction>): FloatArray {
        val o = floatArrayOf(0f, 0f)
        for (d in directions) when (d) {
            Direction.LEFT -> o[0] = -1f
            Direction.RIGHT -> o[0] = 1f
            Direction.TOP -> o[1] = -1f
            Direction.BOTTOM -> o[1] = 1f
            Direction.CENTER, Direction.IDLE -> {}
        }
        return o
    }
}
