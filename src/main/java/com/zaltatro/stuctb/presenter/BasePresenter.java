/*
 * Base for every presenter here: it registers the instance on the default EventBus, keeps the view
 * and its context, collects the Cancelable handles of started requests, and handles the reply
 * codes shared by all screens. Subclasses call super.onEventMainThread first and then filter by
 * response type, so every registered presenter sees every posted object. destroy unregisters and
 * cancels; registerEventBus undoes the unregistering.
 */
package com.zaltatro.stuctb.presenter;

import android.content.Context;
import android.content.Intent;

import com.zaltatro.ctb.networks.responses.base.BaseCTBResponse;
import com.zaltatro.stuctb.activity.LoginActivity;
import com.zaltatro.stuctb.activity.view.BaseView;
import com.zaltatro.stuctb.utils.StudentSession;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.xutils.common.Callback.Cancelable;

/**
 * 所有presenter基类,presenter主要负责通知用户通信的
 *
 */
public class BasePresenter {
	/**
	 * 每个presenter持有的context，可通过detachContext释放
	 */
	protected Context context;
	/**
	 * 所有的网络请求都会保存到这个list，在destroy时取消掉
	 */
	protected List<Cancelable> requests;
	/**
	 * 每个presenter只可持有一个view进行网络通信
	 */
	private BaseView view;
	/**
	 * The last session-ending response handled, so that the presenters sharing the bus act on it once
	 */
	private static BaseCTBResponse lastSessionEndResponse;

	public BasePresenter(BaseView view) {
		this.view = view;
		context = view.getContext();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		requests = new ArrayList<Cancelable>();
	}
 
	// 网络请求数据完成后
	public void onEventMainThread(Object object) {
		if (object == null || !(object instanceof BaseCTBResponse)) {
			return;
		}

		BaseCTBResponse response = (BaseCTBResponse) object;

		switch (response.getRet()) {
		case 900001:
			if(view != null){
				view.onNetworkError(response.getRet() , response.getRetInfo());
			}
			break;
		 
		case 3006:
		case 3007:
			// Each registered presenter receives the same response object, so this identity check
			// lets only the first one log out and open LoginActivity; the rest break out.
			if (response == lastSessionEndResponse) {
				break;
			}
			lastSessionEndResponse = response;
			StudentSession.getInstance().logout();
			//弹出登录框
			Intent intent = new Intent(context , LoginActivity.class);
			context.startActivity(intent);
			break;
		}
	}

	public void registerEventBus() {
		// Guarded because the constructor already registers; this brings a presenter back onto the
		// bus after destroy has unregistered it.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * 包括注销eventbus，与cancalable所有的request
	 */
	public void destroy() {
		EventBus.getDefault().unregister(this);
		cancelRequests();
	}
	/**
	 * 解绑上下文
	 */
	public void detachContext() {
		this.context = null;
	}
	/**
	 * 取消请求
	 */
	public void cancelRequests() {
		for (Cancelable request : requests) {
			// Only handles not yet cancelled get cancel().
			if (!request.isCancelled()) {
				request.cancel();
			}
		}
	}
}
