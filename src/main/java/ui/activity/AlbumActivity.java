/*
 * Loads non-GIF, non-empty images from MediaStore through a CursorLoader, builds the folder list
 * and lets the user tick up to select_image_num of them. Selection state lives in three places
 * that must stay in step: selectImages in picking order, each LocalMedia's checked flag, and its
 * num, which is its 1-based place in selectImages. images is the list the adapter shows; it is
 * refilled on load and when a folder is picked from the title popup. On confirm, each pick is
 * compressed before the list is returned.
 */
package ui.activity;

import adapter.AlbumAdapter;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.y.mh.R;
import com.y.mh.databinding.AAlbumBinding;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ui.base.BaseActivity;

import utils.GridSpacingItemDecoration;
import utils.LocalMedia;
import utils.LocalMediaFolder;
import utils.Utils;

import view.ListPopupWindow;

/**
 * Photo picker. It shows MediaStore images grouped by parent folder and returns the chosen
 * ones to the caller with result code 300 under "selectedImage".
 *
 * @描述 相册
 */
public class AlbumActivity extends BaseActivity<AAlbumBinding> implements BaseQuickAdapter.OnItemChildClickListener, ListPopupWindow.OnItemListener, View.OnClickListener {
    RecyclerView mRv;
    private AlbumAdapter mAlbumAdapter;
    RelativeLayout mTitle;
    TextView mTvTitle;

    /**
     * The general Files table is queried, so SELECTION must filter by media type; onCreateLoader
     * passes the image type as its argument.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    /**
     * Column order matters: onLoadFinished reads by PROJECTION index, with 1 path, 2 MIME type, 3
     * width, 4 height and 5 duration.
     */
    private static final String[] PROJECTION = { MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.Media.DURATION };
    /**
     * Keeps only rows of one media type whose size is above zero, so empty files are left out.
     */
    private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.Images.Media.SIZE + ">0";
    private static final String NOT_GIF = "!='image/gif'";
    private static final String SELECTION_NOT_GIF = SELECTION + " AND " + MediaStore.MediaColumns.MIME_TYPE + NOT_GIF;
    /**
     * Ascending id keeps the "all" folder and each folder in the order MediaStore assigned ids.
     */
    private static final String ORDER_BY = MediaStore.Files.FileColumns._ID + " ASC";
    private static final String DURATION = "duration";
    /**
     * Upper bound on picks, read from the select_image_num extra and also handed to the adapter.
     */
    private int mSelectImageNum;
    private boolean mIsAddFilter;
    /**
     * The caller's earlier picks; initView copies them into selectImages, and only that copy is
     * edited.
     */
    private ArrayList<LocalMedia> mSelectedImages;
    private ListPopupWindow mPopupWindow;

    /**
     * Folders from the last load, with "all" at index 0; this list is handed to the popup when the
     * popup is first built.
     */
    private List<LocalMediaFolder> foldersList = new ArrayList<>();
    /**
     * Images of the folder on screen. The adapter is given this list, and a folder change refills
     * it in place.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Picks in the order made; index i holds the image numbered i + 1.
     */
    private ArrayList<LocalMedia> selectImages = new ArrayList<>();

