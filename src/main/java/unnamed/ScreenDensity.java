/*
 * Converts dp to pixels by multiplying by density: 16 dp at density 2.5 gives 40.
 */
package unnamed;

public class ScreenDensity {
    public final float density;

    public ScreenDensity(float density) {
        this.density = density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
