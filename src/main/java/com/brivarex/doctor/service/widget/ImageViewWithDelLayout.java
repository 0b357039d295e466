package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.brivarex.doctor.service.R;

/**
 * Picture slot with a delete button at its top right. It shows a placeholder until getImageView is
 * called.
 */
public class ImageViewWithDelLayout extends RelativeLayout {


    private AppCompatImageView mIvPicture;
    private AppCompatButton mBtnDel;

    private Drawable mPic;
    private Drawable mDel;
    private Drawable mPicBg;
    private int mDelSize;
    private int mPicWidth;
    private int mPicHeight;

    private DelCallback mDelCallback;
    public interface DelCallback{
        void onDelClick();
    }

    public ImageViewWithDelLayout(Context context) {
        super(context);
        init(context,null);
    }
    public ImageViewWithDelLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context,attrs);
    }
    public ImageViewWithDelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewWithDelLayout);
        mPic = typedArray.getDrawable(R.styleable.ImageViewWithDelLayout_pic_drawable);
        mDel = typedArray.getDrawable(R.styleable.ImageViewWithDelLayout_del_drawable);
        mPicBg = typedArray.getDrawable(R.styleable.ImageViewWithDelLayout_pic_bg_drawable);
        // Picture size defaults to 0 px when unset. The del_size fallback of 12 is in pixels, not
        // dp.
        mPicWidth = typedArray.getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_pic_width,0);
        mPicHeight = typedArray.getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_pic_height,0);
        mDelSize = typedArray.getDimensionPixelSize(R.styleable.ImageViewWithDelLayout_del_size,12);
        // All values are read before recycle, because the TypedArray must not be used after it.
        typedArray.recycle();
        RelativeLayout.LayoutParams params = new LayoutParams(mPicWidth, mPicHeight);
        params.addRule(ALIGN_PARENT_BOTTOM);
        mIvPicture = new AppCompatImageView(context);
        mIvPicture.setImageDrawable(mPic);
        mIvPicture.setBackgroundDrawable(mPicBg);
        mIvPicture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(mIvPicture, params);
        RelativeLayout.LayoutParams del = new LayoutParams(mDelSize, mDelSize);
        // With no vertical rule the button sits at the top, overlapping the picture's top right
        // corner.
        del.addRule(ALIGN_PARENT_RIGHT);
        mBtnDel = new AppCompatButton(context);
        mBtnDel.setBackgroundDrawable(mDel);
        addView(mBtnDel,del);
        // Stays hidden until a real picture is put in through getImageView.
        mBtnDel.setVisibility(GONE);
        mBtnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder is restored before the callback runs, so the listener sees the
                // reset state.
                resetPic();
                mDelCallback.onDelClick();
            }
        });
    }

    /**
     * Switches to picture mode before returning the view: the delete button shows, the image is
     * cropped to fill, and the placeholder background is dropped.
     */
    public AppCompatImageView getImageView() {
        mBtnDel.setVisibility(VISIBLE);
        mIvPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvPicture.setBackgroundDrawable(null);
        return mIvPicture;
    }

    /**
     * Undoes getImageView: placeholder image centred without upscaling, background back, delete
     * button hidden.
     */
    private void resetPic(){
        mIvPicture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mIvPicture.setImageDrawable(mPic);
        mBtnDel.setVisibility(GONE);
        mIvPicture.setBackgroundDrawable(mPicBg);
    }

    public void setDelCallback(DelCallback delCallback) {
        mDelCallback = delCallback;
    }
}
