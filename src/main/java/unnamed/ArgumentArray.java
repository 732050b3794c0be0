/*
 * A mutable list of TypeArgument values that also counts as an ArgumentList.
 */
package unnamed;

import java.util.ArrayList;

public class ArgumentArray extends ArrayList<TypeArgument> implements ArgumentList {
}
