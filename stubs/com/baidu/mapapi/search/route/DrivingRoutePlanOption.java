// Stand-in for Baidu's DrivingRoutePlanOption: start and end of a route search.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    public PlanNode from, to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
