/*
 * Robolectric tests for StateHolder's streaming roles and for StateHolder used as a grouped linked
 * map. The streaming roles report a network fetch through listener and consumer callbacks, read a
 * stream in chunks with progress, decode bytes that may split a character, read an architecture
 * list and write message fields in order. The fields events, context and fetch are shared: both
 * callback sets add strings to events, and each test compares that list with the exact order
 * expected. chunks builds an input stream that hands out one given chunk per bulk read.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StreamsTest {
  final List<String> events = new ArrayList<>();
  /**
   * The listener records start, error and finish as strings in events.
   */
  final RequestContext context = new RequestContext(new RequestListener() {
    public void onStart(RequestContext context, String producer) {
      events.add("start " + producer);
    }

    public void onError(RequestContext context, String producer, Exception e, Map extras) {
      events.add("error " + e.getMessage());
    }

    public void onFinish(RequestContext context, String producer, boolean successful) {
      events.add("finish " + successful);
    }
  });
  /**
   * The consumer records its own signals, and on failure it also records the context's extras at
   * that moment.
   */
  final FetchState fetch = new FetchState(context, new FetchConsumer() {
    public void signalStart() {
      events.add("consumer start");
    }

    public void signalFailure(Exception e) {
      events.add("failure " + context.extras);
    }

    public void signalProgress(float progress) {
      events.add("progress " + progress);
    }

    public void receive(byte[] bytes, boolean last) {
      events.add((last ? "all " : "so far ") + new String(bytes, UTF_8));
    }
  });

  /** Reads the given chunks, then ends; a null chunk throws. */
  static InputStream chunks(String... chunks) {
    return new InputStream() {
      int next;

      public int read() {
        // Only bulk reads are supported, so code under test must read through a buffer.
        throw new UnsupportedOperationException();
      }

      public int read(byte[] buffer, int offset, int length) throws IOException {
        if (next == chunks.length) {
          return -1;
        }
        String chunk = chunks[next++];
        if (chunk == null) {
          throw new IOException("lost");
        }
        // The count copied is the chunk's char count, which equals its byte count only for ASCII
        // chunks, as all chunks here are.
        System.arraycopy(chunk.getBytes(UTF_8), 0, buffer, offset, chunk.length());
        return chunk.length();
      }
    };
  }

  @Test
  public void fetchCallbacksAndReading() throws IOException {
    // Pooled buffers are 16384 bytes, the size asked for again at the end of the test.
    SharedBytePool pool = new SharedBytePool(16384);
    MultiHolder streams = new MultiHolder(0);
    streams.value = new BufferPool(4, 64);
    StateHolder holder = new StateHolder(new FetchHandler(pool, streams, done -> events.add("fetched")), fetch);
    holder.onFetchStarted();
    holder.onFetchFailed(new IOException("down"));
    // The listener and consumer are told of the start in that order, then the error and finish
    // false, and last the consumer's failure with the extras set during the fetch.
    assertEquals(List.of("start NetworkFetchProducer", "consumer start", "error down", "finish false",
        "failure {network=default}"), events);

    events.clear();
    // With a total of 5 bytes, progress after 3 bytes is 3/5 = 0.6 and after 5 bytes is 1.0. The
    // empty chunk adds no event, and "fetched" comes before the final "all" delivery.
    holder.readStream(chunks("abc", "", "de"), 5);
    assertEquals(List.of("so far abc", "progress 0.6", "so far abcde", "progress 1.0", "fetched", "all abcde"),
        events);
    events.clear();
    // With a total of 0, progress follows 1 - e^(-bytes/50000): after 3 bytes that is about
    // 0.00006.
    holder.readStream(chunks("abc"), 0);
    assertEquals(List.of("so far abc", "progress " + (1.0F - (float) Math.exp(-3 / 50000.0)), "fetched", "all abc"),
        events);

    events.clear();
    byte[] buffer = pool.get(16384);
    // A buffer is released first so the pool has one ready to hand out.
    pool.release(buffer);
    assertThrows(IOException.class, () -> holder.readStream(chunks("abc", null), 0));
    // Only the two events from the first chunk appear before the failure.
    assertEquals(2, events.size());
    // The pool hands out the same buffer again, so the failed read returned its buffer.
    assertSame(buffer, pool.get(16384));
  }

  @Test
  public void groupedMapKeepsGroupsInUseOrder() {
    // Counts offer calls so the test can check how often the map offered each key.
    class Key implements PoolableKey {
      final String name;

      int offers;

      Key(String name) {
        this.name = name;
      }

      public void offer() {
        offers++;
      }

      public String toString() {
        return name;
      }
    }
    Key a = new Key("a");
    Key b = new Key("b");
    StateHolder map = new StateHolder(3);
    assertEquals("GroupedLinkedMap(  )", map.toString());
    map.addToGroup(a, 1);
    map.addToGroup(b, 2);
    map.addToGroup(a, 3);
    assertEquals(1, a.offers);
    // a has two items and b one, and a's group is listed first. Adding to a's existing group
    // called offer once.
    assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", map.toString());
    assertEquals(2, map.getFromGroup(b));
    // getFromGroup returns b's only item and lists b's now empty group first.
    assertEquals("GroupedLinkedMap( {b:0}, {a:2} )", map.toString());
    assertEquals(3, map.removeLastGroupItem());
    assertEquals(1, map.removeLastGroupItem());
    // Items come out of a's group, last added first: 3, then 1. After that the method returns null
    // while b's group is still empty.
    assertEquals(null, map.removeLastGroupItem());
    assertEquals(2, a.offers);
    assertEquals(2, b.offers);
    // Both emptied groups are gone by the end.
    assertEquals("GroupedLinkedMap(  )", map.toString());
  }

  @Test
  public void decodeBytesJoinsSplitCharactersAndDropsUndecodable() {
    StateHolder holder = new StateHolder(UTF_8);
    byte[] euro = "€".getBytes(UTF_8);
    // Only 'a' is decoded; the two leading bytes of the euro sign are held back for the next call.
    assertEquals("a", holder.decodeBytes(new byte[]{'a', euro[0], euro[1]}, 3));
    // The held bytes are prepended, so the euro sign is completed before 'b'. The 'x' lies past
    // the given length of 2 and is ignored.
    assertEquals("€b", holder.decodeBytes(new byte[]{euro[2], 'b', 'x'}, 2));
    byte[] bad = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
    // Bytes that do not decode give an empty string and a logged message instead of an exception.
    assertEquals("", holder.decodeBytes(bad, 5));
    assertEquals("failed to decode string from byte array", ShadowLog.getLogsForTag("ReactNative").get(0).msg);
    assertEquals("ok", holder.decodeBytes("ok".getBytes(UTF_8), 2));
  }

  @Test
  public void readArchitecturesReadsIdsAndEntries() throws IOException {
    String[] names = {"arm64-v8a", "armeabi-v7a", "x86_64", "x86"};
    for (int id = 1; id <= 4; id++) {
      // The ids 1 to 4 map, in order, to the four names in the array.
      assertEquals(names[id - 1], StateHolder.readArchitectures(new ByteArrayInputStream(new byte[]{(byte) id, 0, 0})).primary);
    }
    byte[] data = {2, 0, 2, 0, 1, 'a', 0, 2, (byte) 0xC3, (byte) 0xA9};
    assertEquals(List.of("a", "é"), StateHolder.readArchitectures(new ByteArrayInputStream(data)).secondary);
    // An id outside that mapping throws IllegalStateException naming the id.
    assertEquals("Unrecognized arch id: 9", assertThrows(IllegalStateException.class,
        () -> StateHolder.readArchitectures(new ByteArrayInputStream(new byte[]{9}))).getMessage());
    // 0xFFFF entries are expected, so the stream ends early.
    assertThrows(EOFException.class,
        () -> StateHolder.readArchitectures(new ByteArrayInputStream(new byte[]{1, -1, -1, 0, 0})));
  }

  @Test
  public void writeFieldsUpToWritesInFieldOrderAndResumes() {
    // A group message that writes a single tag, used both alone and as a repeated field.
    Message group = output -> output.writeTag(1, 0);
    FieldSet set = new FieldSet();
    set.fields.put(new FieldDescriptor(5, FieldType.STRING, false), "hi");
    set.fields.put(new FieldDescriptor(1, FieldType.INT32, true), List.of(1, 300));
    set.fields.put(new FieldDescriptor(3, FieldType.GROUP, false), group);
    set.fields.put(new FieldDescriptor(4, FieldType.GROUP, true), List.of(group, group));
    StateHolder holder = new StateHolder(new ExtendableMessage(set));
    CodedOutput output = new CodedOutput();
    // The first call stops at the limit. The second resumes after what was already written, so no
    // field is written twice, and the output follows field number rather than the order the fields
    // were put.
    holder.writeFieldsUpTo(3, output);
    assertArrayEquals(new byte[]{8, 1, 8, (byte) 0xAC, 2}, output.toByteArray());
    output.reset();
    holder.writeFieldsUpTo(10, output);
    assertArrayEquals(new byte[]{27, 8, 28, 35, 8, 36, 35, 8, 36, 42, 2, 'h', 'i'}, output.toByteArray());
  }
}
