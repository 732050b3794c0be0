/*
 * Static helpers that read and build the concrete type classes behind the node interfaces. They
 * mostly cast to SimpleTypeImpl, BoundedType, CapturedTypeImpl or ConstructorImpl and read their
 * fields. Ranges go through simpleOf, which lets a BoundedType stand in for its lower bound, so
 * argument counts, argument lookup, nullability, error and mention checks all see only that bound.
 * Constructor queries test bit flags through the private has helper. capturedArguments replaces
 * projected arguments with new captured types built from the parameters' bounds, and dependsOn
 * walks argument types recursively through mentions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TypeOps {
    /**
     * Returns null for any other class, as do the other as... helpers below, so callers must check
     * the result before using it.
     */
    public static SimpleTypeImpl asSimple(TypeNode type) {
        return type instanceof SimpleTypeImpl ? (SimpleTypeImpl) type : null;
    }

    public static NotNullWrapper asNotNullWrapper(SimpleTypeNode type) {
        return type instanceof NotNullWrapper ? (NotNullWrapper) type : null;
    }

    public static BoundedType asBounded(TypeNode type) {
        return type instanceof BoundedType ? (BoundedType) type : null;
    }

    public static SpecialType asSpecial(TypeNode type) {
        return type instanceof SpecialType ? (SpecialType) type : null;
    }

    /**
     * A plain cast, so a node that is not a ResolvedType throws ClassCastException here.
     */
    public static ResolvedType unwrap(TypeNode type) {
        return (ResolvedType) type;
    }

    public static SimpleTypeImpl lower(BoundedType type) {
        return type.lowerBound;
    }

    public static SimpleTypeImpl upper(BoundedType type) {
        return type.upperBound;
    }

    /** A range answers for its lower bound. */
    static SimpleTypeImpl simpleOf(TypeNode type) {
        // A node that is neither a BoundedType nor a SimpleTypeImpl fails this cast.
        // argumentCount, argumentAt, isMarkedNullable and mentions all read through this helper,
        // so for a range they see only the lower bound's arguments and flags.
        return type instanceof BoundedType ? ((BoundedType) type).lowerBound : (SimpleTypeImpl) type;
    }

    public static ConstructorImpl constructorOf(SimpleTypeNode type) {
        return ((SimpleTypeImpl) type).constructor;
    }

    public static ArgumentList argumentsOf(SimpleTypeNode type) {
        return type;
    }

    public static int argumentCount(TypeNode type) {
        return simpleOf(type).arguments.size();
    }

    public static TypeArgument argumentAt(TypeNode type, int index) {
        return (TypeArgument) simpleOf(type).arguments.get(index);
    }

    public static ResolvedType argumentType(TypeContext context, TypeArgument argument) {
        return argument.type;
    }

    public static boolean isStarProjection(TypeArgument argument) {
        return argument.star;
    }

    public static ArgumentVariance varianceOf(TypeArgument argument) {
        return argument.variance;
    }

    /**
     * For a range from a non-null lower bound to a nullable upper bound this gives false, because
     * only the lower bound's mark is read.
     */
    public static boolean isMarkedNullable(TypeNode type) {
        return simpleOf(type).nullable;
    }

    public static boolean hasNullableMark(SimpleTypeNode type) {
        return ((SimpleTypeImpl) type).nullable;
    }

    public static SimpleTypeImpl withNullability(SimpleTypeNode type, boolean nullable) {
        // A captured type is rebuilt as a captured type, so its status, captured constructor,
        // lower type and notNull flag are kept and only nullable changes.
        if (type instanceof CapturedTypeImpl) {
            CapturedTypeImpl captured = (CapturedTypeImpl) type;
            return new CapturedTypeImpl(captured.status, capturedConstructor(captured), captured.lowerType, nullable,
                    captured.notNull);
        }
        // Any other type becomes a plain SimpleTypeImpl on the same constructor and the same
        // arguments list, even if the input was a subclass.
        SimpleTypeImpl simple = (SimpleTypeImpl) type;
        return new SimpleTypeImpl(simple.constructor, simple.arguments, nullable);
    }

    public static SimpleTypeImpl originalOf(SimpleTypeNode type) {
        NotNullWrapper wrapper = asNotNullWrapper(type);
        // A NotNullWrapper yields the type it wraps; anything else is returned as itself.
        return wrapper != null ? wrapper.original : (SimpleTypeImpl) type;
    }

    public static boolean isStubSimple(SimpleTypeNode type) {
        return type instanceof StubType;
    }

    public static void verifySimple(SimpleTypeNode type) {
        if (!(type instanceof SimpleTypeImpl)) {
            Requirements.fail("Not a simple type: " + type);
        }
    }

    public static void verifyType(SimpleTypeNode type) {
        // For example, a constructor with two parameters and a type carrying one argument reach
        // Requirements.fail here.
        if (argumentCount(type) != parameterCount(constructorOf(type))) {
            Requirements.fail("Type arguments do not match the parameters of " + type);
        }
    }

    public static CapturedTypeNode capture(TypeContext context, SimpleTypeNode type) {
        return type instanceof CapturedTypeImpl ? (CapturedTypeImpl) type : null;
    }

    /**
     * Null when no argument is projected. Else each star, in or out argument becomes an invariant
     * argument over a captured type whose supertypes are the parameter's upper bounds (and the type
     * of an out projection) and whose lower type is the type of an in projection.
     */
    public static ArgumentCapture capturedArguments(TypeContext context, SimpleTypeNode type) {
        SimpleTypeImpl simple = (SimpleTypeImpl) type;
        List arguments = simple.arguments;
        ArrayList captured = new ArrayList<>();
        boolean projected = false;
        for (int i = 0; i < arguments.size(); i++) {
            TypeArgument argument = (TypeArgument) arguments.get(i);
            // Plain invariant arguments pass through unchanged and keep their position, so the
            // index of the result still matches the parameter index.
            if (!argument.star && argument.variance == ArgumentVariance.INVARIANT) {
                captured.add(argument);
                continue;
            }
            projected = true;
            // The argument at position i is paired with the constructor's i-th parameter. The list
            // starts as a new copy of that parameter's upper bounds so the add below never alters
            // the bound list itself.
            ArrayList supertypes = new ArrayList<>(parameterAt(simple.constructor, i).upperBounds);
            // An out projection also becomes a supertype: out String over a parameter bounded by
            // Any gives supertypes [Any, String]. A star adds nothing.
            if (!argument.star && argument.variance == ArgumentVariance.OUT) {
                supertypes.add(argument.type);
            }
            // Only an in projection supplies a lower type; star and out projections leave it null.
            ResolvedType lowerType = !argument.star && argument.variance == ArgumentVariance.IN ? argument.type : null;
            // The replacement is invariant, has status FOR_SUBTYPING, is neither nullable nor
            // notNull, and keeps the original argument inside its CapturedConstructorRef.
            captured.add(new TypeArgument(ArgumentVariance.INVARIANT, new CapturedTypeImpl(CaptureStatus.FOR_SUBTYPING,
                    new CapturedConstructorRef(argument, supertypes), lowerType, false, false), false));
        }
        // For C<out A, B> only the first argument is replaced and the second is kept as given. The
        // result carries the original constructor and nullable mark.
        return projected ? new ArgumentCapture(simple.constructor, captured, simple.nullable) : null;
    }

    public static CaptureStatus captureStatus(CapturedTypeNode type) {
        return ((CapturedTypeImpl) type).status;
    }

    public static boolean isNotNullCapture(CapturedTypeNode type) {
        return ((CapturedTypeImpl) type).notNull;
    }

    public static CapturedConstructorRef capturedConstructor(CapturedTypeNode type) {
        // Goes through constructorOf, which casts to SimpleTypeImpl; CapturedTypeImpl is a
        // SimpleTypeImpl, as withNullability's return type shows.
        return (CapturedConstructorRef) constructorOf(type);
    }

    public static ResolvedType lowerTypeOf(CapturedTypeNode type) {
        return ((CapturedTypeImpl) type).lowerType;
    }

    public static TypeArgument projectionOf(CapturedConstructorNode constructor) {
        return ((CapturedConstructorRef) constructor).projection;
    }

    public static Collection relatedSupertypes(TypeContext context, SimpleTypeNode type) {
        ConstructorImpl constructor = constructorOf(type);
        if (!isIntegerLiteral(constructor)) {
            Requirements.fail("Not an integer literal type: " + type);
        }
        return constructor.supertypes;
    }

    public static ResolvedType createRange(TypeContext context, SimpleTypeBase lowerBound, SimpleTypeBase upperBound) {
        // Both bounds must be SimpleTypeImpl instances; equal bounds collapse to one type in
        // TypeFactory.range.
        return TypeFactory.range((SimpleTypeImpl) lowerBound, (SimpleTypeImpl) upperBound);
    }

    /** True when an upper bound of the parameter mentions the constructor, at top level or in its arguments. */
    public static boolean dependsOn(TypeParameterNode parameter, ConstructorNode constructor) {
        // Stops at the first bound that mentions the constructor; a parameter with no bounds gives
        // false.
        for (Object bound : parameter.upperBounds) {
            if (mentions((ResolvedType) bound, constructor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses through argument types, so a bound List<Map<K, C>> mentions C two levels down.
     * Constructors are compared with equals.
     */
    private static boolean mentions(ResolvedType type, ConstructorNode constructor) {
        SimpleTypeImpl simple = simpleOf(type);
        if (simple.constructor.equals(constructor)) {
            return true;
        }
        for (Object argument : simple.arguments) {
            // Star arguments are skipped without reading their type field.
            if (!((TypeArgument) argument).star && mentions(((TypeArgument) argument).type, constructor)) {
                return true;
            }
        }
        return false;
    }

    public static int parameterCount(ConstructorNode constructor) {
        return ((ConstructorImpl) constructor).parameters.size();
    }

    public static TypeParameterNode parameterAt(ConstructorNode constructor, int index) {
        return (TypeParameterNode) ((ConstructorImpl) constructor).parameters.get(index);
    }

    public static Collection supertypes(ConstructorNode constructor) {
        return ((ConstructorImpl) constructor).supertypes;
    }

    public static boolean sameConstructor(ConstructorNode a, ConstructorNode b) {
        return a.equals(b);
    }

    private static boolean has(ConstructorNode constructor, int flags) {
        // True when any one of the given bits is set, so ORing two flags together tests for either
        // of them.
        return (((ConstructorImpl) constructor).flags & flags) != 0;
    }

    public static boolean isClassConstructor(ConstructorNode constructor) {
        return has(constructor, ConstructorImpl.CLASS);
    }

    public static boolean isIntersection(ConstructorNode constructor) {
        return has(constructor, ConstructorImpl.INTERSECTION);
    }

    public static boolean isIntegerLiteral(ConstructorNode constructor) {
        return has(constructor, ConstructorImpl.INTEGER_LITERAL);
    }

    /** A class or type parameter that is not also an intersection, literal or captured constructor. */
    public static boolean isDenotable(ConstructorNode constructor) {
        // A constructor with CLASS and INTEGER_LITERAL set fails the second test. A
        // CapturedConstructorRef is excluded whatever its flags.
        return has(constructor, ConstructorImpl.CLASS | ConstructorImpl.TYPE_PARAMETER)
                && !has(constructor, ConstructorImpl.INTERSECTION | ConstructorImpl.INTEGER_LITERAL)
                && !(constructor instanceof CapturedConstructorRef);
    }

    public static boolean isFinalConstructor(ConstructorNode constructor) {
        return has(constructor, ConstructorImpl.FINAL);
    }

    public static boolean isNothingConstructor(ConstructorNode constructor) {
        // Matched by name alone, and equals is called on the literal, so a null name gives false
        // rather than throwing.
        return "Nothing".equals(((ConstructorImpl) constructor).name);
    }

    public static boolean isAnyConstructor(ConstructorNode constructor) {
        return "Any".equals(((ConstructorImpl) constructor).name);
    }

    public static boolean identicalArguments(SimpleTypeNode type, SimpleTypeNode other) {
        // Compares the two lists by reference, so two equal but separate argument lists give
        // false.
        return ((SimpleTypeImpl) type).arguments == ((SimpleTypeImpl) other).arguments;
    }

    public static TypeNode prepare(TypeContext context, TypeNode type) {
        return DefaultPreparator.INSTANCE.prepare(type);
    }
}
