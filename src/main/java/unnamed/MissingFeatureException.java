/*
 * Unsupported-operation exception that carries the missing Feature. Its message is built on demand
 * as "Missing " followed by the feature's string form.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        StringBuilder stringBuilder = new StringBuilder("Missing ");
        stringBuilder.append(feature);
        return stringBuilder.toString();
    }
}
