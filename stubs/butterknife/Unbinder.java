// Stand-in for ButterKnife's Unbinder of a shrunk build.
package butterknife;

/**
 * Declares no unbind() method and no EMPTY instance, unlike ButterKnife's Unbinder.
 */
public interface Unbinder {
}
