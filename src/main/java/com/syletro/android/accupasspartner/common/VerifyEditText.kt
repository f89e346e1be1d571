/*
 * Six-digit numeric code input that hides the normal EditText text and draws its own cells: an
 * underline for each cell, each typed digit centred over its cell, and a vertical cursor.
 * onMeasure sizes the cells from the measured width. onDraw paints from the current text length
 * and the verifyPassed flag. onTextChanged passes the full code to the setOnComplete callback once
 * six digits are in. A caller that checks the code can call setVerifyStatus(false) to turn the
 * filled underlines to the error colour, and deleting a digit resets the flag.
 */
package com.syletro.android.accupasspartner.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.syletro.android.accupasspartner.R
import app.common.AppUtils

/**
 * 验证码输入框
 */
class VerifyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Sets both the length of the input filter and the number of cells drawn; onTextChanged treats
     * reaching this length as completion.
     */
    val maxLength = 6
    private var cursorHidden: Boolean = false
    private var onCompleteListener: ((String) -> Unit)? = null

    private val textBounds = Rect()
    /**
     * Placeholder until onMeasure recomputes it from the real width.
     */
    private var cellWidth: Float = AppUtils.dpToPx(context, 48).toFloat()

    init {
        AppUtils.dpToPx(context, 48)
    }

    /**
     * onMeasure raises any smaller measured height to this value.
     */
    private var minViewHeight: Int = AppUtils.dpToPx(context, 60)
    private val cellGap: Float = AppUtils.dpToPx(context, 8).toFloat()
    private val delayMillis: Long = 700

    private var linePaint = Paint()
    private var cursorPaint = Paint()
    private var textPaint = Paint()
    /**
     * Bound to the constructing thread's Looper; the !! throws if the view is built on a thread
     * without one.
     */
    private val uiHandler = Handler(Looper.myLooper()!!)
    /**
     * False only after setVerifyStatus(false); onTextChanged sets it back to true whenever the
     * length drops below maxLength.
     */
    private var verifyPassed = true

    init {
        // Returning false from onCreateActionMode stops the selection action mode, so no copy or
        // paste menu appears; long-click is turned off as well.
        customSelectionActionModeCallback = SelectionCallback()
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        isLongClickable = false
        setMaxLength(maxLength)

        setBackgroundColor(Color.TRANSPARENT)

        linePaint.color = resources.getColor(R.color.normal)
        linePaint.strokeWidth = AppUtils.dpToPx(context, 1).toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.isAntiAlias = true

        textPaint.textSize = AppUtils.dpToPx(context, 36).toFloat()
        textPaint.color = Color.BLACK
        textPaint.isFakeBoldText = true
        textPaint.isAntiAlias = true

        cursorPaint.strokeWidth = AppUtils.dpToPx(context, 1).toFloat()
        cursorPaint.color = ContextCompat.getColor(context, R.color.colorAccent)
        cursorPaint.strokeCap = Paint.Cap.ROUND
        cursorPaint.isAntiAlias = true
    }

    private fun setMaxLength(maxLength: Int) {
        // A negative length installs an empty filter array, which means no limit.
        filters = if (maxLength >= 0) {
            arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            arrayOfNulls(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so that focus is requested after attachment has finished rather than during it.
        uiHandler.post {
            requestFocus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a focus request that is still pending, so it cannot run after the view leaves the
        // window.
        uiHandler.removeCallbacksAndMessages(null)
    }

    private inner class SelectionCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }

    override fun onDraw(canvas: Canvas) {
        // A text size of zero keeps the base EditText from visibly drawing the digits; they are
        // painted by hand below with textPaint.
        setTextSize(0f)
        super.onDraw(canvas)

        val context = context
        val textLength = editableText.length

        var startX: Float
        var endX = 0f

        // Draw the lines
        for (i in 0 until maxLength) {
            // Cells are cellWidth wide with cellGap between them; for example, cellWidth 50 and
            // gap 6 give spans 0 to 50, 56 to 106 and 112 to 162 for i = 0, 1 and 2.
            startX = endX + getCellOffset(i)
            endX = cellWidth * (i + 1) + getCellOffset(i) * i

            // Unfocused and empty: every underline is thin and grey.
            if (!isFocused && textLength == 0) {
                linePaint.color = Color.parseColor("#DBDBDB")
                linePaint.strokeWidth = AppUtils.dpToPx(context, 1).toFloat()
            } else {
                // The cell at index textLength, the next one to fill, gets a thick accent line;
                // when textLength equals maxLength no cell matches, so no line is thick.
                if ((i == 0 && textLength == 0) || (i < maxLength && i == textLength)) {
                    linePaint.color = ContextCompat.getColor(context, R.color.colorAccent)
                    linePaint.strokeWidth = AppUtils.dpToPx(context, 3).toFloat()
                } else if (i > textLength) {
                    linePaint.color = Color.parseColor("#DBDBDB")
                    linePaint.strokeWidth = AppUtils.dpToPx(context, 1).toFloat()
                } else {
                    // Cells already filled show the accent colour, or the error colour after
                    // setVerifyStatus(false).
                    linePaint.color = if (verifyPassed) {
                        ContextCompat.getColor(context, R.color.colorAccent)
                    } else {
                        ContextCompat.getColor(context, R.color.error_color)
                    }
                    linePaint.strokeWidth = AppUtils.dpToPx(context, 1).toFloat()
                }
            }

            // Underlines sit at 90% of the height.
            canvas.drawLine(startX, height * 0.9f, endX, height * 0.9f, linePaint)
        }

        // Draw the text
        for (i in 0 until textLength) {
            val text = editableText[i].toString()
            textPaint.getTextBounds(text, 0, 1, textBounds)

            // (gap + cellWidth) * i is the start of cell i, since cell 0 has no gap before it.
            // Adding half a cell and subtracting the glyph's centre offset centres the digit; with
            // cellWidth 50 and gap 6, digit 2 centres at 112 + 25 = 137.
            val x = (getCellOffset(i) + cellWidth) * i + cellWidth / 2 - textBounds.centerX()
            // The baseline sits cellGap above 85% of the height, which keeps digits clear of the
            // underline at 90%.
            val y = height * 0.85f - cellGap
            canvas.drawText(text, x, y, textPaint)
        }

        // Draw the cursor
        if (isFocused && !cursorHidden) {
            // Clamped so that a full field keeps the cursor in the last cell instead of past the
            // end.
            val cursorPosition = Math.min(textLength, maxLength - 1)
            var cursorX = (getCellOffset(cursorPosition) + cellWidth) * cursorPosition + cellWidth / 2

            // With every cell full, the cursor moves to the right of the last digit, half its
            // glyph width plus 4dp past the cell centre.
            if (textLength == maxLength) {
                val text = editableText[textLength - 1].toString()
                textPaint.getTextBounds(text, 0, 1, textBounds)
                cursorX += textBounds.width() / 2 + AppUtils.dpToPx(getContext(), 4)
            }

            canvas.drawLine(cursorX, height * 0.25f, cursorX, height * 0.75f, cursorPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        var height = measuredHeight
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Splits the measured width into maxLength cells after removing maxLength - 1 gaps; for
        // example, 330px wide with 6px gaps gives (330 - 30) / 6 = 50px cells.
        cellWidth = (width - cellGap * (maxLength - 1)) / maxLength

        if (height < minViewHeight) {
            height = minViewHeight
        }

        width = View.MeasureSpec.makeMeasureSpec(width, widthMode)
        height = View.MeasureSpec.makeMeasureSpec(height, heightMode)
        setMeasuredDimension(width, height)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Fires each time a change leaves the text at exactly maxLength characters.
        if (editableText.length == maxLength) {
            onCompleteListener?.invoke(editableText.toString())
        } else {
            // Any shorter text clears the error state, so filled underlines go back to the accent
            // colour.
            verifyPassed = true
        }
    }

    /**
     * Meant to be called after the completed code is checked; invalidate repaints the underlines
     * with the new state.
     */
    fun setVerifyStatus(status: Boolean) {
        verifyPassed = status
        invalidate()
    }

    /**
     * Gap before cell i; there is none before the first cell.
     */
    private fun getCellOffset(i: Int): Float {
        return if (i == 0) 0f else cellGap
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    fun setOnComplete(callback: (String) -> Unit) {
        onCompleteListener = callback
    }

}
