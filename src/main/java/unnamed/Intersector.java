package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class Intersector {
    public static final Intersector INSTANCE = new Intersector();

    /**
     * One distinct type gives itself; several give a type over an intersection constructor whose
     * supertypes are those types, nullable only when all of them are.
     */
    public SimpleTypeImpl intersect(ArrayList types) {
        ArrayList<SimpleTypeImpl> distinct = new ArrayList<>(new LinkedHashSet<SimpleTypeImpl>(types));
        if (distinct.size() == 1) {
            return distinct.get(0);
        }
        boolean nullable = true;
        for (SimpleTypeImpl type : distinct) {
            nullable = nullable && type.nullable;
        }
        String name = Iterables.joinToString(distinct, " & ", "{", "}", null, 0);
        return new SimpleTypeImpl(new ConstructorImpl(name, List.of(), distinct, ConstructorImpl.INTERSECTION), List.of(),
                nullable);
    }
}
