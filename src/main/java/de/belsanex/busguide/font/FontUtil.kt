package de.belsanex.busguide.font

import android.content.Context
import android.graphics.Typeface
import de.belsanex.busguide.Features

/**
 * The typeface for a font file in the assets folder (Features.CUSTOM_FONT names them); the system's default one
 * while custom fonts are switched off or no file is named.
 */
fun Context.getTypeface(fontFile: String): Typeface =
    if (Features.CUSTOM_FONT.isEnabled && fontFile.isNotEmpty()) Typeface.createFromAsset(assets, fontFile)
    else Typeface.DEFAULT
