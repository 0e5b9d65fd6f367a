/*
 * An Event that carries a position index and a KnowBean, both stored as given and exposed as
 * public fields.
 */
package com.evrinix.ccser.second.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.second.bean.KnowBean;

public class SecondKnowEvent implements Event {
    public int posi;
    public KnowBean knowBean;

    public SecondKnowEvent(int posi, KnowBean knowBean) {
        this.posi = posi;
        this.knowBean = knowBean;
    }
}
