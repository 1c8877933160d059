/*
 * Loads drawables by resource id, either plain or tinted with a colour, or renders one into a
 * bitmap. The tinting overload and getBitmap both start from the plain getDrawable. The tinting
 * overload then sets an SRC_IN colour filter, and getBitmap draws onto an ARGB_8888 canvas sized
 * to the drawable's intrinsic size.
 */
package weltalin.com.sa.circle.mvvm.view.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

import androidx.core.content.ContextCompat

object VectorDrawableUtils {
    fun getDrawable(
        context: Context,
        drawableResId: Int
    ): Drawable? {
        return ContextCompat.getDrawable(context, drawableResId)
    }

    fun getDrawable(
        context: Context,
        drawableResId: Int,
        colorFilter: Int
    ): Drawable? {
        val drawable = getDrawable(
            context,
            drawableResId
        )
        // From API 29, BlendModeColorFilter is used, and older devices use PorterDuff. SRC_IN in
        // either case keeps the drawable's shape and alpha but paints it in colorFilter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable!!.colorFilter = BlendModeColorFilter(colorFilter, BlendMode.SRC_IN)
        } else {
            drawable!!.setColorFilter(colorFilter, PorterDuff.Mode.SRC_IN)
        }
        return drawable
    }

    fun getBitmap(
        context: Context,
        drawableId: Int
    ): Bitmap {
        val drawable = getDrawable(
            context,
            drawableId
        )
        // The bitmap takes the drawable's intrinsic width and height, and setBounds covers the
        // whole canvas so the drawing fills it.
        val bitmap =
            Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
