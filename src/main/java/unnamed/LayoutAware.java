/*
 * Layout scope that also reports enabled state and layout direction.
 */
package unnamed;

public interface LayoutAware extends LayoutScope {
    boolean isEnabled();

    LayoutDirection getLayoutDirection();
}
