/*
 * Maps an element to a result, given a resolution context.
 */
package unnamed;

public interface Transformer {

    Object apply(Object element, ResolutionContext resolutionContext);
}
