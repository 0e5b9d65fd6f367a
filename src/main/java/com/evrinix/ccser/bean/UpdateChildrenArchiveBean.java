/*
 * Adds nothing to BaseBean; it only gives this reply a type of its own.
 */
package com.evrinix.ccser.bean;

import com.evrinix.ccser.base.BaseBean;
import java.io.Serializable;

public class UpdateChildrenArchiveBean extends BaseBean {
}
