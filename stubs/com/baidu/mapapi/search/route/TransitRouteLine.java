// Stand-in for Baidu's TransitRouteLine; each step says whether it is a bus, subway or walking leg.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {
    public static class TransitStep extends RouteStep {
        public enum TransitRouteStepType { BUSLINE, SUBWAY, WAKLING }

        protected TransitRouteStepType stepType;

        public TransitRouteStepType getStepType() {
            return stepType;
        }
    }
}
