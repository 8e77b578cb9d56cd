/*
 * Reads the tutorial items from an asset, shows one page fragment per item in a pager, and keeps
 * the next button's label in step with the page: "next" before the last page and "done" on it.
 * Skip, back, and next on the last page all end through done, which marks the tutorial with Once
 * and finishes.
 */
package de.belsanex.busguide.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jonathanfinerty.once.Once;

import okio.Okio;

/**
 * The tutorial: one page per item of assets/tutorial.json. Finishing or skipping it marks it as
 * seen, so it does not open again on start.
 */
public class MaterialTutorialActivity extends FragmentActivity {

    private List<TutorialItem> items;
    private ViewPager pager;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_tutorial);

        // Read before the adapter is set, because getCount and getItem use items.
        items = readItems();
        pager = findViewById(R.id.pager);
        nextButton = findViewById(R.id.btn_next);

        // FragmentStatePagerAdapter keeps only the state of pages that are out of reach, so pages
        // are rebuilt from newInstance.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return MaterialTutorialFragment.newInstance(items.get(position));
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as for the next button.
                updateNextButton();
            }
        });
        // Sets the label for the first page. With a single item, the button says done at once.
        updateNextButton();

        findViewById(R.id.btn_skip).setOnClickListener(v -> done());
        nextButton.setOnClickListener(v -> {
            if (isLastPage()) {
                done();
            } else {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
    }

    private boolean isLastPage() {
        // With 3 items, pages 0 and 1 are not last, while page 2 passes since 2 >= 2. An empty
        // list also counts as last, since 0 >= -1.
        return pager.getCurrentItem() >= items.size() - 1;
    }

    private void updateNextButton() {
        nextButton.setText(isLastPage() ? R.string.btn_done : R.string.btn_next);
    }

    private void done() {
        // Marked before finish, so every way out records the tutorial as seen.
        Once.markDone("SHOW_DRAWING_TUTORIAL_DIALOG");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the rest of the tutorial instead of going back a page.
        done();
    }

    private List<TutorialItem> readItems() {
        // TutorialItem's adapter is registered in the Moshi that reads the list, so each element
        // is parsed by it.
        Moshi moshi = new Moshi.Builder().add(TutorialItem.class, TutorialItem.jsonAdapter(new Moshi.Builder().build())).build();
        // try-with-resources closes the asset stream whether parsing succeeds or fails.
        try (InputStream in = getAssets().open("tutorial.json")) {
            return moshi.<List<TutorialItem>>adapter(Types.newParameterizedType(List.class, TutorialItem.class))
                    .fromJson(Okio.buffer(Okio.source(in)));
        } catch (IOException e) {
            // A missing or unreadable asset stops the activity with an exception.
            throw new IllegalStateException("tutorial.json", e);
        }
    }
}
