// Stand-in for the look settings of the in-house ad SDK's banners, which cannot be had. No ad is
// drawn in this build, so the settings are taken and not kept.
package promo.gift.app.core.ads;

import android.graphics.drawable.Drawable;

public class AdConfig {

    public static class Builder {

        public Builder setBackgroundColor(int color) {
            return this;
        }

        public Builder setBackgroundRes(int resId) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setDescColor(int color) {
            return this;
        }

        public Builder setTextColor(int color) {
            return this;
        }

        public Builder setStrokeColor(int color) {
            return this;
        }

        public Builder setIconRes(int resId) {
            return this;
        }

        public Builder setImageDrawable(Drawable drawable) {
            return this;
        }

        public Builder setPlaceholder(Drawable drawable) {
            return this;
        }

        public AdConfig build() {
            return new AdConfig();
        }
    }
}
