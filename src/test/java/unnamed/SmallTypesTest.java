/*
 * Tests for DelegatingNode's forwarding and rebuilding, EntryRegistry's releaseAll, and for
 * several single-method interfaces written as lambdas. Leaf supplies fixed objects so identity
 * checks show which node answered. Delegating records the target it is rebuilt with, so a test can
 * tell whether rebuilding was reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SmallTypesTest {
  /**
   * Returns the same style, paint, transform and children each time, and returns itself from both
   * wrap methods.
   */
  static class Leaf extends Node {
    final NodeStyle style = new NodeStyle();
    final NodePaint paint = new NodePaint();
    final NodeTransform transform = new NodeTransform();
    final List children = List.of("child");

    public NodeStyle getStyle() {
      return style;
    }

    public List getChildren() {
      return children;
    }

    public NodePaint getPaint() {
      return paint;
    }

    public NodeTransform getTransform() {
      return transform;
    }

    public boolean isVisible() {
      return false;
    }

    public WrappedNode wrapDelegate(NodeTransformer transformer) {
      return this;
    }

    public AsyncWrappedNode wrapDelegateAsync(NodeTransformer transformer) {
      return this;
    }
  }

  /**
   * withTarget records its argument and builds a new Delegating around it, letting tests check
   * what the transformer produced.
   */
  static class Delegating extends DelegatingNode {
    final Node delegate;

    Node rebuiltWith;

    Delegating(Node delegate) {
      this.delegate = delegate;
    }

    public Node getDelegate() {
      return delegate;
    }

    public DelegatingNode withTarget(Node target) {
      rebuiltWith = target;
      return new Delegating(target);
    }
  }

  @Test
  public void delegatingNodeHandsOutItsDelegateAndRebuildsThroughWithTarget() {
    Leaf leaf = new Leaf();
    Delegating node = new Delegating(leaf);
    // Each getter answers with the delegate's own object.
    assertSame(leaf.style, node.getStyle());
    assertSame(leaf.children, node.getChildren());
    assertSame(leaf.paint, node.getPaint());
    assertSame(leaf.transform, node.getTransform());
    assertFalse(node.isVisible());
    Leaf transformed = new Leaf();
    // Maps the original leaf to transformed and anything else to null.
    NodeTransformer transformer = target -> target == leaf ? transformed : null;
    // toDelegate and both wrap methods each pass the delegate through the transformer and rebuild
    // around the result.
    for (Object rebuilt : new Object[]{node.toDelegate(transformer), node.wrapDelegate(transformer),
        node.wrapDelegateAsync(transformer)}) {
      assertSame(transformed, ((Delegating) rebuilt).delegate);
    }

    Delegating empty = new Delegating(null);
    try {
      // With a null delegate the call throws before withTarget is reached, so rebuiltWith stays
      // null.
      empty.toDelegate(transformer);
      fail();
    } catch (NullPointerException expected) {
      assertNull(empty.rebuiltWith);
    }
  }

  @Test
  public void releaseAllReleasesInOrderAndClearsOnlyWhenAllSucceed() {
    List<String> released = new ArrayList<>();
    EntryRegistry registry = new EntryRegistry();
    registry.entries.put("a", (RegistryEntry) () -> released.add("a"));
    registry.entries.put("b", (RegistryEntry) () -> released.add("b"));
    registry.releaseAll();
    // Entries are released in the order a, then b, and the map is emptied afterwards.
    assertEquals(List.of("a", "b"), released);
    assertEquals(0, registry.entries.size());

    registry.entries.put("a", (RegistryEntry) () -> released.add("a"));
    registry.entries.put("c", (RegistryEntry) () -> {
      throw new IllegalStateException();
    });
    try {
      // Entry c throws while being released; the exception propagates and both entries stay in the
      // map, since clearing happens only after every release succeeds.
      registry.releaseAll();
      fail();
    } catch (IllegalStateException expected) {
      assertEquals(2, registry.entries.size());
    }
  }

  @Test
  public void callersImplementTheDispatcherLayoutAndTransformerInterfaces() throws Exception {
    List<Object> seen = new ArrayList<>();
    // Each of these interfaces has one abstract method, so a lambda or a small anonymous class can
    // implement it.
    EventDispatcher dispatcher = (event, type) -> seen.add(type);
    dispatcher.dispatch(new DispatchEvent() {
    }, 3);
    Transformer transformer = (element, context) -> element + "!";
    LayoutAware layout = new LayoutAware() {
      public boolean isEnabled() {
        return true;
      }

      public LayoutDirection getLayoutDirection() {
        return LayoutDirection.RTL;
      }
    };
    seen.add(transformer.apply("x", null));
    seen.add(layout.getLayoutDirection());
    assertEquals(List.of(3, "x!", LayoutDirection.RTL), seen);
  }
}
