/*
 * Immutable value of five fields: rollout id, variant id, parameter key, parameter value and
 * template version. Its equality, hash and text form are all built from every field.
 * RolloutAssignmentBase's static block registers a shared JSON encoder for this type and for the
 * base type.
 */
package rollout;

import util.StringUtil;

public final class RolloutAssignment extends RolloutAssignmentBase {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    /**
     * Stores the arguments unchecked. equals and hashCode call methods on each string field, so
     * those fields are expected to be non-null.
     */
    public RolloutAssignment(
        String rolloutId,
        String variantId,
        String parameterKey,
        String parameterValue,
        long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof RolloutAssignmentBase) {
            RolloutAssignmentBase that = (RolloutAssignmentBase) o;
            // Equal only when all four strings match by equals and the template versions match by
            // ==.
            return this.rolloutId.equals(((RolloutAssignment) that).rolloutId)
                && this.variantId.equals(((RolloutAssignment) that).variantId)
                && this.parameterKey.equals(((RolloutAssignment) that).parameterKey)
                && this.parameterValue.equals(((RolloutAssignment) that).parameterValue)
                && this.templateVersion == ((RolloutAssignment) that).templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, so
        // the field order affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.rolloutId.hashCode();
        h$ *= 1000003;
        h$ ^= this.variantId.hashCode();
        h$ *= 1000003;
        h$ ^= this.parameterKey.hashCode();
        h$ *= 1000003;
        h$ ^= this.parameterValue.hashCode();
        h$ *= 1000003;
        // Folds the long into an int by XORing its high 32 bits with its low 32 bits. For example,
        // 0x100000002 gives 1 XOR 0x100000002, which truncates to 3.
        h$ ^= (int) ((this.templateVersion >>> 32) ^ this.templateVersion);
        return h$;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment");
        sb.append("{");
        sb.append("rolloutId=").append(this.rolloutId).append(", ");
        sb.append("variantId=").append(this.variantId).append(", ");
        sb.append("parameterKey=").append(this.parameterKey).append(", ");
        sb.append("parameterValue=").append(this.parameterValue).append(", ");
        sb.append("templateVersion=");
        // StringUtil.appendAndBuild receives the builder, the version and the closing brace to
        // finish the text.
        return StringUtil.appendAndBuild(sb, this.templateVersion, "}");
    }
}
