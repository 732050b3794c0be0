/*
 * A constructor named Captured with no parameters and caller-given supertypes, holding the type
 * argument it stands for.
 */
package unnamed;

import java.util.List;

public class CapturedConstructorRef extends ConstructorImpl implements CapturedConstructorNode {
    public final TypeArgument projection;

    public CapturedConstructorRef(TypeArgument projection, List supertypes) {
        // Flags are 0, so none of the FINAL, CLASS or other ConstructorImpl bits are set.
        super("Captured", List.of(), supertypes, 0);
        this.projection = projection;
    }
}
