/*
 * Binds a caller-owned list of MyVideo items to reusable rows, each showing one rounded thumbnail.
 * Each row keeps its image view and current video in a Holder stored as the view's tag. When a
 * video has no cached bitmap, getView starts a background task that builds a mini thumbnail. The
 * task shows the thumbnail only if the row still holds that video, and stores it on the MyVideo so
 * later binds set it straight away. Layout and view IDs are looked up by name through ModUtils.
 */
package com.valrerex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velrenix.puchase.iapimovie.ModUtils;
import com.valrerex.objects.MyVideo;

import java.util.ArrayList;

public class CustomAdapterHorizontalListVideo extends ArrayAdapter<MyVideo> {
    /**
     * Kept here rather than passed to super, so getCount and getView read this list directly and
     * reflect changes the caller makes to it.
     */
    private ArrayList<MyVideo> arrVideo;
    private LayoutInflater mInflate;
    private Context mContext;

    /**
     * resource goes to the superclass, but rows are inflated from the layout named item_video.
     */
    public CustomAdapterHorizontalListVideo(int resource, Context context, ArrayList<MyVideo> arrVideo) {
        super(context, resource);
        this.arrVideo = arrVideo;
        this.mContext = context;
        mInflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrVideo.size();
    }

    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = mInflate.inflate(ModUtils.getIdLayout(mContext, "item_video"), parent, false);
            holder = new Holder();
            holder.imageView = convertView.findViewById(ModUtils.findViewId(mContext, "imv_thumb_video"));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Records which video this possibly recycled row now shows, for the check made when the
        // thumbnail arrives.
        holder.video = arrVideo.get(position);
        if (!arrVideo.get(position).isBitmap()) {
            try {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        // Runs on the thread pool, so several thumbnails can decode at once
                        // instead of waiting in line.
                        return ThumbnailUtils.createVideoThumbnail(arrVideo.get(position).getUri(), MediaStore.Video.Thumbnails.MINI_KIND);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        // The row may show another video by now: then only the video keeps it.
                        if (bitmap != null && holder.video == arrVideo.get(position)) {
                            holder.imageView.setImageBitmap(bitmap);
                            holder.imageView.setCornerRadius(10.0F);
                            holder.imageView.setBorderColor(Color.WHITE);
                            holder.imageView.setBorderWidth(5.0F);
                            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        // Stored on the video even when the row has moved on, so the next bind of
                        // this position uses it directly.
                        arrVideo.get(position).setBitmap(bitmap);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.imageView.setImageBitmap(arrVideo.get(position).getBitmap());
        }
        return convertView;
    }

    private static class Holder {
        public RoundedImageView imageView;
        public MyVideo video;
    }
}
