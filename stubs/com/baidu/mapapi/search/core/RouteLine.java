// Stand-in for Baidu's RouteLine: start, end, steps and duration (seconds) of a planned route.
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {
    protected RouteNode starting, terminal;
    protected List<T> steps;
    protected int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    public int getDuration() {
        return duration;
    }
}
