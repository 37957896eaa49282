// Stand-in for CameraX's PreviewView (androidx.camera.view): the view that shows a camera preview.
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/** The area a camera preview is shown in (black until a preview is attached). */
open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundColor(Color.BLACK)
    }
}
