package de.belsanex.busguide.routeselection.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.MainActivity;

import javax.inject.Inject;

/**
 * Receives deep links, stores them in the repository and opens the main activity.
 */
public class DeepLinkDummyActivity extends Activity {
	
	@Inject
	DeepLinkRepository deepLinkRepository;

	/**
	 * Injection runs here, before onResume, so deepLinkRepository is set when onResume reads it.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppController appController = (AppController) getApplication();
		appController.rootComponent().inject(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the intent, its data or its action is null, the repository keeps its earlier values.
		deepLinkRepository.saveData(getIntent());
		// bring the main activity to the front, clearing activities above it
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
}
