/*
 * Lets the user write a comment on a media item, mention followed users and insert emoji, then
 * submits the comment and broadcasts the result. launch puts the details bean, a comment type, a
 * title and a list position into arguments for a common host activity. onViewCreated reads those
 * arguments, builds the cancel and send title-bar buttons and routes all buttons to onClick. Each
 * click passes through SingleClickAspect, which runs onClick_aroundBody0 through
 * MediaCommentFragment$AjcClosure1. The mention button opens FocusListFragment with request code
 * 4, and every user picked there is appended as an @nickname and kept in mFocusList. When the
 * comment is sent, the fmid values in mFocusList become the JSON-array mention parameter.
 */
package com.evrinix.ccser.media;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.media.bean.FocusListBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.utills.NoLeakHandler;
import com.evrinix.ccser.utills.keylight.KeyCLickUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconsView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;

public class MediaCommentFragment extends BaseFragment implements View.OnClickListener {
	private final static String TAG = "MediaCommentFragment";
	private final static String MEDIADETAILSBEAN = "MediaDetailsBean";
	private final static String COMMENTTYPE = "commentType";
	private final static String TITLENAME = "titlename";
	private final static String POSITION = "position";
	/**
	 * Set once during class initialisation and combined with the target and view on every click by
	 * Factory.makeJP.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private AppTitleBar mTitleBar;
	private FrameLayout mEmojIconsLayout;
	private ImageButton mIbMenuRemind;
	private ImageButton mIbMenuEmoj;
	private NoLeakHandler mHandler;
	/**
	 * Recomputed as one third of the display height each time the emoji panel is shown.
	 */
	protected int emotionHeight;
	protected final LayoutTransition transitioner = new LayoutTransition();
	private EmojiconEditText mEtContent;
	/**
	 * Stays null until at least one mention has been picked, and is passed to addComment as it is.
	 */
	private String mAtMids;
	private View mLeftBar;
	private TextView mRightTextBar;
	private View mRightBar;

	private MediaDetailsBean mMediaDetails;
	private int mCommentType;
	private MediaBean mMediaBean;
	/**
	 * This is -1 when the fragment is launched through the overload without a position.
	 */
	private int mPosi;
	/**
	 * Holds users picked from the mention picker in pick order. Picking the same user twice adds
	 * them twice.
	 */
	private ArrayList<FocusListBean> mFocusList;

	static {
		// Runs before any instance exists, so ajc$tjp_0 is ready by the first click.
		ajc$preClinit();
	}

