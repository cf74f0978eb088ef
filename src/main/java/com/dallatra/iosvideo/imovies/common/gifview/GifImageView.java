package com.dallatra.iosvideo.imovies.common.gifview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.util.ArrayList;

/**
 * An ImageView that shows a GIF given as bytes. startAnimation() steps through its frames, each
 * for the GIF's own delay, until stopAnimation().
 */
public class GifImageView extends ImageView {

    private ArrayList<Bitmap> mFrames = new ArrayList<>();
    private ArrayList<Integer> mDelays = new ArrayList<>();
    private int mFrameIndex;
    private boolean mAnimating;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            mFrameIndex = (mFrameIndex + 1) % mFrames.size();
            setImageBitmap(mFrames.get(mFrameIndex));
            postDelayed(this, mDelays.get(mFrameIndex));
        }
    };

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Decodes the GIF and shows its first frame. A running animation goes on with the new frames.
     */
    public void setBytes(byte[] bytes) {
        boolean wasAnimating = mAnimating;
        stopAnimation();
        StandardGifDecoder decoder = new StandardGifDecoder(new FrameProvider());
        decoder.read(bytes);
        mFrames = new ArrayList<>();
        mDelays = new ArrayList<>();
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            decoder.advance();
            mFrames.add(decoder.getNextFrame());
            mDelays.add(decoder.getNextDelay());
        }
        mFrameIndex = 0;
        setImageBitmap(mFrames.isEmpty() ? null : mFrames.get(0));
        if (wasAnimating) {
            startAnimation();
        }
    }

    /**
     * Runs the frames in a loop. A GIF of one frame has nothing to run.
     */
    public void startAnimation() {
        if (mAnimating || mFrames.size() < 2) {
            return;
        }
        mAnimating = true;
        postDelayed(mNextFrame, mDelays.get(mFrameIndex));
    }

    /**
     * Stops on the frame shown now.
     */
    public void stopAnimation() {
        mAnimating = false;
        removeCallbacks(mNextFrame);
    }

    /**
     * Gives the decoder a new bitmap for every frame, so each decoded frame can be kept.
     */
    private static class FrameProvider implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
