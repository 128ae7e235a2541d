package unnamed;

import java.lang.reflect.Field;

/**
 * Вариант {@link ReflectiveField} с дополнительным режимом обработки.
 *
 * @see ReflectiveField
 */
@SuppressWarnings("unused")
public final class ConvertingFieldWriter extends ReflectiveField {

    /**
     * 1 - значения дополнительно передаются через {@link ArrayUtils#asList}
     * иначе - поведение по умолчанию
     */
    public final int mode;

    /**
     * Any mode other than 1 behaves like the parent class.
     */
    public ConvertingFieldWriter(
        final Field field, final boolean serialize, final boolean deserialize, final int mode
    ) {
        super(field, serialize, deserialize);
        this.mode = mode;
    }

    /**
     * По умолчанию - поведение родительского класса.
     *
     * @param target       обрабатываемые значения
     */
    @Override
    public void apply(final Object[] target) {
        switch (mode) {
            case 1:
                target.getClass();   // NPE при null
                // In mode 1 the parent step runs first, then applyValue receives the list view of
                // the same array.
                super.apply(target);
                applyValue(ArrayUtils.asList(target));
                return;

            default:
                super.apply(target);
        }
    }
}
