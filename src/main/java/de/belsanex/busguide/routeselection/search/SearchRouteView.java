/*
 * A vertical compound layout for the route search form. The constructors inflate the start,
 * destination and date buttons plus the wrapper views that receive clicks, and mark which station
 * button is the start. setViewDelegate hands the buttons to a delegate and sends every click
 * (date, start, destination, search, swap) to it, so all behaviour lives in the delegate. Until
 * setViewDelegate is called, the click areas do nothing.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;

public class SearchRouteView extends LinearLayout {

	private StationSelectionButton startStationButton;
	private StationSelectionButton destinationStationButton;
	private DateSelectionButton dateButton;

	/**
	 * Click listeners go on these wrapper views, not on the display buttons held above.
	 */
	View btnDate;
	View btnStart;
	View btnDestination;

	public SearchRouteView(Context context) {
		super(context);
		initConfig(context);
	}

	public SearchRouteView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initConfig(context);
	}

	public SearchRouteView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initConfig(context);
	}

	private void initConfig(Context context) {
		// Passing this as the root attaches the layout's children directly to this LinearLayout,
		// which is why the findViewById calls below work.
		inflate(context, R.layout.layout_search_route, this );
		setOrientation(LinearLayout.VERTICAL);

		dateButton = findViewById(R.id.dateButton);

		startStationButton = findViewById(R.id.startStationButton);
		// The start flag is what tells the two otherwise identical station buttons apart.
		startStationButton.setStart(true);

		destinationStationButton = findViewById(R.id.destinationStationButton);
		destinationStationButton.setStart(false);

		btnDate = findViewById(R.id.btn_date);
		btnStart = findViewById(R.id.btn_start);
		btnDestination = findViewById(R.id.btn_destination);
	}

	public void setViewDelegate(final SearchRouteViewDelegate delegate) {
		// The delegate sets up the buttons before any listener is attached, so their initial state
		// is in place before a click can arrive.
		delegate.initStationSelectionButtons(startStationButton,
				destinationStationButton,
			dateButton);

		btnDate.setOnClickListener( view -> {
				delegate.onSelectDateButtonClicked();
		});

		btnStart.setOnClickListener( view -> {
				delegate.onStartStationButtonClicked();
		});

		btnDestination.setOnClickListener( view -> {
				delegate.onDestinationStationButtonClicked();
		});

		findViewById(R.id.searchRouteButton).setOnClickListener( view -> {
			// Stations are read when the click happens, so the search uses the current selection,
			// including any swap made earlier.
			delegate.onSearchRouteButtonClicked(startStationButton.getStation(),
					destinationStationButton.getStation());
		});

		ImageView swapButton = findViewById(R.id.swapDestinationsButton);
		swapButton.setOnClickListener( view -> {
				// The button objects themselves are passed so the delegate can exchange their
				// stations in place.
				delegate.onSwapButtonClicked(startStationButton, destinationStationButton);
		});

		// The tint comes from a color state list, so the swap icon's color follows the view's
		// state.
		ImageViewCompat.setImageTintList(swapButton,
				ContextCompat.getColorStateList(getContext(), R.color.swap_button_selector));
	}

	public interface SearchRouteViewDelegate {

		void initStationSelectionButtons(
				StationSelectionButton startStationButton,
				StationSelectionButton destinationStationButton,
				DateSelectionButton dateButton);

		void onStartStationButtonClicked();

		void onDestinationStationButtonClicked();

		void onSwapButtonClicked(StationSelectionButton startStationButton,
				StationSelectionButton destinationStationButton);

		void onSearchRouteButtonClicked(Station start, Station destination);

		void onSelectDateButtonClicked();
	}
}
