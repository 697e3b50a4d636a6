/*
 * Lets the user pick up to a capped number of photos from local albums in a grid, while the picks
 * are shown in a zoom-transition pager above it. onCreate reads the limits from the intent, wires
 * the views and asks selectorDomain for albums. albumListener fills the album list and loads the
 * recent-photos album. recentListener puts a placeholder at index 0 for the camera cell and shows
 * the photos only if the title still names that album. Grid taps toggle entries in selectedPhotos,
 * which backs both the grid marks and the pager; refreshSelectData then brings the grid, pager and
 * counters back in line.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.JazzyViewPager;
import com.fenlatec.sim.ui.photoselector.domain.PhotoSelectorDomain;
import com.fenlatec.sim.ui.photoselector.model.AlbumModel;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAndShowActivity extends FragmentActivity implements View.OnClickListener {

    private ImageView titleIcon;
    private ListView albumList;
    private JazzyViewPager viewPager;
    private Button indexButton;
    private ImageView downIcon;
    private GridView picGrid;
    /**
     * Photos of the album shown. Index 0 is an empty placeholder, so grid positions index this
     * list directly.
     */
    private ArrayList<PhotoModel> photoList;
    /**
     * Ordered selection shared by the grid and the pager. The pager's page count is its size, and
     * adding is refused once it reaches maxPhotoCount.
     */
    private ArrayList<PhotoModel> selectedPhotos;
    private PhotoSelectorDomain selectorDomain;
    private AlbumAdapter albumAdapter;
    private PhotoSelectorShowAdapter showAdapter;
    private TextView titleText;
    private TextView picCountText;
    /**
     * Set when the camera cell is tapped and read back in onActivityResult to scan the new file.
     */
    private String cameraPath;
    private TextView backText;
    private TextView nextText;
    /**
     * Created in onCreate on the main thread, so runnables posted from the scan callback run
     * there.
     */
    private Handler handler;
    private View picSelectView;
    private int maxPhotoCount;// 最大图片数
    private float imageScale = 1;//图片缩放比例，默认1
    private int imageType;//图片类型
    private View puzzleView;
    private boolean needShowPuzzle;//是否显示拼图按钮
    private boolean canUploadOriginal;//是否能上传原图

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tt_activity_photo_select_show);
        initHandler();
        selectorDomain = new PhotoSelectorDomain(getApplicationContext());
        // Defaults when the extras are absent: 6 photos, no puzzle button, scale 1, type 11,
        // original upload allowed.
        maxPhotoCount = getIntent().getIntExtra("photo_cnt", 6);
        needShowPuzzle = getIntent().getBooleanExtra("need_show_puzzle", false);
        imageScale = getIntent().getFloatExtra("image_scale", 1);
        imageType = getIntent().getIntExtra("IMAGE_TYPE", 11);
        canUploadOriginal = getIntent().getBooleanExtra("can_upload_original_image", true);

        backText = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_back);
        nextText = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_next);
        picCountText = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_pic_cnt);
        titleText = (TextView) findViewById(R.id.tt_activity_photo_select_top_bar_title);
        titleIcon = (ImageView) findViewById(R.id.tt_activity_photo_select_top_bar_title_icon);
        albumList = (ListView) findViewById(R.id.tt_activity_photo_select_album_list);
        viewPager = (JazzyViewPager) findViewById(R.id.tt_activity_photo_select_show_view_pager);
        indexButton = (Button) findViewById(R.id.tt_activity_photo_select_show_index);
        downIcon = (ImageView) findViewById(R.id.tt_activity_photo_select_pic_select_show_view_down_icon);
        picGrid = (GridView) findViewById(R.id.tt_activity_photo_select_pic_select_show_pic_item);
        picSelectView = findViewById(R.id.tt_activity_photo_select_pic_select_show_view);
        puzzleView = findViewById(R.id.tt_activity_photo_select_puzzle);
        puzzleView.setOnClickListener(this);
        if (needShowPuzzle) {
            puzzleView.setVisibility(View.VISIBLE);
        }
        // Must exist before setAdapter below, because the pager adapter's getCount reads its size.
        selectedPhotos = new ArrayList<PhotoModel>();
        backText.setOnClickListener(this);
        nextText.setOnClickListener(this);
        titleIcon.setOnClickListener(this);
        titleText.setOnClickListener(this);
        albumList.setVisibility(View.GONE);
        indexButton.setVisibility(View.GONE);
        picCountText.setVisibility(View.GONE);

        // Starts empty and is filled by albumListener once updateAlbum reports albums.
        albumAdapter = new AlbumAdapter(this, new ArrayList<AlbumModel>());
        albumList.setAdapter(albumAdapter);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AlbumModel item = (AlbumModel) parent.getItemAtPosition(position);
                // Single choice: the tapped album is checked and every other album is unchecked.
                for (int i = 0; i < parent.getCount(); i++) {
                    AlbumModel temp = (AlbumModel) parent.getItemAtPosition(i);
                    if (i == position) {
                        temp.setCheck(true);
                    } else {
                        temp.setCheck(false);
                    }
                }

                albumAdapter.notifyDataSetChanged();
                albumList.setVisibility(View.GONE);
                titleIcon.setImageResource(R.drawable.tt_content_pull_up);
                // The title is set before the load starts. recentListener compares it with the
                // album name and drops results for an album the user has since left.
                titleText.setText(item.getName());
                if (item.getName().equals("最近照片")) {
                    selectorDomain.getReccent("最近照片", recentListener);
                } else {
                    selectorDomain.getAlbum(item.getName(), recentListener);
                }
            }
        });
        showAdapter = new PhotoSelectorShowAdapter(picGrid, this);
        picGrid.setAdapter(showAdapter);
        picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera cell backed by the placeholder model.
                if (position == 0) {
                    //相机
                    File cf = FileUtil.getCameraFilePath();
                    cameraPath = cf.getAbsolutePath();
                    // The request code 3023 is matched in onActivityResult.
                    IMUIHelper.takeCamera(PhotoSelectAndShowActivity.this, 3023, cameraPath);
                } else {
                    try {
                        PhotoModel pm = (PhotoModel) photoList.get(position);
                        boolean exist = false;
                        int index = 0;
                        // Photos are matched by id, so tapping an already selected photo finds its
                        // slot and deselects it.
                        for (int i = 0; i < selectedPhotos.size(); i++) {
                            PhotoModel tempModel = selectedPhotos.get(i);
                            if (tempModel.getId() == pm.getId()) {
                                exist = true;
                                index = i;
                                break;
                            }
                        }
                        if (exist) {
                            selectedPhotos.remove(index);
                            pagerAdapter.notifyDataSetChanged();
                        } else {
                            // With the default limit of 6, a seventh add shows the toast and
                            // returns before refreshSelectData, so nothing changes.
                            if (selectedPhotos.size() >= maxPhotoCount) {
                                IMUIHelper.showToast(PhotoSelectAndShowActivity.this, "超过了最大图片数");
                                return;
                            }
                            selectedPhotos.add(pm);
                        }
                        // The pager scrolls only on an add, to show the new photo; on a removal it
                        // stays where it is.
                        refreshSelectData(!exist);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        });
        selectorDomain.updateAlbum(albumListener);

        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
        // The pager shows only the selected photos, not the album.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(30);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // One-based label, for example "3/5" on the third of five pages.
                indexButton.setText((viewPager.getCurrentItem() + 1) + "/" + selectedPhotos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initHandler() {
        handler = new Handler() {
        };
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album list without leaving the screen.
        if (albumList.getVisibility() == View.VISIBLE) {
            albumList.setVisibility(View.GONE);
            return;
        }
        if (isFinishing()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Receives every album load. The placeholder is inserted before the title check, so the
     * delivered list changes even when it is discarded. The cast assumes the list is an ArrayList.
     */
    private PhotoSelectorActivity.OnLocalReccentListener recentListener = new PhotoSelectorActivity.OnLocalReccentListener() {
        @Override
        public void onPhotoLoaded(String name, List<PhotoModel> photos) {
            photos.add(0, new PhotoModel());
            if (!titleText.getText().toString().equals(name)) {
                return;
            }
            photoList = (ArrayList<PhotoModel>) photos;
            showAdapter.setData(photoList, selectedPhotos);
            // Each newly shown album starts at the top of the grid.
            picGrid.smoothScrollToPosition(0);
        }
    };

    private PhotoSelectorActivity.OnLocalAlbumListener albumListener = new PhotoSelectorActivity.OnLocalAlbumListener() {
        @Override
        public void onAlbumLoaded(List<AlbumModel> albums) {
            albumAdapter.update(albums);
            showRecentAlbum();
        }
    };

    /**
     * Syncs the grid marks, pager pages, index label and count badge with selectedPhotos.
     */
    public void refreshSelectData(boolean scroll) {
        showAdapter.refreshItems(selectedPhotos);
        pagerAdapter.notifyDataSetChanged();
        if (scroll) {
            // The index equals the page count, one past the last page; ViewPager clamps it to the
            // last page. For example, with 3 selected it lands on index 2, the photo just added.
            viewPager.setCurrentItem(selectedPhotos.size());
        }
        if (selectedPhotos.size() > 0) {
            indexButton.setVisibility(View.VISIBLE);
            // Read after the scroll, so after an add to three photos it shows "3/3".
            indexButton.setText((viewPager.getCurrentItem() + 1) + "/" + selectedPhotos.size());
            picCountText.setVisibility(View.VISIBLE);
            picCountText.setText(selectedPhotos.size() + "");
        } else {
            indexButton.setVisibility(View.GONE);
            picCountText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        // Results act only on RESULT_OK. 3023 is the camera capture; 3062 and 2000 forward the
        // returned intent as this screen's result and close it.
        if (i == 3023) {
            if (j == Activity.RESULT_OK) {
                //扫描完成的回调不在主线程，通过handler回到主线程刷新
                MediaScannerConnection.scanFile(this, new String[]{cameraPath}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showRecentAlbum();
                            }
                        });
                    }
                });
            }
        } else if (3062 == i) {
            if (j == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (2000 == i) {
            if (j == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    /**
     * Sets the title first so that recentListener's name check accepts the result, then marks only
     * the recent album as checked in the list.
     */
    private void showRecentAlbum() {
        titleText.setText("最近照片");
        ArrayList<AlbumModel> albums = albumAdapter.getItems();
        for (int i = 0; i < albums.size(); i++) {
            AlbumModel albumModel = albums.get(i);
            if ("最近照片".equals(albumModel.getName())) {
                albumModel.setCheck(true);
            } else {
                albumModel.setCheck(false);
            }
        }
        albumAdapter.notifyDataSetChanged();
        selectorDomain.getReccent("最近照片", recentListener);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tt_activity_photo_select_top_bar_back == viewId) {//返回
            finish();
        } else if (R.id.tt_activity_photo_select_top_bar_next == viewId) {//下一步
            // An empty selection is refused with a toast.
            if (selectedPhotos.isEmpty()) {
                IMUIHelper.showToast(this, "请选择图片");
                return;
            }
        } else if (R.id.tt_activity_photo_select_top_bar_title_icon == viewId
                || R.id.tt_activity_photo_select_top_bar_title == viewId) {//打开图库列表
            // Tapping the title or its arrow toggles the album list and swaps the arrow image to
            // match.
            if (albumList.getVisibility() == View.VISIBLE) {
                albumList.setVisibility(View.GONE);
                titleIcon.setImageResource(R.drawable.tt_content_pull_up);
            } else {
                albumList.setVisibility(View.VISIBLE);
                titleIcon.setImageResource(R.drawable.tt_content_pull_down);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending posts so that a scan finishing after destruction does not reload into dead
        // views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Pages are built from selectedPhotos. This field initializer calls getSupportFragmentManager
     * while the activity object is being constructed.
     */
    private FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return selectedPhotos.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new PicSelectShowFragment(selectedPhotos.get(position), PhotoSelectAndShowActivity.this);
        }

        @Override
        public Fragment instantiateItem(ViewGroup container, int position) {
            // super returns either a restored fragment or one made by getItem. A reused fragment
            // is rebound because positions shift after removals.
            PicSelectShowFragment obj = (PicSelectShowFragment) super.instantiateItem(container, position);
            if (obj == null) {
                obj = new PicSelectShowFragment(selectedPhotos.get(position), PhotoSelectAndShowActivity.this);
            } else {
                obj.setShowModel(selectedPhotos.get(position));
            }
            return obj;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so
            // removals appear at once.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    };
}
