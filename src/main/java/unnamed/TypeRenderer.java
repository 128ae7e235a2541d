/*
 * Turns a Classifier into text in one of three styles, selected by the integer given at
 * construction and exposed as the FULLY_QUALIFIED, SIMPLE and DESCRIPTOR constants. Styles 0 and 1
 * hand their result to a NameRenderer context. Style 2, and any other value, builds the dotted
 * name directly through getFullName and ignores the context. A type parameter renders as its bare
 * name in every style.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeRenderer {
    public static final TypeRenderer FULLY_QUALIFIED = new TypeRenderer(0);
    public static final TypeRenderer SIMPLE = new TypeRenderer(1);
    public static final TypeRenderer DESCRIPTOR = new TypeRenderer(2);
    public final int type;

    public TypeRenderer(int i) {

        type = i;
    }

    public final String render(Classifier type, NameRenderer context) {
        switch (this.type) {
            // Style 0 takes the declaration's qualified name from Declarations.qualifiedNameOf,
            // renders it as a path, and passes that text to the context.
            case 0:
                String fullName;
                if (type instanceof TypeParameter) {
                    SimpleName name = ((TypeParameter) type).getName();
                    fullName = context.renderName(name, false);
                } else {
                    QualifiedName qualifiedName = Declarations.qualifiedNameOf(type);
                    fullName = context.renderQualified(SharedUtils.renderPath(qualifiedName.segments()));
                }
                return fullName;
            case 1:
                String simpleName;
                if (type instanceof TypeParameter) {
                    SimpleName name = ((TypeParameter) type).getName();
                    simpleName = context.renderName(name, false);
                } else {
                    // Collects names from the innermost class outward and stops at the first
                    // container that is not a class. For Inner nested in Outer, the list is
                    // [Inner, Outer], which is reversed to Outer, Inner before
                    // SharedUtils.renderPath. No package segments are included.
                    ArrayList names = new ArrayList();
                    ElementBase current = type;
                    while (true) {
                        names.add(current.getName());
                        ElementBase parent = current.getContainingDeclaration();
                        if (!(parent instanceof ClassElement)) {
                            break;
                        }
                        current = parent;
                    }
                    simpleName = SharedUtils.renderPath(new ReversedList(names));
                }
                return simpleName;
            default:
                return getFullName(type);
        }
    }

    /**
     * Recurses outward through containing classes and puts the package path in front. For Inner
     * nested in Outer, the result is the result for Outer, then ".", then Inner.
     */
    public static String getFullName(Classifier classifier) {
        String parentName;
        SimpleName name = classifier.getName();
        String shortName = SharedUtils.renderName(name);
        if (classifier instanceof TypeParameter) {
            return shortName;
        }
        ElementBase containingDeclaration = classifier.getContainingDeclaration();
        if (containingDeclaration instanceof ClassElement) {
            parentName = getFullName((Classifier) containingDeclaration);
        } else {
            if (containingDeclaration instanceof PackageElement) {
                parentName = SharedUtils.renderPath(((PackageElementImpl) ((PackageElement) containingDeclaration)).owner.qualifiedName().segments());
            } else {
                parentName = null;
            }
        }
        // An empty or absent parent leaves just the short name. This covers a top-level class
        // whose package path renders empty, and a container that is neither a class nor a package.
        if (parentName != null && !parentName.equals("")) {

            return parentName + "." + shortName;

        }
        return shortName;

    }
}
