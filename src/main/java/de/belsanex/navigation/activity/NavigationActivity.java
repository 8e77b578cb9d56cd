/*
 * Hosts the navigation screen. On creation it reads track points, a color and an optional title
 * from the launching intent's extras. It builds a NavigationFragment from them and adds it to the
 * layout container. Without extras it shows an error toast and closes instead. Pressing back asks
 * for confirmation, and on "yes" stops the fragment's navigation before finishing.
 */
package de.belsanex.navigation.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import app.resources2.IdResources;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.NavigationFragment;
import de.belsanex.navigation.fragment.c.ReroutingProvider;

import java.util.ArrayList;

public class NavigationActivity extends AppCompatActivity implements ReroutingProvider {

    private NavigationFragment navigationFragment;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(StringResources.dialog_title_end_navigation)
                .setPositiveButton(StringResources.dialog_button_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The fragment is only assigned when onCreate found extras, so this check
                        // covers the path where the activity finished early.
                        if (navigationFragment != null) {
                            navigationFragment.stopNavigationAndClose();
                        }
                        NavigationActivity.this.finish();
                    }
                })
                .setNegativeButton(StringResources.dialog_button_no, new DialogInterface.OnClickListener() {
                    // Does nothing, so the dialog is only dismissed and navigation carries on.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_navigation);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Toast.makeText(this, StringResources.title_error_no_data, Toast.LENGTH_SHORT).show();
            finish();
            // Without this return the code below would dereference the null extras.
            return;
        }
        // The tile address is a template with three integer placeholders. This activity, which
        // implements ReroutingProvider, is also handed to the fragment.
        navigationFragment = NavigationFragment.newInstance(extras.getParcelableArrayList("TRACK_POINTS"), extras.getString("COLOR"), "https://tile.thunderforest.com/transport/%d/%d/%d@2x.png?apikey=YOUR_API_KEY", this);
        getSupportFragmentManager().beginTransaction().add(IdResources.container, navigationFragment).commit();
        ActionBar supportActionBar = getSupportActionBar();
        // The title is only changed when an action bar exists and the caller supplied a TITLE
        // extra; otherwise the default title stays.
        if (supportActionBar != null && extras.containsKey("TITLE")) {
            supportActionBar.setTitle(extras.getString("TITLE"));
        }
    }

    @Override
    public ArrayList<TrackPoint> getReroutingTrackPoints(Location location) {
        return null;
    }
}
