/*
 * A single-value enum; FOR_SUBTYPING is its only capture status.
 */
package unnamed;

public enum CaptureStatus {
    FOR_SUBTYPING
}
