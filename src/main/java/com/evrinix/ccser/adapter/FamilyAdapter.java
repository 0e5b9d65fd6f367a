/*
 * Binds a family-member card. It shows either the avatar or an add placeholder, and a relation
 * label whose background is chosen by type. It also shows a sync chip whose text and tap handling
 * depend on both the item's status and the logged-in member's isFamily value read from
 * ShareManeger. A primary-account check runs after the chip logic and overrides it, and the delete
 * button shows only while the item is checked.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMemberFamilyBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;

import java.util.List;

public class FamilyAdapter extends BaseQuickAdapter<GetMemberFamilyBean.DataBean, BaseViewHolder> {
    public FamilyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMemberFamilyBean.DataBean item) {


        // Status 0 is the empty slot: a fixed add icon and label. Only this case registers the
        // avatar for clicks.
        if (item.getStatusX()==0){
            helper.setImageResource(R.id.iv_head,R.drawable.icon_family_add);
            helper.setText(R.id.tv_nike,"添加成员");
            helper.addOnClickListener(R.id.iv_head);
        }else{
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_nike,item.getNickName());
        }

        // Types 1 to 9 each set a label and one of four backgrounds, cycling so that type 6 reuses
        // bg_1 and type 9 uses bg_4. Any other type sets neither.
        if (item.getType()==1){
            helper.setText(R.id.tv_name,"爸爸");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_1);
        }else if (item.getType()==2){
            helper.setText(R.id.tv_name,"妈妈");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_2);
        }else if (item.getType()==3){
            helper.setText(R.id.tv_name,"爷爷");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_3);
        }else if (item.getType()==4){
            helper.setText(R.id.tv_name,"奶奶");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_4);
        }else if (item.getType()==5){
            helper.setText(R.id.tv_name,"姥爷");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_5);
        }else if (item.getType()==6){
            helper.setText(R.id.tv_name,"姥姥");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_1);
        }else if (item.getType()==7){
            helper.setText(R.id.tv_name,"保姆");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_2);
        }else if (item.getType()==8){
            helper.setText(R.id.tv_name,"相关监护人1");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_3);
        }else if (item.getType()==9){
            helper.setText(R.id.tv_name,"相关监护人2");
            helper.setImageResource(R.id.iv_bg,R.drawable.family_bg_4);
        }

        CardView card = helper.getView(R.id.card);

        // The stored login is read on every bind, which assumes a login with non-null data and
        // member has been saved.
        LoginBean.DataBean.MemberBean mMemberBean = ShareManeger.getInstance().getLogin().getData().getMember();
        // Status 1 gives an orange, tappable chip. Its text is set only when isFamily is 2 or 3.
        if (item.getStatusX()==1)//请求同步
        {
            card.setCardBackgroundColor(0xFFFF9C00);
            if (mMemberBean.getIsFamily()==2){
                helper.setText(R.id.tv_tong,"同步儿童档案");
            }else if (mMemberBean.getIsFamily()==3){
                helper.setText(R.id.tv_tong,"请求同步");
            }

            helper.setVisible(R.id.card,true);
            helper.setVisible(R.id.iv_tong,false);
            helper.addOnClickListener(R.id.card);
        }else if (item.getStatusX()==2)//确认同步
        {
            // For status 2, the chip is orange and tappable only when isFamily is 2. Otherwise it
            // is grey and not registered for clicks.
            if (mMemberBean.getIsFamily()==2){
                card.setCardBackgroundColor(0xFFFF9C00);
                helper.setText(R.id.tv_tong,"确认同步");
                helper.addOnClickListener(R.id.card);
            }else{
                card.setCardBackgroundColor(0xFFCCCCCC);
                helper.setText(R.id.tv_tong,"请求中");
            }

            helper.setVisible(R.id.card,true);
            helper.setVisible(R.id.iv_tong,false);
        }else if (item.getStatusX()==3)//已同步
        {
            // Status 3 gives a grey chip plus the synced icon, with no click handling.
            card.setCardBackgroundColor(0xFFCCCCCC);
            helper.setText(R.id.tv_tong,"已同步");

            helper.setVisible(R.id.card,true);
            helper.setVisible(R.id.iv_tong,true);
        }else{
            // Any other status, including 0, hides both the chip and the synced icon.
            helper.setVisible(R.id.card,false);
            helper.setVisible(R.id.iv_tong,false);
        }

        // This runs last, so it overrides the status chip. When mid equals parentMid and is
        // non-zero, the chip turns grey with primary-account text. It does not unregister a click
        // added above, so status 1 with mid 5 and parentMid 5 stays tappable.
        if (item.getMid()==item.getParentMid()&&item.getMid()!=0){
            card.setCardBackgroundColor(0xFFCCCCCC);
            helper.setText(R.id.tv_tong,"主账号");

            helper.setVisible(R.id.card,true);
            helper.setVisible(R.id.iv_tong,false);
        }

        // isCheck drives delete mode, and the delete button is a child click handled by the host.
        if (item.isCheck()){
            helper.setVisible(R.id.ib_del,true);
            helper.addOnClickListener(R.id.ib_del);
        }else{
            helper.setVisible(R.id.ib_del,false);
        }
    }
}
