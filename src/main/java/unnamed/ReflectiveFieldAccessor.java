/*
 * Adds only the BoundAccessor type to BaseFieldAccessor, passing the field and flag straight
 * through.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldAccessor extends BaseFieldAccessor implements BoundAccessor {
    public ReflectiveFieldAccessor(Field fiel, boolean accessFlags) {
        super(fiel, accessFlags);
    }
}
