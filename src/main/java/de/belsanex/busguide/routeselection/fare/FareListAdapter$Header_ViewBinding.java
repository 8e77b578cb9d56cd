/*
 * Fills the fare list header holder's title, filter label and filter button fields with views
 * looked up by ID in the row, and nulls them again on unbind.
 */
package de.belsanex.busguide.routeselection.fare;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FareListAdapter$Header_ViewBinding implements Unbinder
{
   private FareListAdapter.Header target;

   public FareListAdapter$Header_ViewBinding(FareListAdapter.Header target, View source)
   {
      this.target = target;

      target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.filterTitle = Utils.findRequiredView(source, de.belsanex.busguide.R.id.filterTitle, "field 'filterTitle'");
      target.filterButton = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.filterButton, "field 'filterButton'", TextView.class);
   }

   @Override
   public void unbind()
   {
      FareListAdapter.Header target = this.target;
      if (target == null)
      {
         // Unbind works only once; a second call throws instead of clearing again.
         throw new IllegalStateException("Bindings already cleared.");
      }
      // The target is dropped first, so any later unbind sees the cleared state.
      this.target = null;

      target.title = null;
      target.filterTitle = null;
      target.filterButton = null;
   }
}
