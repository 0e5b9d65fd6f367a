// Stand-in for FlycoDialog's OnOperItemClickL: an entry of a list dialog was chosen.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
