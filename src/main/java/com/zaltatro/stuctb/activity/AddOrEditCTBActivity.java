/*
 * A logged-in student fills in a title, picks a subject and attaches images on this screen, then
 * submits it as a new entry or as an update to an existing one. A positive ctbId in the intent
 * selects edit mode: the presenter first loads the stored reason and images. Three parts share the
 * images list: the grid adapter, the picker result handler and the submit handler. The picker
 * writes into the upload directory under a file name kept in a field and saved across recreation.
 * On success, the presenter callbacks close the loading dialog, return RESULT_OK, finish and clear
 * the upload directory.
 */
package com.zaltatro.stuctb.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaltatro.ctb.networks.responses.bean.Student;
import com.zaltatro.ctb.networks.responses.bean.TestImg;
import com.zaltatro.ctb.uilib.PhotoViewActivity;
import com.zaltatro.ctb.uilib.utils.FileUtils;
import com.zaltatro.stuctb.R;
import com.zaltatro.stuctb.activity.adapter.BaseListAdapter;
import com.zaltatro.stuctb.activity.base.BaseActivity;
import com.zaltatro.stuctb.activity.view.CtbUploadView;
import com.zaltatro.stuctb.constants.Constants;
import com.zaltatro.stuctb.presenter.BasePresenter;
import com.zaltatro.stuctb.presenter.UploadCtbPresenter;
import com.zaltatro.stuctb.utils.DateStyle;
import com.zaltatro.stuctb.utils.DateUtil;
import com.zaltatro.stuctb.utils.StudentSession;
import com.zaltatro.stuctb.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_add_or_edit_ctb)
public class AddOrEditCTBActivity extends BaseActivity implements CtbUploadView {
	@ViewInject(R.id.uploadCTImgLayout) private GridView imageGrid;
	@ViewInject(R.id.subjectRadioGroup) private RadioGroup subjectGroup;
	@ViewInject(R.id.inputPageItemEdit) private EditText pageItemEdit;
	@ViewInject(R.id.errorReasonLayout) private View errorLayout;
	@ViewInject(R.id.errorReason) private TextView errorReasonView;

	private UploadCtbPresenter presenter;
	/**
	 * Name of the file the picker is asked to write. The result handler rebuilds the image path
	 * from this name, because the returned intent is never read.
	 */
	private String photoFileName;
	private ImageGridAdapter imageAdapter;
	/**
	 * Shared list behind the grid. It stays null until the first image is loaded or picked, and
	 * submit treats null as empty.
	 */
	private List<TestImg> images;
	/**
	 * Starts from the intent and is overwritten on submit by the checked radio's tag. A value of 0
	 * means no subject.
	 */
	private int subjectId;
	private int ctbId;
	private String ctbName;
	/**
	 * Set when a positive ctbId arrives. It switches submit from uploadCtb to updateUploadCtb.
	 */
	private boolean editMode;

	/**
	 * Once the adapter holds this many images, the grid stops showing the add slot.
	 */
	public static final int MAX_IMAGES = 16;

	@Override public BasePresenter createPresenter() {
		presenter = new UploadCtbPresenter(this);
		return presenter;
	}

	/**
	 * Without a logged-in student who has a token, the screen closes at once and none of the setup
	 * below runs.
	 */
	@Override protected void initData() {
		Student student = StudentSession.getInstance().getStudent();
		if(student==null||TextUtils.isEmpty(student.getToken())){
			UiUtils.showToastRes(R.string.tip_need_login);
			this.finish();
			return;
		}
		Intent intent = getIntent();
		if(intent==null){
			this.finish();
			return;
		}
		// Set to -1 when the extra is absent, and the ctbId>0 test below treats that as add mode.
		ctbId = intent.getIntExtra("ctbId", -1);
		ctbName = intent.getStringExtra("ctbName");
		subjectId = intent.getIntExtra("subjectId", 0);
		// Radios are looked up by a tag holding the subject id, once they exist.
		UiUtils.fillSubjectRadios(context, subjectGroup);
		RadioButton subjectRadio = (RadioButton) subjectGroup.findViewWithTag(subjectId);
		if(subjectRadio!=null){//科目列表里可能找不到该科目
			subjectRadio.setChecked(true);
		}
		if(!TextUtils.isEmpty(ctbName)){
			pageItemEdit.setText(ctbName);
		}

		// The loading dialog shown here stays up until onCtbInfoLoaded or onRequestFailed
		// dismisses it.
		if(ctbId>0){
			editMode = true;
			presenter.loadMyUploadCtbInfo(student.getId(), ctbId, student.getToken());
			loadingDialog.show(context);
		}else{
			editMode = false;
		}

		imageAdapter = new ImageGridAdapter(context);
		imageGrid.setAdapter(imageAdapter);
	}

	@Override protected String getPageTitle() {
		return getString(R.string.add_custom_ctb);
	}

