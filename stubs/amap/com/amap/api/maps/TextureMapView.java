// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a native renderer that no registry here serves:
// a plain stand-in written from this app's callers; behaves exactly like the stand-in MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
