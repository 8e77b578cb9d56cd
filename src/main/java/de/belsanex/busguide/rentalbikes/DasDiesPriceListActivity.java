/*
 * Full-screen list of a route's DasDies fares. start() puts the Route into the intent as a
 * serializable extra named "route"; onCreate reads it back, sets up the toolbar back button and a
 * vertical RecyclerView with dividers, and attaches a DasDiesPriceAdapter only when a route is
 * present, otherwise leaving the list empty.
 */
package de.belsanex.busguide.rentalbikes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.routeselection.model.Route;

public class DasDiesPriceListActivity extends Activity {

  public static void start(Context context, Route route) {
    Intent intent = new Intent(context, DasDiesPriceListActivity.class);
    // Route must be Serializable here, because onCreate reads it back with getSerializableExtra
    // under the same key.
    intent.putExtra("route", route);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_price_list);

    AppToolbar toolbar = findViewById(de.ivanto.bogestra.R.id.toolbar);
    toolbar.setBackButton(v -> onBackPressed());

    Route route = (Route) getIntent().getSerializableExtra("route");

    RecyclerView recyclerView = findViewById(de.ivanto.bogestra.R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new DividerItemDecoration(this));

    if (route != null) {
      DasDiesPriceAdapter adapter = new DasDiesPriceAdapter(route.getFaresDasDies());
      recyclerView.setAdapter(adapter);
    }
  }
}
