/*
 * Full-width popup listing saved UserModel accounts for quick login, each row with a delete icon.
 * Tapping a row dismisses the popup and forwards the tap to the caller's
 * BaseQuickAdapter.OnItemClickListener. A delete removes the row and the model, and deleting the
 * last row also dismisses the popup and fires EmptyUserListener. The adapter starts with no items,
 * so rows appear only after updateUserList is called.
 */
package com.brivarex.doctor.service.widget.pop;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel;

import java.util.List;

public class QuickLoginUserWindow extends BasePop {

    private RecyclerView mRvUserList;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private UserAdapter mUserAdapter;
    private EmptyUserListener mEmptyUserListener;

    public QuickLoginUserWindow(Context context) {
        super(context);
    }

    public void setEmptyUserListener(EmptyUserListener emptyUserListener) {
        mEmptyUserListener = emptyUserListener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void initView() {
        mRvUserList = find(R.id.rv_user_list);
        mRvUserList.setHasFixedSize(true);
        mRvUserList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        setFullWidth();
        mUserAdapter = new UserAdapter(R.layout.item_user_quick_login);
        mRvUserList.setAdapter(mUserAdapter);
        mUserAdapter.setDeleteListener((position, model) -> {
            // Checked before removal. With one row left, 1 - 1 = 0, so the popup closes and
            // onEmpty fires, and the row is still removed and deleted afterwards.
            if (mUserAdapter.getItemCount() - 1 <= 0) {
                dismiss();
                if (mEmptyUserListener != null) {
                    mEmptyUserListener.onEmpty();
                }
            }
            mUserAdapter.remove(position);
            // The row leaves the adapter first, then delete is called on the model itself.
            model.delete();
        });
        mUserAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dismisses before forwarding, so the caller's listener runs with the window already
            // closed.
            dismiss();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    public void updateUserList(List<UserModel> list) {
        mUserAdapter.setNewData(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popwindow_quick_login_user_list;
    }

    public interface EmptyUserListener {
        void onEmpty();
    }

    private static class UserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {

        private DeleteListener mDeleteListener;

        public UserAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setDeleteListener(DeleteListener deleteListener) {
            mDeleteListener = deleteListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, UserModel item) {
            helper.setText(R.id.tv_user_account, item.getUserAccount());
            helper.getView(R.id.iv_delete_user_account).setOnClickListener(v -> {
                // Reads getAdapterPosition when the click happens rather than the position at bind
                // time. Rows shifted by earlier deletions therefore report their current index.
                // Clicks that arrive while the position is NO_POSITION are dropped.
                if (mDeleteListener != null && helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mDeleteListener.deleteUser(helper.getAdapterPosition(), item);
                }
            });
        }
    }

    public interface DeleteListener {
        void deleteUser(int position, UserModel model);
    }
}
