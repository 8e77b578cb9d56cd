/*
 * Shows a focusable popup, centered on screen, describing one mobility map object: its name, logo,
 * the stations attached to it and its links. Three buttons hand a station built from the object to
 * ActionSheetClickListener as start, intermediate or destination, closing the popup first.
 * Attached stations arrive through an Rx subscription started during construction and disposed
 * when the popup is dismissed. show() then reports the measured popup height to the caller once
 * layout has run.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class MobilStationPopupWindow extends PopupWindow {

  private MapObject mapObject;
  private MapFragment mapFragment;
  private MarkerImageLoader imageLoader;
  private AvailabilityRepository availabilityRepository;

  private MobilStationAdapter adapter;
  private final MobilStationAdapter.Listener listener;
  /**
   * Starts as an empty disposable so dismiss can dispose it even if init never subscribed.
   */
  private Disposable disposable = Disposables.empty();

  private final TripPresenter tripPresenter;

  public MobilStationPopupWindow(
      Context context,
      MapObject mapObject,
      MapFragment mapFragment,
      AvailabilityRepository availabilityRepository,
      MobilStationAdapter.Listener listener,
      TripPresenter tripPresenter,
      MarkerImageLoader markerImageLoader) {

    // Inflated without a parent; the last argument makes the popup focusable, and both sizes wrap
    // the content.
    super(LayoutInflater.from(context).inflate(R.layout.layout_info_window_mobil_station, null),
        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

    this.mapObject = mapObject;
    this.mapFragment = mapFragment;
    this.imageLoader = markerImageLoader;
    this.availabilityRepository = availabilityRepository;
    this.listener = listener;
    this.tripPresenter = tripPresenter;
    init();

  }

  private void init() {

    View contentView = getContentView();

    setBackgroundDrawable(ContextCompat.getDrawable(contentView.getContext(), R.drawable.infowindow_background));
    // Lets a tap outside the popup dismiss it.
    setOutsideTouchable(true);

    adapter = new MobilStationAdapter(listener, imageLoader);
    TextView title = contentView.findViewById(android.support.v4.R.id.title);
    ImageView icon = contentView.findViewById(android.support.v4.R.id.icon);
    RecyclerView list = contentView.findViewById(de.ivanto.bogestra.R.id.list);
    View close = contentView.findViewById(R.id.close);

    close.setOnClickListener(v -> MobilStationPopupWindow.this.dismiss());

    list.setAdapter(adapter);
    list.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
    list.addItemDecoration(new DividerItemDecoration(contentView.getContext()));

    title.setText(mapObject.name());
    imageLoader.loadImage(mapObject.logoName()).into(icon);

    // The same station and listener serve all three buttons; only the label string passed as the
    // second argument differs.
    Station newStation = Station.createCustomStation(mapObject);
    ActionSheetClickListener actionSheetClickListener = new ActionSheetClickListener(mapFragment, tripPresenter, newStation);

    // Each button dismisses first, which also disposes the availability subscription, then
    // forwards the choice.
    contentView.findViewById(R.id.btn_start).setOnClickListener(view -> {
      MobilStationPopupWindow.this.dismiss();
      actionSheetClickListener.onOtherButtonClick(null,
          contentView.getResources().getString(R.string.action_sheet_select_as_start)
      );
    });

    View btnIntermediate = contentView.findViewById(R.id.btn_intermediate);
    // The intermediate button is made visible explicitly here, unlike the start and destination
    // buttons.
    btnIntermediate.setVisibility(View.VISIBLE);
    btnIntermediate.setOnClickListener(view -> {
      MobilStationPopupWindow.this.dismiss();
      actionSheetClickListener.onOtherButtonClick(null,
          contentView.getResources().getString(R.string.action_sheet_select_as_intermediate)
      );
    });

    contentView.findViewById(R.id.btn_destination).setOnClickListener(view -> {
      MobilStationPopupWindow.this.dismiss();
      actionSheetClickListener.onOtherButtonClick(null,
          contentView.getResources().getString(R.string.action_sheet_select_as_destination)
      );
    });

    // Until this emits the list stays empty; each emission replaces the stations and resets links
    // to mapObject.links(), and errors are only printed, leaving the list as it was.
    disposable = availabilityRepository
        .getAttachedStations(mapObject)
        .subscribe(
            attachedStations -> adapter.setList(attachedStations, mapObject.links()),
            Throwable::printStackTrace
        );
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Disposing after super.dismiss stops later emissions from updating the adapter of a closed
    // popup.
    disposable.dispose();
  }

  public interface Listener {
    void onGetViewHeight(int height);
  }

  public void show(View anchorView, Listener listener) {

    // The anchor view only supplies the window; the popup is centered with no offset.
    showAtLocation(anchorView, Gravity.CENTER, 0, 0);

    View view = getContentView();
    // If there is no content view, the height listener is never called.
    if (view == null) return;

    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed before reporting so the height is delivered once, from the first layout pass
        // after showing.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = view.getMeasuredHeight();
        listener.onGetViewHeight(height);
      }
    });
  }
}
