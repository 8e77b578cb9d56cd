/*
 * One tutorial page. newInstance copies the item's three strings into the fragment's arguments, so
 * the page can be rebuilt from its arguments alone. onViewCreated binds the views with ButterKnife
 * and fills them from those arguments, and onDestroyView unbinds them. The image is looked up by
 * name among the app's drawables.
 */
package de.belsanex.busguide.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;

/**
 * One tutorial page: its image (a drawable named by the item), title and text.
 */
public class MaterialTutorialFragment extends Fragment {
    private static final String TITLE = "TITLE";
    private static final String TEXT = "TEXT";
    private static final String IMAGE_NAME = "IMAGE_NAME";

    ImageView image;
    TextView title;
    TextView text;

    private Unbinder unbinder;

    public static MaterialTutorialFragment newInstance(TutorialItem item) {
        MaterialTutorialFragment fragment = new MaterialTutorialFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, item.title());
        args.putString(TEXT, item.text());
        args.putString(IMAGE_NAME, item.imageName());
        // Arguments are kept by the framework when the fragment is recreated, unlike constructor
        // parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_material_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        title.setText(getArguments().getString(TITLE));
        text.setText(getArguments().getString(TEXT));
        // getIdentifier returns 0 when no drawable has that name.
        int imageId = getResources().getIdentifier(getArguments().getString(IMAGE_NAME), "drawable", getContext().getPackageName());
        // With no matching drawable, the image view keeps whatever the layout gives it.
        if (imageId != 0) {
            image.setImageResource(imageId);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbound with the view, because the fragment can outlive its view inside the pager.
        unbinder.unbind();
        super.onDestroyView();
    }
}
