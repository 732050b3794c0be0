/*
 * Helpers that always throw: noBranch raises Kotlin's NoWhenBranchMatchedException, and fail
 * raises IllegalStateException with the message.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Failures {
    public static void noBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
