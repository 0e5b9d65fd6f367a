/*
 * Composes and submits a topic post: a title, a body with @mentions and emoji, up to nine uploaded
 * images, selectable topic labels and a location. Presenter callbacks (the show* methods) and
 * EventBus handlers both change three shared lists: uploaded resources, labels and mentioned
 * members. commit() turns those lists into JSON array strings for addMedia, with status "2" when
 * sending and "1" when saving a draft. If a mediaid is supplied, the existing media is loaded and
 * its fields, resources, mentions and labels are restored first. Leaving with body text or
 * resources asks whether to save a draft; declining deletes the uploaded resources on the server
 * before the screen closes.
 */
package com.evrinix.ccser.view.fabu;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.FaBuBiaoQianAdapter;
import com.evrinix.ccser.adapter.ResourceImgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AddMediaLabelBean;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.bean.MediaLabelByNameBean;
import com.evrinix.ccser.bean.MediaMemberFollowAllByMidBean;
import com.evrinix.ccser.bean.MediaResourcesBean;
import com.evrinix.ccser.bean.other.DelImgBean;
import com.evrinix.ccser.bean.other.DraftRefressBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFaBuComponent;
import com.evrinix.ccser.dialog.SaveDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.MaxLengthWatcher;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.SystemUtil;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewResourceActivity;
import com.evrinix.ccser.view.contract.fabu.FaBuTopicContract;
import com.evrinix.ccser.view.floatview.SelectLossLocationActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.fabu.FaBuTopicPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.compresshelper.CompressHelper;
import com.evrinix.ccser.viewutil.keylight.KeyCLickUtil;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 发布话题
 */

