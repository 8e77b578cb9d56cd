/*
 * A vertical LinearLayout that inflates the navigation map menu and gives access to its
 * location-lock and TTS sound buttons. Every constructor runs initView, which sets each button's
 * selected state from the stored NavigationPreferences, so the buttons show the saved settings
 * when the view appears. Click handling comes from outside through the two listener setters, and
 * the view does not change selection by itself after initView.
 */
package de.belsanex.navigation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import f.a.c.navigation.NavigationPreferences;

import static app.resources2.IdResources.button_location_lock;
import static app.resources2.IdResources.button_tts_sound;
import static app.resources2.LayoutIds.layout_navigation_map_menu;

public class NavigationMenu extends LinearLayout {

    public NavigationMenu(Context context) {
        super(context);
        initView(context);
    }

    public NavigationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavigationMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as root; both button ids must exist in that layout, since the
        // lookups below and in the setters use them directly.
        inflate(context, layout_navigation_map_menu, this);

        setOrientation(VERTICAL);

        // get initial TTS and locationLock states
        final NavigationPreferences navigationPreferences = new NavigationPreferences(context);
        final boolean locationLock = navigationPreferences.getCenterOnMap();
        final boolean sound = navigationPreferences.getSoundEnabled();

        findViewById(button_location_lock).setSelected(locationLock);
        findViewById(button_tts_sound).setSelected(sound);
    }

    /**
     * Only the location button has a selection setter; the sound button's state is set only during
     * construction.
     */
    public void setLocationButtonSelected(boolean selected) {
        findViewById(button_location_lock).setSelected(selected);
    }

    public void setLocationLockButtonListener(OnClickListener listener) {
        findViewById(button_location_lock).setOnClickListener(listener);
    }

    public void setSoundButtonListener(OnClickListener listener) {
        findViewById(button_tts_sound).setOnClickListener(listener);
    }

}
