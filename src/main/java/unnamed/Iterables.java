package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Iterables {
    public static Object single(ArrayList list) {
        return CollectionsKt.single(list);
    }

    /**
     * Joins the items; a null separator, prefix, postfix or transform takes its default (", ", "",
     * "", toString), which the caller also records as set bits of defaults.
     */
    public static String joinToString(List items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
