/*
 * Takes an Android graphics Matrix through setMatrix.
 */
package unnamed;

import android.graphics.Matrix;

public interface MatrixHolder {
    void setMatrix(Matrix matrix);
}
