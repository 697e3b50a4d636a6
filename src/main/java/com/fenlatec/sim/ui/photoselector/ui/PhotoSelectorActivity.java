/*
 * Lets the user pick local pictures, or take a new one with the camera, and returns them to the
 * caller. initData reads the extras and builds the header. initEvent builds the grid and bars,
 * asks PhotoSelectorDomain for the album list and the recent pictures, and wires the clicks. It
 * relies on the header already being there, because loadAlbum and updateSelectCount write to
 * headerView and finishText. Loaded pictures arrive in recentListener, and the grid adapter shares
 * the selectedPhotos list by reference. A preview returns its own selection through
 * onActivityResult, which becomes the new selection.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.photoselector.domain.PhotoSelectorDomain;
import com.fenlatec.sim.ui.photoselector.model.AlbumModel;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.photoselector.util.CommonUtils;
import com.fenlatec.sim.ui.photoselector.util.PhotoPreviewData;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片选择页
 * Extras: "photo_cnt" the most pictures that can be picked (default 6), "is_head" picking an avatar:
 * the first picked picture returns at once. The result (RESULT_OK) carries the picked pictures as
 * an ArrayList of PhotoModel under "photos".
 * Tapping a cell selects it, a long press previews the album from that picture, and the first cell
 * of "最近照片" opens the camera, whose picture is returned alone.
 */
public class PhotoSelectorActivity extends BaseActivity {

    /** 照片加载回调 */
    public interface OnLocalReccentListener {
        /**
         * name is the album the photos belong to; recentListener compares it with currentAlbum.
         */
        void onPhotoLoaded(String name, List<PhotoModel> photos);
    }

    /** 相册加载回调 */
    public interface OnLocalAlbumListener {
        void onAlbumLoaded(List<AlbumModel> albums);
    }

    /**
     * Used as the title, as the album key and in equals checks, so it has to match the name used
     * for the recent album.
     */
    private static final String RECENT_ALBUM = "最近照片";
    /**
     * The request codes tell the camera result apart from the preview result in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 3023;
    private static final int REQUEST_PREVIEW = 2000;

    private PhotoSelectorDomain selectorDomain;
    private HeaderView headerView;
    private TextView finishText;
    private GridView picGrid;
    private ListView albumList;
    private TextView albumText;
    private TextView previewText;
    private AlbumAdapter albumAdapter;
    private PhotoSelectorShowAdapter showAdapter;
    /**
     * The grid contents. For the recent album, index 0 is the camera placeholder. Each load
     * replaces this list instead of changing it.
     */
    private ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * The same list object is handed to showAdapter, so changes made here show up in the adapter's
     * marks.
     */
    private ArrayList<PhotoModel> selectedPhotos = new ArrayList<>();
    private String currentAlbum = RECENT_ALBUM;
    /**
     * Kept in a field because the camera result only arrives later, in onActivityResult.
     */
    private String cameraPath;
    private int maxPhotoCount;// 最大图片数
    private boolean isHead;// 选择头像

