package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomHelperBase {
    /**
     * @return the {@link Random} instance to use
     */
    public abstract Random createRandom();

    public RandomBase() {
        super(0);
    }
}
