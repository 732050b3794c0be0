/*
 * Query interface over type nodes. It answers questions about shape, nullability, capture,
 * variance and constructors. It also converts between node views and builds ranges, intersections
 * and nullable or not-null variants. Each method works only on the nodes passed to it. TypeOps has
 * static methods with the same names and parameter types for many of these, a few taking a
 * TypeContext as their first argument. TypeCheckState carries one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeContext {
    boolean isDefinitelyNotNull(TypeNode type);

    SimpleTypeImpl simpleViewOf(TypeHandle type);

    boolean isNotNullWrapper(SimpleTypeNode type);

    ArgumentVariance varianceOf(TypeArgument argument);

    boolean isClassType(SimpleTypeNode type);

    CapturedTypeNode capture(SimpleTypeImpl type);

    /**
     * TypeOps.capturedArguments, with the same parameters, returns null when no argument is a
     * star, in or out projection.
     */
    ArgumentCapture capturedArguments(SimpleTypeNode type);

    /**
     * TypeOps.relatedSupertypes calls Requirements.fail for any constructor without the
     * INTEGER_LITERAL flag and returns that constructor's supertypes.
     */
    Collection relatedSupertypes(SimpleTypeNode type);

    ResolvedType unwrap(TypeNode type);

    ResolvedType argumentType(TypeArgument argument);

    void verifySimple(SimpleTypeNode type);

    int parameterCount(ConstructorNode constructor);

    int argumentListSize(ArgumentList list);

    /**
     * TypeOps.dependsOn answers this by searching each upper bound of the parameter, including
     * nested arguments but skipping star arguments.
     */
    boolean dependsOn(TypeParameterNode parameter, ConstructorNode constructor);

    SimpleTypeImpl upperBoundOrSelf(TypeNode type);

    SimpleTypeImpl makeNotNullable(SimpleTypeNode type);

    SimpleTypeImpl makeNullable(SimpleTypeNode type);

    ResolvedType intersect(ArrayList types);

    SpecialType asSpecial(TypeNode type);

    SimpleTypeImpl upperBound(BoundedType type);

    TypeParameterNode parameterAt(ConstructorNode constructor, int index);

    boolean areEqualConstructors(ConstructorNode a, ConstructorNode b);

    boolean isCapturable(SimpleTypeNode type);

    int argumentCount(TypeNode type);

    boolean isStubMarker(TypeNode type);

    /**
     * TypeOps.createRange with the same bounds returns the lower bound itself when the two are
     * equal, and a BoundedType otherwise.
     */
    ResolvedType createRange(SimpleTypeBase lowerBound, SimpleTypeBase upperBound);

    CapturedTypeNode captureOriginal(SimpleTypeNode type);

    boolean isFinalConstructor(ConstructorNode constructor);

    boolean isNotNullCapture(CapturedTypeNode type);

    boolean isNothingConstructor(ConstructorNode constructor);

    boolean isAnyConstructor(ConstructorNode constructor);

    TypeArgument argumentAt(TypeNode type, int index);

    TypeArgument argumentOrNull(SimpleTypeNode type, int index);

    Collection supertypes(ConstructorNode constructor);

    boolean isIntegerLiteral(ConstructorNode constructor);

    SimpleTypeImpl lowerOfRange(BoundedType type);

    /**
     * The TypeOps counterpart compares the two argument lists by reference, so equal but distinct
     * lists give false.
     */
    boolean identicalArguments(SimpleTypeNode type, SimpleTypeNode other);

    boolean isCapturedImpl(CapturedTypeNode type);

    void verifyType(SimpleTypeNode type);

    boolean isStubSimple(SimpleTypeNode type);

    boolean isStarProjection(TypeArgument argument);

    BoundedType asBounded(TypeNode type);

    boolean accepts(Candidate candidate);

    ConstructorImpl constructorOfType(TypeNode type);

    ConstructorImpl constructorOf(SimpleTypeNode type);

    boolean isClassConstructor(ConstructorNode constructor);

    SimpleTypeImpl asSimple(TypeNode type);

    void inspectBounded(TypeNode type);

    boolean isIntersection(ConstructorNode constructor);

    CaptureStatus captureStatus(CapturedTypeNode type);

    ArgumentVariance parameterVariance(TypeParameterNode parameter);

    boolean isDenotable(ConstructorNode constructor);

    TypeArgument argumentInList(ArgumentList list, int index);

    boolean hasNullabilityMismatch(ResolvedType type);

    boolean hasDifferentConstructors(TypeNode type);

    boolean isMarkedNullable(TypeNode type);

    SimpleTypeImpl lowerBoundOrSelf(TypeNode type);

    SimpleTypeImpl originalOf(SimpleTypeNode type);

    CapturedConstructorRef capturedConstructor(CapturedTypeNode type);

    SimpleTypeImpl lowerBound(BoundedType type);

    SimpleTypeImpl upperOfRange(BoundedType type);

    ArgumentList argumentsOf(SimpleTypeNode type);

    ResolvedType lowerTypeOf(CapturedTypeNode type);

    void recordConstructor(SimpleTypeNode type, ConstructorNode constructor);

    /**
     * TypeOps.prepare hands the node to the shared DefaultPreparator.INSTANCE.
     */
    TypeNode prepare(TypeNode type);

    TypeArgument projectionOf(CapturedConstructorNode constructor);

    boolean isDenotableType(SimpleTypeNode type);

    boolean isNothing(SimpleTypeNode type);
}
