// Stand-in for Baidu's MapStatusUpdate: a change to apply to the current map status.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus current);
}
