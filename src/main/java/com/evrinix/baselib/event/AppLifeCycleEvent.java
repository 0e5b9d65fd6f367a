/*
 * Event carrying an app lifecycle change; getName maps 0 to the foreground name and every other
 * value to the background name.
 */
package com.evrinix.baselib.event;

public class AppLifeCycleEvent implements Event {
	public static final int EVENT_ENTER_FOREGROUND = 0x00;
	public static final int EVENT_ENTER_BACKGROUND = 0x01;
	public int event = 0;
	
	public AppLifeCycleEvent(int event) {
		this.event = event;
	}
	
	public String getName(){
		if(event == EVENT_ENTER_FOREGROUND){
			return "EVENT_ENTER_FOREGROUND";
		}else{
			return "EVENT_ENTER_BACKGROUND";
		}
	}
}
