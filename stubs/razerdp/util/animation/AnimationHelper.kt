// Stand-in for BasePopup's AnimationHelper (razerdp.util.animation): a small working replacement written from the app's callers.
package razerdp.util.animation

import android.view.animation.Animation
import android.view.animation.AnimationSet

/** Builds a popup's show or dismiss animation from alpha, scale and translation parts. */
object AnimationHelper {
    @JvmStatic
    fun asAnimation(): AnimationBuilder = AnimationBuilder()

    class AnimationBuilder internal constructor() {
        private val configs = ArrayList<BaseAnimationConfig>()

        fun withAlpha(config: AlphaConfig) = apply { configs.add(config) }

        fun withScale(config: ScaleConfig) = apply { configs.add(config) }

        fun withTranslation(config: TranslationConfig) = apply { configs.add(config) }

        fun toShow(): Animation = build()

        fun toDismiss(): Animation = build()

        private fun build(): Animation = AnimationSet(false).apply {
            configs.forEach { addAnimation(it.build()) }
            duration = 300
        }
    }
}
