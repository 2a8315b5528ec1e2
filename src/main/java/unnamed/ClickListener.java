package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * butterknife's debouncing click listener, under the name the *_ViewBinding classes use.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