    @Override
    public void initView() {

        mRv = bindingView.rv;
        mTitle = bindingView.containerTitle;
        mTvTitle = bindingView.tvTitle;
        mTvTitle.setOnClickListener(this);
        bindingView.nextContainer.setOnClickListener(this);
        bindingView.tvCancel.setOnClickListener(this);


        // Extras are used without a null check, so the caller must supply the selectedImage list;
        // a null list would throw at addAll.
        Bundle extras = getIntent().getExtras();
        mSelectedImages = extras.getParcelableArrayList("selectedImage");
        mSelectImageNum = extras.getInt("select_image_num");
        mIsAddFilter = extras.getBoolean("isAddFilter");
        selectImages.addAll(mSelectedImages);
        // Three columns, matching the span of 3 given to the spacing decoration below.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAlbumAdapter = new AlbumAdapter(null);
        mRv.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setAbleSelectNum(mSelectImageNum);
        mRv.addItemDecoration(new GridSpacingItemDecoration(3, 9, false));
        getImagesData();
        mAlbumAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 方法描述：获取相片数据
     */
    private void getImagesData() {
        final LoaderManager loaderManager = getSupportLoaderManager();
        // Loader id 1 takes no arguments; initLoader reuses an existing loader with that id, so a
        // recreated activity gets the cursor again without a new query.
        loaderManager.initLoader(1, null, new LoaderManager.LoaderCallbacks<Cursor>() {


            @Override
            public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
                // The single argument fills the ? in SELECTION with the image media type.
                String[] selectionArgs = {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
                return new CursorLoader(AlbumActivity.this, QUERY_URI, PROJECTION, SELECTION_NOT_GIF, selectionArgs, ORDER_BY);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // Builds one folder per parent directory, plus an "all" folder put first. Example:
                // /a/1.jpg, /a/2.jpg, /b/3.jpg gives all(3), a(2), b(1). An image already
                // selected, matched by path, is marked checked and keeps its number.
                try {
                    ArrayList<LocalMediaFolder> folders = new ArrayList<>();
                    LocalMediaFolder allImageFolder = new LocalMediaFolder();
                    List<LocalMedia> allImages = new ArrayList<>();
                    // A null cursor ends here without calling loadComplete, so the grid stays as
                    // it was.
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                                int width = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                                int height = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[4]));
                                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(PROJECTION[5]));
                                LocalMedia mediaFile = new LocalMedia(path, duration, 1, mimeType, width, height);

                                for (LocalMedia selectItem : selectImages) {
                                    if (selectItem.getPath().equals(mediaFile.getPath())) {
                                        mediaFile.setNum(selectItem.getNum());
                                        mediaFile.setChecked(true);
                                    }
                                }
                                LocalMediaFolder imageFolder = getImageFolder(path, folders);
                                List<LocalMedia> images = imageFolder.getImages();
                                images.add(mediaFile);
                                // Counts are kept beside the lists, and sortFolder orders by these
                                // counts.
                                imageFolder.setImageNum(imageFolder.getImageNum() + 1);
                                allImages.add(mediaFile);
                                allImageFolder.setImageNum(allImageFolder.getImageNum() + 1);
                            } while (cursor.moveToNext());

                            if (allImages.size() > 0) {
                                // Sorting happens before the insert, so the "all" folder stays at
                                // index 0 whatever its count.
                                sortFolder(folders);
                                folders.add(0, allImageFolder);
                                allImageFolder.setFirstImagePath(allImages.get(0).getPath());
                                allImageFolder.setName("相册");
                            }
                            allImageFolder.setImages(allImages);
                            loadComplete(folders);
                        } else {
                            // Zero rows still calls loadComplete with an empty list, which
                            // refreshes the adapter with the current images.
                            loadComplete(folders);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {
            }
        });
    }

    /**
     * Folder 0 is the "all" folder. The folders replace those of an earlier load. Folder 0 is
     * marked checked and its images replace images, but only when it holds at least as many
     * entries as images already has.
     */
    public void loadComplete(List<LocalMediaFolder> folders) {
        if (folders.size() > 0) {
            foldersList.clear();
            foldersList.addAll(folders);
            LocalMediaFolder folder = folders.get(0);
            folder.setChecked(true);
            List<LocalMedia> localImg = folder.getImages();
            // Example: images already holds 5 entries and the new "all" folder holds 3, so images
            // is kept as it is.
            if (localImg.size() >= images.size()) {
                images.clear();
                images.addAll(localImg);
            }
        }
        if (mAlbumAdapter != null) {
             mAlbumAdapter.setSelectedCount(selectImages.size());
             mAlbumAdapter.setNewData(images);
        }
    }

    /**
     * 方法描述：按图片数量从多到少排序文件夹
     *
     * @param folders
     */
    private void sortFolder(List<LocalMediaFolder> folders) {
        Collections.sort(folders, new Comparator<LocalMediaFolder>() {
            @Override
            public int compare(LocalMediaFolder lhs, LocalMediaFolder rhs) {
                List<LocalMedia> images1 = lhs.getImages();
                List<LocalMedia> images2 = rhs.getImages();
                // A folder whose list is null compares equal to any other.
                if (images1 == null || images2 == null) {
                    return 0;
                }
                int lSize = lhs.getImageNum();
                int rSize = rhs.getImageNum();
                // Larger count comes first. Counts 2 and 5 give 1, so the 5-image folder goes
                // ahead; Collections.sort is stable, so equal counts keep the order in which
                // folders were first met.
                return lSize == rSize ? 0 : (lSize < rSize ? 1 : -1);
            }
        });
    }

    /**
     * 方法描述：根据图片路径获取 图片文件夹
     *
     * @param path    图片路径
     * @param folders 文件夹列表
     * @return LocalMediaFolder_文件夹
     */
    private LocalMediaFolder getImageFolder(String path, List<LocalMediaFolder> folders) {
        File imageFile = new File(path);
        // The parent is not checked for null; a path without a parent directory would throw, and
        // onLoadFinished catches it.
        File folderFile = imageFile.getParentFile();
        for (LocalMediaFolder folder : folders) {
            // Matching uses the directory name alone, e.g. /sd/a/Camera and /sd/b/Camera share one
            // "Camera" entry whose path is the first one seen.
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        // The first image met in a folder becomes its cover; with ascending ids, that is its
        // lowest id.
        newFolder.setFirstImagePath(path);
        folders.add(newFolder);
        return newFolder;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes images, the folder currently shown, not the "all" folder.
        LocalMedia media = images.get(position);
        if (media.isChecked()) {
            media.setChecked(false);
            // num is 1-based, so an image numbered 2 sits at index 1. Example: picks A1, B2, C3;
            // unticking B removes index 1, then subSelectPosition renumbers C to 2.
            selectImages.remove(media.getNum() - 1);
            mAlbumAdapter.setSelectedCount(selectImages.size());
            subSelectPosition();
        } else {
            // At the limit, a tap on an unticked image changes nothing but still refreshes the
            // count and the grid.
            if (selectImages.size() < mSelectImageNum) {
                media.setChecked(true);
                selectImages.add(media);
                // Set after the add, so the new pick's number equals the new size.
                media.setNum(selectImages.size());
            }
            mAlbumAdapter.setSelectedCount(selectImages.size());
        }
        // The whole grid redraws because other items' numbers may have shifted.
        mAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：减去相应位置的已选数据
     * The "all" folder holds the same items as every folder, so an image selected in another
     * folder than the one shown is renumbered too.
     */
    private void subSelectPosition() {
        int selectSize = selectImages.size();
        // Folder 0 exists whenever any image was loaded, and unticking needs a loaded image.
        List<LocalMedia> allImages = foldersList.get(0).getImages();
        for (int i = 0; i < selectSize; i++) {
            LocalMedia mediaFile = selectImages.get(i);
            mediaFile.setNum(i + 1);
            // Picks passed in by the caller are distinct objects from the loaded ones, so the
            // loaded copy in "all" is found by path and given the same number.
            for (int j = 0; j < allImages.size(); j++) {
                if (mediaFile.getPath().equals(allImages.get(j).getPath())) {
                    allImages.get(j).setNum(mediaFile.getNum());
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_title:
                // The popup is built once over foldersList; later loads change that list in place
                // rather than replacing it.
                if (mPopupWindow == null) {
                    mPopupWindow = new ListPopupWindow(AlbumActivity.this,foldersList);
                }
                mPopupWindow.setOnItemListener(this);
                mPopupWindow.showAsDropDown(mTitle);
                // The arrow points up while the popup is open, and onItemListener turns it back
                // down after a choice.
                setTitleDrawable(R.mipmap.black_arrow_top);
                break;
            case R.id.next_container:
                // Nothing is returned without at least one pick; a toast asks for one instead.
                if (selectImages.size() > 0){
                    // Each selected image is compressed, and the compressed file's path is stored
                    // on the item before the list is returned. An image that cannot be compressed
                    // is returned as it is.
                    for (int i = 0;i<selectImages.size();i++){
                        File file = null;
                        try {
                            // Compression runs here on the main thread, one file at a time, before
                            // the screen closes.
                            file = new Compressor(this).compressToFile(new File(selectImages.get(i).getPath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            file = new File(selectImages.get(i).getPath());
                        }
                        // setFile holds the compressed path, while getPath still gives the source
                        // path used for matching.
                        selectImages.get(i).setFile(file.getPath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("album",selectImages);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectedImage", selectImages);
                    setResult(300, intent);
                    finish();
                }else {
                    Utils.showShort("请选择至少一张照片");
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.a_album;
    }

    @Override
    public void onItemListener(LocalMediaFolder folder) {
        mTvTitle.setText(folder.getName());
        // images is refilled in place, so a notify is enough; the adapter still holds this list
        // from loadComplete.
        images.clear();
        images.addAll(folder.getImages());
        mAlbumAdapter.notifyDataSetChanged();
        mPopupWindow.dismiss();
        setTitleDrawable(R.mipmap.xiangxia);
    }

    private void setTitleDrawable(int drawableRes){
        Drawable drawable = getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws only within explicit bounds, so the drawable's own minimum
        // size is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, drawable, null);
    }
}
