/*
 * Groups three untyped values, kept in their given order as first, second and third.
 */
package unnamed;

public class NameParts {
    public final Object first, second, third;

    public NameParts(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
