/*
 * Element whose type name is "group"; setMatrix stores the given Android Matrix reference in the
 * public field.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixGroup extends Element implements MatrixHolder {
    public Matrix matrix;

    @Override
    public final void setMatrix(final Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getTypeName() {
        return "group";
    }
}
