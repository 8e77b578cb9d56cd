/*
 * Vertical toolbar container that inflates its own layout and offers methods to show, hide and set
 * up its title, back arrow, text action button, image button and logos. Each method looks its
 * child view up by id on every call. Construction reads the toolbarTitle and showBrandingLogo XML
 * attributes, and the only constructors take an AttributeSet. After construction the setters and
 * show/hide methods can be called in any order, and each acts only on the current view state.
 */
package de.belsanex.busguide.core.widgets.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;

public class AppToolbar extends LinearLayout {


    /**
     * initConfig runs from inside the constructor, so a subclass that overrides it replaces this
     * whole setup, and the override runs before the subclass's own fields are initialised.
     */
    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context, attrs);
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context, attrs);
    }

    public void hideActionButton() {
        findViewById(R.id.actionButton).setVisibility(GONE);
    }

    public void hideBackButton() {
        // Setting a null navigation icon removes the navigation button from the Toolbar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.widgetToolbar);
        //noinspection ConstantConditions
        toolbar.setNavigationIcon(null);
    }

    /**
     * Hides both the left and the right logo image views.
     */
    public void hideBrandingLogo() {
        findViewById(R.id.image).setVisibility(GONE);

        findViewById(R.id.imageRight).setVisibility(GONE);
    }

    public void hideImageButton() {
        findViewById(R.id.imageButton).setVisibility(GONE);
    }

    /**
     * Only the right-hand logo is touched, and a layout without that view is tolerated.
     */
    public void hideLogo() {
        ImageView rightImage = (ImageView) findViewById(R.id.imageRight);
        if (rightImage == null)
            return;
        rightImage.setVisibility(GONE);

    }

    public void initConfig(Context context, AttributeSet attrs) {
        // The layout is inflated with this view as its parent, so the later findViewById calls
        // look inside it.
        inflate(context, R.layout.layout_toolbar_main, this);

        setOrientation(LinearLayout.VERTICAL);


        // get attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0);
        ((TextView)findViewById(R.id.title)).setText(a.getString(R.styleable.AppToolbar_toolbarTitle));
        // The branding logo stays hidden unless the XML attribute asks for it.
        boolean showBrandingLogo = a.getBoolean(R.styleable.AppToolbar_showBrandingLogo, false);
        // The TypedArray is recycled once every attribute has been read, and no value from it is
        // used after this line.
        a.recycle();

        ImageView logo = (ImageView) findViewById(R.id.image);
        // Looks the logo up by resource name at run time; getIdentifier returns 0 when the package
        // has no drawable called branding_logo, and the logo is then hidden even if requested.
        int drawableLogoId = context.getResources()
                .getIdentifier("branding_logo", "drawable", context.getPackageName());
        if (showBrandingLogo && drawableLogoId != 0) {
            logo.setImageResource(drawableLogoId);
            logo.setVisibility(VISIBLE);
        } else
            logo.setVisibility(GONE);
    }

    /**
     * Shows the text button and sets its label and click handler in one call.
     */
    public void setActionButton(String buttonText, OnClickListener listener) {
        Button button = (Button) findViewById(R.id.actionButton);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    public void setActionButton(String buttonText) {
        Button button = (Button) findViewById(R.id.actionButton);
        button.setVisibility(VISIBLE);
        button.setText(buttonText);
    }

    /**
     * Only replaces the click handler; visibility and label stay as they are.
     */
    public void setActionButton(OnClickListener listener) {
        Button button = (Button) findViewById(R.id.actionButton);
        button.setOnClickListener(listener);
    }

    public void setBackButton(OnClickListener listener) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.widgetToolbar);
        // The back arrow is tinted with the toolbar item colour before it becomes the navigation
        // icon.
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_back));
        DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), R.color.toolbar_item_color_normal));
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(R.string.content_description_navigation_back);
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        // A null title leaves the current text unchanged instead of clearing it.
        if (titleView != null && title != null)
            titleView.setText(title);
    }

    public void showActionButton() {
        findViewById(R.id.actionButton).setVisibility(VISIBLE);
    }


    /**
     * Swaps the text action button for an image button, tinted with the action bar image button
     * colour.
     */
    public void showImageActionButton(int imageResource, String contentDescription, OnClickListener listener) {
        /* Hide action button and show image */
        Button button = (Button) findViewById(R.id.actionButton);
        button.setVisibility(GONE);
        ImageView imageButton = (ImageView) findViewById(R.id.imageButton);
        imageButton.setVisibility(VISIBLE);
        imageButton.setImageResource(imageResource);
        imageButton.setOnClickListener(listener);
        imageButton.setContentDescription(contentDescription);
        imageButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.action_bar_image_button));
    }

    public void showImageButton() {
        findViewById(R.id.imageButton).setVisibility(VISIBLE);
    }

}
