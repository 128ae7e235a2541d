/*
 * Constant expression holding a byte: its type is the module's built-in byte primitive, and its
 * text is the value followed by .toByte().
 */
package unnamed;

/**
 * Константное байтовое выражение.
 * Например, {@code 23.toByte()}
 *
 * @see ConstantExpression
 */
public final class ByteConstant extends ConstantExpression {

    public ByteConstant(final byte value) {
        super(value);
    }

    @Override
    public final SimpleTypeRef getType(final ModuleRef module) {
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.BYTE);
    }

    @Override
    public final String toString() {
        // Widening through Number keeps the sign, so a byte of -1 prints as -1.toByte().
        return ((Number) value).intValue() + ".toByte()";
    }
}
