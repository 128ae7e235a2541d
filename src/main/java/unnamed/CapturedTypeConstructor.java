/*
 * Type constructor built around one type projection. It has no parameters and no declaration, and
 * it is not denotable. It takes its built-ins and its supertypes from the projection's type.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements TypeConstructor {
    public final TypeProjection projection;
    public SupertypeCache supertypeCache;

    public CapturedTypeConstructor(TypeProjection typeProjection) {
        projection = typeProjection;
        // the projection kind is read here but not checked
        typeProjection.getProjectionKind();
    }

    @Override
    public final BuiltIns getBuiltIns() {
        BuiltIns builtIns = projection.getType().getConstructor().getBuiltIns();
        return builtIns;
    }

    @Override
    public final TypeProjection getProjection() {
        return projection;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final Collection getSupertypes() {
        // When the projection kind is 3, the supertypes are those of the projected type. Any other
        // kind falls back to the default type of the built-ins, which are also reached through the
        // projection.
        return TypeUtils.supertypesOf(getProjection().getProjectionKind() == 3 ? projection.getType() : getBuiltIns().getDefaultType());
    }

    @Override
    public final List getParameters() {
        return Lists.EMPTY;
    }

    @Override
    public final DeclarationDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CapturedTypeConstructor(");
        sb.append(projection);
        sb.append(')');
        return sb.toString();
    }
}
