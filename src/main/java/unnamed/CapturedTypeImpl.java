/*
 * A simple type over a CapturedConstructorRef with no arguments, carrying a capture status, a
 * lower type and a notNull flag that is separate from the nullable flag given to SimpleTypeImpl.
 */
package unnamed;

import java.util.List;

public class CapturedTypeImpl extends SimpleTypeImpl implements CapturedTypeNode {
    public final CaptureStatus status;

    public final ResolvedType lowerType;

    public final boolean notNull;

    public CapturedTypeImpl(CaptureStatus status, CapturedConstructorRef constructor, ResolvedType lowerType,
            boolean nullable, boolean notNull) {
        // List.of() is empty but not null, so the argument check in SimpleTypeImpl passes.
        super(constructor, List.of(), nullable);
        this.status = status;
        this.lowerType = lowerType;
        this.notNull = notNull;
    }
}
