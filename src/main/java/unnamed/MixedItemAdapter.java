/*
 * Adapts a list of items into list rows, in one of two fixed modes chosen by which constructor
 * builds the adapter. A generic List gives mode 0: guide pictures whose holder shows each item's
 * background resource. An ArrayList gives mode 1: setting rows with a name and a checkbox whose
 * state comes from SettingPrefs. The create, bind and count calls each branch on that mode.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvaro.weather.smart.databinding.SmartComprehensiveSettingListItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import weather.forecast.alerts.widget.R;

public final class MixedItemAdapter extends BaseListAdapter {
    /**
     * Fixed at construction: 0 for guide pictures, 1 for settings. Any value other than 0 takes
     * the settings path in every switch.
     */
    public final int viewType;
    public final List items;

    public MixedItemAdapter(List items) {
        this.viewType = 0;
        // Calling getClass() on a null list throws NullPointerException, so a null list is
        // rejected here rather than at the first bind.
        items.getClass();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes count every item, with no extra header or footer rows.
        switch (this.viewType) {
            case 0:
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        int i2 = this.viewType;
        List list = this.items;
        switch (i2) {
            case 0:
                // Both casts assume the holder came from onCreateViewHolder in mode 0 and that the
                // list holds GuidePicItem objects. Any other element type throws
                // ClassCastException.
                GuidePicViewHolder guideHolder = (GuidePicViewHolder) viewHolderBase;
                GuidePicItem guideItem = (GuidePicItem) list.get(i);
                guideItem.getClass();
                guideHolder.binding.ivBg.setBackgroundResource(guideItem.backgroundResId);
                return;
            default:
                // Setting rows build their binding from the item view on each bind instead of
                // storing it in the holder.
                SmartComprehensiveSettingListItemBinding bind = SmartComprehensiveSettingListItemBinding.bind(viewHolderBase.itemView);
                SettingItem settingItem = (SettingItem) list.get(i);
                bind.tvSettingName.setText(settingItem.name);
                if (settingItem.isHeader) {
                    // 8 is View.GONE, so a header row shows only its name and gets its own click
                    // listener instead of the toggle listener.
                    bind.settingCheckbox.setVisibility(8);
                    bind.getRoot().setOnClickListener(new SimpleActionListener(4));
                    return;
                } else {
                    // 0 is View.VISIBLE. It is set explicitly so a view bound earlier as a header
                    // does not keep its checkbox hidden.
                    bind.settingCheckbox.setVisibility(0);
                    // The checked state is read from SettingPrefs by key on every bind, not kept
                    // in the item.
                    bind.settingCheckbox.setChecked(SettingPrefs.isChecked(settingItem.key));
                    bind.getRoot().setOnClickListener(new MultiActionListener(18, bind, settingItem));
                    return;
                }
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // The row is inflated with attachToRoot false, so the parent only supplies layout
                // parameters.
                return new GuidePicViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_base_guide_pic_layout, viewGroup, false)));
            default:
                return new SimpleViewHolder(Objects.requireNonNull(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smart_comprehensive_setting_list_item, viewGroup, false)));
        }
    }

    /**
     * Overload resolution picks this constructor for an argument whose static type is ArrayList.
     * An argument typed as List goes to the mode 0 constructor even when it is an ArrayList at
     * runtime.
     */
    public MixedItemAdapter(ArrayList arrayList) {
        this.viewType = 1;
        arrayList.getClass();
        this.items = arrayList;
    }
}
