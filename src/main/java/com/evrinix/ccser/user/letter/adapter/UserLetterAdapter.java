/*
 * Lists SearchUserBean users, inflating each row from item_maillist_letter and wrapping it in a
 * FansLetterHolder. bindData fills in the avatar, the nickname and a fixed greeting, and hides the
 * name button on the logged-in user's own row. A click on the name button or on the row first goes
 * through SingleClickAspect, using a static join point part and an AjcClosure1. It then reaches
 * onClickBody, which opens a chat room or a profile page. The fragment passed to the constructor
 * is the host for profile navigation.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.QuickReplyBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 粉丝列表Adapter
 */
public class UserLetterAdapter extends BaseGuardianAdapter<SearchUserBean> {

    /**
     * Host fragment handed to MediaUtils when a row click opens a media home or user center page.
     */
    private final BaseFragment mFragment;

    public UserLetterAdapter(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_maillist_letter;
    }

    @Override
    protected BaseListHolder<SearchUserBean> createHolder(View view, int viewType) {
        return new FansLetterHolder(view);
    }

    public class FansLetterHolder extends BaseListHolder<SearchUserBean> {

        /**
         * Describes the execution of onClick. It is built once per class in the static
         * initializer, so each click only creates its own per-call join point.
         */
        private static JoinPoint.StaticPart sOnClickPart;

        @BindView(R.id.letter_item_mail)
        CommonListItemView mLetterItemMail;
        @BindView(R.id.tv_name)
        TextView mTvName;
        private SearchUserBean mSearchUser;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("UserLetterAdapter.java", FansLetterHolder.class);
            sOnClickPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.user.letter.adapter.UserLetterAdapter$FansLetterHolder", "android.view.View",
                            "view", "", "void"), 83);
        }

        public FansLetterHolder(View itemView) {
            super(itemView);
            // Binding must come before setStyle, because mLetterItemMail stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            mLetterItemMail.setStyle(2);
        }

        @Override
        public void bindData(SearchUserBean data) {
            // Kept so onClickBody can read mid, isClient and mediaId for the user this holder last
            // displayed.
            mSearchUser = data;
            // icons is treated as a path and appended to RetrofitClient.BASE_IMG_URL to build the
            // avatar address.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.icons, mLetterItemMail.getLeftImageView());
            mLetterItemMail.setLeftIconSize(getContext().getResources().getDimensionPixelSize(R.dimen.length_46dp));
            mLetterItemMail.setText(data.nickName);
            mLetterItemMail.setDetailText("新朋友，快跟TA打个招呼吧~");
            mTvName.setSelected(true);
            // The name button is hidden only on the row whose mid equals the logged-in user id,
            // which removes the chat entry for one's own row.
            if (mSearchUser.mid == SessionHelper.getLoginUserId()) {
                mTvName.setVisibility(View.GONE);
            } else {
                mTvName.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Static so the closure can call it with the holder passed in; it branches on the clicked
         * view id. A client user opens the client chat room right away. Any other user first has
         * quick replies fetched, and the chat room opens only when that response reports success.
         */
        static void onClickBody(FansLetterHolder holder, View view, JoinPoint point) {
            switch (view.getId()) {
                case R.id.tv_name:
                    if (holder.mSearchUser.isClient) {
                        ClientChatRoomFragment.launch(holder.getContext(), holder.mSearchUser.mid, true);
                    } else {
                        // The chat room opens asynchronously after the request returns; an
                        // unsuccessful response also opens nothing.
                        RetrofitClient.get().getService(UserService.class).getQuickReply(1).subscribe(response -> {
                            if (response.isSuccess()) {
                                // The cast checks only that mData is an ArrayList; the element
                                // type is not checked at runtime.
                                ChatRoomFragment.launch(holder.getContext(), holder.mSearchUser.mid, (ArrayList<QuickReplyBean>) response.mData);
                            }
                        }, throwable -> {
                            // A failed request leaves the chat room closed.
                        });
                    }
                    break;
                case R.id.letter_item_mail:
                    // A mediaId of 1 goes to the media home page; every other value goes to the
                    // user center.
                    if (holder.mSearchUser.mediaId == 1) {
                        MediaUtils.goMediaHome(holder.getOuter().mFragment, holder.mSearchUser.mid, false);
                    } else {
                        MediaUtils.goUserCenter(holder.getOuter().mFragment, holder.getContext(), holder.mSearchUser.mid, false);
                    }
                    break;
            }
        }

        @SingleClick
        @OnClick({R.id.letter_item_mail, R.id.tv_name})
        public void onClick(View view) {
            // 点击经由SingleClickAspect处理后再执行onClickBody
            try {
                // The join point uses this as both this and target, and view as its only argument,
                // matching the signature in sOnClickPart.
                JoinPoint point = Factory.makeJP(sOnClickPart, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, view, point};
                // linkClosureAndJoinPoint ties the closure to the join point, so the aspect
                // proceeds by calling the closure's run; if the advice does not proceed,
                // onClickBody never runs.
                aspect.aroundJoinPoint(new UserLetterAdapter$FansLetterHolder$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the advice throws, checked exceptions included, without
                // wrapping, since onClick declares no throws clause.
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets static onClickBody reach the enclosing adapter's fragment through a holder
         * instance.
         */
        private UserLetterAdapter getOuter() {
            return UserLetterAdapter.this;
        }
    }
}
