/*
 * Extends the paged list response with conversation-list extras read by Gson: the other party's
 * nickname, online state, support avatar and a recommended ChatListBean list.
 */
package com.evrinix.ccser.user.letter.bean;

import com.google.gson.annotations.SerializedName;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;

import java.util.ArrayList;

/** 私信列表 */
public class ChatListDto<T> extends PageListDtoStatic<T> {

  @SerializedName("hisNickName")
  public String hisNickName;

  @SerializedName("isOnline")
  public int isOnline = -1; // 是否在线

  @SerializedName("customerServiceIcons")
  public String customerServiceIcons; // 客服头像

  @SerializedName("listRecommend")
  public ArrayList<ChatListBean> recommendChatList; // 推荐私信列表
}
