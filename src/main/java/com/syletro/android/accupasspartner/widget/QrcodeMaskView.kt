/*
 * Draws a QR-scanner mask: a dark fill over the whole view, a scan window inset 15% from each side
 * and topOffset from the top, and white rounded L-shaped brackets at the window's four corners.
 * onMeasure derives maskHeight from the measured width so that the window comes out square, and
 * draw reads that value, so measuring must come before drawing. setHasCameraPermission switches
 * the window between being erased and being tinted translucent white, then requests a redraw.
 */
package com.syletro.android.accupasspartner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.common.AppUtils

class QrcodeMaskView(context: Context, set: AttributeSet) : View(context, set) {

    /**
     * The CLEAR transfer mode sets the covered pixels to transparent whatever the paint colour,
     * which cuts the window out of the dark fill drawn earlier in the same pass.
     */
    private val clearPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFF
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // ARGB value with alpha 0x33, a faint white tint used for the window while permission is
        // absent.
        color = 0x33FFFFFF
    }

    private var hasCameraPermission = false
    private var maskHeight = 0
    private val path: Path = Path()
    private val rect: RectF = RectF()
    private val strokeWidth = AppUtils.dpToPx(context, 5).toFloat()
    private val halfStrokeWidth = strokeWidth / 2
    private val cornerLength = AppUtils.dpToPx(context, 27).toFloat()
    private var topOffset = AppUtils.dpToPx(context, 30).toFloat()

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@QrcodeMaskView.strokeWidth
        strokeJoin = Paint.Join.ROUND
        style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // 设置背景颜色为 #BF000000
        canvas.drawColor(Color.parseColor("#BF000000"))

        // 调整正方形高度和位置，使其顶部距离父 View 顶部 topOffset 的距离
        rect.left = (width * 0.15).toFloat()
        rect.top = topOffset
        rect.right = (width * 0.85).toFloat()
        // Example: width 1000, topOffset 90px and strokeWidth 15px give maskHeight 805, so bottom
        // is 790 and the window is 700 by 700. A shorter view height shrinks the window instead of
        // letting it run past the bottom.
        rect.bottom = maskHeight.coerceAtMost(height).toFloat() - strokeWidth

        // 绘制矩形遮罩区域
        if (hasCameraPermission) {
            canvas.drawRect(rect, clearPaint)
        }else {
            canvas.drawRect(rect, overlayPaint)
        }

        // 绘制四个角的线
        path.reset()
        // Each corner is an open L that starts with its own moveTo. It is pushed out by half the
        // stroke width so that the stroke's inner edge lines up with the window edge instead of
        // covering it.
        path.moveTo(rect.left - halfStrokeWidth, rect.top + cornerLength)
        path.lineTo(rect.left - halfStrokeWidth, rect.top - halfStrokeWidth)
        path.lineTo(rect.left + cornerLength, rect.top - halfStrokeWidth)

        path.moveTo(rect.right - cornerLength, rect.top - halfStrokeWidth)
        path.lineTo(rect.right + halfStrokeWidth, rect.top - halfStrokeWidth)
        path.lineTo(rect.right + halfStrokeWidth, rect.top + cornerLength)

        path.moveTo(rect.left - halfStrokeWidth, rect.bottom - cornerLength)
        path.lineTo(rect.left - halfStrokeWidth, rect.bottom + halfStrokeWidth)
        path.lineTo(rect.left + cornerLength, rect.bottom + halfStrokeWidth)

        path.moveTo(rect.right - cornerLength, rect.bottom + halfStrokeWidth)
        path.lineTo(rect.right + halfStrokeWidth, rect.bottom + halfStrokeWidth)
        path.lineTo(rect.right + halfStrokeWidth, rect.bottom - cornerLength)

        canvas.drawPath(path, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 根据测量宽度计算遮罩高度
        val desiredWidth = measuredWidth
        // Uses the width from super.onMeasure. The 0.7 factor matches the 0.15 to 0.85 horizontal
        // inset in draw, and the extra strokeWidth leaves room below the bottom brackets.
        maskHeight = (desiredWidth * 0.7 + topOffset + strokeWidth).toInt()

        // 视图的宽度和高度
        var width: Int
        // These locals shadow the View's width and height properties, and the UNSPECIFIED mode
        // falls to the else branches.
        var height: Int

        // 根据MeasureSpec模式确定宽度
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        when (widthMode) {
            MeasureSpec.AT_MOST -> width = minOf(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> width = widthSize
            else -> width = desiredWidth
        }

        // 根据MeasureSpec模式确定高度
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.AT_MOST -> height = minOf(maskHeight, heightSize)
            MeasureSpec.EXACTLY -> height = heightSize
            else -> height = maskHeight
        }

        // 设置视图的宽度和高度
        setMeasuredDimension(width, height)
    }

    fun setHasCameraPermission(hasCameraPermission: Boolean) {
        this.hasCameraPermission = hasCameraPermission
        invalidate()
    }
}
