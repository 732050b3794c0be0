/*
 * Robolectric tests for MatrixGroup and for StateHolder's Android-facing roles. They cover
 * permission checks by caller ids or by package grants, lifecycle teardown through a ReactContext,
 * message delivery on a Looper, a frame-driven decay animation and snapshot restoration when a
 * launch fails. Each test builds a StateHolder through a different constructor, then reads its
 * primary and secondary fields or calls the method for that role. The animation tests drive time
 * by hand, passing timestamps to Scope.frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidTest {
  /**
   * One Robolectric application, used as the context for permission checks, the ReactContext and
   * the package manager.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void matrixGroupKeepsTheMatrixByReference() {
    MatrixGroup group = new MatrixGroup();
    Matrix matrix = new Matrix();
    // The matrix is scaled after it is handed over, so the check passes only if the group keeps
    // the caller's own Matrix object.
    group.setMatrix(matrix);
    matrix.setScale(2, 3);
    assertTrue(group.matrix.equals(matrix) && !group.matrix.isIdentity());
    assertEquals("group", group.getTypeName());
  }

  @Test
  public void hasPermissionChecksPidAndUidOrThePackage() {
    StateHolder holder = new StateHolder(app, 0, null);
    // Grants permission p to pid 5 and uid 7; a caller with the same pid but uid 8 is refused.
    shadowOf(app).grantPermissions(5, 7, "p");
    assertTrue(holder.hasPermission(new RemoteCaller(5, 7, "none"), "p"));
    assertFalse(holder.hasPermission(new RemoteCaller(5, 8, "none"), "p"));

    PackageInfo info = new PackageInfo();
    info.packageName = "org.example";
    info.requestedPermissions = new String[]{"p", "q"};
    info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0};
    shadowOf(app.getPackageManager()).installPackage(info);
    // These callers use pid -1, and the answer follows the installed package's grant flags: p is
    // flagged granted, q has flag 0.
    assertTrue(holder.hasPermission(new RemoteCaller(-1, 5, "org.example"), "p"));
    assertFalse(holder.hasPermission(new RemoteCaller(-1, 5, "org.example"), "q"));
  }

  @Test
  public void moveToBeforeCreateTakesTheHostDownFromItsState() {
    List<String> calls = new ArrayList<>();
    ReactContext context = new ReactContext(app);
    context.addLifecycleEventListener(new LifecycleEventListener() {
      public void onHostResume() {
      }

      public void onHostPause() {
        calls.add("pause");
      }

      public void onHostDestroy() {
        calls.add("destroy");
      }
    });
    // The holder's callback adds each event name to the same list as the listener, so the two
    // sources appear interleaved in call order.
    StateHolder holder = new StateHolder((event, detail) -> calls.add(event));
    LifecycleState[] from = {LifecycleState.RESUMED, LifecycleState.BEFORE_RESUME, LifecycleState.BEFORE_CREATE};
    // From RESUMED the host is paused and then destroyed, from BEFORE_RESUME it is only destroyed,
    // and from BEFORE_CREATE nothing is called. After each run the state ends at BEFORE_CREATE.
    String[] expected = {
      "[ReactContext.onHostPause(), pause, ReactContext.onHostDestroy(), destroy]",
      "[ReactContext.onHostDestroy(), destroy]", "[]"};
    for (int i = 0; i < from.length; i++) {
      calls.clear();
      holder.secondary = from[i];
      holder.moveToBeforeCreate(context);
      assertEquals(expected[i], calls.toString());
      assertSame(LifecycleState.BEFORE_CREATE, holder.secondary);
    }
    holder.secondary = LifecycleState.RESUMED;
    // A null context still moves the state to BEFORE_CREATE.
    holder.moveToBeforeCreate(null);
    assertSame(LifecycleState.BEFORE_CREATE, holder.secondary);
  }

  @Test
  public void messagesReachTheHostOnItsLooper() {
    List<Object> seen = new ArrayList<>();
    // ArrayList.add returns true, so both what and the current looper are recorded; the looper
    // shows which thread handled the message.
    StateHolder holder = new StateHolder(message -> seen.add(message.what) && seen.add(Looper.myLooper()),
        Looper.getMainLooper());
    ((Handler) holder.primary).sendEmptyMessage(42);
    // Runs the queued message on the main looper, which Robolectric otherwise holds.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(42, Looper.getMainLooper()), seen);
  }

  private static float value(StateHolder holder) {
    return (Float) ((AnimState) holder.secondary).valueState.value;
  }

  @Test
  public void animationRunsBackToZeroFrameByFrame() {
    StateHolder holder = new StateHolder(12);
    ScreenDensity density = new ScreenDensity(2);
    Scope scope = new Scope();
    Object idle = holder.secondary;
    // An offset of 2 at density 2 leaves the idle state object in place, so no animation starts.
    holder.startAnimation(2, density, scope);
    assertSame(idle, holder.secondary);

    holder.startAnimation(100, density, scope);
    // The value jumps to minus the offset and then decays toward zero.
    assertEquals(-100, value(holder), 0);
    scope.frame(0);
    // Between timestamps 0 and 100000000 the value shrinks by a factor of e: -100 becomes about
    // -36.79.
    scope.frame(100_000_000);
    AnimState state = (AnimState) holder.secondary;
    assertTrue(state.running);
    assertEquals(-100 / Math.E, value(holder), 1e-3);

    TaskImpl first = (TaskImpl) holder.primary;
    // Starting again while running replaces the task, with still only one task queued, and adds
    // -10 to the current value: about -36.79 - 10 = -46.79.
    holder.startAnimation(10, density, scope);
    assertEquals(List.of(holder.primary), scope.tasks);
    assertNotSame(first, holder.primary);
    assertEquals(-100 / Math.E - 10, value(holder), 1e-3);
    // Another 100000000 divides by e again: about -46.79 / e = -17.21.
    scope.frame(200_000_000);
    assertEquals((-100 / Math.E - 10) / Math.E, value(holder), 1e-3);

    // Long after the last frame the value is exactly 0, the state is no longer running and the
    // task has left the scope.
    scope.frame(5_000_000_000L);
    assertEquals(0, value(holder), 0);
    assertFalse(((AnimState) holder.secondary).running);
    assertTrue(scope.tasks.isEmpty());

    holder.startAnimation(50, density, scope);
    // reset removes the running task and sets the value to 0.
    holder.reset();
    assertTrue(scope.tasks.isEmpty());
    assertEquals(0, value(holder), 0);
  }

  @Test
  public void startAnimationRestoresTheSnapshotWhenLaunchingThrows() {
    List<Object> reads = new ArrayList<>();
    kotlin.jvm.functions.Function1<Object, Object> observer = read -> reads.add(read);
    StateSnapshot snapshot = new StateSnapshot(null);
    // Installs a snapshot with a read observer as the current one, so the test can check what is
    // current after the failed start.
    Snapshots.restore(snapshot, null, observer);
    try {
      // A null scope makes the launch throw NullPointerException after the holder has switched
      // snapshots.
      new StateHolder(12).startAnimation(100, new ScreenDensity(1), null);
    } catch (NullPointerException expected) {
      // The holder must have put back the same snapshot and observer without reporting any read.
      assertSame(snapshot, Snapshots.current());
      assertSame(observer, snapshot.readObserver());
      assertTrue(reads.isEmpty());
      return;
    } finally {
      // Clears the current snapshot so later tests start without one.
      Snapshots.restore(null, null, null);
    }
    // Reached only if startAnimation returned normally.
    throw new AssertionError("launch did not fail");
  }
}
