/*
 * A resolved type fixed by two simple-type bounds, a lower and an upper.
 */
package unnamed;

public class BoundedType extends ResolvedType {
    public final SimpleTypeImpl lowerBound, upperBound;

    public BoundedType(SimpleTypeImpl lowerBound, SimpleTypeImpl upperBound) {
        // getClass throws NullPointerException on a null bound, so neither bound can be null once
        // the object exists.
        lowerBound.getClass();
        upperBound.getClass();
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
