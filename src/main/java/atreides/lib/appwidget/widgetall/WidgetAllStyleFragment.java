/*
 * Shows a list of the two widget styles, each row with a name, a preview and an add button that
 * asks the launcher to pin that style's provider. The concrete fragment supplies the provider
 * classes and the list's item animator. StyleAdapter keeps three parallel arrays, so index i in
 * each describes the same style.
 */
package atreides.lib.appwidget.widgetall;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;
import atreides.lib.appwidget.widgetauto.WidgetAutoImp;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2Imp;

import com.fenvaro.weather.R;

/**
 * Lists the widget styles (the auto widget and the 5x2 widget), each with a button that asks the
 * launcher to place it. The application names its providers of the two kinds.
 */
public abstract class WidgetAllStyleFragment extends Fragment {

    /**
     * Returns the application's manifest-declared subclass of WidgetAutoImp, which is the
     * component that gets pinned.
     */
    public abstract <T extends WidgetAutoImp> Class<T> getClassWidgetAuto();

    public abstract <T extends WidgetStyle5x2Imp> Class<T> getClassWidgetStyle5x2();

    /**
     * The item animator of the list; null for none.
     */
    public abstract RecyclerView.ItemAnimator getItemAnimators();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The RecyclerView is built in code rather than inflated, and a null animator leaves the
        // list without item animations.
        list.setItemAnimator(getItemAnimators());
        list.setAdapter(new StyleAdapter());
        return list;
    }

    /**
     * Asks the launcher to place a widget of the provider; where it can't, tells the user how.
     */
    private void pin(Class<?> provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(requireContext());
        // Pinning needs Android 8.0 or later and a launcher that supports it. The extras and
        // success callback are null, so the fragment gets no notice once the widget is placed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
            manager.requestPinAppWidget(new ComponentName(requireContext(), provider), null, null);
        } else {
            Toast.makeText(requireContext(), R.string.cow_pin_unsupported, Toast.LENGTH_LONG).show();
        }
    }

    private class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These are read when the adapter is built in onCreateView, so the abstract getters must
         * answer by then. The three arrays must keep the same length and order.
         */
        private final Class<?>[] providers = {getClassWidgetAuto(), getClassWidgetStyle5x2()};
        private final int[] names = {R.string.cow_style_auto, R.string.cow_style_5x2};
        private final int[] previews = {R.drawable.cow_preview_auto, R.drawable.cow_preview_5x2};

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cow_item_widget_style, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.cow_style_name)).setText(names[position]);
            ImageView preview = holder.itemView.findViewById(R.id.cow_style_preview);
            // The URL is null and the preview is passed as the default resource; what the row
            // shows depends on the application's setImageViewUrl.
            CowWeatherAppWidgetLib.getCallback().setImageViewUrl(preview, null, previews[position]);
            holder.itemView.findViewById(R.id.cow_style_add).setOnClickListener(v -> pin(providers[position]));
        }

        @Override
        public int getItemCount() {
            // The row count follows providers; adding a style means extending all three arrays
            // together.
            return providers.length;
        }
    }
}
