// Stand-in for ButterKnife's @BindView of a shrunk build.
package butterknife;

public @interface BindView {
}
