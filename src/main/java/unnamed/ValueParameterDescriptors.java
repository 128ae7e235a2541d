/*
 * Describes one type parameter decoded from a TypeParameterProto. The constructor resolves its
 * name through the name table, maps its variance, and records the reified flag and the index;
 * annotations are loaded lazily. computeUpperBounds turns the proto's bounds into types through
 * the decode context's type table and type reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueParameterDescriptors extends AbstractTypeParameter {
    public final DecodeContext params;
    public final TypeParameterProto proto;
    public final LazyAnnotationContainer annotations;

    @Override
    public final List computeUpperBounds() {
        DecodeContext context = this.params;
        TypeTable typeTable = (TypeTable) context.types;

        TypeParameterProto proto = this.proto;
        List bounds = proto.upperBounds;

        // Inline bounds take precedence; an empty inline list is treated as absent, so the id list
        // is consulted.
        if (bounds.isEmpty()) {
            bounds = null;
        }

        if (bounds == null) {
            Iterable ids = proto.upperBoundIds;
            ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(ids, 10));
            bounds = destination;

            for (Integer id : (Iterable<Integer>) ids) {
                // Each id indexes the type table; for example, ids [4, 7] yield the table's items
                // at 4 and 7, in that order.
                destination.add(typeTable.getItemAt(id.intValue()));
            }
        }

        if (bounds.isEmpty()) {
            // With no bounds from either source, the result is a one-element list holding the
            // built-ins' default bound type.
            return CommonUtils.listOf(DescriptorUtils.builtInsOf(this).defaultBoundType());
        }

        TypeReader typeReader = (TypeReader) context.typeReader;
        ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(bounds, 10));
        Iterator iterator = bounds.iterator();

        while (iterator.hasNext()) {
            destination.add(typeReader.readType((TypeProto) iterator.next()));
        }

        return destination;
    }

    // Maps the proto variance ordinal to the descriptor's variance code.
    private static int resolveKind(VarianceKind x) {
        // Starts at 1, which ordinal 2 keeps; ordinal 0 gives 2, ordinal 1 gives 3, and any other
        // ordinal reaches the unreachable branch, which throws.
        int i = 1;

        switch (x.ordinal()) {
            case 0:
                i = 2;
                break;
            case 1:
                i = 3;
                break;
            case 2:
                break;
            default:
                AssertionHelper.unreachable();
                throw null;
        }
        return i;
    }

    @Override
    public final AnnotationContainer getAnnotations() {
        return this.annotations;
    }

    public ValueParameterDescriptors(DecodeContext params, TypeParameterProto proto, int index) {
        super((Storage) ((DecodeComponents) params.components).storage,
                (DeclarationOwner) params.owner,
                AttributeSets.DEFAULT,
                NameLookup.nameOf((NameTable) params.names, proto.nameId),
                resolveKind(proto.variance),
                proto.reified,
                index,
                SupertypeCheck.NONE);

        this.params = params;
        this.proto = proto;

        // Annotations are not read here; the container gets the same storage and a callback bound
        // to this descriptor.
        this.annotations = new LazyAnnotationContainer(
                (Storage) ((DecodeComponents) params.components).storage,
                new IndexedCallback(8, this));
    }
}
