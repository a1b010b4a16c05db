/*
 * Binds the views of R.layout.color_palette to typed final fields, so callers reach the button,
 * list, header, text labels, three FillColorView swatches, number picker and switch without their
 * own id lookups. The two inflate overloads create the view tree and pass its root to bind. bind
 * resolves each child id in a fixed order, passes the header view to AppBarBinding2.bind, and then
 * either builds the instance or throws for the first id it cannot find. An instance only holds
 * these references and keeps no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallaro.whiteboardeditor.colorPalette.FillColorView;
import com.zoho.whiteboardeditor.view.NumberPicker;

import editor.R;

public final class ColorPaletteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the object that AppBarBinding2.bind returned for the view with id R.id.header, not that
   * view itself.
   */
  @NonNull
  public final AppBarBinding2 headerBinding;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final FillColorView primaryColorView;

  @NonNull
  public final FillColorView secondaryColorView;

  @NonNull
  public final FillColorView accentColorView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final SwitchCompat toggleSwitch;

  public ColorPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull RecyclerView listView, @NonNull AppBarBinding2 headerBinding,
      @NonNull View separatorView, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull FillColorView primaryColorView,
      @NonNull FillColorView secondaryColorView, @NonNull FillColorView accentColorView,
      @NonNull NumberPicker numberPicker, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.button = button;
    this.listView = listView;
    this.headerBinding = headerBinding;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.primaryColorView = primaryColorView;
    this.secondaryColorView = secondaryColorView;
    this.accentColorView = accentColorView;
    this.numberPicker = numberPicker;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPaletteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and breaks out, it still holds the id
    // that failed; for example, a missing R.id.value_text leaves id equal to R.id.value_text, and
    // the primary, secondary and accent color lookups never run.
    int id;
    // Any break jumps past the return to the throw below, so the return is reached only when all
    // twelve lookups succeed.
    missingId: {
      id = R.id.image_button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Runs before the divider check, so anything this call throws surfaces before a missing
      // R.id.divider or any later id is reported.
      AppBarBinding2 binding_headerBinding = AppBarBinding2.bind(headerBinding);

      // Field separatorView maps to id R.id.divider, and toggleSwitch below maps to
      // R.id.option_switch, so search the layout by these ids rather than by the field names.
      id = R.id.divider;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.primary_color;
      FillColorView primaryColorView = ViewBindings.findChildViewById(rootView, id);
      if (primaryColorView == null) {
        break missingId;
      }

      id = R.id.secondary_color;
      FillColorView secondaryColorView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryColorView == null) {
        break missingId;
      }

      id = R.id.accent_color;
      FillColorView accentColorView = ViewBindings.findChildViewById(rootView, id);
      if (accentColorView == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.option_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ColorPaletteBinding((ConstraintLayout) rootView, button, listView,
          binding_headerBinding, separatorView, titleText, valueText, unitText, primaryColorView,
          secondaryColorView, accentColorView, numberPicker, toggleSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root instead of the parent;
    // when parent is given, it still supplies the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.color_palette, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already added to parent.
    return bind(root);
  }
}
