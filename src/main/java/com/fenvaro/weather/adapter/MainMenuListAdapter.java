/*
 * Feeds a popup menu list with InfoItem rows that show a title and, when showIcon is set, an icon.
 * Rows reuse inflated views through a ViewHolder stored as the view's tag. Whenever position 0 is
 * bound, its text and icon views are kept in public fields, so startLocationAnim and
 * stopLocationAnim act on the first row. The first starts a rotation and shows the locating text;
 * the second clears the animation and restores the find-my-location text.
 */
package com.fenvaro.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.R;

import shared.common.base.lib.bean.InfoItem;

import java.util.List;

public class MainMenuListAdapter<T extends InfoItem> extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<InfoItem> mData;
    public boolean showIcon;

    public MainMenuListAdapter(Context context, boolean showIcon, List<InfoItem> list) {
        this.context = context;
        this.showIcon = showIcon;
        this.mData = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated and tagged with its holder only when no recycled view is offered;
        // otherwise the stored holder is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu_list_popup_window, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 2、设置内容

        holder.textView.setText(mData.get(position).title);
        // Visibility and text colour are set on every bind because a recycled view may carry state
        // from another row.
        holder.imageView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        if (showIcon)
            holder.imageView.setImageResource(mData.get(position).iconRes);

        holder.textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        // These fields are overwritten each time position 0 is bound, so they point at whichever
        // view last showed the first row.
        if (position == 0) {
            this.textView = holder.textView;
            this.imageView = holder.imageView;
        }
        return convertView;
    }

    public static class ViewHolder {
        public AppCompatTextView textView;
        public AppCompatImageView imageView;

        public ViewHolder(View view) {
            textView = view.findViewById(R.id.item_text);
            imageView = view.findViewById(R.id.item_icon);
        }
    }

    public AppCompatTextView textView;
    public ImageView imageView;

    public void startLocationAnim(Context context) {
        // Does nothing to a view until position 0 has been bound, since both fields start null.
        if (imageView != null) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            imageView.setAnimation(anim);
            imageView.startAnimation(anim);
        }
        if (textView != null) {
            textView.setText(context.getString(R.string.co_locating));
        }
    }

    public void stopLocationAnim(Context context) {
        if (imageView != null) {
            imageView.clearAnimation();
        }
        if (textView != null) {
            textView.setText(context.getString(R.string.co_find_my_location));
        }
    }
}
