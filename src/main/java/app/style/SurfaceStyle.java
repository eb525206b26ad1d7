/*
 * Reads the elevation-overlay settings and the surface color from the context's theme, plus the
 * display density.
 */
package app.style;

import android.content.Context;
import android.util.TypedValue;

import ig.b;

import io.intercom.android.R;

public final class SurfaceStyle {
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final float density;

    public SurfaceStyle(Context context) {
        TypedValue typedValue = b.a(R.attr.elevationOverlayEnabled, context);
        // enabled is true only if the attribute exists, is a boolean and is non-zero. A missing
        // attribute gives false, and a missing color attribute gives 0.
        this.enabled = (typedValue == null || typedValue.type != TypedValue.TYPE_INT_BOOLEAN || typedValue.data == 0) ? false : true;
        TypedValue typedValueA = b.a(R.attr.elevationOverlayColor, context);
        this.overlayColor = typedValueA != null ? typedValueA.data : 0;
        TypedValue typedValueA2 = b.a(R.attr.colorSurface, context);
        this.surfaceColor = typedValueA2 != null ? typedValueA2.data : 0;
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
