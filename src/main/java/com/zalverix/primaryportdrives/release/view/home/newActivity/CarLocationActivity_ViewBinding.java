/*
 * Fills the five view fields of a CarLocationActivity, the map view among them, by looking up each
 * one by id in the source through the Finder, which throws if a view is missing or of the wrong
 * type. unbind nulls the fields and releases the activity.
 */
package com.zalverix.primaryportdrives.release.view.home.newActivity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.zalverix.primaryportdrives.release.R;

public class CarLocationActivity_ViewBinding<T extends CarLocationActivity> implements Unbinder {
  protected T target;

  public CarLocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.error_image = finder.findRequiredViewAsType(source, R.id.error_image, "field 'error_image'", ImageView.class);
    target.status_tv = finder.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.mileage_tv = finder.findRequiredViewAsType(source, R.id.mileage_tv, "field 'mileage_tv'", TextView.class);
    target.time_tv = finder.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, any further unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mapView = null;
    target.error_image = null;
    target.status_tv = null;
    target.mileage_tv = null;
    target.time_tv = null;

    this.target = null;
  }
}
