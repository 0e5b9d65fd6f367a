/*
 * Declares no members of its own; all content comes from BaseBean.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class CommonSucBean extends BaseBean {
}
