/*
 * Holds one animation keyframe: its start and end values, the interpolator between them and the
 * frame range it covers. The two progress getters turn that frame range into fractions of the
 * composition's frame span. Each fraction is computed once and cached in a field that starts as
 * Float.MIN_VALUE, and getEndProgress builds on getStartProgress. A keyframe made from a single
 * value has no composition, so it spans progress 0 to 1 and, having no interpolator, counts as
 * static.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    public final LottieComposition composition;
    public Float endFrame;
    public float endProgress;
    public float endValueSentinel;
    public Object endValue;
    public int endValueIntSentinel;
    public final Interpolator interpolator;
    public final float startFrame;
    public float startProgress;
    public float startValueSentinel;
    public final Object startValue;
    public int startValueIntSentinel;
    public PointF startValuePoint;
    public PointF endValuePoint;


    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueSentinel = -3.9876458E06f;
        this.endValueSentinel = -3.9876458E06f;
        this.startValueIntSentinel = 784923401;
        this.endValueIntSentinel = 784923401;
        // Float.MIN_VALUE marks a progress as not yet computed; the getters replace it on their
        // first call.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Holds one value at both ends with no composition or interpolator, so isStatic returns true
     * and the progress getters return the fixed 0 and 1.
     */
    public Keyframe(Object physicalKeyframeValueStartEnd) {
        this.startValueSentinel = -3.9876458E06f;
        this.endValueSentinel = -3.9876458E06f;
        this.startValueIntSentinel = 784923401;
        this.endValueIntSentinel = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValuePoint = null;
        this.endValuePoint = null;
        this.composition = null;
        this.startValue = physicalKeyframeValueStartEnd;
        this.endValue = physicalKeyframeValueStartEnd;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // A null endFrame makes the keyframe run to the end, giving progress 1. Example:
                // composition frames 0 to 100, startFrame 20 and endFrame 50 give 0.2 + 30/100 =
                // 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        LottieComposition composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Example: startFrame 20 in a composition spanning frames 0 to 100 gives (20 - 0) /
            // 100 = 0.2.
            float progress = (this.startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
            this.startProgress = progress;
        }
        return this.startProgress;
    }

    public final boolean isStatic() {
        return this.interpolator == null;
    }

    public String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
