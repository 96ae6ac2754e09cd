package rollout;

import encoding.EncoderRegistry;
import json.JsonEncoderBuilder;

public abstract class RolloutAssignmentBase {
    public static final int ENCODER_VERSION;

    // Registers the encoder for the base type and the concrete assignment type.
    static {
        // Fixed at zero and assigned here, because the final field is declared without an
        // initializer.
        ENCODER_VERSION = 0;
        EncoderRegistry m = new JsonEncoderBuilder();

        m.register(RolloutAssignmentBase.class, RolloutAssignmentEncoder.INSTANCE);
        m.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
    }
}