    @Override
    protected void initData() {
        // Defaults to 6 when the caller gives no limit.
        maxPhotoCount = getIntent().getIntExtra("photo_cnt", 6);
        isHead = getIntent().getBooleanExtra("is_head", false);

        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle(RECENT_ALBUM);
        finishText = headerView.setRightText("完成");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, "完成" only shows a toast.
                if (selectedPhotos.isEmpty()) {
                    IMUIHelper.showToast(PhotoSelectorActivity.this, "请选择图片");
                    return;
                }
                finishWithPhotos(selectedPhotos);
            }
        });
    }

    @Override
    protected void initEvent() {
        // Runs first, because the lines below use picGrid, albumList, albumText and previewText.
        buildContent();
        selectorDomain = new PhotoSelectorDomain(getApplicationContext());

        albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                albumList.setVisibility(View.GONE);
                // The overlay is hidden before the chosen album is loaded.
                loadAlbum(((AlbumModel) parent.getItemAtPosition(position)).getName());
            }
        });

        showAdapter = new PhotoSelectorShowAdapter(picGrid, this);
        picGrid.setAdapter(showAdapter);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoModel photo = photoList.get(position);
                // A null path marks the camera placeholder that recentListener adds.
                if (photo.getOriginalPath() == null) {
                    //相机
                    File cf = FileUtil.getCameraFilePath();
                    cameraPath = cf.getAbsolutePath();
                    IMUIHelper.takeCamera(PhotoSelectorActivity.this, REQUEST_CAMERA, cameraPath);
                    return;
                }
                toggleSelect(photo);
            }
        });
        picGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (photoList.get(position).getOriginalPath() == null) {
                    // The camera cell has no preview, so the long press is left unhandled.
                    return false;
                }
                previewAlbum(position);
                return true;
            }
        });
        // The activity itself is the listener; onClick tells the two views apart.
        albumText.setOnClickListener(this);
        previewText.setOnClickListener(this);

        // The result arrives later in albumListener, which fills the overlay list.
        selectorDomain.updateAlbum(albumListener);
        loadAlbum(RECENT_ALBUM);
        // Sets the bar labels to their empty state before anything has been picked.
        updateSelectCount();
    }

    /**
     * The picture grid with the album list laid over it, above a bar holding the album switch and
     * the preview button.
     */
    private void buildContent() {
        contentLayout.removeAllViews();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout body = new FrameLayout(this);
        picGrid = new GridView(this);
        // Four columns; the adapter makes each cell as tall as the column is wide.
        picGrid.setNumColumns(4);
        picGrid.setHorizontalSpacing(dp(2));
        picGrid.setVerticalSpacing(dp(2));
        picGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        picGrid.setBackgroundColor(Color.BLACK);
        body.addView(picGrid, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        albumList = new ListView(this);
        albumList.setBackgroundColor(Color.WHITE);
        albumList.setVisibility(View.GONE);
        // Added after the grid, so when visible it covers the grid; it starts hidden.
        body.addView(albumList, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 makes the grid area fill all the space above the 48dp bar.
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottomBar = new LinearLayout(this);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        albumText = createBarText(RECENT_ALBUM);
        bottomBar.addView(albumText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        previewText = createBarText("预览");
        previewText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        bottomBar.addView(previewText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        root.addView(bottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));

        contentLayout.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private TextView createBarText(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(15), 0, dp(15), 0);
        return textView;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounding to the nearest pixel. At density 3.0, dp(48) is
        // (int)(144 + 0.5), which is 144.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The title is set before the request because recentListener drops any result whose name
     * differs from the album shown.
     */
    private void loadAlbum(String name) {
        currentAlbum = name;
        headerView.setTitle(name);
        albumText.setText(name);
        // The chosen album is marked in the overlay before its pictures arrive.
        markCheckedAlbum();
        if (RECENT_ALBUM.equals(name)) {
            // The recent album and named albums use different domain queries; both report back to
            // recentListener.
            selectorDomain.getReccent(name, recentListener);
        } else {
            selectorDomain.getAlbum(name, recentListener);
        }
    }

    private void markCheckedAlbum() {
        for (AlbumModel album : albumAdapter.getItems()) {
            album.setCheck(currentAlbum.equals(album.getName()));
        }
        albumAdapter.notifyDataSetChanged();
    }

    private OnLocalReccentListener recentListener = new OnLocalReccentListener() {
        @Override
        public void onPhotoLoaded(String name, List<PhotoModel> photos) {
            // If the user opens album A and then album B, a late result for A is dropped here.
            if (!currentAlbum.equals(name)) {
                return;
            }
            // 最近照片的第一项是相机
            if (RECENT_ALBUM.equals(name)) {
                // This adds an entry with no path to the list received from the domain; that entry
                // becomes the camera cell.
                photos.add(0, new PhotoModel());
            }
            photoList = new ArrayList<>(photos);
            // The adapter gets the current selection list so the marks match it.
            showAdapter.setData(photoList, selectedPhotos);
            // A new album always starts scrolled to the top.
            picGrid.setSelection(0);
        }
    };

    private OnLocalAlbumListener albumListener = new OnLocalAlbumListener() {
        @Override
        public void onAlbumLoaded(List<AlbumModel> albums) {
            albumAdapter.update(albums);
            // The marks are set again because the loaded album models replace the ones marked
            // before.
            markCheckedAlbum();
        }
    };

    /**
     * Selected pictures are matched by id. Adding stops at photo_cnt; removing is always allowed.
     */
    private void toggleSelect(PhotoModel photo) {
        for (int i = 0; i < selectedPhotos.size(); i++) {
            // Matching is by id, so the same picture loaded again from another album is found.
            if (selectedPhotos.get(i).getId() == photo.getId()) {
                selectedPhotos.remove(i);
                refreshSelect();
                return;
            }
        }
        // With maxPhotoCount 6 and 6 already picked, a new pick only shows the toast.
        if (selectedPhotos.size() >= maxPhotoCount) {
            IMUIHelper.showToast(this, "超过了最大图片数");
            return;
        }
        selectedPhotos.add(photo);
        // When picking an avatar, the first added picture ends the activity at once.
        if (isHead) {
            finishWithPhotos(selectedPhotos);
            return;
        }
        refreshSelect();
    }

    private void refreshSelect() {
        // Only the marks of visible cells are redrawn, not the whole grid.
        showAdapter.refreshItems(selectedPhotos);
        updateSelectCount();
    }

    private void updateSelectCount() {
        if (selectedPhotos.isEmpty()) {
            finishText.setText("完成");
            previewText.setText("预览");
        } else {
            // For example, 2 picked out of 6 gives "完成(2/6)" and "预览(2)".
            finishText.setText("完成(" + selectedPhotos.size() + "/" + maxPhotoCount + ")");
            previewText.setText("预览(" + selectedPhotos.size() + ")");
        }
    }

    /**
     * Previews the shown album from the long-pressed cell. The preview drops the camera cell of
     * "最近照片", so the position moves back by one there.
     */
    private void previewAlbum(int position) {
        // The album's picture list goes through the PhotoPreviewData instance, not the bundle.
        PhotoPreviewData.getInstance().setPreviewData(photoList);
        Bundle bundle = new Bundle();
        bundle.putString("album", currentAlbum);
        bundle.putSerializable("selects", selectedPhotos);
        // Long-pressing position 5 in "最近照片" opens the preview at 4, because the camera cell is
        // dropped there.
        bundle.putInt("position", RECENT_ALBUM.equals(currentAlbum) ? position - 1 : position);
        bundle.putInt("photo_cnt", maxPhotoCount);
        CommonUtils.launchActivityForResult(this, bundle, PhotoPreviewActivity.class, REQUEST_PREVIEW);
    }

    private void previewSelected() {
        if (selectedPhotos.isEmpty()) {
            IMUIHelper.showToast(this, "请选择图片");
            return;
        }
        Bundle bundle = new Bundle();
        // A copy of the selection becomes the page list, while the selection itself goes under
        // "selects".
        bundle.putSerializable("photos", new ArrayList<>(selectedPhotos));
        bundle.putSerializable("selects", selectedPhotos);
        bundle.putInt("position", 0);
        bundle.putInt("photo_cnt", maxPhotoCount);
        CommonUtils.launchActivityForResult(this, bundle, PhotoPreviewActivity.class, REQUEST_PREVIEW);
    }

    /**
     * Ends the activity with RESULT_OK and the given pictures under "photos".
     */
    private void finishWithPhotos(ArrayList<PhotoModel> photos) {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photos", new ArrayList<>(photos));
        data.putExtras(bundle);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == albumText) {//打开图库列表
            albumList.setVisibility(albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view == previewText) {
            previewSelected();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list instead of leaving.
        if (albumList != null && albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The camera can report OK without having written the file, so that case returns
            // nothing.
            if (cameraPath == null || !new File(cameraPath).exists()) {
                return;
            }
            // Adds the new picture to the gallery, then returns it alone.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{cameraPath}, new String[]{"image/jpeg"}, null);
            PhotoModel photo = new PhotoModel();
            photo.setOriginalPath(cameraPath);
            // The picture is given both its file path and a file Uri string.
            photo.setUri(Uri.fromFile(new File(cameraPath)).toString());
            ArrayList<PhotoModel> photos = new ArrayList<>();
            photos.add(photo);
            finishWithPhotos(photos);
        } else if (requestCode == REQUEST_PREVIEW) {
            // The preview hands back the selection as it left it.
            if (data == null || data.getExtras() == null) {
                return;
            }
            // The value is cast to a list of PhotoModel without a type check.
            ArrayList<PhotoModel> selects = (ArrayList<PhotoModel>) data.getExtras().getSerializable("selects");
            if (selects == null) {
                return;
            }
            // The new list replaces the old one, and setData hands it to the adapter so both share
            // it again.
            selectedPhotos = selects;
            showAdapter.setData(photoList, selectedPhotos);
            updateSelectCount();
        }
    }
}
