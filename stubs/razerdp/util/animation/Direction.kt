// Stand-in for BasePopup's Direction (razerdp.util.animation): written from the app's callers.
package razerdp.util.animation

/** A side of the view an animation starts from or ends at; [IDLE] is the view at rest. */
enum class Direction {
    IDLE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
