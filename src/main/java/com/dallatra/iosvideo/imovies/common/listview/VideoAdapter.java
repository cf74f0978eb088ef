package com.dallatra.iosvideo.imovies.common.listview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatra.iosvideo.imovies.R;
import com.dallatra.iosvideo.imovies.activity.EditorChooseActivityTab;

import org.xvideo.videoeditor.model.MyVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The home screen's strip of recent projects: a square cell per video (thumbnail and name) and,
 * when asked, a trailing cell that starts a new video.
 */
public class VideoAdapter extends BaseAdapter {

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_ADD = 1;

    private final Context mContext;
    private final ArrayList<MyVideo> mVideos = new ArrayList<>();
    /** Thumbnails by file path, made off the main thread. */
    private final HashMap<String, Bitmap> mThumbs = new HashMap<>();
    private final HashSet<String> mLoading = new HashSet<>();
    private boolean mAddMore;
    private boolean mCleanedUp;
    private int mItemSize;

    public VideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Width and height of each cell, in pixels; 0 keeps the layout's size.
     */
    public void setItemSize(int size) {
        mItemSize = size;
        notifyDataSetChanged();
    }

    /**
     * Replaces the listed videos: the home screen passes its whole list each time it resumes.
     */
    public void addList(ArrayList<MyVideo> videos) {
        mVideos.clear();
        mVideos.addAll(videos);
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the trailing cell that starts a new video.
     */
    public void setAddMore(boolean addMore) {
        mAddMore = addMore;
        notifyDataSetChanged();
    }

    /**
     * Frees the thumbnails; thumbnails still being made are dropped.
     */
    public void cleanUp() {
        mCleanedUp = true;
        for (Bitmap bitmap : mThumbs.values()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        mThumbs.clear();
        mVideos.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVideos.size() + (mAddMore ? 1 : 0);
    }

    /**
     * The video at this position, or null for the add cell.
     */
    @Override
    public Object getItem(int position) {
        return position < mVideos.size() ? mVideos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mVideos.size() ? TYPE_VIDEO : TYPE_ADD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        if (view == null || !Integer.valueOf(type).equals(view.getTag())) {
            view = LayoutInflater.from(mContext).inflate(type == TYPE_VIDEO
                    ? R.layout.item_home_video : R.layout.item_home_video_add, parent, false);
            view.setTag(type);
        }
        View cell = view.findViewById(R.id.home_video_cell);
        if (mItemSize > 0) {
            cell.getLayoutParams().width = mItemSize;
            cell.getLayoutParams().height = mItemSize;
        }
        if (type == TYPE_ADD) {
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EditorChooseActivityTab.class);
                    intent.putExtra("type", "input");
                    intent.putExtra("load_type", "image/video");
                    intent.putExtra("bottom_show", "true");
                    intent.putExtra("editortype", "editor_video");
                    mContext.startActivity(intent);
                }
            });
            return view;
        }
        final MyVideo video = mVideos.get(position);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(video.filePath)), "video/mp4");
                mContext.startActivity(intent);
            }
        });
        ((TextView) view.findViewById(R.id.home_video_name)).setText(video.videoName);
        ((ImageView) view.findViewById(R.id.home_video_thumb)).setImageBitmap(thumbnail(video.filePath));
        return view;
    }

    /**
     * The cached thumbnail, or null while it is being made (the list is redrawn when it is).
     */
    private Bitmap thumbnail(final String path) {
        if (mThumbs.containsKey(path) || mLoading.contains(path)) {
            return mThumbs.get(path);
        }
        mLoading.add(path);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return ThumbnailUtils.createVideoThumbnail(path,
                        MediaStore.Video.Thumbnails.MINI_KIND);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                mLoading.remove(path);
                if (mCleanedUp) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return;
                }
                mThumbs.put(path, bitmap);
                notifyDataSetChanged();
            }
        }.execute();
        return null;
    }
}
