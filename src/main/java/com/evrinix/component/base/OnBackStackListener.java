package com.evrinix.component.base;

/**
 * fragment 返回监听 <br />
 * 实现这个接口的fragment 将会监听到activity的backPressed事件, <br />
 * Activity.onBackPressed() -> if(fragment.onBackStack()) return;
 * 即 : 只要某个fragment onBackStack()返回true 后续的backstack事件将不再触发 <br />
 * <p>
 * 使用此方法来优先处理某些返回事件
 */
public interface OnBackStackListener {
	/**
	 * @return 如果需要子fragment优先消耗backstack事件 就应该返回true
	 */
	public boolean onBackStack();
}
