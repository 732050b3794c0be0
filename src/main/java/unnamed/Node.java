/*
 * An abstract node that exposes its style, paint, transform, visibility and children. It is itself
 * both a WrappedNode and an AsyncWrappedNode, and wraps itself with a NodeTransformer into either
 * kind.
 */
package unnamed;

import java.util.List;

public abstract class Node implements WrappedNode, AsyncWrappedNode {
    public abstract NodeStyle getStyle();

    public abstract List getChildren();

    public abstract NodePaint getPaint();

    public abstract NodeTransform getTransform();

    public abstract boolean isVisible();

    public abstract WrappedNode wrapDelegate(NodeTransformer transformer);

    public abstract AsyncWrappedNode wrapDelegateAsync(NodeTransformer transformer);
}
