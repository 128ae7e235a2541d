/*
 * A ScopeFilter built with 17 and the given source and config. When mode is 1, both selection
 * queries return an empty set; every other mode returns ScopeFilter's own results.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetFilteringWrapper extends ScopeFilter {
    public final int mode;

    public SetFilteringWrapper(FilterSource source, FilterConfig config, int mode) {
        super(17, source, config);
        this.mode = mode;
    }

    @Override
    public Set selectFiltered(FilterTarget target) {
        switch (this.mode) {
            case 1:
                // Collections.EMPTY_SET is shared and immutable, so callers cannot add to the
                // returned set.
                return Collections.EMPTY_SET;
            default:
                return super.selectFiltered(target);
        }
    }

    @Override
    public Set selectAllFiltered(FilterTarget target) {
        switch (this.mode) {
            case 1:
                return Collections.EMPTY_SET;
            default:
                return super.selectAllFiltered(target);
        }
    }
}
