package com.gardevik.drawingexplorertv;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow fakes the tabs (indicators added to the host itself, no TabWidget
 * before the view is attached, no content switching). These empty shadows, registered with shadows= in
 * robolectric.properties, let the framework's TabHost and TabSpec run (DefaultLayout's two tabs).
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class ShadowRealTabSpec {
    }
}
