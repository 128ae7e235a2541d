/*
 * Serves AppSettings view lookups for a held androidx.fragment.app.b instance by delegating to the
 * View kept in its Y field.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder
        extends AppSettings {
    public final androidx.fragment.app.b fragment;

    public FragmentViewFinder(androidx.fragment.app.b fragment) {
        super(8);
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int id) {
        View view = fragment.Y;
        if (view != null) {
            return view.findViewById(id);
        }
        // With no view, the lookup reports an error through ErrorReporter and returns null instead
        // of throwing, so callers must handle a null result.
        ErrorReporter.report(Texts.concat("Fragment ", fragment, " does not have a view"));
        return null;
    }

    @Override
    public final boolean hasView() {
        return fragment.Y != null;
    }
}
