/*
 * Fills the fare row holder's title, unit, adult price, child price and arrow fields with views
 * looked up by ID in the row. Each lookup is required, so a layout lacking one of these IDs fails
 * when the holder is built. Unbind releases all five references.
 */
package de.belsanex.busguide.routeselection.fare;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FareListAdapter$Item_ViewBinding implements Unbinder
{
   private FareListAdapter.Item target;

   public FareListAdapter$Item_ViewBinding(FareListAdapter.Item target, View source)
   {
      this.target = target;

      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.unit = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.unit, "field 'unit'", TextView.class);
      target.adultPrice = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.adult_price, "field 'adultPrice'", TextView.class);
      target.childPrice = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.child_price, "field 'childPrice'", TextView.class);
      target.arrow = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.arrow, "field 'arrow'");
   }

   @Override
   public void unbind()
   {
      FareListAdapter.Item target = this.target;
      // Unbind works only once; a repeat call throws because the target was already cleared.
      if (target == null)
      {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.title = null;
      target.unit = null;
      target.adultPrice = null;
      target.childPrice = null;
      target.arrow = null;
   }
}
