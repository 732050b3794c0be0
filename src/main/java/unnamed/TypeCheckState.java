/*
 * Immutable bundle of two boolean options, a TypeContext, a DefaultRefiner and a
 * DefaultPreparator, each set once in the constructor and exposed as a public final field.
 */
package unnamed;

public class TypeCheckState {
    public final boolean errorTypeEqualsAnything, stubTypeEqualsAnything;

    public final TypeContext context;

    public final DefaultRefiner refiner;

    public final DefaultPreparator preparator;

    public TypeCheckState(boolean errorTypeEqualsAnything, boolean stubTypeEqualsAnything, TypeContext context,
            DefaultRefiner refiner, DefaultPreparator preparator) {
        this.errorTypeEqualsAnything = errorTypeEqualsAnything;
        this.stubTypeEqualsAnything = stubTypeEqualsAnything;
        this.context = context;
        this.refiner = refiner;
        this.preparator = preparator;
    }
}
