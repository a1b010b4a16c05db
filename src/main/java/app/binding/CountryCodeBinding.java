/*
 * Declares the data-binding holder for the country-code layout. It keeps the two text views found
 * in that layout and three bindable values (country, countryCode and countryName) whose setters a
 * concrete subclass supplies. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the countryCodeLayout id, so
 * callers get an instance without naming the subclass. The getters only read back the public
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.recording.CountryData;
import com.zoho.meeting.view.customviews.CustomTextView;

public abstract class CountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView countryRegionType;

  @NonNull
  public final CustomTextView numberText;

  @Bindable
  public CountryData.Country country;

  @Bindable
  public String countryCode;

  @Bindable
  public String countryName;

  /**
   * The two view arguments arrive already located in the inflated layout, and _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass tracks.
   */
  public CountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView countryRegionType, CustomTextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryRegionType = countryRegionType;
    this.numberText = numberText;
  }

  /**
   * The three setters are left to the concrete subclass and accept null; the getters below return
   * whatever ends up in the matching public field.
   */
  public abstract void setCountry(@Nullable CountryData.Country country);

  public abstract void setCountryCode(@Nullable String countryCode);

  public abstract void setCountryName(@Nullable String countryName);

  @Nullable
  public CountryData.Country getCountry() {
    return country;
  }

  @Nullable
  public String getCountryCode() {
    return countryCode;
  }

  @Nullable
  public String getCountryName() {
    return countryName;
  }

  /**
   * This overload uses the default binding component and goes through the two-argument overload,
   * so the root is created with no parent and is not attached.
   */
  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates countryCodeLayout against root and attaches it only when attachToRoot is true; the
   * component argument may be null.
   */
  @NonNull
  @Deprecated
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryCodeBinding>inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.countryCodeLayout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountryCodeBinding>inflateInternal(inflater, com.zoho.meeting.AppResources.LayoutIds.countryCodeLayout, null, false, component);
  }

  /**
   * The view must be the root of a countryCodeLayout hierarchy for the result to cast to this
   * type.
   */
  public static CountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryCodeBinding)bind(component, view, com.zoho.meeting.AppResources.LayoutIds.countryCodeLayout);
  }
}
