// Stand-in for ButterKnife's view lookup utilities of a shrunk build.
package butterknife.a;

import android.view.View;

public final class b {
    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return b(a(source, id, who), id, who, cls);
    }

    public static <T> T b(View view, int id, String who, Class<T> cls) {
        // A wrong view type throws ClassCastException here, where ButterKnife's Utils.castView
        // rethrows it as IllegalStateException naming the view.
        return cls.cast(view);
    }
}