	// Join point describing onClick, handed to the single-click aspect
	private static void ajc$preClinit() {
		Factory factory = new Factory("MediaCommentFragment.java", MediaCommentFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.media.MediaCommentFragment", "android.view.View",
						"v", "", "void"), 148);
	}


	/**
	 * Stores position -1, which makes a type-0 comment skip the comment-count update in
	 * addMediaComment.
	 */
	public static void launch(Context context, String name, MediaDetailsBean details, int type){
		final Bundle args = new Bundle();
		args.putParcelable(MEDIADETAILSBEAN,details);
		args.putInt(COMMENTTYPE,type);
		args.putString(TITLENAME,name);
		args.putInt(POSITION, -1);
		context.startActivity(CommonFragmentActivity.createIntent(context,args,MediaCommentFragment.class));
	}

	/**
	 * Any position other than -1 lets a type-0 comment increment commentCount and post a
	 * MediaDiscussEvent.
	 */
	public static void launch(Context context, String name, MediaDetailsBean details, int type,int position){
		final Bundle args = new Bundle();
		args.putParcelable(MEDIADETAILSBEAN,details);
		args.putInt(COMMENTTYPE,type);
		args.putString(TITLENAME,name);
		args.putInt(POSITION,position);
		context.startActivity(CommonFragmentActivity.createIntent(context,args,MediaCommentFragment.class));
	}


	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_media_comment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mFocusList = new ArrayList<>();
		// The arguments must carry the details bean, because its media field supplies the ids and
		// the author nickname used later.
		mMediaDetails = getArguments().getParcelable(MEDIADETAILSBEAN);
		mMediaBean = mMediaDetails.media;
		mCommentType = getArguments().getInt(COMMENTTYPE);
		mPosi = getArguments().getInt(POSITION);
		mTitleBar = view.findViewById(R.id.titlebar);
		mTitleBar.setTitle(getArguments().getString(TITLENAME));

		mLeftBar = View.inflate(getActivity(), R.layout.title_cancel, null);
		// Passing this sends clicks on the title-bar views to onClick, which tells them apart by
		// id.
		mTitleBar.setLeftViewBar(mLeftBar, this);

		mRightBar = View.inflate(getActivity(), R.layout.title_bar_btn_right_tip, null);
		mRightTextBar = mRightBar.findViewById(R.id.title_bar_tv);
		mRightTextBar.setText("发送");
		mTitleBar.setRightViewBar(mRightBar, this);

		mEmojIconsLayout = view.findViewById(R.id.emojicons_layout);
		mIbMenuRemind = view.findViewById(R.id.ib_menu_2);
		mIbMenuEmoj = view.findViewById(R.id.ib_menu_3);
		mEtContent = view.findViewById(R.id.et_content);




		mIbMenuRemind.setOnClickListener(this);
		mIbMenuEmoj.setOnClickListener(this);
		initData();

	}

	/**
	 * Holds the real click handling. It is static and receives the fragment explicitly so that the
	 * aspect closure can invoke it.
	 */
	static final void onClick_aroundBody0(MediaCommentFragment fragment, View v, JoinPoint point) {
		switch (v.getId()){
			case R.id.left_title_bar:
				fragment.getActivity().finish();
				break;
			case R.id.right_title_bar:
				// Builds the mention parameter from every picked user. For example, picks with
				// fmid 11 and 25 give "[11,25]".
				if(fragment.mFocusList.size()>0){
					JSONArray jsonArray = new JSONArray();
					for(FocusListBean bean:fragment.mFocusList){
						jsonArray.put(bean.fmid);
					}
					fragment.mAtMids = jsonArray.toString();
				}
				// If the trimmed text is empty, a toast is shown and nothing is sent.
				if(!TextUtils.isEmpty(fragment.mEtContent.getText().toString().trim())){
					fragment.addMediaComment(2,fragment.mAtMids);
				}else{
					ActivityUIHelper.toast("评论内容不能为空",fragment.getContext());
				}
				break;
			case R.id.ib_menu_2:
				// The picker opens only after the follow list arrives, and request code 4 must
				// match the check in onActivityResult.
				fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getFocusList(0),
						resultList -> FocusListFragment.launch(fragment, resultList, 4));
				break;
			case R.id.ib_menu_3:
				if (fragment.mEmojIconsLayout.isShown()) {
					fragment.hideEmotionView();
				} else {
					fragment.showEmotionView(true);
				}
				break;
		}
	}

	// Runs the click body through SingleClickAspect
	@SingleClick
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			// Whatever the aspect throws, checked or not, is rethrown below without wrapping.
			aspect.aroundJoinPoint(new MediaCommentFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// sneakyThrow always throws, so this return is never reached. The throw statement only
			// satisfies the compiler's flow rules.
			throw sneakyThrow(throwable);
		}
	}

	private void initData(){
		mHandler = new NoLeakHandler(getActivity());
		// Type 0 gets a general prompt. Any other type prompts a reply to the media author by
		// nickname.
		if(mCommentType == 0){
			mEtContent.setHint("写下你的观点，让更多人看到...");
		}else{
			mEtContent.setHint("回复@"+mMediaBean.nickName+"...");
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker leaves both the text and mFocusList unchanged.
		if(resultCode != Activity.RESULT_OK){
			return;
		}

		if(requestCode == 4){
			FocusListBean focusListBean = data.getParcelableExtra("focuslist");
			mFocusList.add(focusListBean);
			// Appends the mention after the current text. For example, "Nice" plus nickname "Ann"
			// gives "Nice@Ann ", with a trailing space.
			String content = mEtContent.getText().toString()+"@"+focusListBean.nickName+" ";
			SpannableString spannableString = KeyCLickUtil.getWeiBoContent(getContext(), content, mEtContent, null);
			mEtContent.setText(spannableString);
			// Moves the cursor to the end of the appended text.
			mEtContent.setSelection(content.length());
		}

	}

	/**
	 * Requests a token first, and flatMap stores it in BaseConstant.SUBMIT_TOKEN before addComment
	 * is issued. This way the comment call in this chain always follows a new token.
	 */
	private void addMediaComment(int focus,String atmids) {
		showWaitingProgress();
		sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
				.flatMap(result ->{
					BaseConstant.SUBMIT_TOKEN =  result.mData.toString();
					return RetrofitClient.get().getService(MediaService.class).addComment(0, mMediaBean.mCid, mMediaBean.id, mEtContent.getText().toString().trim(),focus,atmids);
				}), resultList -> {
					dismissProgress();
					// For type 0 with a position, the count is incremented and an event with kind
					// 0 is posted. Type 1 posts kind 3 without changing the count. Other types
					// post nothing. Every successful send finishes the activity.
					if(mCommentType == 0){
						if(mPosi != -1){
							mMediaBean.commentCount++;
							EventBus.getDefault().post(new MediaDiscussEvent(mMediaBean.id,mMediaBean.commentCount, 0));
						}
					}else if(mCommentType == 1){
						EventBus.getDefault().post(new MediaDiscussEvent(mMediaBean.id,mMediaBean.commentCount, 3));
					}
					getActivity().finish();
				});
	}

	private void hideEmotionView() {
		mEmojIconsLayout.setVisibility(View.GONE);
		// Closing the panel brings the keyboard back.
		IMEUtils.showSoftInput(getActivity());
	}

	private void showEmotionView(boolean showAnimation) {
		// Hides the keyboard first, then fills and shows the panel 100 ms later through mHandler.
		IMEUtils.hideSoftInput(getActivity());
		if (showAnimation) {
			transitioner.setDuration(100);
		} else {
			transitioner.setDuration(0);
		}
		mHandler.postDelayed(() -> {
			// The panel's contents are rebuilt each time it is shown.
			mEmojIconsLayout.removeAllViews();
			mEmojIconsLayout.addView(new EmojiconsView(getContext()));
			// One third of the display height. For example, a height of 1920 gives 640.
			emotionHeight = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 3;

			mEmojIconsLayout.getLayoutParams().height = emotionHeight;

			mEmojIconsLayout.setVisibility(View.VISIBLE);
		}, 100);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
