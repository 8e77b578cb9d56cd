/*
 * Builds the header of quick actions above a station list from a layout and forwards each button
 * tap to the listener given at construction. The owner sets the subtitle, and can show or hide it,
 * afterwards.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;

public class SelectStationListHeader extends LinearLayout
{

	private final OnSearchHeaderClickListener listener;

	public SelectStationListHeader( Context context, OnSearchHeaderClickListener listener )
	{
		super( context );

		// Must be assigned before initConfig, whose click handlers read this field.
		this.listener = listener;

		initConfig( context );
	}


	private void initConfig( Context context )
	{
		// The layout is inflated into this view itself, so the findViewById calls below search its
		// children.
		LinearLayout.inflate( context, R.layout.layout_header_select_station, this );
		setOrientation( VERTICAL );
		findViewById( de.ivanto.bogestra.R.id.searchButton ).setOnClickListener( v -> listener.onSearchClicked() );
		findViewById( R.id.infoButton ).setOnClickListener( v -> listener.onCurrentLocationInfoClicked() );
		findViewById( R.id.currentLocationButton ).setOnClickListener( v -> listener.onCurrentLocationClicked() );
		findViewById( R.id.mapButton ).setOnClickListener( v -> listener.onMapClicked() );
		// The map button's container is always made visible here.
		findViewById( R.id.mapButtonLayout ).setVisibility( View.VISIBLE );
	}


	public void setSubTitle( String title )
	{
		TextView subTitle = findViewById( R.id.subTitle );
		subTitle.setText( title );
		// The spoken description is the title with the cd_title text appended directly, with no
		// separator added.
		subTitle.setContentDescription( title + getContext().getString( R.string.cd_title ) );
	}


	public void setSubTitleVisibility( boolean visible )
	{
		findViewById( R.id.subTitle ).setVisibility( visible ? VISIBLE : GONE );
	}


	public interface OnSearchHeaderClickListener
	{
		void onCurrentLocationClicked();


		void onCurrentLocationInfoClicked();


		void onMapClicked();


		void onSearchClicked();
	}
}
