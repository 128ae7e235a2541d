/*
 * Wraps a java.lang.reflect.Type as a JavaTypeBase. The constructor resolves the classifier the
 * type refers to, and getTypeArguments converts its type arguments into the matching wrapper kinds
 * on demand. Plain classes and parameterized types both resolve to a JavaClassRef of the raw
 * class, type variables resolve to a JavaTypeVariableRef, and any other kind is rejected in the
 * constructor. No annotations are ever reported.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ReflectJavaType
        extends JavaTypeBase {
    public final Type type;
    public final ClassifierRef classifier;

    public ReflectJavaType(Type type) {
        super();
        this.type = type;
        ClassifierRef resolved;
        // A parameterized type such as List<String> resolves to the JavaClassRef of its raw class
        // List. The classifier never carries the arguments; those come from getTypeArguments.
        if (type instanceof Class) {
            Class class1 = (Class) type;
            resolved = new JavaClassRef(class1);
        } else if (type instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type;
            resolved = new JavaTypeVariableRef(typeVariable);
        } else if (type instanceof ParameterizedType) {
            Type rawType1 = ((ParameterizedType) type).getRawType();
            Class class2 = (Class) rawType1;
            resolved = new JavaClassRef(class2);
        } else {
            // Wildcards, generic arrays and other Type kinds are not classifiers. ErrorUtils.fail
            // receives the offending type and its class, and the throw that follows ensures
            // construction does not complete.
            ErrorUtils.fail("Not a classifier type (", type.getClass(), "): ", type);
            throw null;
        }
        this.classifier = resolved;
    }

    @Override
    public final Type getReflectType() {
        return type;
    }

    /**
     * Builds one wrapper per argument from ReflectTypes.typeArgumentsOf. The initial list capacity
     * comes from CollectionSizes.sizeOrDefault, with 10 passed as the default.
     */
    public final ArrayList getTypeArguments() {
        JavaTypeBase element;
        Iterable typeArguments = ReflectTypes.typeArgumentsOf(type);
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(typeArguments, 10));
        Iterator<Type> iter = typeArguments.iterator();
        while (iter.hasNext()) {
            Type argument = iter.next();
            // The order of tests matters: primitive classes first, then arrays (generic or
            // class-based), then wildcards. Everything else, including nested parameterized types
            // and type variables, recurses into a new ReflectJavaType. For Map<String, int[]>, the
            // list holds a ReflectJavaType for String and a JavaArrayTypeRef for int[].
            if ((argument instanceof Class) && ((Class) argument).isPrimitive()) {
                element = new JavaPrimitiveTypeRef((Class) argument);
            } else if ((argument instanceof GenericArrayType) || ((argument instanceof Class) && ((Class) argument).isArray())) {
                element = new JavaArrayTypeRef(argument);
            } else if (argument instanceof WildcardType) {
                element = new JavaWildcardTypeRef((WildcardType) argument);
            } else {
                element = new ReflectJavaType(argument);
            }
            list.add(element);
        }
        return list;
    }

    @Override
    public final AnnotationRef getAnnotation(AnnotationName fqName) {
        return null;
    }

    @Override
    public final Collection getAnnotations() {
        Collection emptyCollection = EmptyCollection.INSTANCE;
        return emptyCollection;
    }

    /**
     * Only a raw Class can report type parameters, so a ParameterizedType or TypeVariable returns
     * false. For example, List.class gives true and String.class gives false.
     */
    public final boolean hasTypeParameters() {
        Type current = type;
        if (current instanceof Class) {
            TypeVariable[] typeParameters = ((Class) current).getTypeParameters();
            if (typeParameters.length != 0) {
                return true;
            }
        }
        return false;
    }

}
