/*
 * Data binding base for R.layout.bandwidth that holds the layout's Switch and three bindable
 * strings. Every inflate and bind overload falls back to DataBindingUtil's default component and
 * ends in the superclass inflateInternal or bind with the bandwidth layout id, casting the result
 * to this type. The string setters are left abstract, while the getters return the fields as
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.meeting.R;

public abstract class BandwidthBinding extends ViewDataBinding {

	public final Switch bandwidthSwitch;

	@Bindable
	public String title;
	@Bindable
	public String summary;
	@Bindable
	public String subtitle;

	@NonNull
	public static BandwidthBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static BandwidthBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,boolean attachToRoot) {
		return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static BandwidthBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,boolean attachToRoot,@Nullable Object component) {
		// When attachToRoot is true and the container is not null, the inflated root is added to
		// the container; otherwise the root is returned detached.
		return ViewDataBinding.<BandwidthBinding>inflateInternal(inflater, R.layout.bandwidth, container,attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static BandwidthBinding inflate(@NonNull LayoutInflater inflater,@Nullable Object component) {
		return ViewDataBinding.<BandwidthBinding>inflateInternal(inflater, R.layout.bandwidth, null,false, component);
	}

	public static BandwidthBinding bind(@NonNull View view){
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static BandwidthBinding bind(@NonNull View view,@Nullable Object component) {
		// The cast holds only if the binding created for R.layout.bandwidth is a BandwidthBinding.
		return (BandwidthBinding) bind(component, view, R.layout.bandwidth);
	}

	public BandwidthBinding(Object _bindingComponent, View _root, int _localFieldCount,Switch bandwidth) {
		// The local field count goes to the superclass, which sizes its observed-field slots by
		// it.
		super(_bindingComponent, _root, _localFieldCount);
		this.bandwidthSwitch = bandwidth;
	}

	public abstract void setTitle(@Nullable String title);

	@Nullable
	public String getTitle() {
		return title;
	}

	public abstract void setSummary(@Nullable String summary);

	@Nullable
	public String getSummary() {
		return summary;
	}

	public abstract void setSubtitle(@Nullable String subtitle);

	@Nullable
	public String getSubtitle() {
		return subtitle;
	}
}
