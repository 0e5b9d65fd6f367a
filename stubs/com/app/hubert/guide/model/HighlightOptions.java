// Stand-in for NewbieGuide's HighlightOptions: the click listener and relative guide of a highlight.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    public View.OnClickListener onClickListener;
    public RelativeGuide relativeGuide;
    /**
     * Stored only; the library re-reads the view's location on each draw when this is set.
     */
    public boolean fetchLocationEveryTime;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public Builder setRelativeGuide(RelativeGuide guide) {
            options.relativeGuide = guide;
            return this;
        }

        public Builder isFetchLocationEveryTime(boolean b) {
            options.fetchLocationEveryTime = b;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
