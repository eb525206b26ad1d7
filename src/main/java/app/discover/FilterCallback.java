/*
 * Single-method callback that receives a FilterActivity through update.
 */
package app.discover;

import com.dorravex.android.ui.discover.FilterActivity;

public interface FilterCallback {
    void update(FilterActivity activity);
}
