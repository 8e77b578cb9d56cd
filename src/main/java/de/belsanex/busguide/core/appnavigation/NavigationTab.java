package de.belsanex.busguide.core.appnavigation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.TabFragment;

import timber.log.Timber;

/**
 * Hold the layout and information of a tab
 *
 */
public class NavigationTab extends LinearLayout {
    private int drawable;
    private String id;
    private NavigationTabListener listener;
    private String text;
    private TextView textView;
    private ImageView imageView;

    /**
     * Creates a new tab
     *
     * @param context  the context
     * @param id       the id of the tab
     * @param text     the text to display on the tab
     * @param drawable the drawable to display on the tab
     * @param clss     the fragment on the activity which should be displayed
     * @param listener the tab listener which is triggered when the tab is clicked
     */
    public NavigationTab(Context context, String id, String text, int drawable,
                         Class<? extends TabFragment> clss, NavigationTabListener.OnNavigationTabClickListener listener) {
        super(context);
        this.text = text;
        this.id = id;
        this.drawable = drawable;
        // The listener holds the fragment class to open; clicks are forwarded to the given click
        // listener.
        this.listener = new NavigationTabListener(clss);
        this.listener.setOnNavigationTabClickListener(listener);
        initConfig(context, text, drawable);
        // The selection prefix and the text are joined with no separator added.
        setContentDescription(getContext().getString(R.string.cd_selection) + text);
    }

    /**
     * The XML constructors build no layout and leave id, text and the views unset; only the first
     * constructor calls initConfig.
     */
    public NavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initConfig(Context context, String text, int drawable) {
        NavigationTab.inflate(context, R.layout.layout_navigation_tab, this);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        textView = findViewById(R.id.textView);
        textView.setText(text);

        try {
            imageView = findViewById(R.id.imageView);
            // A drawable of 0 means no icon and no tint.
            if (drawable != 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable));
                ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(context, R.color.navbar_color_selector));
            }
        } catch (Throwable throwable) {
            Timber.e(throwable, "init tab " + text + ", drawable " + drawable);
        }

        // Every tab starts unselected.
        setResource(false);
    }

    private void setResource(boolean selected) {
        // Selection is shown through the enabled state of icon and text.
        imageView.setEnabled(selected);

        textView.setEnabled(selected);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || NavigationTab.class != object.getClass()) {
            return false;
        } else {
            NavigationTab that = (NavigationTab) object;
            // Tabs are equal when their ids match, whatever their text or drawable.
            return id.equals(that.id);
        }
    }

    /**
     * Returns the drawable id which is used on the tab
     *
     * @return returns the drawable
     */
    public int getDrawable() {
        return drawable;
    }

    /**
     * Returns the tab listener
     *
     * @return the listener
     */
    public NavigationTabListener getTabListener() {
        return listener;
    }

    public TabFragmentContainer getTabFragmentContainer() {
        return listener.getFragmentContainer();
    }

    /**
     * return the id of the tab
     *
     * @return the id
     */
    public String getTabId() {
        return id;
    }

    /**
     * Returns the text which is displayed on the tab
     *
     * @return the text
     */
    public String getText() {
        return text;
    }

    public void onClicked(NavigationTab navigationTab) {
        // Every tab receives the clicked tab, and only the one with an equal id shows as selected.
        setResource(this.equals(navigationTab));
    }

    public void setRouteActive(boolean active) {
    }
}
