package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding library's interface, whose artifact no registry here serves: the
 * data binding library's ViewDataBinding implements it, and nothing else is asked of it.
 */
public interface ViewBinding {
    View getRoot();
}
