/*
 * Mutable pair of x and y scale factors, defaulting to 1 by 1 and printed as "1.0x1.0".
 */
package animation;

public final class ScaleXY {
    public float scaleX;
    public float scaleY;

    public ScaleXY(float scaleXVal, float scaleYVal) {
        scaleX = scaleXVal;
        scaleY = scaleYVal;
    }

    public ScaleXY() {
        this(1.0f, 1.0f);
    }

    public String toString() {
        return scaleX + "x" + scaleY;
    }
}
