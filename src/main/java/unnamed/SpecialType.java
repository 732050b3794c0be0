/*
 * A bounded type with lower and upper bounds, adding nothing to BoundedType.
 */
package unnamed;

public class SpecialType extends BoundedType {
    public SpecialType(SimpleTypeImpl lowerBound, SimpleTypeImpl upperBound) {
        super(lowerBound, upperBound);
    }
}