public class FaBuTopicActivity extends BaseActivity
		implements FaBuTopicContract.View, EmojiconGridFragment.OnEmojiconClickedListener,
		EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	/**
	 * Intent extra keys read back in initDatas; mediaid is also passed to addMedia, and draft_id
	 * is posted in a DraftRefressBean when the user leaves without saving.
	 */
	public static final String INTENT_FABU_MEDIAID = "mediaid";
	public static final String INTENT_DRAFT_ID = "draft_id";

	@BindView(R.id.emojicons_layout) RelativeLayout emojicons_layout;
	@BindView(R.id.tv_cancel) TextView tv_cancel;
	@BindView(R.id.rtv_send) RoundTextView rtv_send;
	@BindView(R.id.ib_menu_1) ImageButton ib_menu_1;
	@BindView(R.id.ib_menu_2) ImageButton ib_menu_2;
	@BindView(R.id.ib_menu_3) ImageButton ib_menu_3;
	@BindView(R.id.rtv_address) RoundTextView rtv_address;
	@BindView(R.id.et_topic) EditText et_topic;
	@BindView(R.id.et_content) EditText et_content;
	@BindView(R.id.rv_biaoqian) RecyclerView rv_biaoqian;
	@BindView(R.id.rl_biaoqian) RelativeLayout rl_biaoqian;
	@BindView(R.id.rv_recycler) RecyclerView rv_recycler;

	@Inject FaBuTopicPresenter mPresenter;
	@Inject
	TokenPresenter mTokenPresenter;

	/**
	 * Label chips for the grid; when present, the "+新建" placeholder is the last entry, and
	 * isSelect marks the labels commit() sends.
	 */
	private List<MediaLabelByNameBean.DataBean> mList_Biao = new ArrayList<>();
	private BaseQuickAdapter mAdapter_Biao;
	public String mediaid;
	public String draft_id;
	/**
	 * True only while showgetMediaById sets the title, so that programmatic text does not start a
	 * label search.
	 */
	private boolean mSkipLabelSearch;
	private BaseQuickAdapter mAdapter;
	/**
	 * Uploaded resources with server ids; its size caps image picking at nine and decides rType,
	 * rids and the discard path in back().
	 */
	private List<MediaResourcesBean.DataBean> mList_all = new ArrayList<>();
	private ArrayList<MediaMemberFollowAllByMidBean.DataBean> mListMember = new ArrayList<>();
	protected EmojiconsFragment emojiconsFragment;
	/**
	 * Height in pixels given to the emoji panel's layout params each time it is shown.
	 */
	protected int emotionHeight;
	protected final LayoutTransition transitioner = new LayoutTransition();

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context; either id may be null for a
	 * new post.
	 */
	public static void startActivity(Context context, String mediaid, String draft_id) {
		Intent mIntent = new Intent(context, FaBuTopicActivity.class)
				.putExtra(INTENT_FABU_MEDIAID, mediaid)
				.putExtra(INTENT_DRAFT_ID, draft_id);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	@Override public int getLayoutId() {
		return R.layout.activity_fabu_topic;
	}

	/**
	 * Injects mPresenter and mTokenPresenter, which configViews attaches and calls.
	 */
	@Override protected void setupActivityComponent(AppComponent appComponent) {
		DaggerFaBuComponent.builder().appComponent(appComponent).build().inject(this);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The emoji fragment is created only on first launch; after recreation the restored one is
		// looked up by the same tag, so no second copy is added.
		if (savedInstanceState == null) {
			emojiconsFragment = EmojiconsFragment.newInstance(false);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.emojicons_layout, emojiconsFragment, "EmotionFragemnt")
					.commit();
		} else {
			emojiconsFragment =
					(EmojiconsFragment) getSupportFragmentManager().findFragmentByTag("EmotionFragemnt");
		}
	}

	@Override public void initDatas() {
		// Shows the current address minus its first two characters; commit() still sends the
		// untrimmed getAddrStr().
		BDLocation location = MainActivity.curlocation;
		if (location != null) {
			rtv_address.setText(location.getAddrStr().substring(2) );
		}
		// configViews loads the existing media only when mediaid is non-empty.
		mediaid = getIntent().getStringExtra(INTENT_FABU_MEDIAID);
		draft_id = getIntent().getStringExtra(INTENT_DRAFT_ID);
		et_topic.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String topic = s.toString();
				// Every user edit, including clearing the field, queries labels by the current topic
				// text.
				if (mSkipLabelSearch) {
					return;
				}
				// The response arrives in showMediaLabelByName, which replaces the whole label
				// list, including any selections.
				mPresenter.getMediaLabelByName(topic);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override public void configViews() {
		// Caps the title at 15 through MaxLengthWatcher; it runs alongside the search watcher
		// added in initDatas.
		et_topic.addTextChangedListener(new MaxLengthWatcher(15, et_topic));

		//话题输入框焦点事件
		et_topic.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				hideEmotionView();
			}
		});
		//资源列表
		initList();
		//话题列表
		initBiaoQian();
		// Each presenter is attached before its first request so its callbacks can reach this
		// view.
		mTokenPresenter.attachView(this);
		mTokenPresenter.getToken();
		mPresenter.attachView(this);
		if (!NullStr.isEmpty(mediaid)) {
			mPresenter.getMediaById(mediaid);
		}
		// Enables the @Subscribe handlers below; onDestroy unregisters.
		EventBus.getDefault().register(this);
	}

	private void initList() {
		rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

		mAdapter = new ResourceImgAdapter(R.layout.adapter_resourceimg, mList_all);
		mAdapter.setOnItemChildClickListener((a, view, p) -> {
			// Child clicks act only when ClickUtils.isFastClick() returns true.
			if (ClickUtils.isFastClick()) {
				switch (view.getId()) {
					case R.id.ib_del:
						// The single id is sent as a JSON array of strings, e.g. id 42 gives
						// ["42"]; the row leaves the grid only in showdeleteMediaResources after
						// the server replies.
						JSONArray ids = new JSONArray();
						ids.put("" + mList_all.get(p).getId());
						mPresenter.deleteMediaResources(1, p, ids.toString(), false);
						break;
					case R.id.iv_img:
						Intent intentPreview =
								new Intent(getApplicationContext(), ImgPreviewResourceActivity.class);
						// Type 8 matches the DelImgBean type checked in getDel, so deletions made
						// in the preview remove the same position here.
						intentPreview.putExtra("type", 8);
						// The cast holds because mList_all is created as an ArrayList.
						intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) mList_all);
						intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, p);
						intentPreview.putExtra("extra_from_items", true);
						// 启动预览activity
						startActivityForResult(intentPreview, ImagePicker.REQUEST_CODE_PREVIEW);
						break;
				}
			}
		});
		rv_recycler.setAdapter(mAdapter);
	}

	private void initBiaoQian() {
		// With only this placeholder, commit() sends no labels, because it builds them only when
		// the list has more than one entry.
		MediaLabelByNameBean.DataBean dataBean =
				new MediaLabelByNameBean.DataBean();
		dataBean.setSelect(true);
		dataBean.setName("+新建");
		mList_Biao.add(dataBean);

		rv_biaoqian.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
		mAdapter_Biao = new FaBuBiaoQianAdapter(R.layout.adapter_topic_biaoqian, mList_Biao);
		rv_biaoqian.setAdapter(mAdapter_Biao);
		mAdapter_Biao.setOnItemClickListener((a, v, p) -> {
			// The "+新建" placeholder, when present at the last position, opens label creation instead of
			// toggling a selection.
			if (isNewLabelItem(p)) {
				startActivity(new Intent(getApplicationContext(), BiaoQianActivity.class));
			} else {
				// Toggles the tapped label in place; notifyDataSetChanged redraws every chip.
				if (mList_Biao.get(p).isSelect()) {
					//选中
					mList_Biao.get(p).setSelect(false);
					mAdapter_Biao.notifyDataSetChanged();
				} else {
					//未选中
					mList_Biao.get(p).setSelect(true);
					mAdapter_Biao.notifyDataSetChanged();
				}
			}
		});
	}

	private boolean isNewLabelItem(int p) {
		// Both the position and the name must match, because with five or more labels no
		// placeholder is appended and the last item is a real label.
		return p == mList_Biao.size() - 1 && "+新建".equals(mList_Biao.get(p).getName());
	}

	@OnClick(R.id.tv_cancel) void tv_cancelClick(View v) {
		if (ClickUtils.isFastClick()) {
			back();
		}
	}

	@OnClick(R.id.rtv_address) void rtv_addressClick(View v) {
		if (ClickUtils.isFastClick()) {
			// The chosen place comes back as a LocationDetailBean.ResultBean event handled by
			// getLogin.
			SelectLossLocationActivity.startActivity(getApplicationContext(), true);
		}
	}

	@OnClick(R.id.rtv_send) void rtv_sendClick(View v) {
		if (ClickUtils.isFastClick()) {
			String content = et_content.getText().toString();
			String topic = et_topic.getText().toString();
			// Only title and body are required; resources, mentions and labels are optional.
			if (NullStr.isEmpty(topic)) {
				ToastUtils.showSingleToast("请输入话题标题");
				return;
			}
			if (NullStr.isEmpty(content)) {
				ToastUtils.showSingleToast("请输入话题内容");
				return;
			}
			commit("2", topic, content);
		}
	}

	// 将信息提交到服务器  status草稿或者发送话题
	private void commit(String status, String topic, String content) {
		//动态资源类型
		String rType = "1";
		//动态资源ids
		String rids = null;
		//提及的成员ids
		String atMids = null;
		//话题标签ids
		String topicLabels = null;
		//相关资源
		if (mList_all.size() == 0) {
			// "0" marks a post without resources, and rids then stays null.
			rType = "0";
		} else {
			// Resource ids are collected in grid order, so the server receives them as displayed.
			JSONArray id_array = new JSONArray();
			for (MediaResourcesBean.DataBean dataBean : mList_all) {
				id_array.put(dataBean.getId());
			}
			rids = id_array.toString();
		}
		//提及的朋友
		if (mListMember.size() > 0) {
			// Example: members A and B recorded, body holds only "@A", so atMids is A's fmid
			// alone; if no nickname remains, atMids is null rather than "[]".
			JSONArray member_array = new JSONArray();
			for (MediaMemberFollowAllByMidBean.DataBean dataBean : mListMember) {
				if (content.contains("@" + dataBean.getNickName())) {
					member_array.put(dataBean.getFmid());
				}
			}
			atMids = member_array.length() > 0 ? member_array.toString() : null;
		}
		//标签
		if (mList_Biao.size() > 1) {
			JSONArray label_array = new JSONArray();
			int i = 0;
			for (MediaLabelByNameBean.DataBean dataBean : mList_Biao) {
				// The "+新建" placeholder, when present as the last entry, is skipped here. Among the
				// rest only selected labels are sent. For example [A selected, B unselected, +新建]
				// gives "[idA]". With only the placeholder present, topicLabels stays null.
				if (!isNewLabelItem(i)) {
					if (dataBean.isSelect()) {
						label_array.put(dataBean.getId());
					}
				}
				i++;
			}
			// If labels exist but none is selected, topicLabels is "[]" rather than null.
			topicLabels = label_array.toString();
		}
		// A place picked through a LocationDetailBean event takes precedence over the current
		// location. If neither exists, addMedia is not called and a message is shown.
		if (Address == null) {
			BDLocation location = MainActivity.curlocation;
			if (location != null) {
				// Sends the full address string, longitude and latitude as strings, and the device
				// model from SystemUtil.
				mPresenter.addMedia(mediaid, topic, status, rType, content,
						atMids, SystemUtil.getSystemModel(),
						location.getAddrStr(), "" + location.getLongitude(),
						"" + location.getLatitude(), location.getProvince(), location.getCity(),
						location.getDistrict(), rids, topicLabels);
			} else {
				ToastUtils.showSingleToast("定位失败，请稍后重试");
			}
		} else {
			// Uses the picked place's formatted address, coordinates and address components
			// instead of the current location.
			mPresenter.addMedia(mediaid, topic, status, rType, content,
					atMids, SystemUtil.getSystemModel(),
					Address.getFormatted_address(), "" + Address.getLocation().getLng(),
					"" + Address.getLocation().getLat(),
					Address.getAddressComponent().getProvince(),
					Address.getAddressComponent().getCity(),
					Address.getAddressComponent().getDistrict(), rids, topicLabels);
		}
	}

	@OnClick(R.id.ib_menu_1) void ib_menu_1Click(View v) {
		if (ClickUtils.isFastClick()) {
			openPics();
		}
	}

	private void openPics() {
		// At most nine resources in total; the picker is limited to the free slots, e.g. 4
		// uploaded allows 5 more, and request code 999 is checked in onActivityResult.
		if (mList_all.size() >= 9) {
			ToastUtils.showSingleToast("最多可选9张图片");
		} else {
			ImagePicker imagePicker = ImagePicker.getInstance();
			imagePicker.setSelectLimit(9 - mList_all.size());
			Intent intent = new Intent(this, ImageGridActivity.class);
			startActivityForResult(intent, 999);
		}
	}

	@OnClick(R.id.ib_menu_2) void ib_menu_2Click(View v) {
		if (ClickUtils.isFastClick()) {
			// The picked member returns as a MediaMemberFollowAllByMidBean.DataBean event handled
			// by the second getDel.
			startActivity(new Intent(getApplicationContext(), GuanZhuListActivity.class));
		}
	}

	@OnClick(R.id.ib_menu_3) void ib_menu_3Click(View v) {
		if (ClickUtils.isFastClick()) {
			// Toggles the panel; while the title has focus it stays hidden and a message explains
			// why.
			if (emojicons_layout.isShown()) {
				hideEmotionView();
			} else {
				//判断当前焦点,如果是话题标题输入框则不弹出
				if (et_topic.isFocused()) {
					ToastUtils.showSingleToast("话题名称不允许输入表情");
					hideEmotionView();
				} else {
					showEmotionView(true);
				}
			}
		}
	}

	@OnClick(R.id.et_content) void et_contentClick(View v) {
		// Tapping the body hides the panel and brings the keyboard back through hideEmotionView.
		hideEmotionView();
	}

	private void hideEmotionView() {
		//隐藏表情布局
		emojicons_layout.setVisibility(View.GONE);
		// Hiding the panel always shows the soft keyboard as well.
		IMEUtils.showSoftInput(FaBuTopicActivity.this);
	}

	private void showEmotionView(boolean showAnimation) {
		//隐藏键盘
		IMEUtils.hideSoftInput(FaBuTopicActivity.this);
		//显示表情布局,根据是否显示来自定义动画
		if (showAnimation) {
			transitioner.setDuration(100);
		} else {
			transitioner.setDuration(0);
		}
		// The panel appears 100 ms after the keyboard hide request instead of at once.
		new Handler().postDelayed(() -> {
			emotionHeight = 787;
			emojicons_layout.getLayoutParams().height = emotionHeight;
			emojicons_layout.setVisibility(View.VISIBLE);
		}, 100);
	}

	//表情的点击事件
	@Override public void onEmojiconClicked(Emojicon emojicon) {
		// Emoji and emoji backspace act only on the body field.
		EmojiconsFragment.input(et_content, emojicon);
	}

	@Override public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(et_content);
	}

	@Override protected void onResume() {
		super.onResume();
		// The panel is hidden on every resume, e.g. when returning from the picker or preview.
		gone(emojicons_layout);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other result codes are ignored; the right code with another request code or no data
		// shows a message.
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (data != null && requestCode == 999) {
				ArrayList<ImageItem> images =
						(ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				List<File> files = new ArrayList<>();
				// Each picked image is compressed to a new file; the presenter uploads the files
				// with type 1 and the results arrive in showMediaResources.
				for (ImageItem imageItem : images) {
					File newFile =
							CompressHelper.getDefault(FaBuTopicActivity.this).compressToFile(new File(imageItem.path));
					files.add(newFile);
				}
				mPresenter.addMediaResources(1, files);
			} else {
				Toast.makeText(FaBuTopicActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void showMediaResources(int type, List<MediaResourcesBean.DataBean> data) {
		// Appends the server entries, which carry the ids later sent as rids or deleted.
		mList_all.addAll(data);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void showdeleteMediaResources(int type, int position, boolean flag) {
		// flag is true only on the discard path from back(), so the screen closes once the server
		// has deleted; otherwise the single row at position is removed.
		if (flag) {
			IMEUtils.hideSoftInput(FaBuTopicActivity.this);
			FaBuTopicActivity.this.finish();
			return;
		}
		mList_all.remove(position);
		mAdapter.notifyDataSetChanged();
	}

	@Override public void showMediaLabelByName(List<MediaLabelByNameBean.DataBean> data) {
		// Search results replace the list; the placeholder is appended only below five entries, so
		// five results leave no "+新建" chip.
		visible(rl_biaoqian);
		mList_Biao.clear();
		mList_Biao.addAll(data);
		if (mList_Biao.size() < 5) {
			MediaLabelByNameBean.DataBean dataBean =
					new MediaLabelByNameBean.DataBean();
			dataBean.setSelect(true);
			dataBean.setName("+新建");
			mList_Biao.add(dataBean);
		}
		mAdapter_Biao.notifyDataSetChanged();
		mTokenPresenter.getToken();
	}

	@Override public void showgetMediaById(GetMediaByIdBean.DataBean data) {
		String TopicName = data.getTopicName();
		String Content = data.getContent();
		if (!NullStr.isEmpty(TopicName)) {
			// setText runs the TextWatcher at once, so the flag skips the label search for this
			// call only; the cursor then moves to the end.
			mSkipLabelSearch = true;
			et_topic.setText(TopicName);
			mSkipLabelSearch = false;
			et_topic.setSelection(TopicName.length());
		}
		if (!NullStr.isEmpty(Content)) {
			et_content.setText(Content);
			et_content.setSelection(Content.length());
		}
		// Restored mentions are recorded so commit() can match their nicknames in the restored
		// body.
		for (GetMediaByIdBean.DataBean.AtMembersBeanX atMembersBeanX : data.getAtMembers()) {
			MediaMemberFollowAllByMidBean.DataBean dataBean =
					new MediaMemberFollowAllByMidBean.DataBean(atMembersBeanX.getMid(),
							atMembersBeanX.getNickName());
			mListMember.add(dataBean);
		}
		// Each saved resource is copied into the grid list, so its id is sent again in rids.
		for (GetMediaByIdBean.DataBean.MediaResourcesVosBeanX item : data.getMediaResourcesVos()) {
			MediaResourcesBean.DataBean dataBean =
					new MediaResourcesBean.DataBean();
			dataBean.setId(item.getId());
			dataBean.setAddTime(item.getAddTime());
			dataBean.setType(item.getType());
			dataBean.setWmid(item.getWmid());
			dataBean.setStatusX(item.getStatusX());
			dataBean.setUrl(item.getUrl());
			mList_all.add(dataBean);
			mAdapter.notifyDataSetChanged();
		}
		//话题标签
		visible(rl_biaoqian);
		// Restored labels all start selected; the placeholder follows the same below-five rule as
		// search results.
		mList_Biao.clear();
		mAdapter_Biao.notifyDataSetChanged();
		for (GetMediaByIdBean.DataBean.MediaTopicLabelsBean item : data.getMediaTopicLabels()) {
			MediaLabelByNameBean.DataBean dataBean =
					new MediaLabelByNameBean.DataBean();
			dataBean.setSelect(true);
			dataBean.setId(item.getLid());
			dataBean.setName(item.getName());
			mList_Biao.add(dataBean);
			mAdapter_Biao.notifyDataSetChanged();
		}
		if (mList_Biao.size() < 5) {
			MediaLabelByNameBean.DataBean dataBean =
					new MediaLabelByNameBean.DataBean();
			dataBean.setSelect(true);
			dataBean.setName("+新建");
			mList_Biao.add(dataBean);
			mAdapter_Biao.notifyDataSetChanged();
		}
	}

	@Override public void showaddMedia(String status) {
		IMEUtils.hideSoftInput(FaBuTopicActivity.this);
		// A RefressBean with code 15 is posted only when editing existing media; TabSelectBean(0)
		// is posted every time.
		if (!NullStr.isEmpty(mediaid)) {
			EventBus.getDefault().post(new RefressBean(15));
		}
		EventBus.getDefault().post(new TabSelectBean(0));
		// Status "1" means a draft; any other value is reported as published.
		if ("1".equals(status)) {
			ToastUtils.showSingleToast("已保存至草稿箱");
		} else {
			ToastUtils.showSingleToast("发布成功");
		}
		FaBuTopicActivity.this.finish();
	}

	@Override public void showError(String msg) {
		// Errors only refresh the token; no message is shown and the screen stays open.
		mTokenPresenter.getToken();
	}

	@Override public void complete() {

	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed on key down even when throttled, so the default handling never closes
		// the screen; other keys return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (ClickUtils.isFastClick()) {
				back();
			}
			return true;
		}
		return false;
	}

	//点击返回键或者撤销
	private void back() {
		String topic = et_topic.getText().toString();
		String content = et_content.getText().toString();
		// With an empty body and no resources the screen closes at once, even if a title was
		// typed.
		if (NullStr.isEmpty(content) && mList_all.size() == 0) {
			IMEUtils.hideSoftInput(FaBuTopicActivity.this);
			if (!NullStr.isEmpty(draft_id)) {
				EventBus.getDefault().post(new DraftRefressBean(draft_id));
			}
			FaBuTopicActivity.this.finish();
			return;
		}
		SaveDialog.showDialog(this, "温馨提示", "是否保存草稿？", new SaveDialog.OkBtnClickListener() {
			@Override public void ok() {
				// Saving reuses commit() with status "1", so a draft also needs a location and
				// shows the location message otherwise.
				commit("1", topic, content);
			}

			@Override public void no() {
				// Declining closes at once without resources; a single resource of type 2 is
				// deleted with type 2, otherwise all ids with type 1, and flag true makes
				// showdeleteMediaResources finish afterwards.
				if (!NullStr.isEmpty(draft_id)) {
					EventBus.getDefault().post(new DraftRefressBean(draft_id));
				}
				if (mList_all.size() == 0) {
					IMEUtils.hideSoftInput(FaBuTopicActivity.this);
					FaBuTopicActivity.this.finish();
				} else if (mList_all.size() == 1 && mList_all.get(0).getType() == 2) {
					JSONArray ids = new JSONArray();
					ids.put("" + mList_all.get(0).getId());
					mPresenter.deleteMediaResources(2, 0, ids.toString(), true);
				} else {
					JSONArray ids = new JSONArray();
					for (MediaResourcesBean.DataBean dataBean : mList_all) {
						ids.put("" + dataBean.getId());
					}
					mPresenter.deleteMediaResources(1, 0, ids.toString(), true);
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void getDel(DelImgBean mDelImgBean) {
		// Only type 8 events, sent from the preview, are handled; the position indexes mList_all.
		if (mDelImgBean.getType() == 8) {
			mList_all.remove(mDelImgBean.getPosition());
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getDel(MediaMemberFollowAllByMidBean.DataBean dataBean) {
		// Appends "@nickname " to the content and records the member. commit() sends the fmid
		// values of the recorded members still mentioned in the content as atMids.
		String content = et_content.getText().toString();
		// Example: body "hi" and nickname Tom give "hi@Tom " with the cursor at 7.
		String nickName = "@" + dataBean.getNickName() + " ";
		content = content + nickName;
		SpannableString text = KeyCLickUtil.getWeiBoContent(this, content, et_content);
		et_content.setText(text);
		et_content.setSelection(content.length());
		mListMember.add(dataBean);
	}

	@Subscribe(threadMode = ThreadMode.MAIN) public void getLabel(AddMediaLabelBean.DataBean data) {
		//列表新增添加标签
		mList_Biao.remove(mList_Biao.size() - 1);
		MediaLabelByNameBean.DataBean dataBean =
				new MediaLabelByNameBean.DataBean();
		dataBean.setSelect(true);
		dataBean.setName(data.getName());
		dataBean.setId(data.getId());
		mList_Biao.add(dataBean);

		MediaLabelByNameBean.DataBean dataBean2 =
				new MediaLabelByNameBean.DataBean();
		dataBean2.setSelect(true);
		dataBean2.setName("+新建");
		mList_Biao.add(dataBean2);
		mAdapter_Biao.notifyDataSetChanged();
		mTokenPresenter.getToken();
	}

	/**
	 * Null until a place is picked; a later event replaces it for the rest of this screen's life.
	 */
	private LocationDetailBean.ResultBean Address;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getLogin(LocationDetailBean.ResultBean data) {
		Address = data;
		// The picked place shows its full formatted address, untrimmed unlike the initial location
		// text.
		rtv_address.setText(Address.getFormatted_address());
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// Unregisters the handlers enabled in configViews and detaches both presenters.
		EventBus.getDefault().unregister(this);
		if (mTokenPresenter != null) {
			mTokenPresenter.detachView();
		}
		if (mPresenter != null) {
			mPresenter.detachView();
		}
	}
}
