/*
 * Wraps one Class as both an instance factory and an instance test: createInstance builds an
 * object through a04.a.a, and test checks whether a candidate belongs to that class.
 */
package unnamed;

public final class InstanceCreatorFilter implements xh2, fw2 {
    public final Class type;

    public InstanceCreatorFilter(final Class type)
    {
        this.type = type;
    }

    @Override
    public Object createInstance()
    {
        Class targetType = this.type;

        // Any exception from the factory is rethrown as a RuntimeException that names the type and
        // keeps the original as its cause.
        try {
            Object instance = a04.a.a(targetType);
            return instance;
        } catch (Exception e) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to create instance of ");
            message.append(targetType);
            message.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
            throw new RuntimeException(message.toString(), e);
        }
    }

    @Override
    public boolean test(Object candidate)
    {
        // isInstance is false for null and true for instances of subclasses.
        return this.type.isInstance(candidate);
    }
}
