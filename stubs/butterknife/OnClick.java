// Stand-in for ButterKnife's @OnClick of a shrunk build.
package butterknife;

public @interface OnClick {
}
