/*
 * Builds the map screen's top bar on top of AppToolbar. initConfig inflates the map layout and
 * reads the title and branding flag from the AppToolbar styleable attributes. It then looks up the
 * progress bar and three image buttons and sets how each starts out. The other methods act only on
 * those looked-up fields, so they rely on initConfig having run first. The left and right filter
 * buttons share one listener, one icon and one content description.
 */
package de.belsanex.busguide.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public class MapToolbar extends AppToolbar {

  private ProgressBar progressLoading;

  private ImageView filterButton, filterButtonRight, infoButton;

  public MapToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void initConfig(Context context, AttributeSet attrs) {
    inflate(context, R.layout.layout_toolbar_map, this);
    setOrientation(LinearLayout.VERTICAL);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0);
    setTitle(a.getString(R.styleable.AppToolbar_toolbarTitle));

    progressLoading = (ProgressBar) findViewById(R.id.progressLoading);

    filterButton = (ImageView) findViewById(R.id.filterButton);
    filterButtonRight = (ImageView) findViewById(R.id.filterButtonRight);
    infoButton = (ImageView) findViewById(R.id.infoButton);

    // Only the right filter button starts out visible. setBackButton sets the filter buttons back
    // to this state after it calls the parent.
    progressLoading.setVisibility(GONE);
    infoButton.setVisibility(GONE);
    filterButton.setVisibility(GONE);
    filterButtonRight.setVisibility(VISIBLE);

    boolean showBranding = a.getBoolean(R.styleable.AppToolbar_showBrandingLogo, false);
    ImageView brandingImage = (ImageView) findViewById(de.ivanto.bogestra.R.id.image);
    // getIdentifier returns 0 when the app package has no drawable named branding_logo. The logo
    // is shown only when the attribute is true and that resource exists; in every other case the
    // image view is hidden.
    int branding_logo_res_id = context.getResources().getIdentifier("branding_logo", "drawable", context.getPackageName());

    if (showBranding && branding_logo_res_id != 0) {
      brandingImage.setImageResource(branding_logo_res_id);
      brandingImage.setVisibility(VISIBLE);
    } else {
      brandingImage.setVisibility(GONE);
    }

    // Recycle only after both attribute reads, because a recycled TypedArray must not be read.
    a.recycle();
  }

  @Override
  public void setBackButton(OnClickListener listener) {
    super.setBackButton(listener);
    filterButton.setVisibility(GONE);
    filterButtonRight.setVisibility(VISIBLE);
  }

  /**
   * MULTIPLY tinting with the action bar colour turns the white parts of the icon into that colour
   * and keeps the dark parts dark.
   */
  public void setFilterActive(boolean isActive) {
    int drawableResId =
        isActive ? R.drawable.ic_filter_active : R.drawable.ic_filter_inactive;
    Drawable drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), drawableResId));

    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
    DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.map_action_bar_image_color));

    // Both buttons get the same drawable instance, so they always show the same filter state.
    filterButton.setImageDrawable(drawable);
    filterButtonRight.setImageDrawable(drawable);

    String contentDescription = "LINIENFILTER " + (isActive ? "aktiviert" : " nicht aktiviert");
    filterButton.setContentDescription(contentDescription);
    filterButtonRight.setContentDescription(contentDescription);

  }

  public void setInfoButtonClickListener(OnClickListener listener) {
    infoButton.setOnClickListener(listener);
  }

  public void setOnFilterButtonClickListener(OnClickListener listener) {
    filterButton.setOnClickListener(listener);
    filterButtonRight.setOnClickListener(listener);
  }

  public void showProgressLoading(boolean show) {
    progressLoading.setVisibility(show ? VISIBLE : GONE);
  }
}
