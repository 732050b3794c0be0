/*
 * Node that forwards style, children, paint, transform and visibility to the node from
 * getDelegate. Style, children and transform are final here, while paint and visibility can still
 * be overridden. Subclasses supply the delegate and withTarget, which builds the same kind of node
 * around another delegate.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class DelegatingNode extends Node {

    @Override
    public final NodeStyle getStyle() {
        return getDelegate().getStyle();
    }

    @Override
    public final List getChildren() {
        return getDelegate().getChildren();
    }

    @Override
    public NodePaint getPaint() {
        return getDelegate().getPaint();
    }

    @Override
    public final NodeTransform getTransform() {
        return getDelegate().getTransform();
    }

    @Override
    public boolean isVisible() {
        return getDelegate().isVisible();
    }

    public abstract Node getDelegate();

    public abstract DelegatingNode withTarget(Node delegate);

    /**
     * Fails fast on a null transformer or delegate, runs the current delegate through the
     * transformer, and wraps the result with withTarget.
     */
    public Node toDelegate(final NodeTransformer transformer) {
        Objects.requireNonNull(transformer);

        final Node target = getDelegate();

        Objects.requireNonNull(target);

        return withTarget(transformer.transform(target));
    }

    @Override
    public WrappedNode wrapDelegate(final NodeTransformer transformer) {
        return toDelegate(transformer);
    }

    @Override
    public AsyncWrappedNode wrapDelegateAsync(final NodeTransformer transformer) {
        return toDelegate(transformer);
    }
}
