/*
 * Plain JUnit tests for StateHolder's other roles. They cover name tables resolved through parent
 * links, class lookup through a finder, result mapping, worker creation, one-shot cancel,
 * plugin-backed toString, and holders that keep or convert the values they are given. Each test
 * builds a StateHolder through a different constructor and checks its primary and secondary fields
 * or the method for that role.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import org.junit.Test;
import sun.misc.Unsafe;

public class RolesTest {
  /**
   * Counts instances in a static field so a test can see whether a call constructed a plugin.
   */
  public static class CountingPlugin implements Plugin {
    static int loaded;

    public CountingPlugin() {
      loaded++;
    }
  }

  @Test
  public void namesResolveThroughTheirParents() throws Exception {
    // A kind from a newer table than this code knows: ordinal 3.
    Field field = Unsafe.class.getDeclaredField("theUnsafe");
    field.setAccessible(true);
    Unsafe unsafe = (Unsafe) field.get(null);
    // allocateInstance skips the enum constructor, and the ordinal is written into Enum's field
    // directly, so a when over this kind matches no branch.
    NameKind newer = (NameKind) unsafe.allocateInstance(NameKind.class);
    unsafe.putInt(newer, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), 3);

    // Each QualifiedName is given as a parent index, a string index and a kind, with -1 for no
    // parent. Entry 3 resolves Inner, then Outer, then packages b and a, joined as
    // "a/b/Outer.Inner". Entry 5 is the local Local under class Outer.
    StateHolder holder = new StateHolder(new StringTable(List.of("a", "b", "Outer", "Inner", "Local")),
        new QualifiedNameTable(List.of(new QualifiedName(-1, 0, NameKind.PACKAGE),
            new QualifiedName(0, 1, NameKind.PACKAGE), new QualifiedName(1, 2, NameKind.CLASS),
            new QualifiedName(2, 3, NameKind.CLASS), new QualifiedName(-1, 2, NameKind.CLASS),
            new QualifiedName(4, 4, NameKind.LOCAL), new QualifiedName(-1, 0, newer))));
    assertEquals("Local", holder.getString(4));
    assertEquals("a/b/Outer.Inner", holder.getQualifiedClassName(3));
    assertEquals("Outer.Local", holder.getQualifiedClassName(5));
    assertFalse(holder.isLocal(3));
    assertTrue(holder.isLocal(5));
    // Entry 6 has the forged kind, so resolving it throws.
    assertThrows(NoWhenBranchMatchedException.class, () -> holder.resolveClassId(6));
  }

  @Test
  public void findClassDataLoadsWhatTheFinderFinds() {
    ClassResult found = new ClassResult("a/B", "content");
    // The finder answers only for the key built from "a/B" and returns null for anything else.
    ClassFinder finder = (key, mode) -> key.equals(ClassIds.of("a/B")) ? found : null;
    StateHolder holder = new StateHolder(finder, 0, new Components(new ComponentSettings("options")));
    ClassData data = holder.findClassData(new ClassKey("a/B"));
    // The class data joins the found result with the options from the component settings; an
    // unknown class gives null.
    assertSame(found, data.source);
    assertEquals("options", data.options);
    assertNull(holder.findClassData(new ClassKey("a/C")));
  }

  @Test
  public void applyCreateCancelAndText() {
    // The mapper is applied to the stored value "x", giving "x!".
    assertEquals("x!", new StateHolder((ResultMapper) value -> new Result(value + "!"), 0, "x").apply().value);

    WorkSource source = new WorkSource() {
    };
    StateHolder workers = new StateHolder(source);
    WorkerImpl worker = (WorkerImpl) workers.create();
    // Each create builds a new WorkerImpl that shares the source and the holder's primary value.
    assertTrue(worker.source == source && worker.holder == workers.primary && worker != workers.create());

    int[] runs = {0};
    StateHolder cancelable = new StateHolder(() -> runs[0]++);
    cancelable.cancel();
    cancelable.cancel();
    // The action runs only once although cancel is called twice.
    assertEquals(1, runs[0]);
    // A holder built with no action still accepts cancel without throwing.
    new StateHolder(null, 10, null).cancel();

    int loaded = CountingPlugin.loaded;
    assertEquals("text", new StateHolder("text").toString());
    // toString returns the given text and constructs exactly one CountingPlugin along the way.
    assertEquals(loaded + 1, CountingPlugin.loaded);
  }

  @Test
  public void holdersKeepWhatTheyAreGiven() {
    // Two values give positions {0, 1}, and three give {0, 0.5, 1}: evenly spaced from 0 to 1.
    assertArrayEquals(new float[]{0, 1}, (float[]) new StateHolder(1, 2).secondary, 0);
    StateHolder three = new StateHolder(1, 2, 3);
    assertArrayEquals(new int[]{1, 2, 3}, (int[]) three.primary);
    assertArrayEquals(new float[]{0, 0.5F, 1}, (float[]) three.secondary, 0);
    // Lists of boxed values come back as primitive arrays in the same order.
    StateHolder listed = new StateHolder(new ArrayList<>(List.of(7, 8)), new ArrayList<>(List.of(0.2F, 0.9F)));
    assertArrayEquals(new int[]{7, 8}, (int[]) listed.primary);
    assertArrayEquals(new float[]{0.2F, 0.9F}, (float[]) listed.secondary, 0);

    EntrySource entries = new EntrySource() {
    };
    assertSame(entries, new StateHolder(entries).secondary);
    assertTrue(new StateHolder(14).secondary instanceof HashMap);
    DataStore store = new DataStore() {
    };
    StateHolder stored = new StateHolder(store);
    // The store is wrapped in a StoreAdapter and paired with a Tracker whose count starts at 1.
    assertSame(store, ((StoreAdapter) stored.primary).store);
    assertEquals(1, ((Tracker) stored.secondary).count);
    ProtoSource proto = new ProtoSource() {
    };
    int[] values = {1};
    StateHolder schema = new StateHolder(proto, values);
    // The holder keeps the source's class and the very array it was given.
    assertTrue(schema.primary == proto.getClass() && schema.secondary == values);
  }
}
