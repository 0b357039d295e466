/*
 * Shows a bottom-anchored, full-width dialog with a horizontal list of preset avatars, where each
 * list item holds one male and one female picture at the same index. initView wires the cancel
 * button and lays out the window, and initData creates the adapter. setSelectImageClickListener
 * installs a wrapper on that adapter, so it only works once initData has run. A tap on a picture
 * reaches the adapter's onClick, which looks up the drawable id and thumbnail address at that
 * item's index. It forwards them through the wrapper, which calls the caller's listener and then
 * dismisses the dialog.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;

/**
 * 选择头像的dialog
 */

public class SelectDefaultHeadDialog extends BaseDialog implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SelectHeadIconAdapter mSelectHeadAdapter;
    private Button mBtnCancel;
    /**
     * Caller's callback; the adapter never calls it directly, only through the wrapper installed
     * in setSelectImageClickListener.
     */
    private SelectImageClickListener mSelectImageClickListener;

    public void setSelectImageClickListener(SelectImageClickListener selectImageClickListener) {
        mSelectImageClickListener = selectImageClickListener;
        // Dereferences mSelectHeadAdapter, which initData creates, so calling this earlier throws
        // NullPointerException. The wrapper reads the field at click time, so it forwards to
        // whichever listener was set last.
        mSelectHeadAdapter.setImageClickListener(new SelectImageClickListener() {
            @Override
            public void selectImage(int selectImageid, String headThumpUrl) {
                // Dismissal sits inside the null check, so if a null listener was set, a tap
                // leaves the dialog open.
                if (null != mSelectImageClickListener) {
                    mSelectImageClickListener.selectImage(selectImageid, headThumpUrl);
                    dismiss();
                }

            }
        });
    }

    public SelectDefaultHeadDialog(Context context) {
        // Passes the layout id as BaseDialog's second argument; getLayoutId returns the same id.
        super(context, R.layout.dialog_select_default_head);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.select_headicon);
        mRecyclerView.setVisibility(View.VISIBLE);
        mBtnCancel = findViewById(R.id.cancel_head);
        // Only the cancel button is registered with this dialog's onClick, so that handler needs
        // no check of which view was clicked.
        mBtnCancel.setOnClickListener(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window to the bottom edge, centred horizontally.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //设置dialog宽度为屏幕宽度
        params.width = dm.widthPixels;
        // The edited attributes only take effect once they are written back through setAttributes.
        window.setAttributes(params);
    }

    @Override
    public void initData() {
        // The adapter is created here rather than in initView, and setSelectImageClickListener
        // depends on it already existing.
        mSelectHeadAdapter = new SelectHeadIconAdapter();
        mRecyclerView.setAdapter(mSelectHeadAdapter);
    }

    @Override
    public void onClick(View v) {
        // Reached only from the cancel button, so it closes without reporting a choice.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_default_head;
    }

    /**
     * 点击事件监听接口
     */
    public interface SelectImageClickListener {
        void selectImage(int selectImageid, String headThumpUrl);
    }


    /**
     * Binds one item per index with a male and a female picture. The two drawable arrays and the
     * two address arrays are parallel, so index i in each refers to the same avatar pair. Clicks
     * on both pictures go to this adapter's own onClick, which recovers the index from the view
     * tag.
     */
    public static class SelectHeadIconAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public SelectImageClickListener mSelectImageClick;
        // 男头像
        private int[] BOY_RESID = new int[]{
                R.drawable.onehead,
                R.drawable.twohead,
                R.drawable.threehead,
                R.drawable.fourhead,
                R.drawable.fivehead,
                R.drawable.sixhead,
                R.drawable.sevenhead,
                R.drawable.eighthead
        };

        /**
         * Female drawables, matched by index to GIRL_HEADTHUMB_URL. This array and both address
         * arrays must be at least as long as BOY_RESID, because getItemCount takes its length from
         * BOY_RESID alone.
         */
        private int[] GIRL_RESID = new int[]{
                R.drawable.onegrilhead,
                R.drawable.twogirlhead,
                R.drawable.threegirlhead,
                R.drawable.fourgirlhead,
                R.drawable.fivegirlhead,
                R.drawable.sixgirlhead,
                R.drawable.sevengirlhead,
                R.drawable.eightgirlhead
        };

        // 女头像地址
        private String[] GIRL_HEADTHUMB_URL = new String[]{
                "http://avatar.example/headthumb/female_1.jpg",
                "http://avatar.example/headthumb/female_2.jpg",
                "http://avatar.example/headthumb/female_3.jpg",
                "http://avatar.example/headthumb/female_4.jpg",
                "http://avatar.example/headthumb/female_5.jpg",
                "http://avatar.example/headthumb/female_6.jpg",
                "http://avatar.example/headthumb/female_7.jpg",
                "http://avatar.example/headthumb/female_8.jpg",
        };
        // 男头像地址
        private String[] BOY_HEADTHUMB_URL = new String[]{
                "http://avatar.example/headthumb/male_1.jpg",
                "http://avatar.example/headthumb/male_2.jpg",
                "http://avatar.example/headthumb/male_3.jpg",
                "http://avatar.example/headthumb/male_4.jpg",
                "http://avatar.example/headthumb/male_5.jpg",
                "http://avatar.example/headthumb/male_6.jpg",
                "http://avatar.example/headthumb/male_7.jpg",
                "http://avatar.example/headthumb/male_8.jpg",
        };

        public void setImageClickListener(SelectImageClickListener selectImageClickListener) {
            mSelectImageClick = selectImageClickListener;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_default_head, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Stores the position as a tag on both pictures so the shared onClick can recover the
         * index. Both selection marks are hidden on every bind because holders are reused, and
         * both clicks point at this adapter.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder) holder).mImageBoyHead.setImageResource(BOY_RESID[position]);
            ((ViewHolder) holder).mImageGirlHead.setImageResource(GIRL_RESID[position]);
            ((ViewHolder) holder).mImageBoyHead.setTag(position);
            ((ViewHolder) holder).mImageGirlHead.setTag(position);
            ((ViewHolder) holder).mImageSelectBoyHead.setTag(position);
            ((ViewHolder) holder).mImageSelectGirlHead.setTag(position);
            ((ViewHolder) holder).mImageSelectBoyHead.setVisibility(View.GONE);
            ((ViewHolder) holder).mImageSelectGirlHead.setVisibility(View.GONE);
            ((ViewHolder) holder).mImageBoyHead.setOnClickListener(this);
            ((ViewHolder) holder).mImageGirlHead.setOnClickListener(this);

        }


        @Override
        public int getItemCount() {
            // The count follows BOY_RESID only, which gives 8 with the arrays above; an empty
            // array yields 0 and no items.
            return (null != BOY_RESID && BOY_RESID.length > 0) ? BOY_RESID.length : 0;
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer set in onBindViewHolder, and only the two pictures that carry
            // it get this listener.
            int position = (int) v.getTag();
            int id = v.getId();
            // The view id, not the tag, picks the gender. For example, tapping the female picture
            // in the third item gives position 2, which reports GIRL_RESID[2] with
            // GIRL_HEADTHUMB_URL[2].
            if (id == R.id.boy_headf) {
                // 男的头像
                if (null != mSelectImageClick) {
                    // The first argument passed is a drawable resource id, not the position.
                    mSelectImageClick.selectImage(BOY_RESID[position], BOY_HEADTHUMB_URL[position]);
                }
            } else if (id == R.id.girl_head) {
                // 女的头像
                if (null != mSelectImageClick) {
                    mSelectImageClick.selectImage(GIRL_RESID[position], GIRL_HEADTHUMB_URL[position]);
                }
            }
        }

        //自定义的ViewHolder，持有每个Item的的所有界面元素
        private static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mImageBoyHead;
            public ImageView mImageGirlHead;
            public ImageView mImageSelectBoyHead;
            public ImageView mImageSelectGirlHead;

            /**
             * Looks up the four image views once per holder, so binding does not repeat
             * findViewById.
             */
            public ViewHolder(View view) {
                super(view);
                mImageBoyHead = view.findViewById(R.id.boy_headf);
                mImageGirlHead = view.findViewById(R.id.girl_head);
                mImageSelectBoyHead = view.findViewById(R.id.boy_select_icon);
                mImageSelectGirlHead = view.findViewById(R.id.girl_select_head);
            }
        }

    }

}
