/*
 * Bundles many unrelated helpers in one class that keeps all of its state in two untyped slots,
 * primary and secondary, plus a kind tag fixed by the constructor. Each constructor fills the
 * slots for one role, such as a type-system context that forwards to TypeOps, a network-fetch
 * reader, an LRU-ordered grouped map, a protobuf extension writer, a streaming charset decoder, a
 * class-name resolver, a lifecycle driver or an animation controller. Methods cast the slots to
 * the types their role expects, so only the methods that match the constructor used can run;
 * others fail with ClassCastException or NullPointerException. The kind tag is read only by cancel
 * and toString.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Most interface methods here ignore both slots and forward straight to TypeOps, passing this
 * along when the helper needs a context to call back into.
 */
public class StateHolder
    implements ClassDataFinder,
      ResultSource,
      NameResolver,
      WorkerFactory,
      TypeContext,
      CancelableTask {
  /**
   * Their meaning depends on the constructor. For the grouped map, primary is the sentinel root
   * LinkedEntry and secondary maps each key to its entry. For the decoder, primary is the
   * CharsetDecoder and secondary holds the bytes carried over from the last call.
   */
  public Object primary, secondary;

  /**
   * Assigned once per constructor. Only cancel (kind 10 does nothing) and toString (kind 3 prints
   * the grouped map, kind 9 returns the stored text) branch on it.
   */
  public final int kind;

  private final void reserved() {
  }

  @Override
  public boolean isDefinitelyNotNull(TypeNode type) {
    // getClass() serves as a null check here and in the methods below: a null argument throws
    // NullPointerException before any work.
    type.getClass();
    SimpleTypeImpl simple = TypeOps.asSimple(type);
    // True only when the type has a simple view and that view is a not-null wrapper; a type with
    // no simple view gives false.
    return (simple != null ? TypeOps.asNotNullWrapper(simple) : null) != null;
  }

  /**
   * primary must be the FetchState given to the fetch constructor. The listener hears of the start
   * before the consumer is signalled.
   */
  public void onFetchStarted() {
    FetchState fetch = (FetchState) primary;
    RequestContext context = fetch.context;
    context.listener.onStart(context,
        "NetworkFetchProducer");
    fetch.consumer.signalStart();
  }

  @Override
  public SimpleTypeImpl simpleViewOf(TypeHandle type) {
    return TypeOps.asSimple(type);
  }

  /**
   * The listener gets the error and then a finish marked unsuccessful, and the context is tagged,
   * before the consumer receives the failure.
   */
  public void onFetchFailed(Exception e) {
    FetchState fetch = (FetchState) primary;
    fetch.context.listener.onError(fetch.context, "NetworkFetchProducer", e, null);
    fetch.context.listener.onFinish(fetch.context, "NetworkFetchProducer", false);
    fetch.context.setExtra("network", "default");
    fetch.consumer.signalFailure(e);
  }

  @Override
  public boolean isNotNullWrapper(SimpleTypeNode type) {
    type.getClass();
    return TypeOps.asNotNullWrapper(type) != null;
  }

  /**
   * Copies the whole stream into a pooled output and reports intermediate results and progress
   * after each non-empty chunk. At end of stream it notifies the fetcher and completes. Both the
   * scratch buffer and the output are released in finally, even when read throws.
   */
  public void readStream(InputStream inputStream, int readLength) throws IOException {
    Helpers.traceCheck();
    FetchHandler loader = (FetchHandler) secondary;
    FetchState fetch = (FetchState) primary;
    BytePool pool = loader.bytePool;
    MultiHolder factory = loader.streamFactory;
    PooledOutputStream outputStream;
    // A known length presizes the output to exactly that many bytes; otherwise it starts at the
    // pool's first bucket size and grows as needed.
    if (readLength > 0) {
      factory.getClass();
      outputStream = new PooledOutputStream((BufferPool) factory.value, readLength);
    } else {
      factory.getClass();
      BufferPool bufferPool = (BufferPool) factory.value;
      outputStream = new PooledOutputStream(bufferPool, bufferPool.bucketSizes[0]);
    }

    // Borrowed from the pool, so it must go back through release, which the finally block ensures.
    byte[] bytearray = pool.get(16384);

    try {
      while (true) {
        int numBytes = inputStream.read(bytearray);
        // read returns -1 only at end of stream. A zero-byte read just loops again without
        // reporting progress.
        if (numBytes < 0) {
          break;
        }

        if (numBytes > 0) {
          outputStream.write(bytearray, 0, numBytes);
          loader.intermediate(outputStream, fetch);
          int size = outputStream.size;
          // Without a known length, progress approaches 1 as more bytes arrive
          float progress = readLength > 0 ? (float) size / readLength : 1.0F - (float) Math.exp(-size / 50000.0);
          fetch.consumer.signalProgress(progress);
        }
      }
      // Reached only when the loop ends normally; an IOException from read or write skips
      // completion and goes straight to cleanup.
      loader.fetcher.onFetchCompletion(fetch);
      loader.complete(outputStream, fetch);
    } finally {
      pool.release(bytearray);
      outputStream.close();
    }

    Helpers.traceCheck();
  }

  @Override
  public ArgumentVariance varianceOf(TypeArgument argument) {
    return TypeOps.varianceOf(argument);
  }

  /**
   * Returns the original type behind a not-null wrapper when it has one. Otherwise it returns the
   * node itself, cast to SimpleTypeBase, so a node of another class throws ClassCastException.
   */
  public SimpleTypeBase unwrapSimpleType(SimpleTypeNode subType) {
    subType.getClass();
    NotNullWrapper wrapper = TypeOps.asNotNullWrapper(subType);
    if (wrapper != null) {
      SimpleTypeImpl original = wrapper.original;
      if (original != null) {
        return original;
      }
    }

    return (SimpleTypeBase) subType;
  }

  @Override
  public boolean isClassType(SimpleTypeNode type) {
    return TypeOps.isClassConstructor(TypeOps.constructorOf(type));
  }

  /**
   * The map keeps the first key object stored for a group. An existing group therefore leaves the
   * passed key unused, and offer() is called on it. New groups are linked at the tail end, just
   * before the root.
   */
  public void addToGroup(PoolableKey key, Object value) {
    HashMap groupedLinkedMap = (HashMap) this.secondary;
    LinkedEntry entry = (LinkedEntry) groupedLinkedMap.get(key);
    if (entry == null) {
      entry = new LinkedEntry(key);
      entry.prev = entry;
      LinkedEntry other = (LinkedEntry) primary;
      // Splices the entry between root.prev and root, which makes it the last entry and the first
      // one removeLastGroupItem visits.
      entry.prev = other.prev;
      entry.next = other;
      other.prev = entry;
      entry.prev.next = entry;
      groupedLinkedMap.put(key, entry);
    } else {
      key.offer();
    }

    // The value list is created lazily, so an entry made by getFromGroup may still have null
    // values.
    if (entry.values == null) {
      entry.values = new ArrayList<>();
    }

    entry.values.add(value);
  }

  /**
   * Each call builds a new WorkerImpl, but all workers from one instance share the same source and
   * the MultiHolder created in the kind-24 constructor.
   */
  @Override
  public Worker create() {
    WorkSource source = (WorkSource) secondary;
    MultiHolder holder = (MultiHolder) primary;
    return new WorkerImpl(source, holder);
  }

  @Override
  public CapturedTypeNode capture(SimpleTypeImpl type) {
    return TypeOps.capture(this, type);
  }

  /**
   * Walks from the tail toward the front and returns the last value of the first group that still
   * has one. Any empty group met on the way is unlinked and dropped from the map. Example: with
   * front B[x, y] and tail A[], A is removed and y is returned, leaving B[x].
   */
  public Object removeLastGroupItem() {
    LinkedEntry rootEntry = (LinkedEntry) this.primary;
    LinkedEntry lastEntry = rootEntry.prev;
    while (true) {
      // Coming back to the sentinel means every group was empty, so the result is null.
      boolean atRoot = lastEntry.equals(rootEntry);
      Object key = lastEntry.key;
      Object removed = null;
      if (atRoot) {
        return null;
      }

      ArrayList group = lastEntry.values;
      int groupSize;
      if (group != null) {
        groupSize = group.size();
      } else {
        groupSize = 0;
      }

      if (groupSize > 0) {
        removed = lastEntry.values.remove(groupSize - 1);
      }

      if (removed != null) {
        return removed;
      }

      // The group is empty: unlink it and hand its key back to the pool
      LinkedEntry previous = lastEntry.prev;
      previous.next = lastEntry.next;
      lastEntry.next.prev = previous;
      ((HashMap) secondary).remove(key);
      ((PoolableKey) key).offer();
      // prev is still valid after the unlink because only the neighbours' pointers were changed,
      // not the removed entry's own.
      lastEntry = lastEntry.prev;
    }
  }

  @Override
  public ArgumentCapture capturedArguments(SimpleTypeNode type) {
    return TypeOps.capturedArguments(this, type);
  }

  /**
   * Cancels any job started by startAnimation, then resets the animation state to a fresh one at
   * value 0.
   */
  public void reset() {
    Task jobToCancel = (TaskImpl) this.primary;
    if (jobToCancel != null) {
      jobToCancel.cancel(null);
    }

    this.secondary = new AnimState(Converters.FLOAT, Float.valueOf(0.0F), null, 60);
  }

  @Override
  public Collection relatedSupertypes(SimpleTypeNode type) {
    return TypeOps.relatedSupertypes(this, type);
  }

  /**
   * Follows parentIndex from the given id up to -1, prepending each short name so the outermost
   * name comes first. Ordinal 0 adds a class name, 1 a package name, and 2 a class name that also
   * marks the result as local. Example: a chain C to B to p, where p has parent -1 and ordinal 1,
   * yields packages [p] and classes [B, C].
   */
  public NameParts resolveClassId(int typeNameId) {
    LinkedList packageNamesList = new LinkedList<>();
    LinkedList classNamesList = new LinkedList<>();
    boolean local = false;
    QualifiedName qualifiedName;

    // qualifiedName is assigned in the body before the update step reads its parentIndex, so the
    // loop always advances through the table.
    for (int index = typeNameId; index != -1; index = qualifiedName.parentIndex) {
      qualifiedName = (QualifiedName) ((QualifiedNameTable) this.secondary).names.get(index);
      StringTable strings = (StringTable) this.primary;
      String name = (String) strings.strings.get(qualifiedName.shortNameIndex);
      NameKind nameKind = qualifiedName.kind;
      nameKind.getClass();

      switch (nameKind.ordinal()) {
        case 0:
          classNamesList.addFirst(name);
          break;
        case 1:
          packageNamesList.addFirst(name);
          break;
        case 2:
          classNamesList.addFirst(name);
          local = true;
          break;
        default:
          Failures.noBranch();
          return null;
      }
    }

    return new NameParts(packageNamesList, classNamesList, local);
  }

  public StateHolder(DataStore database) {
    this.kind = 18;
    StoreAdapter adapter = new StoreAdapter(database);
    this.secondary = new Tracker(1);
    this.primary = adapter;
  }

  @Override
  public ResolvedType unwrap(TypeNode type) {
    return TypeOps.unwrap(type);
  }

  public void startAnimation(float offset, ScreenDensity density, Scope scope) {
    // Offsets of one density-independent pixel or less, once converted to pixels, start nothing
    // and leave the state unchanged.
    if (offset <= density.toPx(1.0F)) {
      return;
    }

    StateSnapshot previousSnapshot = Snapshots.current();
    Function1 readObserver;
    if (previousSnapshot != null) {
      readObserver = previousSnapshot.readObserver();
    } else {
      readObserver = null;
    }

    // The entered snapshot is always restored in finally, together with the previous snapshot and
    // its read observer, even if reading the state or launching throws.
    StateSnapshot nextSnapshot = Snapshots.enter(previousSnapshot);

    try {
      float currentValue = ((Number) ((AnimState) this.secondary).valueState.getValue()).floatValue();
      Task jobToCancel = (TaskImpl) this.primary;
      if (jobToCancel != null) {
        jobToCancel.cancel(null);
      }

      AnimState state = (AnimState) this.secondary;
      // A running animation continues from its current value shifted by the offset. Example:
      // current 10 and offset 4 give 6. An idle animation restarts at -offset.
      if (state.running) {
        this.secondary = Helpers.copyState(state, currentValue - offset, 0.0F, 30);
      } else {
        this.secondary = new AnimState(Converters.FLOAT, Float.valueOf(-offset), null, 60);
      }

      // The job is stored in primary so the next startAnimation or reset can cancel it before
      // replacing the state.
      this.primary = Coroutines.launch(scope, null, null, new CoroutineBlock(11, null, this), 3);
    } finally {
      Snapshots.restore(previousSnapshot, nextSnapshot, readObserver);
    }
  }

  @Override
  public boolean isLocal(int classId) {
    // Resolves the full parent chain; third is the local flag set by resolveClassId.
    return (Boolean) this.resolveClassId(classId).third;
  }

  @Override
  public ResolvedType argumentType(TypeArgument argument) {
    return TypeOps.argumentType(this, argument);
  }

  @Override
  public void verifySimple(SimpleTypeNode type) {
    TypeOps.verifySimple(type);
  }

  @Override
  public int parameterCount(ConstructorNode constructor) {
    return TypeOps.parameterCount(constructor);
  }

  /**
   * Writes the pending extension entries, in iterator order, while their field number is below
   * nextFieldNumber. The entry that stops the loop stays in secondary, so the next call resumes
   * from it. Example: with extensions 5, 9 and 20, a call with 10 writes 5 and 9, and 20 waits for
   * a later call.
   */
  public void writeFieldsUpTo(int nextFieldNumber, CodedOutput output) {
    Iterator iterator = (Iterator) this.primary;
    while (true) {
      Map.Entry currentEntry = (Map.Entry) this.secondary;
      if (currentEntry == null || ((FieldDescriptor) currentEntry.getKey()).number >= nextFieldNumber) {
        return;
      }

      FieldDescriptor descriptor = (FieldDescriptor) currentEntry.getKey();
      Object value = currentEntry.getValue();
      FieldType type = descriptor.type;
      int fieldNumber = descriptor.number;
      // Each element of a repeated field gets its own tag; a group element is written between a
      // start-group tag (wire type 3) and an end-group tag (wire type 4) rather than with a
      // length.
      if (descriptor.repeated) {
        for (Object element : (List) value) {
          if (type == FieldType.GROUP) {
            Message group = (Message) element;
            output.writeTag(fieldNumber, 3);
            group.writeTo(output);
            output.writeTag(fieldNumber, 4);
            continue;
          }
          output.writeTag(fieldNumber, type.wireType);
          FieldSet.writeElement(output, type, element);
        }
      } else if (type == FieldType.GROUP) {
        Message group = (Message) value;
        output.writeTag(fieldNumber, 3);
        group.writeTo(output);
        output.writeTag(fieldNumber, 4);
      } else {
        output.writeTag(fieldNumber, type.wireType);
        FieldSet.writeElement(output, type, value);
      }

      if (iterator.hasNext()) {
        this.secondary = iterator.next();
        continue;
      }
      // A null pending entry marks the iterator as exhausted, so every later call returns at once.
      this.secondary = null;
    }
  }

  @Override
  public int argumentListSize(ArgumentList list) {
    list.getClass();
    // A simple type is itself an argument list, so its count comes from the type; an ArgumentArray
    // reports its own size.
    if (list instanceof SimpleTypeNode) {
      return TypeOps.argumentCount((TypeNode) list);
    }
    if (list instanceof ArgumentArray) {
      return ((ArgumentArray) list).size();
    }
    StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
    MessageParts.append(builder, ", ", Reflection.FACTORY.classOf(list.getClass()));
    return 0;
  }

  @Override
  public boolean dependsOn(TypeParameterNode parameter, ConstructorNode constructor) {
    return TypeOps.dependsOn(parameter, constructor);
  }

  /**
   * A bounded type yields its upper bound. Any other type must have a simple view, or the getClass
   * check throws NullPointerException.
   */
  @Override
  public SimpleTypeImpl upperBoundOrSelf(TypeNode type) {
    type.getClass();
    BoundedType bounded = TypeOps.asBounded(type);
    if (bounded != null) {
      SimpleTypeImpl upper = TypeOps.upper(bounded);
      if (upper != null) {
        return upper;
      }
    }

    SimpleTypeImpl simple = TypeOps.asSimple(type);
    simple.getClass();
    return simple;
  }

  @Override
  public SimpleTypeImpl makeNotNullable(SimpleTypeNode type) {
    return TypeOps.withNullability(type, false);
  }

  @Override
  public SimpleTypeImpl makeNullable(SimpleTypeNode type) {
    return TypeOps.withNullability(type, true);
  }

  /**
   * An empty list fails, and a single type is returned unchanged. Otherwise each type contributes
   * its lower bound, where a bounded type also marks the result as a range. Any error type yields
   * an error type instead. Example: [A, a range B..B?] gives a range from intersect(A, B) to the
   * intersection of the upper views of A and that range.
   */
  @Override
  public ResolvedType intersect(ArrayList types) {
    int size = types.size();
    if (size != 0) {
      if (size != 1) {
        ArrayList lowerTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
        Iterator iterator = types.iterator();
        boolean hasErrorType = false;
        boolean hasRange = false;

        while (iterator.hasNext()) {
          ResolvedType typeObject = (ResolvedType) iterator.next();
          // Once any type is an error the flag stays set, but the loop still runs to check that
          // every element is simple or bounded.
          hasErrorType = hasErrorType || TypeChecks.isError(typeObject);
          SimpleTypeImpl lower;
          if (typeObject instanceof SimpleTypeImpl) {
            lower = (SimpleTypeImpl) typeObject;
          } else {
            if (!(typeObject instanceof BoundedType)) {
              Failures.noBranch();
              return null;
            }
            lower = ((BoundedType) typeObject).lowerBound;
            hasRange = true;
          }
          lowerTypes.add(lower);
        }

        if (hasErrorType) {
          String[] typesString = {types.toString()};
          return ErrorTypeFactory.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, typesString);
        }

        Intersector intersector = Intersector.INSTANCE;
        if (!hasRange) {
          return intersector.intersect(lowerTypes);
        }

        ArrayList upperTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));
        Iterator upperIterator = types.iterator();
        while (upperIterator.hasNext()) {
          upperTypes.add(TypeTransforms.upperView((ResolvedType) upperIterator.next()));
        }

        return TypeFactory.range(intersector.intersect(lowerTypes), intersector.intersect(upperTypes));
      }
      return (ResolvedType) Iterables.single(types);
    }
    StateErrors.fail("Expected some types");
    return null;
  }

  @Override
  public SpecialType asSpecial(TypeNode type) {
    return TypeOps.asSpecial(type);
  }

  @Override
  public SimpleTypeImpl upperBound(BoundedType type) {
    return TypeOps.upper(type);
  }

  @Override
  public TypeParameterNode parameterAt(ConstructorNode constructor, int index) {
    return TypeOps.parameterAt(constructor, index);
  }

  /**
   * Both arguments must be ConstructorImpl. They are equal if TypeOps finds them the same, if the
   * equality in secondary accepts them, or if the supertype map in primary sends either one to the
   * other. Example: with the map {A: B}, both (A, B) and (B, A) are equal.
   */
  @Override
  public boolean areEqualConstructors(ConstructorNode a, ConstructorNode b) {
    a.getClass();
    b.getClass();
    if (a instanceof ConstructorImpl) {
      if (b instanceof ConstructorImpl) {
        if (!TypeOps.sameConstructor(a, b)) {
          ConstructorImpl aTypeConstructor = (ConstructorImpl) a;
          ConstructorImpl bTypeConstructor = (ConstructorImpl) b;
          Map supertypes = (Map) this.primary;
          if (!((ConstructorEquality) this.secondary).areEqual(aTypeConstructor, bTypeConstructor)) {
            if (supertypes != null) {
              ConstructorImpl aSuperType = (ConstructorImpl) supertypes.get(aTypeConstructor);
              ConstructorImpl bSuperType = (ConstructorImpl) supertypes.get(bTypeConstructor);
              if (aSuperType != null && aSuperType.equals(bTypeConstructor)
                  || bSuperType != null && bSuperType.equals(aTypeConstructor)) {
                return true;
              }
            }
            return false;
          }
        }
        return true;
      }
      Requirements.fail("Failed requirement.");
      return false;
    }
    Requirements.fail("Failed requirement.");
    return false;
  }

  @Override
  public boolean isCapturable(SimpleTypeNode type) {
    type.getClass();
    SimpleTypeImpl simple = TypeOps.asSimple(type);
    // A type with no simple view is not capturable; otherwise capture is tried on its unwrapped
    // original and must succeed.
    return (simple != null ? TypeOps.capture(this, this.unwrapSimpleType(simple)) : null) != null;
  }

  @Override
  public int argumentCount(TypeNode type) {
    return TypeOps.argumentCount(type);
  }

  @Override
  public boolean isStubMarker(TypeNode type) {
    type.getClass();
    return type instanceof StubType;
  }

  @Override
  public ResolvedType createRange(SimpleTypeBase lowerBound, SimpleTypeBase upperBound) {
    return TypeOps.createRange(this, lowerBound, upperBound);
  }

  @Override
  public CapturedTypeNode captureOriginal(SimpleTypeNode type) {
    type.getClass();
    return TypeOps.capture(this, this.unwrapSimpleType(type));
  }

  /**
   * Starts from BEFORE_CREATE, which moveToBeforeCreate treats as needing no host calls.
   */
  public StateHolder(LifecycleTracer tracer) {
    this.kind = 29;
    this.primary = tracer;
    this.secondary = LifecycleState.BEFORE_CREATE;
  }

  @Override
  public boolean isFinalConstructor(ConstructorNode constructor) {
    return TypeOps.isFinalConstructor(constructor);
  }

  @Override
  public boolean isNotNullCapture(CapturedTypeNode type) {
    return TypeOps.isNotNullCapture(type);
  }

  @Override
  public boolean isNothingConstructor(ConstructorNode constructor) {
    return TypeOps.isNothingConstructor(constructor);
  }

  @Override
  public boolean isAnyConstructor(ConstructorNode constructor) {
    return TypeOps.isAnyConstructor(constructor);
  }

  /**
   * Applies the mapper held in primary to the value held in secondary.
   */
  @Override
  public Result apply() {
    return ((ResultMapper) this.primary).map(this.secondary);
  }

  @Override
  public TypeArgument argumentAt(TypeNode type, int index) {
    return TypeOps.argumentAt(type, index);
  }

  @Override
  public TypeArgument argumentOrNull(SimpleTypeNode type, int index) {
    type.getClass();
    // Returns null for a negative or too-large index instead of failing.
    if (index >= 0 && index < TypeOps.argumentCount(type)) {
      return TypeOps.argumentAt(type, index);
    }
    return null;
  }

  @Override
  public Collection supertypes(ConstructorNode constructor) {
    return TypeOps.supertypes(constructor);
  }

  @Override
  public boolean isIntegerLiteral(ConstructorNode constructor) {
    return TypeOps.isIntegerLiteral(constructor);
  }

  @Override
  public SimpleTypeImpl lowerOfRange(BoundedType type) {
    return TypeOps.lower(type);
  }

  @Override
  public boolean identicalArguments(SimpleTypeNode type, SimpleTypeNode other) {
    return TypeOps.identicalArguments(type, other);
  }

  /**
   * Returns null when the lookup finds nothing; otherwise the components in secondary load the
   * class data from the result.
   */
  @Override
  public ClassData findClassData(ClassKey key) {
    key.getClass();
    ClassFinder finder = (ClassFinder) this.primary;
    Components components = (Components) this.secondary;
    components.settings().options.getClass();
    ClassResult result = ClassLookup.find(finder, key, LookupModes.DEFAULT);
    if (result == null) {
      return null;
    }

    ClassIds.of(result.classId).equals(key);
    return components.load(result);
  }

  /**
   * Builds a new state on every call, with both boolean options on and this instance as the type
   * context.
   */
  public TypeCheckState createContext() {
    return new TypeCheckState(true, true, this, DefaultRefiner.INSTANCE, DefaultPreparator.INSTANCE);
  }

  @Override
  public boolean isCapturedImpl(CapturedTypeNode type) {
    return type instanceof CapturedTypeImpl;
  }

  @Override
  public void verifyType(SimpleTypeNode type) {
    TypeOps.verifyType(type);
  }

  @Override
  public boolean isStubSimple(SimpleTypeNode type) {
    return TypeOps.isStubSimple(type);
  }

  @Override
  public boolean isStarProjection(TypeArgument argument) {
    return TypeOps.isStarProjection(argument);
  }

  @Override
  public BoundedType asBounded(TypeNode type) {
    return TypeOps.asBounded(type);
  }

  @Override
  public void cancel() {
    switch (this.kind) {
      case 10:
        break;
      default:
        // The first call switches the state from 0 to 1 and runs the action; later calls do
        // nothing. Kind 10 does nothing.
        if (((AtomicState) this.secondary).compareAndSet(0, 1)) {
          ((Action) primary).invoke();
        }
        break;
    }
  }

  @Override
  public boolean accepts(Candidate candidate) {
    return true;
  }

  @Override
  public ConstructorImpl constructorOfType(TypeNode type) {
    type.getClass();
    SimpleTypeImpl simple = TypeOps.asSimple(type);
    // A type with no simple view takes the constructor of its lower bound.
    return TypeOps.constructorOf(simple == null ? this.lowerBoundOrSelf(type) : simple);
  }

  @Override
  public ConstructorImpl constructorOf(SimpleTypeNode type) {
    return TypeOps.constructorOf(type);
  }

  @Override
  public boolean isClassConstructor(ConstructorNode constructor) {
    return TypeOps.isClassConstructor(constructor);
  }

  @Override
  public SimpleTypeImpl asSimple(TypeNode type) {
    return TypeOps.asSimple(type);
  }

  @Override
  public void inspectBounded(TypeNode type) {
    type.getClass();
    TypeOps.asBounded(type);
  }

  /**
   * The getClass check makes a null entry in the string table throw rather than return null.
   */
  @Override
  public String getString(int index) {
    String value = (String) ((StringTable) primary).strings.get(index);
    value.getClass();
    return value;
  }

  /**
   * Class names are joined with "." and package names with "/". Example: packages [a, b] and
   * classes [Outer, Inner] give "a/b/Outer.Inner"; with no packages the result is "Outer.Inner".
   */
  @Override
  public String getQualifiedClassName(int classId) {
    NameParts parts = this.resolveClassId(classId);
    List packageNames = (List) parts.first;
    String className = Iterables.joinToString((List) parts.second, ".", null, null, null, 62);
    if (packageNames.isEmpty()) {
      return className;
    }
    return Iterables.joinToString(packageNames, "/", null, null, null, 62) + "/" + className;
  }

  /**
   * Bytes left over from the previous call are placed in front of the new data. When decoding
   * fails, up to three trailing bytes are trimmed and kept for the next call. Example: if the
   * input ends with the first two bytes of a three-byte UTF-8 character, the first two tries fail,
   * the third succeeds with attempts = 2, and those two bytes are saved.
   */
  public String decodeBytes(byte[] buffer, int numBytes) {
    byte[] end = (byte[]) this.secondary;
    if (end != null) {
      byte[] combined = new byte[end.length + numBytes];
      System.arraycopy(end, 0, combined, 0, end.length);
      System.arraycopy(buffer, 0, combined, end.length, numBytes);
      numBytes += end.length;
      buffer = combined;
    }

    ByteBuffer input = ByteBuffer.wrap(buffer, 0, numBytes);
    byte[] remaining = null;
    boolean success = false;
    int attempts = 0;
    CharBuffer output = null;

    // Hold back up to three trailing bytes in case a multi-byte character was cut off
    while (!success && attempts < 4) {
      try {
        // Decoders from newDecoder report malformed or truncated input, so a cut-off multi-byte
        // sequence throws here instead of turning into a replacement character.
        output = ((CharsetDecoder) this.primary).decode(input);
        success = true;
      } catch (CharacterCodingException e) {
        ++attempts;
        input = ByteBuffer.wrap(buffer, 0, numBytes - attempts);
      }
    }

    if (success && attempts > 0) {
      remaining = new byte[attempts];
      System.arraycopy(buffer, numBytes - attempts, remaining, 0, attempts);
    }

    // A full decode or a failure leaves nothing carried over, so the tail of a failed buffer is
    // dropped.
    this.secondary = remaining;
    String result = "";
    if (!success) {
      Logs.warn("ReactNative", "failed to decode string from byte array");
      return "";
    }
    if (output != null) {
      char[] chars = output.array();
      chars.getClass();
      // Only length() characters are copied, because the backing array can be longer than the
      // decoded text.
      result = new String(chars, 0, output.length());
    }

    return result;
  }

  /**
   * Creates an empty group for an unseen key and moves the group to the front, so the most
   * recently requested groups are the last ones removeLastGroupItem reaches. It then pops that
   * group's last value, or returns null if the group is empty, while the entry stays in the list.
   */
  public Object getFromGroup(PoolableKey key) {
    HashMap groupedLinkedMap = (HashMap) this.secondary;
    LinkedEntry entry = (LinkedEntry) groupedLinkedMap.get(key);
    if (entry == null) {
      entry = new LinkedEntry(key);
      groupedLinkedMap.put(key, entry);
    } else {
      key.offer();
    }

    // Move the entry to the front of the list
    LinkedEntry previous = entry.prev;
    previous.next = entry.next;
    entry.next.prev = previous;
    LinkedEntry root = (LinkedEntry) primary;
    entry.prev = root;
    entry.next = root.next;
    entry.next.prev = entry;
    entry.prev.next = entry;

    ArrayList group = entry.values;
    int groupSize;
    if (group != null) {
      groupSize = group.size();
    } else {
      groupSize = 0;
    }

    if (groupSize > 0) {
      return entry.values.remove(groupSize - 1);
    }
    return null;
  }

  public boolean hasPermission(RemoteCaller caller, String permission) {
    int pid = caller.pid;
    Context context = (Context) this.primary;
    // With a negative pid the check goes by package name; otherwise it goes by pid and uid.
    if (pid < 0
        ? context.getPackageManager().checkPermission(permission, caller.packageName) == PackageManager.PERMISSION_GRANTED
        : context.checkPermission(permission, pid, caller.uid) == PackageManager.PERMISSION_GRANTED) {
      return true;
    }
    return false;
  }

  /**
   * Takes the host down from the recorded state. RESUMED pauses and then destroys, BEFORE_RESUME
   * only destroys, and any other state calls nothing. The state becomes BEFORE_CREATE even when
   * context is null.
   */
  public void moveToBeforeCreate(ReactContext context) {
    LifecycleTracer tracer = (LifecycleTracer) this.primary;
    if (context != null) {
      LifecycleState state = (LifecycleState) this.secondary;
      if (state != LifecycleState.BEFORE_RESUME) {
        if (state == LifecycleState.RESUMED) {
          tracer.trace("ReactContext.onHostPause()", null);
          context.onHostPause();
          tracer.trace("ReactContext.onHostDestroy()", null);
          context.onHostDestroy();
        }
      } else {
        tracer.trace("ReactContext.onHostDestroy()", null);
        context.onHostDestroy();
      }
    }

    this.secondary = LifecycleState.BEFORE_CREATE;
  }

  @Override
  public boolean isIntersection(ConstructorNode constructor) {
    return TypeOps.isIntersection(constructor);
  }

  @Override
  public CaptureStatus captureStatus(CapturedTypeNode type) {
    return TypeOps.captureStatus(type);
  }

  @Override
  public boolean isComplete() {
    return true;
  }

  @Override
  public ArgumentVariance parameterVariance(TypeParameterNode parameter) {
    parameter.getClass();
    VarianceKind varianceKind = parameter.declaredVariance();
    varianceKind.getClass();
    return Variances.fromKind(varianceKind);
  }

  @Override
  public boolean isDenotable(ConstructorNode constructor) {
    return TypeOps.isDenotable(constructor);
  }

  @Override
  public TypeArgument argumentInList(ArgumentList list, int index) {
    list.getClass();
    if (list instanceof SimpleTypeBase) {
      return TypeOps.argumentAt((TypeNode) list, index);
    }
    if (list instanceof ArgumentArray) {
      Object argument = ((ArgumentArray) list).get(index);
      argument.getClass();
      return (TypeArgument) argument;
    }
    StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(list);
    MessageParts.append(builder, ", ", Reflection.FACTORY.classOf(list.getClass()));
    return null;
  }

  /**
   * Compares the nullable mark of the lower and upper bound. Example: a range String..String?
   * gives true; a plain simple type is its own lower and upper bound, so it gives false.
   */
  @Override
  public boolean hasNullabilityMismatch(ResolvedType type) {
    type.getClass();
    return TypeOps.isMarkedNullable(this.lowerBoundOrSelf(type)) != TypeOps.isMarkedNullable(this.upperBoundOrSelf(type));
  }

  @Override
  public boolean hasDifferentConstructors(TypeNode type) {
    type.getClass();
    // True when the lower and upper bounds are built from different constructors; a simple type
    // always gives false.
    return !Equality.same(TypeOps.constructorOf(this.lowerBoundOrSelf(type)), TypeOps.constructorOf(this.upperBoundOrSelf(type)));
  }

  @Override
  public boolean isMarkedNullable(TypeNode type) {
    return TypeOps.isMarkedNullable(type);
  }

  /**
   * Mirrors upperBoundOrSelf using the lower bound; a type that is neither bounded nor simple
   * throws NullPointerException.
   */
  @Override
  public SimpleTypeImpl lowerBoundOrSelf(TypeNode type) {
    type.getClass();
    BoundedType bounded = TypeOps.asBounded(type);
    if (bounded != null) {
      SimpleTypeImpl lower = TypeOps.lower(bounded);
      if (lower != null) {
        return lower;
      }
    }

    SimpleTypeImpl simple = TypeOps.asSimple(type);
    simple.getClass();
    return simple;
  }

  @Override
  public SimpleTypeImpl originalOf(SimpleTypeNode type) {
    return TypeOps.originalOf(type);
  }

  @Override
  public CapturedConstructorRef capturedConstructor(CapturedTypeNode type) {
    return TypeOps.capturedConstructor(type);
  }

  @Override
  public SimpleTypeImpl lowerBound(BoundedType type) {
    return TypeOps.lower(type);
  }

  @Override
  public SimpleTypeImpl upperOfRange(BoundedType type) {
    return TypeOps.upper(type);
  }

  @Override
  public ArgumentList argumentsOf(SimpleTypeNode type) {
    return TypeOps.argumentsOf(type);
  }

  @Override
  public ResolvedType lowerTypeOf(CapturedTypeNode type) {
    return TypeOps.lowerTypeOf(type);
  }

  /**
   * Does nothing, so recorded constructors are not kept.
   */
  @Override
  public void recordConstructor(SimpleTypeNode type, ConstructorNode constructor) {
  }

  @Override
  public TypeNode prepare(TypeNode type) {
    return TypeOps.prepare(this, type);
  }

  @Override
  public TypeArgument projectionOf(CapturedConstructorNode constructor) {
    return TypeOps.projectionOf(constructor);
  }

  @Override
  public boolean isDenotableType(SimpleTypeNode type) {
    type.getClass();
    return TypeOps.isDenotable(TypeOps.constructorOf(type));
  }

  @Override
  public boolean isNothing(SimpleTypeNode type) {
    type.getClass();
    // Requires both a Nothing constructor and no nullable mark, so a nullable Nothing gives false.
    return TypeOps.isNothingConstructor(this.constructorOfType(type)) && !TypeOps.hasNullableMark(type);
  }

  /**
   * secondary starts as null, so the first decodeBytes call has no carried-over bytes.
   */
  public StateHolder(Charset charset) {
    this.kind = 28;
    CharsetDecoder decoder = charset.newDecoder();
    decoder.getClass();
    this.primary = decoder;
  }

  public StateHolder(Object primary, int kind, Object secondary) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  public StateHolder(StringTable strings, QualifiedNameTable qualifiedNames) {
    this.kind = 22;
    strings.getClass();
    qualifiedNames.getClass();
    this.primary = strings;
    this.secondary = qualifiedNames;
  }

  public StateHolder(HashMap supertypes, ConstructorEquality equality) {
    this.kind = 26;
    equality.getClass();
    this.primary = supertypes;
    this.secondary = equality;
  }

  /**
   * Only kind is set; both slots stay null.
   */
  public StateHolder(int kind, boolean flag) {
    this.kind = kind;
  }

  /**
   * The map starts empty in primary, and the source is kept in secondary.
   */
  public StateHolder(EntrySource source) {
    this.kind = 13;
    this.primary = new HashMap<>();
    this.secondary = source;
  }

  public StateHolder(Action onCancel) {
    this.kind = 25;
    this.primary = onCancel;
    // A state of 0 means not yet cancelled; cancel moves it to 1 so the action runs at most once.
    this.secondary = new AtomicState(0);
  }

  public StateHolder(FetchHandler handler, FetchState fetch) {
    this.kind = 23;
    this.secondary = handler;
    this.primary = fetch;
  }

  public StateHolder(WorkSource source) {
    this.kind = 24;
    this.secondary = source;
    this.primary = new MultiHolder(4);
  }

  public StateHolder(int startColor, int endColor) {
    this.kind = 2;
    // Two colours get stops at 0 and 1; the three-colour form below adds a middle stop at 0.5.
    this.primary = new int[]{startColor, endColor};
    this.secondary = new float[]{0.0F, 1.0F};
  }

  public StateHolder(int startColor, int centerColor, int endColor) {
    this.kind = 2;
    this.primary = new int[]{startColor, centerColor, endColor};
    this.secondary = new float[]{0.0F, 0.5F, 1.0F};
  }

  public StateHolder(ExtendableMessage message) {
    this.kind = 1;
    FieldSet extensions = message.extensions;
    extensions.getClass();
    // The first entry is fetched right away so writeFieldsUpTo can compare its field number; with
    // no extensions, secondary stays null and writing ends immediately.
    Iterator iterator = ((EntrySetView) extensions.fields.entrySet()).iterator();
    this.primary = iterator;
    if (iterator.hasNext()) {
      this.secondary = iterator.next();
    }
  }

  public StateHolder(ProtoSource source, int[] values) {
    this.kind = 21;
    this.primary = Schemas.forSource(source);
    this.secondary = values;
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 3: {
        // Prints entries front to back as "GroupedLinkedMap( {k:2}, {j:0} )", where each number is
        // the size of that group, treating a null list as 0.
        StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry root = (LinkedEntry) this.primary;
        LinkedEntry entry = root.next;
        boolean hadEntries = false;

        while (!entry.equals(root)) {
          builder.append('{');
          builder.append(entry.key);
          builder.append(':');
          ArrayList group = entry.values;
          builder.append(group != null ? group.size() : 0);
          builder.append("}, ");
          entry = entry.next;
          hadEntries = true;
        }

        if (hadEntries) {
          // Removes the trailing ", " after the last entry; with no entries the output is
          // "GroupedLinkedMap(  )".
          builder.delete(builder.length() - 2, builder.length());
        }

        return builder.append(" )").toString();
      }
      case 9:
        return (String) this.secondary;
      default:
        return super.toString();
    }
  }

  public StateHolder(String abi, ArrayList entries) {
    this.kind = 15;
    this.primary = abi;
    // Stores a read-only view of the list in secondary.
    this.secondary = Collections.unmodifiableList(entries);
  }

  public StateHolder(ArrayList colors, ArrayList positions) {
    this.kind = 2;
    int size = colors.size();
    this.primary = new int[size];
    this.secondary = new float[size];

    // positions must have at least as many elements as colors, and no element of either list may
    // be null, or unboxing throws.
    for (int i = 0; i < size; i++) {
      ((int[]) this.primary)[i] = (Integer) colors.get(i);
      ((float[]) this.secondary)[i] = (Float) positions.get(i);
    }
  }

  /**
   * toString for kind 9 returns this text from secondary.
   */
  public StateHolder(String text) {
    this.kind = 9;
    text.getClass();
    this.secondary = text;
    this.primary = new ArrayList<>(0);
    Plugin.DEFAULT.getClass();
    Iterable plugins = PluginLoader.all();
    new ArrayList<>();

    for (Plugin plugin : (Iterable<Plugin>) plugins) {
      plugin.getClass();
    }
  }

  public StateHolder(MessageHost parent, Looper looper) {
    this.kind = 16;
    this.secondary = parent;
    // Messages on the given looper are dispatched through a CallbackRouter that holds this
    // instance.
    this.primary = new Handler(looper, new CallbackRouter(1, this));
  }

  public StateHolder(int kind) {
    this.kind = kind;
    // Kind 12 holds a float animation state at 0, kind 14 only a map, and every other kind the
    // sentinel root and map that the grouped-map methods expect.
    switch (kind) {
      case 12: {
        ValueConverter converter = Converters.FLOAT;
        Float zero = 0.0F;
        this.secondary = new AnimState(converter, zero, (AnimVector) converter.toVector.invoke(zero), Long.MIN_VALUE, Long.MIN_VALUE, false);
        return;
      }
      case 14:
        this.secondary = new HashMap<>();
        return;
      default:
        this.primary = new LinkedEntry(null);
        this.secondary = new HashMap<>();
        return;
    }
  }

  /**
   * Reads one architecture byte, an unsigned 16-bit count, and then that many entries, each an
   * unsigned 16-bit length followed by that many UTF-8 bytes, all big-endian. Example: bytes 01 00
   * 01 00 03 61 62 63 give arm64-v8a with entries ["abc"]. Short input throws EOFException.
   */
  public static StateHolder readArchitectures(InputStream inputStream) throws IOException {
    DataInputStream dataStream = new DataInputStream(inputStream);
    byte archId = dataStream.readByte();
    String arch;
    switch (archId) {
      case 1:
        arch = "arm64-v8a";
        break;
      case 2:
        arch = "armeabi-v7a";
        break;
      case 3:
        arch = "x86_64";
        break;
      case 4:
        arch = "x86";
        break;
      default:
        Failures.fail(Texts.prefixed(archId, "Unrecognized arch id: "));
        return null;
    }

    // Masking with 0xffff reads the short as unsigned, so values up to 65535 stay positive instead
    // of wrapping to negative.
    int count = dataStream.readShort() & 0xffff;
    ArrayList entries = new ArrayList<>();

    for (int i = 0; i < count; i++) {
      byte[] bytes = new byte[dataStream.readShort() & 0xffff];
      dataStream.readFully(bytes);
      entries.add(new String(bytes, StandardCharsets.UTF_8));
    }

    return new StateHolder(arch, entries);
  }
}
