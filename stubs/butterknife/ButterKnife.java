// Stand-in for ButterKnife of a shrunk build: binds a target through its generated TargetClass_ViewBinding.
package butterknife;

import android.view.View;

public final class ButterKnife {
    public static Unbinder a(Object target, View source) {
        try {
            // Tries only the target's own class and throws when its binding is missing, where
            // ButterKnife also tries superclasses and returns Unbinder.EMPTY.
            return (Unbinder) Class.forName(target.getClass().getName() + "_ViewBinding")
                    .getConstructor(target.getClass(), View.class).newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e);
        }
    }
}
