/*
 * Lists the notification styles as image cards, marks the one in use and reports taps on the
 * others. usedPosition starts from the stored notify style and is compared with each row's adapter
 * position, so the stored value also serves as a list index. A tap does not change usedPosition
 * itself; the listener's owner has to call setUsedPosition, which rebinds every row to move the
 * mark.
 */
package com.fenvaro.weather.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.NotificationBean;
import com.fenvaro.weather.utils.SettingConfigure;

import java.util.List;
import java.util.Locale;

public class NotificationsAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public IOnApplyUseSkinListener iOnApplyUseSkinListener;
    public int usedPosition;
    public boolean isRtl;

    public NotificationsAdapter(int layoutResId, List<NotificationBean> data,IOnApplyUseSkinListener iOnApplyUseSkinListener) {
        super(layoutResId, data);
        // Read once from the default locale when the adapter is built; a later locale change does
        // not reach this instance.
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        usedPosition = SettingConfigure.getNotifyStyle();
        this.iOnApplyUseSkinListener=iOnApplyUseSkinListener;
    }

    public void setUsedPosition(int usedPosition) {
        this.usedPosition = usedPosition;
        // Every row is rebound because both the old row and the new selected row change their text
        // and colour.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationBean item) {
        TextView name=helper.getView(R.id.item_name);
        ImageView imageView=helper.getView(R.id.item_image);
        RequestBuilder<Drawable> drawableImageRequest = Glide.with(mContext).load(Integer.valueOf(item.getImageId()));
        RoundedCorners cornerTransform = new RoundedCorners(15);
        // Rounds the corners with a 15 px radius and loads the image at a 300 by 300 pixel target
        // size; apply runs before into, so both options take effect.
        drawableImageRequest.apply(new RequestOptions()
                .transform(cornerTransform).override(300,300));
        drawableImageRequest.into(imageView);
        ImageView selected=helper.getView(R.id.item_selected);
        if (isRtl){
            selected.setRotationY(180);
        }
        if (usedPosition==helper.getAdapterPosition()){
            usedPosition=helper.getAdapterPosition();
            helper.getView(R.id.item_selected).setVisibility(View.VISIBLE);
            String content=mContext.getResources().getString(R.string.co_current_used);
            // Rows 0 and 2 get a daily-weather suffix and rows 1 and 3 an hourly one, while any
            // other position shows the bare label. For example, if the used style is at position
            // 3, its row shows co_current_used followed by co_hourly_weather in brackets, in
            // orange.
            if (helper.getAdapterPosition()==0|| helper.getAdapterPosition()==2){
                content = new StringBuilder(content).append("(").append(mContext.getString(R.string.co_daily_weather)).append(")").toString();
            }else if (helper.getAdapterPosition()==1||helper.getAdapterPosition()==3){
                content = new StringBuilder(content).append("(").append(mContext.getString(R.string.co_hourly_weather)).append(")").toString();

            }
            name.setText(content);
            name.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else {
            helper.getView(R.id.item_selected).setVisibility(View.GONE);
            String content=mContext.getResources().getString(R.string.co_add_to_apply);
            if (helper.getAdapterPosition()==0|| helper.getAdapterPosition()==2){
                content = new StringBuilder(content).append("(").append(mContext.getString(R.string.co_daily_weather)).append(")").toString();
            }else if (helper.getAdapterPosition()==1||helper.getAdapterPosition()==3){
                content = new StringBuilder(content).append("(").append(mContext.getString(R.string.co_hourly_weather)).append(")").toString();

            }
            name.setText(content);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        helper.itemView.setOnClickListener(v -> {
            // Tapping the style already in use does nothing. Other taps pass the current adapter
            // position and item to the listener, which is called without a null check and so must
            // be supplied.
            if (usedPosition==helper.getAdapterPosition()){
                return;
            }
            iOnApplyUseSkinListener.onApply(helper.getAdapterPosition(),item);
        });
    }
    public interface IOnApplyUseSkinListener {
        void onApply(int position, NotificationBean used);
    }
}
