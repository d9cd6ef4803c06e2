/*
 * Reports whether multi-process mode is on. The checks run in order: the base support check, the
 * "MULTI_PROCESS" feature check, an ApiGate check that throws when the gate is off, and finally a
 * query of the shared factory's statics.
 */
package app.support;

import app.binding.FeatureCheck;
import app.util.BuildFlags;

public final class MultiProcessSupport extends SupportBase {
    public MultiProcessSupport(String str, String str2, int i) {
        super(str, str2, i);
    }

    @Override
    public final boolean isSupported() {
        // If either of the first two checks fails, the method returns false without touching
        // BoundaryFactory, so that factory is not initialized on this path.
        if (super.isSupported() && FeatureCheck.isFeatureSupported("MULTI_PROCESS")) {
            int i = BuildFlags.flags;
            // This gate throws instead of returning false, so passing the feature check while the
            // gate is off raises an exception.
            if (!ApiGate.multiProcessFeature.isSupported()) {
                throw ApiGate.unsupportedException();
            }
            return BoundaryFactory.factory.getStatics().isMultiProcessEnabled();
        }
        return false;
    }
}
