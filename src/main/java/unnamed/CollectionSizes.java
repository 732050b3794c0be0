/*
 * Delegates to Kotlin's collectionSizeOrDefault, giving a Collection's size and defaultSize for
 * any other Iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
