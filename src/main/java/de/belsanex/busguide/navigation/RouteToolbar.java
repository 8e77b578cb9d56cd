package de.belsanex.busguide.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

/**
 * The toolbar of the active route: the app toolbar with a button that switches the spoken
 * announcements on and off.
 */
public class RouteToolbar extends AppToolbar {

    public RouteToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the route layout in place of the plain toolbar's; the title comes from the same
     * attribute.
     */
    @Override
    public void initConfig(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_toolbar_route, this);
        setOrientation(LinearLayout.VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0);
        ((TextView) findViewById(R.id.title)).setText(a.getString(R.styleable.AppToolbar_toolbarTitle));
        a.recycle();
    }

    public void setTTSEnable(boolean ttsEnable) {
        ((TtsButton) findViewById(R.id.ttsButton)).setTTSEnable(ttsEnable);
    }

    public void setOnTtsButtonClickListener(OnClickListener listener) {
        findViewById(R.id.ttsButton).setOnClickListener(listener);
    }
}
