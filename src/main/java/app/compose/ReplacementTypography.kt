/*
 * Holds a fixed set of text styles as one value object that is passed around whole and compared by
 * value. It has five heading slots, six body slots and three button slots.
 */
package app.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

@Immutable
data class ReplacementTypography(val h1: TextStyle,
                                 val h2: TextStyle,
                                 val h3: TextStyle,
                                 val h4: TextStyle,
                                 val h5: TextStyle,
                                 val body1: TextStyle,
                                 val body2: TextStyle,
                                 val body3: TextStyle,
                                 val body4: TextStyle,
                                 val body5: TextStyle,
                                 val body6: TextStyle,
                                 val button1:TextStyle,
                                 val button2:TextStyle,
                                 val button3:TextStyle)
