package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.meeting.R;

/**
 * Plain view binding for one country list row: a name and a tick image.
 */
public final class CountryItemBinding implements vg.b_2 {
  @n.o0_2
  public final RelativeLayout rootView;

  @n.o0_2
  public final TextView countryName;

  @n.o0_2
  public final ImageView selectedTickImg;

  public CountryItemBinding(@n.o0_2 RelativeLayout rootView, @n.o0_2 TextView countryName,
      @n.o0_2 ImageView selectedTickImg) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.selectedTickImg = selectedTickImg;
  }

  @Override
  @n.o0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n.o0_2
  public static CountryItemBinding inflate(@n.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n.o0_2
  public static CountryItemBinding inflate(@n.o0_2 LayoutInflater inflater,
      @n.q0_2 ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation so the return value is always the row root.
    View root = inflater.inflate(R.LayoutIds.countryItem, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @n.o0_2
  public static CountryItemBinding bind(@n.o0_2 View rootView) {
    // id keeps the last looked-up view id for the error message
    int id;
    // Shared exit for failed lookups; id tells which view was missing.
    missingId: {
      id = R.ViewIds.countryName;
      TextView countryName = vg.c_2.a(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.ViewIds.selectedTickImg;
      ImageView selectedTickImg = vg.c_2.a(rootView, id);
      if (selectedTickImg == null) {
        break missingId;
      }

      // Assumes the row layout's root is a RelativeLayout.
      return new CountryItemBinding((RelativeLayout) rootView, countryName, selectedTickImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException naming the resource, so a layout edit that drops a view fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