	/**
	 * Checks run in a fixed order (login, title, images, subject), and each stops submission with
	 * its own toast.
	 */
	@Event(R.id.uploadSubmitBtn) private void uploadSubmitBtnOnClick(View v){
		Student student = StudentSession.getInstance().getStudent();
		if(student==null||TextUtils.isEmpty(student.getToken())){
			UiUtils.showToastRes(R.string.tip_need_login);
			return;
		}

		Editable pageItemText = pageItemEdit.getText();
		if(TextUtils.isEmpty(pageItemText)){
			UiUtils.showToastRes(R.string.tip_empty_ctb_title);
			return;
		}

		if(images==null||images.size()<1){
			UiUtils.showToastRes(R.string.tip_empty_ct_images);
			return;
		}
		// With no radio checked, the id is -1 and findViewById returns null, so subjectId keeps
		// the intent value. For example, an intent subject of 0 with nothing checked ends at the
		// toast below.
		RadioButton button = (RadioButton) findViewById(subjectGroup.getCheckedRadioButtonId());
		if(button!=null){
			subjectId = Integer.parseInt(button.getTag().toString());
		}
		if(subjectId==0){
			UiUtils.showToastRes(R.string.tip_empty_ctb_subject);
			return;
		}

		// Only local paths are sent, one per image, in list order.
		List<String> imageUrls = new ArrayList<>();
		for(TestImg image : images){
			imageUrls.add(image.getLocalImgUrl());
		}
		if(editMode){
			presenter.updateUploadCtb(pageItemText.toString(), student.getId(), subjectId, imageUrls, ctbId, student.getToken());
		}else{
			presenter.uploadCtb(pageItemText.toString(), student.getId(), subjectId, Constants.UPLOAD_CTB_DIR, imageUrls, student.getToken());
		}
		loadingDialog.show(context, getString(R.string.tip_uploading_ctb));
	}

	/**
	 * Holds one grid cell's views. xUtils injection fills it, and it is kept in the cell's tag so
	 * recycled cells can reuse it.
	 */
	public final class ImageViewHolder {
		@ViewInject(R.id.testImg) public ImageView image;
		@ViewInject(R.id.deleteImgBtn) public ImageView deleteButton;
	}

	/**
	 * Loaded images go after any picked before the reply arrived. For example, 2 picked plus 3
	 * loaded gives 5, with the picked ones first. With nothing picked, the presenter's list itself
	 * becomes images.
	 */
	@Override public void onCtbInfoLoaded(String chineseName, String reason, List<TestImg> imgUrls) {
		loadingDialog.dismiss();
		if(TextUtils.isEmpty(reason)){
			errorLayout.setVisibility(View.GONE);
		}else{
			errorReasonView.setText(reason);
			errorLayout.setVisibility(View.VISIBLE);
		}
		if(images==null) {
			images = imgUrls;
		}else{
			images.addAll(imgUrls);
		}
		imageAdapter.setData(images);
	}

	/**
	 * The dialog always closes, but nothing is shown when the message is empty.
	 */
	@Override public void onRequestFailed(int errorCode, String errorMessage) {
		loadingDialog.dismiss();
		if(!TextUtils.isEmpty(errorMessage)) {
			UiUtils.showToast(errorMessage);
		}
	}

	/**
	 * The activity finishes first, then the directory delete is posted. The cleanup therefore runs
	 * on this thread after the current callback returns.
	 */
	@Override public void onUploadSuccess(String result) {
		loadingDialog.dismiss();
		UiUtils.showToastRes(R.string.tip_upload_ctb_success);
		this.setResult(Activity.RESULT_OK);
		this.finish();
		new Handler().post(new Runnable() {
			@Override public void run() {
				FileUtils.deleteDir(Constants.UPLOAD_CTB_DIR);
			}
		});
	}

	/**
	 * Shows a generic failure text when the server sends no message.
	 */
	@Override public void onUploadFailed(int errorCode, String errorMessage) {
		loadingDialog.dismiss();
		if(TextUtils.isEmpty(errorMessage)) {
			UiUtils.showToastRes(R.string.tip_upload_ctb_failed);
		}else{
			UiUtils.showToast(errorMessage);
		}
	}

	/**
	 * Takes the same success path as onUploadSuccess, reached here through updateUploadCtb.
	 */
	@Override public void onUpdateSuccess(String result) {
		loadingDialog.dismiss();
		UiUtils.showToastRes(R.string.tip_upload_ctb_success);
		this.setResult(Activity.RESULT_OK);
		this.finish();
		new Handler().post(new Runnable() {
			@Override public void run() {
				FileUtils.deleteDir(Constants.UPLOAD_CTB_DIR);
			}
		});
	}

