/*
 * A ConstraintLayout that rounds its corners and can stroke a border along the rounded edge. The
 * radius comes from the cornerRadiusPx attribute or setCornerRadiusPx, or, when cornerRadiusRatio
 * is non-negative, from the view's size each time it changes. The shared roundPath is rebuilt on
 * each size or radius change and is stroked after the children draw, while clipping is left to
 * RoundOutlineProvider.
 */
package com.syletro.android.accupasspartner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.R
import ui.RoundOutlineProvider
import kotlin.math.max
import kotlin.math.min

open class RoundConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var cornerRadiusRatio =-1f
    var cornerRadius: Float = 0f
    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var borderWidth: Float = 0f

    private val roundPath = Path()
    private val bounds = Rect()
    private val borderPaint: Paint = Paint().apply {
        style= Paint.Style.STROKE
        isAntiAlias = true
    }



    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout, defStyle, 0).apply {
            cornerRadius = getDimensionPixelSize(R.styleable.RoundConstraintLayout_cornerRadiusPx, 0).toFloat()
            cornerRadiusRatio = getFraction(R.styleable.RoundConstraintLayout_cornerRadiusRatio, 1, 1, -1f)
            // A border colour of 0 is the default and makes dispatchDraw skip the border, as a
            // zero width also does.
            this@RoundConstraintLayout.borderColor = getColor(R.styleable.RoundConstraintLayout_borderColor, borderColor)
            this@RoundConstraintLayout.borderWidth = getDimension(R.styleable.RoundConstraintLayout_borderWidth, borderWidth)
            recycle()
        }
        outlineProvider = RoundOutlineProvider(this)
        clipToOutline = true
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // The border is drawn after the children so it sits on top of them. The stroke is centred
        // on the view bounds, so half of its width lies outside them.
        super.dispatchDraw(canvas)
        val borderColor = borderColor
        if (borderColor != 0 && borderWidth != 0f) {
            borderPaint.let {
                it.color = borderColor
                it.strokeWidth = borderWidth
                canvas.drawPath(roundPath, it)
            }
        }
    }

    final override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        bounds.set(0, 0, newWidth, newHeight)
        if(cornerRadiusRatio>=0){
            // Example: a 200 by 100 view with ratio 1 gets radius 50, which fully rounds the short
            // ends. If one side measures 0, the other side is used instead.
            cornerRadius = (if(measuredWidth>0 && measuredHeight>0) min(measuredWidth,measuredHeight) else max(measuredWidth, measuredHeight))*cornerRadiusRatio/2
        }
        // The border path is rebuilt here and when setCornerRadiusPx changes the radius.
        roundPath.apply {
            reset()
            addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }
    }

    fun setBorderWidth(@DimenRes resId: Int?) {
        // null resets the width to 0, which turns the border off.
        borderWidth = if (resId != null) {
            resources.getDimension(resId)
        } else {
            0f
        }
        invalidate()
    }

    fun setCornerRadiusPx(cornerRadiusPx: Float) {
        if (cornerRadius != cornerRadiusPx) {
            this.cornerRadius = cornerRadiusPx
            roundPath.apply { reset(); addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW); close() }
            // With a non-negative cornerRadiusRatio, the next onSizeChanged replaces this radius.
            // invalidateOutline makes the outline provider get queried again for the new shape.
            invalidateOutline()
            invalidate()
        }
    }

    fun setBorderColorResource(@ColorRes colorResId: Int) {
        this.borderColor = ContextCompat.getColor(context, colorResId)
    }
}
