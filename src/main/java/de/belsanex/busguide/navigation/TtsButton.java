package de.belsanex.busguide.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import de.belsanex.busguide.R;

/**
 * The TtsButton is a subclass of AppCompatImageButton.
 * The purpose of this class is to provide a button that can switch text-to-speech on and off
 */
public class TtsButton extends AppCompatImageButton {

    /**
     * Constructs a new {@code TtsButton}.
     *
     * @param context A {@link Context}.
     */
    public TtsButton(Context context) {
        super(context);
    }

    /**
     * Constructs a new {@code TtsButton}.
     *
     * @param context A {@link Context}.
     * @param attrs   An {@link android.util.AttributeSet}.
     */
    public TtsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructs a new {@code TtsButton}.
     *
     * @param context      A {@link Context}.
     * @param attrs        An {@link android.util.AttributeSet}.
     * @param defStyleAttr The default style.
     */
    public TtsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * change the button image and content description (text-to-speech)
     * depending on whether text-to-speech is enabled
     *
     * @param ttsEnable     whether text-to-speech is enabled
     */
    public void setTTSEnable(boolean ttsEnable) {
        // The description follows the state, so a screen reader announces whether speech is
        // currently on or off.
        setContentDescription(getContext().getString(ttsEnable ? R.string.content_description_button_tts_ein : R.string.content_description_button_tts_aus));

        // The icon is wrapped before tinting so DrawableCompat can apply the tint on all API
        // levels. Both icons end up in the toolbar item color whatever their own color is.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), ttsEnable ? R.drawable.ic_volume_up_white_24dp : R.drawable.ic_volume_off_white_24dp));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.toolbar_item_color_normal));
        setImageDrawable(drawable);
    }
}
