/*
 * RxJava consumer that ignores the value it receives and shows the update_no_update string as a
 * toast. It casts its SettingActivity owner to BaseView to reach showToast.
 */
package app.ui.listener;

import app.action.BaseView;

import com.hjq.demo.ui.activity.SettingActivity;
import com.evrinix.ccser.R;

import io.reactivex.rxjava3.functions.Consumer;

public final class UpdateErrorConsumer implements Consumer {

    public final SettingActivity owner;

    @Override
    public final void accept(Object error) {
        ((BaseView) owner).showToast(R.string.update_no_update);
    }

    public UpdateErrorConsumer(SettingActivity owner) {
        this.owner = owner;
    }
}
