/*
 * Shows pictures one per page and lets the user pick or drop each one. A subclass fills photoList,
 * selectedPhotos and current, and calls bindData once initView has built the header and pager. The
 * pager asks pagerAdapter for a PhotoPreview per page. Each page change goes through
 * onPageSelected, which moves current and rewrites the title and the pick button through
 * updateIndex. The header button runs toggleSelect, which edits selectedPhotos, and leaving packs
 * that list into the result.
 */
package com.fenlatec.sim.ui.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.ExtendedViewPager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.photoselector.model.PhotoModel;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over photoList starting at current. The title shows "current/total" and the
 * right button picks or drops the shown picture in selectedPhotos (at most the "photo_cnt" extra).
 * Leaving hands the selection back as RESULT_OK with "selects".
 */
public class BasePhotoPreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The pages. A null list counts as no pages, both in getCount and in updateIndex.
     */
    protected List<PhotoModel> photoList;
    /**
     * Can be null until the first pick creates it; onBackPressed then returns an empty list
     * instead.
     */
    protected ArrayList<PhotoModel> selectedPhotos;
    /**
     * Zero-based index of the shown page. currentPhoto returns null when it lies outside
     * 0..size-1, and the header button then does nothing.
     */
    protected int current;
    private HeaderView headerView;
    private TextView selectText;
    private ExtendedViewPager viewPager;

    /**
     * Pages are built fresh. POSITION_NONE makes notifyDataSetChanged rebuild them, so a new
     * photoList shows at once.
     */
    protected PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return photoList == null ? 0 : photoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new view, and destroyItem removes it again when the pager drops
            // that page.
            PhotoPreview preview = new PhotoPreview(BasePhotoPreviewActivity.this);
            preview.loadImage(photoList.get(position));
            container.addView(preview, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return preview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the page key.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    /**
     * Runs from BaseActivity.onCreate and again from subclasses once their data is parsed: the
     * views are built only the first time.
     */
    @Override
    protected void initView() {
        if (viewPager != null) {
            return;
        }
        headerView = new HeaderView(this);
        // titleLayout and contentLayout belong to BaseActivity and are cleared so the header and
        // pager take their place.
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        selectText = headerView.setRightText("选择");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect();
            }
        });

        viewPager = new ExtendedViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.addOnPageChangeListener(this);
        contentLayout.removeAllViews();
        contentLayout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * viewPager is only set in initView, so that must have run before this is called.
     */
    protected void bindData() {
        viewPager.setAdapter(pagerAdapter);
        // The position is set after the adapter, because it must fall within that adapter's count.
        viewPager.setCurrentItem(current);
    }

    /**
     * 更新index文案, e.g. "3/10" for current 2 of 10 pictures.
     */
    protected void updateIndex() {
        if (photoList == null || photoList.isEmpty()) {
            headerView.setTitle("0/0");
            selectText.setVisibility(View.GONE);
            return;
        }
        headerView.setTitle((current + 1) + "/" + photoList.size());
        selectText.setVisibility(View.VISIBLE);
        // The label reflects whether the shown picture's id is in the selection, so it flips after
        // every toggle.
        selectText.setText(indexOfSelected(currentPhoto()) >= 0 ? "取消选择" : "选择");
    }

    private PhotoModel currentPhoto() {
        if (photoList == null || current < 0 || current >= photoList.size()) {
            return null;
        }
        return photoList.get(current);
    }

    private int indexOfSelected(PhotoModel photo) {
        if (photo == null || selectedPhotos == null) {
            return -1;
        }
        for (int i = 0; i < selectedPhotos.size(); i++) {
            // Matching is by id, so a different PhotoModel object for the same picture still
            // counts as selected.
            if (selectedPhotos.get(i).getId() == photo.getId()) {
                return i;
            }
        }
        return -1;
    }

    private void toggleSelect() {
        PhotoModel photo = currentPhoto();
        if (photo == null) {
            return;
        }
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        int index = indexOfSelected(photo);
        if (index >= 0) {
            selectedPhotos.remove(index);
        } else {
            // The limit is read from the intent on each pick, and a missing extra means
            // Integer.MAX_VALUE. With photo_cnt 3 and 3 picked, a fourth pick only shows the
            // toast. Dropping a picture is never limited.
            if (selectedPhotos.size() >= getIntent().getIntExtra("photo_cnt", Integer.MAX_VALUE)) {
                IMUIHelper.showToast(this, "超过了最大图片数");
                return;
            }
            selectedPhotos.add(photo);
        }
        // Refreshes the label so it shows the new state of the shown picture.
        updateIndex();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The extra is never null, so the caller can read the list without a null check.
        data.putExtra("selects", selectedPhotos != null ? selectedPhotos : new ArrayList<PhotoModel>());
        setResult(Activity.RESULT_OK, data);
        // The result has to be set before the activity finishes in super.onBackPressed.
        super.onBackPressed();
    }

    @Override
    public void onPageSelected(int position) {
        // current must change before updateIndex reads it.
        current = position;
        updateIndex();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
