/*
 * Holds a type parameter's name, declared variance and upper bounds; TypeOps reads the bounds for
 * captures and dependency checks.
 */
package unnamed;

import java.util.List;

public class TypeParameterNode {
    public final String name;

    public final VarianceKind variance;

    public final List upperBounds;

    public TypeParameterNode(String name, VarianceKind variance, List upperBounds) {
        this.name = name;
        this.variance = variance;
        this.upperBounds = upperBounds;
    }

    public VarianceKind declaredVariance() {
        return variance;
    }
}
