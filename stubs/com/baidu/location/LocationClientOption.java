// Stand-in for Baidu's LocationClientOption: keeps the location request settings.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode mode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean openGps, needAddress, locationNotify, needDescribe, needPoiList, ignoreKillProcess = true,
            ignoreCacheException = true, simulateGps;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean b) {
        needAddress = b;
    }

    public void setOpenGps(boolean b) {
        openGps = b;
    }

    public void setLocationNotify(boolean b) {
        locationNotify = b;
    }

    public void setIsNeedLocationDescribe(boolean b) {
        needDescribe = b;
    }

    public void setIsNeedLocationPoiList(boolean b) {
        needPoiList = b;
    }

    public void setIgnoreKillProcess(boolean b) {
        ignoreKillProcess = b;
    }

    public void SetIgnoreCacheException(boolean b) {
        ignoreCacheException = b;
    }

    public void setEnableSimulateGps(boolean b) {
        simulateGps = b;
    }
}
