// Stand-in for androidx.viewbinding.ViewBindings (view binding runtime, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    private ViewBindings() {}

    /** Depth-first search of rootView's descendants (not rootView itself) for the first view with this id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) return (T) child;
            View found = findChildViewById(child, id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
