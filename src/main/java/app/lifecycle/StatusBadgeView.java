/*
 * A View built only through create, which binds a BadgeModel: an empty drawable hides the view and
 * leaves no model stored, otherwise the model is kept, the view is shown and ImageBinder receives
 * the drawable. refresh reapplies the model's drawable as the background until unbind clears the
 * model.
 */
package app.lifecycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.image.ImageBinder;
import app.image.ImageSource;

public class StatusBadgeView extends View {
    public BadgeModel model;
    public static StatusBadgeView create(final Context context, final BadgeModel model) {
        final StatusBadgeView view = new StatusBadgeView(context);
        view.bind(context, model);
        return view;
    }

    private StatusBadgeView(Context context) {
        this(context, null);
    }

    private StatusBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private StatusBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void bind(final Context context, final BadgeModel model){
        // When the drawable is empty the model field stays unset, so a later refresh does nothing.
        if (ImageSource.isEmpty(model.getDrawable()))
            setVisibility(View.GONE);
        else {
            this.model = model;
            setVisibility(View.VISIBLE);
            ImageBinder.apply(this, model.getDrawable());
        }
    }

    public void unbind() {
        model = null;
    }
    public void refresh(){
        if (model != null) {
            setBackground(model.getDrawable());
        }
    }

}
