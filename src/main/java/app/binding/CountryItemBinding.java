/*
 * Wraps a country list row, a RelativeLayout holding a name label and a selection tick, in a view
 * binding with no data variables. inflate creates the row and hands it to bind. bind looks up both
 * children by id and either builds the binding or throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.meeting.AppResources;

public final class CountryItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView countryName;

  @androidx.annotation.NonNull
  public final ImageView selectedTickImg;

  public CountryItemBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView countryName,
      @androidx.annotation.NonNull ImageView selectedTickImg) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.selectedTickImg = selectedTickImg;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CountryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CountryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params still apply; attaching is done next
    // by hand, and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(AppResources.LayoutIds.countryItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CountryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // with id still set to the view that was not found; a missing tick, for example, leaves id at
    // selectedTickImg.
    missingId: {
      id = AppResources.ViewIds.countryName;
      TextView countryName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.selectedTickImg;
      ImageView selectedTickImg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedTickImg == null) {
        break missingId;
      }

      // The cast requires the row root itself to be a RelativeLayout; the lookups above search
      // only below the root.
      return new CountryItemBinding((RelativeLayout) rootView, countryName, selectedTickImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
