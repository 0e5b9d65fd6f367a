/*
 * Wires the views of the card details layout into a CardVoucherDetails instance and sends taps
 * from seven views to its onViewClicked. The constructor looks up each required view by id and
 * casts the ones backed by fields into them. It also keeps a reference to every clickable view so
 * unbind can detach its listener later. unbind nulls the target and all its view fields and may
 * run only once.
 */
package com.evrinix.ccser.user.cardbag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonListItemView;

public class CardVoucherDetails_ViewBinding implements Unbinder {
   /**
    * Cleared by unbind; a null value marks the bindings as already released.
    */
   private CardVoucherDetails target;
   /**
    * The clickable views are kept only so unbind can remove their listeners.
    */
   private View membercardLayoutView;
   private View itemCouponView;
   private View contactMerchantsIconView;
   private View goTaStoreView;
   private View goTaCannelView;
   private View useBtnView;
   private View contactMerchantsView;

   public CardVoucherDetails_ViewBinding(CardVoucherDetails target, View source) {
      this.target = target;
      // findRequiredView fails when the id is absent from the layout, with a message naming the
      // field and method that needed it.
      View view = Utils.findRequiredView(source, R.id.membercard_layout, "field 'mItemMember' and method 'onViewClicked'");
      target.mItemMember = Utils.castView(view, R.id.membercard_layout, "field 'mItemMember'", RelativeLayout.class);
      this.membercardLayoutView = view;
      // Each tap goes through ButterKnife's debouncing listener first, then through the
      // SingleClick aspect inside onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      // Views with no click handler are found and cast in a single call and need no stored
      // reference.
      target.mTitleHead = Utils.findRequiredViewAsType(source, R.id.title_head, "field 'mTitleHead'", CircleImageView.class);
      target.mMembercardName = Utils.findRequiredViewAsType(source, R.id.membercard_name, "field 'mMembercardName'", TextView.class);
      target.mMembercardType = Utils.findRequiredViewAsType(source, R.id.membercard_type, "field 'mMembercardType'", TextView.class);
      target.mMemberBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mMemberBottomLayout'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.item_coupon, "field 'mItemCoupon' and method 'onViewClicked'");
      target.mItemCoupon = Utils.castView(view, R.id.item_coupon, "field 'mItemCoupon'", LinearLayout.class);
      this.itemCouponView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
      target.mCouponImg = Utils.findRequiredViewAsType(source, R.id.coupon_img, "field 'mCouponImg'", QMUIRadiusImageView.class);
      target.mCouponBrief = Utils.findRequiredViewAsType(source, R.id.coupon_brief, "field 'mCouponBrief'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_contact_merchants, "field 'mContactMerchants' and method 'onViewClicked'");
      target.mContactMerchants = Utils.castView(view, R.id.iv_contact_merchants, "field 'mContactMerchants'", ImageView.class);
      this.contactMerchantsIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.go_ta_store, "field 'mGotaStore' and method 'onViewClicked'");
      target.mGotaStore = Utils.castView(view, R.id.go_ta_store, "field 'mGotaStore'", CommonListItemView.class);
      this.goTaStoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.go_ta_cannel, "field 'mGoTaCannel' and method 'onViewClicked'");
      target.mGoTaCannel = Utils.castView(view, R.id.go_ta_cannel, "field 'mGoTaCannel'", CommonListItemView.class);
      this.goTaCannelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.mCardContentRecycler = Utils.findRequiredViewAsType(source, R.id.card_content_recycler, "field 'mCardContentRecycler'", RecyclerView.class);
      // use_btn and contact_merchants have no field in the fragment, only a click handler, so
      // their sole reference lives in this binding.
      view = Utils.findRequiredView(source, R.id.use_btn, "method 'onViewClicked'");
      this.useBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = Utils.findRequiredView(source, R.id.contact_merchants, "method 'onViewClicked'");
      this.contactMerchantsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
   }

   /**
    * A second call throws, because target is set to null on the first.
    */
   public void unbind() {
      CardVoucherDetails target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // The fragment's view fields are nulled so it no longer holds views after its view is
         // torn down.
         target.mItemMember = null;
         target.mTitleHead = null;
         target.mMembercardName = null;
         target.mMembercardType = null;
         target.mMemberBottomLayout = null;
         target.mItemCoupon = null;
         target.mCouponName = null;
         target.mCouponImg = null;
         target.mCouponBrief = null;
         target.mContactMerchants = null;
         target.mGotaStore = null;
         target.mGoTaCannel = null;
         target.mCardContentRecycler = null;
         // Removing each listener drops the anonymous class that captured the target, and then the
         // stored view reference is cleared.
         this.membercardLayoutView.setOnClickListener(null);
         this.membercardLayoutView = null;
         this.itemCouponView.setOnClickListener(null);
         this.itemCouponView = null;
         this.contactMerchantsIconView.setOnClickListener(null);
         this.contactMerchantsIconView = null;
         this.goTaStoreView.setOnClickListener(null);
         this.goTaStoreView = null;
         this.goTaCannelView.setOnClickListener(null);
         this.goTaCannelView = null;
         this.useBtnView.setOnClickListener(null);
         this.useBtnView = null;
         this.contactMerchantsView.setOnClickListener(null);
         this.contactMerchantsView = null;
      }
   }
}
