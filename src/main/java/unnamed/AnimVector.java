/*
 * A single mutable float, the vector form that Converters.FLOAT builds from a number.
 */
package unnamed;

public class AnimVector {
    public float value;

    public AnimVector(float value) {
        this.value = value;
    }
}
