/*
 * AppToolbar variant that inflates an image-toolbar layout and adds a clickable image view set up
 * from XML. It overrides initConfig, which the AppToolbar constructors call, so the parent's setup
 * never runs for this class. The title, logo and image are read from the ImageToolbar attribute
 * set instead. It also points hideImageButton at that image view.
 */
package de.belsanex.busguide.core.widgets.topbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.ivanto.bogestra.R;

public class ImageToolbar extends AppToolbar {
    public ImageToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Hides this layout's image view rather than the parent's image button.
     */
    public void hideImageButton() {
        findViewById(R.id.imageView).setVisibility(GONE);
    }


    public void initConfig(Context context, AttributeSet attrs) {
        inflate(context, de.belsanex.busguide.R.layout.layout_toolbar_image, this);

        setOrientation(LinearLayout.VERTICAL);


        // get attributes
        TypedArray a = context.obtainStyledAttributes(attrs, de.belsanex.busguide.R.styleable.ImageToolbar, 0, 0);

        // Same run-time lookup of a drawable named branding_logo as in AppToolbar; if none exists,
        // the logo is hidden.
        boolean showBrandingLogo = a.getBoolean(de.belsanex.busguide.R.styleable.ImageToolbar_logo, false);
        ImageView logo = (ImageView) findViewById(R.id.image);
        int drawableLogoId = context.getResources()
                .getIdentifier("branding_logo", "drawable", context.getPackageName());
        if (showBrandingLogo && drawableLogoId != 0) {
            logo.setImageResource(drawableLogoId);
            logo.setVisibility(VISIBLE);
        } else
            logo.setVisibility(GONE);

        // Goes through setTitle, so a missing title attribute leaves the layout's own text in
        // place.
        setTitle(a.getString(de.belsanex.busguide.R.styleable.ImageToolbar_toolbarTitle));

        ImageView image = (ImageView) findViewById(R.id.imageView);
        // A missing image attribute leaves the view without a drawable; the TypedArray is recycled
        // only after this last read.
        image.setImageDrawable(a.getDrawable(de.belsanex.busguide.R.styleable.ImageToolbar_image));
        a.recycle();
    }

    public void setOnImageButtonClickListener(OnClickListener listener) {
        View button = findViewById(R.id.imageView);
        button.setOnClickListener(listener);
    }
}
