package unnamed;

import java.util.ArrayList;

/**
 * A type argument list that is not a type.
 */
public class ArgumentArray extends ArrayList<TypeArgument> implements ArgumentList {
}