	@Override public void onUpdateFailed(int errorCode, String errorMessage) {
		loadingDialog.dismiss();
		if(TextUtils.isEmpty(errorMessage)) {
			UiUtils.showToastRes(R.string.tip_upload_ctb_failed);
		}else{
			UiUtils.showToast(errorMessage);
		}
	}

	class ImageGridAdapter extends BaseListAdapter {
		/**
		 * Shared by every cell: the loading drawable is forced, and both image and placeholder are
		 * fit centred.
		 */
		private final ImageOptions imageOptions;
		public ImageGridAdapter(Context context) {
			super(context);
			imageOptions = new ImageOptions.Builder()
					.setForceLoadingDrawable(true)
					.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
					.setPlaceholderScaleType(ImageView.ScaleType.FIT_CENTER).build();
		}

		/**
		 * Adds one slot for the add button while below MAX_IMAGES. For example, 15 images give 16
		 * cells with cell 15 as add; 16 images give 16 cells and no add slot.
		 */
		@Override public int getCount() {
			int count = super.getCount();
			return (count>=MAX_IMAGES)?count:count+1;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewHolder imageHolder;
			// Cells are recycled with their holder, so each branch below resets the click
			// listeners and the delete button's visibility.
			if(convertView==null){
				convertView = inflater.inflate(R.layout.item_gridview_ct_pic, null);
				imageHolder = new ImageViewHolder();
				x.view().inject(imageHolder, convertView);
				convertView.setTag(imageHolder);
			}else{
				imageHolder = (ImageViewHolder) convertView.getTag();
			}

			// the slot after the last image is the "add picture" button
			if(dataList==null || position == dataList.size()){
				imageHolder.image.setImageResource(R.drawable.icon_add_pic);
				imageHolder.image.setBackgroundColor(0x0);
				imageHolder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				imageHolder.image.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						openImagePicker();
					}
				});
				imageHolder.deleteButton.setVisibility(View.GONE);
			}else{
				final TestImg img = (TestImg) getItemAt(position);
				// The server URL takes priority over the local path. When neither is set, no bind
				// happens.
				if(!TextUtils.isEmpty(img.getImgurl())) {
					x.image().bind(imageHolder.image, img.getImgurl(), imageOptions);
				}else if(!TextUtils.isEmpty(img.getLocalImgUrl())){
					x.image().bind(imageHolder.image, img.getLocalImgUrl(), imageOptions);
				}
				imageHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Deletes the local file, then drops the item from the adapter.
						FileUtils.deleteFile(img.getLocalImgUrl());
						removeItem(img);
					}
				});
				imageHolder.deleteButton.setVisibility(View.VISIBLE);
				imageHolder.image.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						// Opens the viewer with a one-element list, chosen by the same
						// server-first rule.
						Intent intent = new Intent(AddOrEditCTBActivity.this.context, PhotoViewActivity.class);
						ArrayList<String> urls = new ArrayList<>();
						if(!TextUtils.isEmpty(img.getImgurl())){
							urls.add(img.getImgurl());
						}else if(!TextUtils.isEmpty(img.getLocalImgUrl())){
							urls.add(img.getLocalImgUrl());
						}
						intent.putStringArrayListExtra("imageUrls", urls);
						AddOrEditCTBActivity.this.startActivity(intent);
					}
				});
			}
			return convertView;
		}
	}

	private void openImagePicker(){
		// The file name is the current time to the second plus .jpg, and it is placed in the
		// upload directory.
		photoFileName = DateUtil.formatDate(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS_NO_SEPARATOR)+".jpg";
		Intent intent = new Intent(context, PicChooserActivity.class);
		intent.putExtra("saveFilePath", Constants.UPLOAD_CTB_DIR);
		intent.putExtra("saveFileName", photoFileName);
		// 31 is the request code that onActivityResult matches.
		startActivityForResult(intent, 31);
	}

	/**
	 * Keeps the pending file name so the picked image can still be found if the activity is
	 * recreated while the picker is open.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoFileName", photoFileName);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// A name already set in this instance takes priority over the saved one.
		if (photoFileName == null) {
			photoFileName = savedInstanceState.getString("photoFileName");
		}
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks are ignored.
		if(resultCode != RESULT_OK){
			return;
		}
		// Rebuilt from the fixed directory and the stored name, because the result intent carries
		// no path.
		String newImageUrl = Constants.UPLOAD_CTB_DIR+File.separator+photoFileName;
		if (31 == requestCode) {
			// The new entry has only a local path, so the grid and submit both use it.
			TestImg testImg = new TestImg();
			testImg.setLocalImgUrl(newImageUrl);
			if(images==null){
				images = new ArrayList<>();
			}
			images.add(testImg);
			imageAdapter.setData(images);
			// Scrolls to the end of the grid, where the new image and the add slot are.
			imageGrid.smoothScrollToPosition(imageAdapter.getCount());
		}
	}
	
}
