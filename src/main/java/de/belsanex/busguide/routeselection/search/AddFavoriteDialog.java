/*
 * Builds a Material dialog that asks the user to name a favorite station. The constructor does all
 * the setup through init: it inflates the custom view, binds the edit field and pre-fills it with
 * the station's full name. When the positive button is pressed, the typed text is passed to
 * SaveFavoriteCallBack. show() asks for the soft keyboard and focus on the edit field before the
 * builder creates the dialog.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;

public class AddFavoriteDialog extends MaterialDialog.Builder {

  @SuppressWarnings("WeakerAccess") @BindView(R.id.favoriteEdit) EditText favoriteEdit;

  public AddFavoriteDialog(Context context, Station station, SaveFavoriteCallBack callback) {
    super(context);
    init(context, station, callback);
  }

  private void init(Context context, Station station, SaveFavoriteCallBack callBack) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_name_dialog, null);
    customView(view, true);
    title(context.getString(R.string.dialog_favorite_title_set_favorite_name));

    // Binding has to follow inflation and come before favoriteEdit is used, both in the pre-fill
    // below and in show(); otherwise the field is still null.
    ButterKnife.bind(this, view);
    positiveText(context.getString(R.string.dialog_favorite_save));
    negativeText(context.getString(R.string.dialog_favorite_cancel));
    if (station != null) {
      favoriteEdit.setText(station.getFullName());
    }
    // The callback gets the raw text, which may be empty. Validating it is left to the callback.
    onPositive((dialog, which) -> {
      if (callBack != null) {
        callBack.saveFavorite(favoriteEdit.getText()
            .toString());
      }
    });
  }

  @Override public MaterialDialog show() {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(favoriteEdit, InputMethodManager.SHOW_IMPLICIT);
    favoriteEdit.requestFocus();

    return super.show();
  }

  public interface SaveFavoriteCallBack {

    void saveFavorite(String name);
  }
}
