package binding;

import androidx.viewbinding.ViewBinding;

/**
 * The type that the merged bindings in app.signup implement: a view binding, whose getRoot each
 * of them gives.
 */
public interface CategoryBinding extends ViewBinding {
}
