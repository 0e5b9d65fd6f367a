/*
 * Shows the user's collected media items in a pull-to-refresh list, loading each page from the
 * collect-list endpoint and passing the reply to the base class. While the fragment lives it
 * listens for follow, comment, praise and forward events and patches matching loaded items in
 * place, so the list shows changes made on other screens without a reload. Each handler reads the
 * adapter field that createAdapter assigns.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.api.MediaService;
import com.evrinix.ccser.event.media.CommentCountEvent;
import com.evrinix.ccser.event.media.FollowEvent;
import com.evrinix.ccser.event.media.ForwardEvent;
import com.evrinix.ccser.event.media.PraiseEvent;
import com.evrinix.ccser.media.adapter.MediaAdapter;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.list.PtrListAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class CollectFragment extends PullToRefreshListFragment<MediaBean> {

	/**
	 * Opens this fragment inside a title-bar host activity with a fixed title and no arguments.
	 */
	public static void launch(Context ctx) {
		ctx.startActivity(TitleBarFragmentActivity.newIntent(ctx, "我的收藏", null, CollectFragment.class));
	}

	private MediaAdapter adapter;

	@Override
	protected PtrListAdapter createAdapter(Context ctx) {
		adapter = new MediaAdapter(this);
		return adapter;
	}

	@Override
	protected void onLoadPage(int start) {
		// The page index from the base class goes into the page slot, while start is fixed at 0.
		requestData(null, 0, start);
	}

	@Override
	protected void requestData(String name, int start, int page) {
		sendRequest(RetrofitClient.get().getService(MediaService.class).getCollectList(start, page),
				result -> handleResponse(result), this::handleError);
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		// Keep the listed items in sync with changes made elsewhere in the app
		registerEvent(FollowEvent.class, e -> {
			boolean update = false;
			for (MediaBean m : adapter.getItems()) {
				if (m.mid == e.mid) {
					m.isNotFollow = e.followed ? 1 : 2;
					update = true;
				}
			}
			if (update) {
				adapter.notifyDataSetChanged();
			}
		});

		// Comment, praise and forward events match on the item id instead of mid.
		registerEvent(CommentCountEvent.class, comment -> {
			boolean update = false;
			for (MediaBean m : adapter.getItems()) {
				if (m.id == comment.id) {
					m.commentCount = comment.count;
					update = true;
				}
			}
			if (update) {
				adapter.notifyDataSetChanged();
			}
		});

		registerEvent(PraiseEvent.class, praise -> {
			boolean update = false;
			for (MediaBean m : adapter.getItems()) {
				if (m.id == praise.id) {
					m.praiseCount = praise.count;
					// Praised stores 2 and not praised stores 1, the reverse of the follow
					// mapping.
					m.isNotPraise = praise.praised ? 2 : 1;
					update = true;
				}
			}
			if (update) {
				adapter.notifyDataSetChanged();
			}
		});

		registerEvent(ForwardEvent.class, forward -> {
			boolean update = false;
			for (MediaBean m : adapter.getItems()) {
				if (m.id == forward.id) {
					m.forwardCount = forward.count;
					update = true;
				}
			}
			if (update) {
				adapter.notifyDataSetChanged();
			}
		});
	}
}
