package com.evrinix.ccser.base;

import java.io.Serializable;

/**
 * 接口返回的公共部分：{"status":是否成功,"code":错误码,"msg":消息,"data":数据}，各 bean 继承它并带自己的 data。
 */
public class BaseBean implements Serializable {

    public boolean status;
    public String code;
    public String msg;
    /** 失败时是否提示 msg，由 Presenter 在判断前设置，不来自接口 */
    public transient boolean showToast;
}
