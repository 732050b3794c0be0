/*
 * Unit tests for the type-model adapter StateHolder: each test builds small constructors and types
 * through the static helpers and asserts how the holder views, compares, captures and intersects
 * them. All tests share one holder, built from the mutable supertypes map and a name-based
 * equality rule. The fixtures a, aNullable, b, any and range are rebuilt for every test method, so
 * a test that mutates supertypes affects only itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.ArgumentVariance.IN;
import static unnamed.ArgumentVariance.INVARIANT;
import static unnamed.ArgumentVariance.OUT;
import static unnamed.ConstructorImpl.CLASS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class TypeModelTest {
  /**
   * Handed to the holder by reference; the constructors test adds an entry after construction and
   * expects areEqualConstructors to see it.
   */
  final HashMap<ConstructorImpl, ConstructorImpl> supertypes = new HashMap<>();
  /**
   * Equality rule given to the holder: x matches y when x's name is y's name plus an apostrophe,
   * so ("C'", "C") is true but ("C", "C'") is false.
   */
  final StateHolder holder = new StateHolder(supertypes, (x, y) -> x.name.equals(y.name + "'"));
  final SimpleTypeImpl any = type(ctor("Any", CLASS), false);
  /**
   * The FINAL flag makes a the only final fixture; aNullable below shares its constructor and
   * differs only in nullability.
   */
  final SimpleTypeImpl a = type(ctor("A", CLASS | ConstructorImpl.FINAL), false);
  final SimpleTypeImpl aNullable = type(a.constructor, true);
  final SimpleTypeImpl b = type(ctor("B", CLASS), false);
  /**
   * A bounded type whose lower and upper bounds disagree on nullability, as hasNullabilityMismatch
   * checks.
   */
  final BoundedType range = new BoundedType(a, aNullable);

  /**
   * The supertype list is a mutable ArrayList, so tests can add supertypes after creation, as for
   * the integer literal constructor.
   */
  static ConstructorImpl ctor(String name, int flags, TypeParameterNode... parameters) {
    return new ConstructorImpl(name, List.of(parameters), new ArrayList<>(), flags);
  }

  static SimpleTypeImpl type(ConstructorImpl constructor, boolean nullable, TypeArgument... arguments) {
    return new SimpleTypeImpl(constructor, List.of(arguments), nullable);
  }

  /**
   * Always builds a non-star argument; star projections pass true to the TypeArgument constructor
   * directly.
   */
  static TypeArgument arg(ArgumentVariance variance, ResolvedType type) {
    return new TypeArgument(variance, type, false);
  }

  /**
   * Every parameter is named "T" and has exactly one upper bound.
   */
  static TypeParameterNode parameter(VarianceKind variance, ResolvedType bound) {
    return new TypeParameterNode("T", variance, List.of(bound));
  }

  /**
   * Raw mutable list, the form in which intersect receives its component types.
   */
  static ArrayList list(Object... items) {
    return new ArrayList<>(List.of(items));
  }

  @Test
  public void shapeAndNullability() {
    SpecialType special = new SpecialType(a, aNullable);
    NotNullWrapper wrapper = new NotNullWrapper(aNullable);
    StubType stub = new StubType(ctor("T", ConstructorImpl.TYPE_PARAMETER), false);
    TypeNode other = new TypeNode() {
    };
    assertTrue(holder.asSimple(a) == a && holder.simpleViewOf(wrapper) == wrapper && holder.asSimple(range) == null);
    assertTrue(holder.asBounded(range) == range && holder.asBounded(a) == null && holder.unwrap(range) == range);
    assertTrue(holder.asSpecial(special) == special && holder.asSpecial(range) == null);
    assertTrue(holder.isDefinitelyNotNull(wrapper) && holder.isNotNullWrapper(wrapper));
    assertFalse(holder.isDefinitelyNotNull(a) || holder.isDefinitelyNotNull(range) || holder.isNotNullWrapper(a));
    assertTrue(holder.unwrapSimpleType(wrapper) == aNullable && holder.unwrapSimpleType(a) == a);
    assertTrue(holder.originalOf(wrapper) == aNullable && holder.originalOf(a) == a);
    assertTrue(holder.lowerBoundOrSelf(range) == a && holder.upperBoundOrSelf(range) == aNullable);
    assertTrue(holder.lowerBoundOrSelf(aNullable) == aNullable && holder.upperBoundOrSelf(a) == a);
    // An anonymous TypeNode is neither simple nor bounded, so both bound accessors fail with a
    // NullPointerException instead of returning the node itself.
    assertThrows(NullPointerException.class, () -> holder.lowerBoundOrSelf(other));
    assertThrows(NullPointerException.class, () -> holder.upperBoundOrSelf(other));
    assertTrue(holder.hasNullabilityMismatch(range) && !holder.hasNullabilityMismatch(new BoundedType(a, a)));
    assertTrue(holder.isMarkedNullable(aNullable) && !holder.isMarkedNullable(range));
    assertTrue(holder.makeNullable(a).nullable && !holder.makeNotNullable(aNullable).nullable);
    ConstructorImpl nothing = ctor("Nothing", CLASS);
    assertTrue(holder.isNothing(type(nothing, false)));
    assertFalse(holder.isNothing(type(nothing, true)) || holder.isNothing(a));
    assertTrue(holder.isStubMarker(stub) && holder.isStubSimple(stub));
    assertFalse(holder.isStubMarker(a) || holder.isStubSimple(a));
    // Equal bounds collapse to the bound itself; only distinct bounds produce a BoundedType.
    assertSame(a, holder.createRange(a, a));
    BoundedType created = (BoundedType) holder.createRange(a, b);
    assertTrue(created.lowerBound == a && created.upperBound == b);
  }

  @Test
  public void constructors() {
    TypeParameterNode parameter = parameter(VarianceKind.OUT, any);
    ConstructorImpl list = ctor("List", CLASS, parameter);
    ConstructorImpl literal = ctor("ILT", ConstructorImpl.INTEGER_LITERAL);
    literal.supertypes.add(a);
    ConstructorImpl intersection = ctor("A & B", ConstructorImpl.INTERSECTION);
    ConstructorImpl typeParameter = ctor("T", ConstructorImpl.TYPE_PARAMETER);
    assertTrue(holder.constructorOf(a) == a.constructor && holder.constructorOfType(range) == a.constructor);
    assertTrue(holder.isClassType(a) && holder.isClassConstructor(list) && !holder.isClassConstructor(typeParameter));
    assertTrue(holder.isIntersection(intersection) && !holder.isIntersection(list));
    assertTrue(holder.isIntegerLiteral(literal) && !holder.isIntegerLiteral(list));
    assertTrue(holder.isDenotable(list) && holder.isDenotable(typeParameter) && holder.isDenotableType(a));
    assertFalse(holder.isDenotable(intersection) || holder.isDenotable(literal));
    assertTrue(holder.isFinalConstructor(a.constructor) && !holder.isFinalConstructor(list));
    // A freshly built constructor named "Nothing" is recognised, so the check does not depend on a
    // single shared instance.
    assertTrue(holder.isNothingConstructor(ctor("Nothing", CLASS)) && !holder.isNothingConstructor(list));
    assertTrue(holder.isAnyConstructor(any.constructor) && !holder.isAnyConstructor(list));
    assertTrue(holder.parameterCount(list) == 1 && holder.parameterAt(list, 0) == parameter);
    assertEquals(List.of(a), holder.supertypes(literal));
    assertEquals(List.of(a), holder.relatedSupertypes(type(literal, false)));
    // Only integer literal constructors have related supertypes; a plain class type is rejected.
    assertThrows(IllegalArgumentException.class, () -> holder.relatedSupertypes(a));

    ConstructorImpl self = ctor("Self", CLASS);
    SimpleTypeImpl comparable = type(list, false, arg(INVARIANT, type(self, false)));
    // The parameter depends on self whether self is its bound directly (here nullable) or appears
    // as a type argument inside the bound; a bound of Any does not count.
    assertTrue(holder.dependsOn(parameter(VarianceKind.INVARIANT, type(self, true)), self));
    assertTrue(holder.dependsOn(parameter(VarianceKind.INVARIANT, comparable), self));
    assertFalse(holder.dependsOn(parameter, self));
    assertTrue(holder.hasDifferentConstructors(new BoundedType(a, b)) && !holder.hasDifferentConstructors(range));

    ConstructorImpl c = ctor("C", CLASS);
    ConstructorImpl cPrime = ctor("C'", CLASS);
    assertTrue(holder.areEqualConstructors(c, c) && holder.areEqualConstructors(cPrime, c));
    assertFalse(holder.areEqualConstructors(c, cPrime));
    // After list is mapped to c, the pair compares equal in both directions, yet list still
    // differs from C', so the map and the name rule are not chained.
    supertypes.put(list, c);
    assertTrue(holder.areEqualConstructors(c, list) && holder.areEqualConstructors(list, c));
    assertFalse(holder.areEqualConstructors(list, cPrime));
    // A constructor node that is not a ConstructorImpl fails the holder's requirement check with
    // this message.
    assertEquals("Failed requirement.", assertThrows(IllegalArgumentException.class,
        () -> holder.areEqualConstructors(c, new ConstructorNode() {
        })).getMessage());
  }

  @Test
  public void argumentsAndVariance() {
    TypeArgument out = arg(OUT, a);
    TypeArgument star = new TypeArgument(OUT, any, true);
    SimpleTypeImpl pair = type(ctor("Pair", CLASS), false, out, star);
    // For a bounded type the count comes from its lower bound, here pair with two arguments.
    assertTrue(holder.argumentCount(pair) == 2 && holder.argumentCount(new BoundedType(pair, a)) == 2);
    assertTrue(holder.argumentAt(pair, 1) == star && holder.argumentOrNull(pair, 0) == out);
    // Indices past the end and negative indices both give null instead of throwing.
    assertTrue(holder.argumentOrNull(pair, 2) == null && holder.argumentOrNull(pair, -1) == null);
    assertTrue(holder.argumentsOf(pair) == pair && holder.argumentListSize(pair) == 2);
    assertSame(star, holder.argumentInList(pair, 1));
    ArgumentArray array = new ArgumentArray();
    array.add(out);
    assertTrue(holder.argumentListSize(array) == 1 && holder.argumentInList(array, 0) == out);
    ArgumentList other = new ArgumentList() {
    };
    // An unknown ArgumentList implementation is treated as empty.
    assertTrue(holder.argumentListSize(other) == 0 && holder.argumentInList(other, 0) == null);
    assertTrue(holder.varianceOf(out) == OUT && holder.parameterVariance(parameter(VarianceKind.IN, any)) == IN);
    assertTrue(holder.isStarProjection(star) && !holder.isStarProjection(out) && holder.argumentType(out) == a);
    assertTrue(holder.identicalArguments(pair, holder.makeNullable(pair)));
    // A new type with the same argument objects is not identical to pair, so equal elements are
    // not enough, while the copy made by makeNullable is.
    assertFalse(holder.identicalArguments(pair, type(pair.constructor, false, out, star)));
  }

  @Test
  public void capture() {
    TypeParameterNode parameter = parameter(VarianceKind.INVARIANT, any);
    // Four invariant parameters bounded by Any, one per projection kind tested: invariant, out, in
    // and star.
    ConstructorImpl box = ctor("Box", CLASS, parameter, parameter, parameter, parameter);
    TypeArgument invariant = arg(INVARIANT, a);
    SimpleTypeImpl projected = type(box, true, invariant, arg(OUT, b), arg(IN, b), new TypeArgument(OUT, any, true));
    // With only invariant arguments there is nothing to capture, so the result is null.
    assertNull(holder.capturedArguments(type(box, false, invariant, invariant, invariant, invariant)));

    ArgumentCapture captured = holder.capturedArguments(projected);
    assertTrue(captured.nullable && holder.argumentAt(captured, 0) == invariant);
    CapturedTypeImpl[] types = new CapturedTypeImpl[4];
    // Index 0 is an invariant argument that capture leaves as the same object, so the loop starts
    // at 1 and types[0] stays null.
    for (int i = 1; i < 4; i++) {
      assertSame(INVARIANT, holder.argumentAt(captured, i).variance);
      types[i] = (CapturedTypeImpl) holder.argumentAt(captured, i).type;
      assertSame(projected.arguments.get(i), holder.projectionOf(holder.capturedConstructor(types[i])));
      assertTrue(holder.captureStatus(types[i]) == CaptureStatus.FOR_SUBTYPING && holder.isCapturedImpl(types[i]));
      assertFalse(holder.isNotNullCapture(types[i]) || holder.isDenotable(types[i].constructor));
    }
    // Only the in projection has a lower type, its own argument b; out and star projections have
    // none.
    assertTrue(holder.lowerTypeOf(types[1]) == null && holder.lowerTypeOf(types[2]) == b);
    assertNull(holder.lowerTypeOf(types[3]));
    // A captured constructor's supertypes are the parameter bound followed by the projected type:
    // Any then b for out b, only Any for the star.
    assertEquals(List.of(any, b), holder.supertypes(holder.capturedConstructor(types[1])));
    assertEquals(List.of(any), holder.supertypes(holder.capturedConstructor(types[3])));

    assertTrue(holder.capture(types[1]) == types[1] && holder.capture(a) == null);
    NotNullWrapper wrapper = new NotNullWrapper(types[2]);
    // captureOriginal looks through the not-null wrapper to the captured type inside it.
    assertTrue(holder.captureOriginal(wrapper) == types[2] && holder.isCapturable(wrapper));
    assertFalse(holder.isCapturable(a));
    assertTrue(holder.makeNullable(types[2]) instanceof CapturedTypeImpl);
  }

  @Test
  public void intersect() {
    // An empty list is an error instead of yielding some default type.
    assertEquals("Expected some types",
        assertThrows(IllegalStateException.class, () -> holder.intersect(list())).getMessage());
    assertTrue(holder.intersect(list(a)) == a && holder.intersect(list(a, a)) == a);
    SimpleTypeImpl error = ErrorTypeFactory.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, new String[]{"x"});
    // Any error component makes the whole intersection an error type whose constructor name
    // carries the error kind.
    SimpleTypeImpl fromError = (SimpleTypeImpl) holder.intersect(list(a, error));
    assertTrue(TypeChecks.isError(fromError) && fromError.constructor.name.contains("INTERSECTION_OF_ERROR_TYPES"));

    SimpleTypeImpl both = (SimpleTypeImpl) holder.intersect(list(a, b));
    // The new intersection constructor keeps its components as supertypes, in input order.
    assertTrue(holder.isIntersection(both.constructor) && both.constructor.supertypes.equals(List.of(a, b)));
    SimpleTypeImpl bNullable = type(b.constructor, true);
    // A bounded component makes the result bounded: lower bounds are intersected with lower bounds
    // and upper with upper, so b becomes bNullable only in the upper one.
    BoundedType ranged = (BoundedType) holder.intersect(list(a, new BoundedType(b, bNullable)));
    assertEquals(List.of(a, b), ranged.lowerBound.constructor.supertypes);
    assertEquals(List.of(a, bNullable), ranged.upperBound.constructor.supertypes);
  }

  @Test
  public void contextPrepareAndVerification() {
    TypeCheckState state = holder.createContext();
    // The context links back to the holder and lets error and stub types match anything.
    assertTrue(state.context == holder && state.errorTypeEqualsAnything && state.stubTypeEqualsAnything);
    assertSame(range, holder.prepare(range));
    holder.verifySimple(a);
    // Only SimpleTypeImpl passes; another SimpleTypeNode implementation is rejected.
    assertThrows(IllegalArgumentException.class, () -> holder.verifySimple(new SimpleTypeNode() {
    }));
    ConstructorImpl list = ctor("List", CLASS, parameter(VarianceKind.OUT, any));
    holder.verifyType(type(list, false, arg(OUT, a)));
    // List declares one parameter, so a type with no arguments fails verification.
    assertThrows(IllegalArgumentException.class, () -> holder.verifyType(type(list, false)));
  }
}
