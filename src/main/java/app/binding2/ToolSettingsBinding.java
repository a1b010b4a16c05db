/*
 * Binds the tool_settings layout, a ConstraintLayout holding a large set of controls. These are
 * two title texts, six MaterialButtons, a RecyclerView, the custom NumberPicker, a
 * MaterialButtonToggleGroup, a footer text, three custom ToggleButtons and three plain dividers.
 * inflate builds the tree from R.layout.tool_settings and hands it to bind. bind runs sixteen
 * lookups in a fixed order and throws on the first one that fails. Only after every lookup
 * succeeds does bind pass all nineteen values, the root included, to the constructor, whose
 * argument order alone decides which view lands in which field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.zoho.whiteboardeditor.view.NumberPicker;
import com.zoho.whiteboardeditor.view.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ToggleButton firstToggle;

  @NonNull
  public final ToggleButton secondToggle;

  @NonNull
  public final ToggleButton thirdToggle;

  /**
   * The dividers are typed as plain View, so any view type with the matching ID is accepted
   * without a cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  public ToolSettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull MaterialButton fourthButton, @NonNull MaterialButton fifthButton,
      @NonNull MaterialButton sixthButton, @NonNull RecyclerView itemList,
      @NonNull NumberPicker numberPicker, @NonNull TextView subtitleText,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull TextView footerText,
      @NonNull ToggleButton mutedState, @NonNull ToggleButton secondToggle,
      @NonNull ToggleButton thirdToggle, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.itemList = itemList;
    this.numberPicker = numberPicker;
    this.subtitleText = subtitleText;
    this.toggleGroup = toggleGroup;
    this.footerText = footerText;
    // The constructor parameter named mutedState is stored in firstToggle; bind passes the view
    // found under R.id.first_toggle_ID in that position.
    this.firstToggle = mutedState;
    this.secondToggle = secondToggle;
    this.thirdToggle = thirdToggle;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  public @NonNull ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public @NonNull View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added by hand only when attachToParent is true.
    // That path needs a non-null parent, and bind sees the layout root either way.
    View root = inflater.inflate(R.layout.tool_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolSettingsBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share this labeled block. Each one writes its ID into id before
    // searching, so a break leaves id naming the missing view. For example, if everything through
    // footerText is found but first_toggle_ID is absent, the block exits there. The remaining
    // toggles and dividers are never searched, and the views already found are discarded.
    missingId: {
      id = R.id.featured_type_title_ID;
      // The view from R.id.featured_type_title_ID becomes titleText, while the one from
      // R.id.property_type_title_ID becomes subtitleText further down; both are TextViews.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.first_button_ID;
      // The six buttons are matched by position: first_button_ID through sixth_button_ID fill
      // firstButton through sixthButton, in the same order as the constructor arguments.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button_ID;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button_ID;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.fourth_button_ID;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifth_button_ID;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.sixth_button_ID;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.color_list_ID;
      // The RecyclerView is found under R.id.color_list_ID and stored in itemList.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.number_picker_ID;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.property_type_title_ID;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toggle_button_group_ID;
      // The toggle group is looked up separately from the ToggleButtons below it. Nothing here
      // checks which buttons it contains.
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.two_line_footer_ID;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.first_toggle_ID;
      // ToggleButton here is the custom view type imported at the top, not the platform widget, so
      // the view under this ID must be an instance of that type.
      ToggleButton firstToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstToggle == null) {
        break missingId;
      }

      id = R.id.second_toggle_ID;
      ToggleButton secondToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondToggle == null) {
        break missingId;
      }

      id = R.id.third_toggle_ID;
      ToggleButton thirdToggle = ViewBindings.findChildViewById(rootView, id);
      if (thirdToggle == null) {
        break missingId;
      }

      id = R.id.first_divider_ID;
      // Each divider lookup returns a plain View, so these three checks fail only when the ID is
      // absent, never because of the view's class.
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider_ID;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider_ID;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The nineteen arguments follow the constructor's parameter order exactly. Many neighbours
      // share a type, such as the six buttons, the three toggles, the dividers and the TextViews,
      // so reordering compiles but silently binds views to the wrong fields.
      return new ToolSettingsBinding((ConstraintLayout) rootView, titleText, firstButton,
          secondButton, thirdButton, fourthButton, fifthButton, sixthButton, itemList, numberPicker,
          subtitleText, toggleGroup, footerText, firstToggle, secondToggle, thirdToggle,
          firstDivider, secondDivider, thirdDivider);
    }
    // Reached only through a break. id holds the failed lookup's ID, which getResourceName renders
    // as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
