/*
 * Binds one search-result row by reading a SearchItemViewModel's observables and its FileBean,
 * then writing texts, visibilities, progress values and click commands into the row's views. Each
 * observed source sets its own bit in mDirtyFlags through onFieldChange, while setViewModel and
 * invalidateAll set the two highest source bits. executeBindings takes and clears those bits under
 * the lock and recomputes only the values whose mask overlaps them. Along the way it moves
 * listeners with updateRegistration, and it writes to a view only when that view's inputs were
 * recomputed. Local field ids 0 to 7 must mean the same observable in the onFieldChange switch and
 * in the updateRegistration calls.
 */
package com.lorririx.app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.lorririx.app.bean.FileBean;
import com.lorririx.app.binding.swipe.ViewAdapter;
import com.lorririx.app.ui.search.SearchItemViewModel;
import com.lorririx.app.utils.TimeUtil;
import com.lorririx.app.view.CircularProgressView;
import com.lorririx.app.view.CloudLoadingView;
import com.lorririx.lib.bean.ObservableString;
import com.lorririx.lib.command.BindingCommand;

public class ItemSearchBindingImpl extends ItemSearchBinding {

    /**
     * No included layouts and no id-only views, so mapBindings receives null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Views held only by this class; the three views declared in the base class arrive through the
     * super constructor and are reached as syncProgress, uploadFile and uploaded.
     */
    private final LinearLayout rootLayout;
    private final SwipeLayout swipeLayout;
    private final CircularProgressView circleProgress1;
    private final CircularProgressView circleProgress2;
    private final ImageView imageView12;
    private final ImageView imageView13;
    private final ImageView imageView14;
    private final TextView contentView;
    private final TextView timeHeaderView;
    private final TextView timeView;
    private final TextView typeTextView;
    private final TextView editNameView;
    private final TextView moveView;
    private final TextView deleteView;
    private final LinearLayout detailLayout;
    private final CardView cardView;
    private final TextView titleView;
    /**
     * Bit map: 0x1 bean field, 0x2 title, 0x4 sync flag, 0x8 the FileBean itself, 0x10 vip flag,
     * 0x20 time, 0x40 content, 0x80 close flag, 0x100 new view model, 0x200 full invalidation, so
     * 0x3ff covers every source; -1 keeps all bits set until the constructor's invalidateAll
     * overwrites it with 0x200.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 20 views from the inflated root into an array indexed by binding position,
        // which the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed local fields, ids 0 to 7 in onFieldChange; slots 15, 4 and 9
        // go to the base class's view fields.
        super(bindingComponent, root, 8,
                (CloudLoadingView) bindings[15],
                (TextView) bindings[4],
                (ImageView) bindings[9]);

        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout gave each mapped view once the view has been found and stored.
        rootLayout.setTag(null);
        swipeLayout = (SwipeLayout) bindings[1];
        swipeLayout.setTag(null);
        circleProgress1 = (CircularProgressView) bindings[10];
        circleProgress1.setTag(null);
        circleProgress2 = (CircularProgressView) bindings[11];
        circleProgress2.setTag(null);
        imageView12 = (ImageView) bindings[12];
        imageView12.setTag(null);
        imageView13 = (ImageView) bindings[13];
        imageView13.setTag(null);
        imageView14 = (ImageView) bindings[14];
        imageView14.setTag(null);
        contentView = (TextView) bindings[16];
        contentView.setTag(null);
        timeHeaderView = (TextView) bindings[17];
        timeHeaderView.setTag(null);
        timeView = (TextView) bindings[18];
        timeView.setTag(null);
        typeTextView = (TextView) bindings[19];
        typeTextView.setTag(null);
        editNameView = (TextView) bindings[2];
        editNameView.setTag(null);
        moveView = (TextView) bindings[3];
        moveView.setTag(null);
        deleteView = (TextView) bindings[5];
        deleteView.setTag(null);
        detailLayout = (LinearLayout) bindings[6];
        detailLayout.setTag(null);
        cardView = (CardView) bindings[7];
        cardView.setTag(null);
        titleView = (TextView) bindings[8];
        titleView.setTag(null);
        syncProgress.setTag(null);
        uploadFile.setTag(null);
        uploaded.setTag(null);

        // setRootTag ties the root view to this binding; invalidateAll then schedules a first full
        // pass, so every view is written even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every source mask tested in executeBindings
            // includes 0x200, so this one bit already selects every block.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change has been recorded but not yet bound; executeBindings resets the
            // flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean changed = false;
        // 6 is the view model's variable id, the same id passed to notifyPropertyChanged; any
        // other id is left unhandled and returns false.
        if (6 == variableId) {
            setViewModel((SearchItemViewModel) variable);
            changed = true;
        }
        return changed;
    }

    @Override
    public void setViewModel(@Nullable SearchItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 makes the next pass reread every getter of the new view model and move each
            // listener registration onto its observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable, so case n must
        // cast to the same type that registration n watches.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBean((ObservableField<FileBean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<SpannableString>) object, fieldId);
            case 2:
                return onChangeViewModelIsSync((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelBeanGet((FileBean) object, fieldId);
            case 4:
                return onChangeViewModelIsVip((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelTime((ObservableString) object, fieldId);
            case 6:
                return onChangeViewModelContent((ObservableField<SpannableString>) object, fieldId);
            case 7:
                return onChangeViewModelClose((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelBean(ObservableField<FileBean> ViewModelBean, int fieldId) {
        // Only fieldId 0 is acted on, marking the whole object as changed; any other id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(
            ObservableField<SpannableString> ViewModelTitle,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsSync(ObservableBoolean ViewModelIsSync, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 3 watches the FileBean itself, so a change reported by the bean sets 0x8 even
     * when the ObservableField holding it is untouched.
     */
    private boolean onChangeViewModelBeanGet(FileBean ViewModelBeanGet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsVip(ObservableBoolean ViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTime(ObservableString ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContent(
            ObservableField<SpannableString> ViewModelContent,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelClose(ObservableBoolean ViewModelClose, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults stand when the view model or an observable is null; visibility 0 equals
        // View.VISIBLE, but each value reaches its view only if its block's mask matched.
        String timeHeaderViewText = null;
        int syncProgressVisibility = 0;
        int uploadFileVisibility = 0;
        boolean viewModelCloseGet = false;
        boolean viewModelBeanNew = false;
        boolean viewModelBeanIsUploaded = false;
        boolean viewModelBeanGetRecordTypeInt0 = false;
        FileBean viewModelBeanGet = null;
        String viewModelTimeGet = null;
        ObservableField<SpannableString> viewModelContent = null;
        SpannableString viewModelContentGet = null;
        String viewModelBeanTypeText = null;
        String timeViewText = null;
        int viewModelBeanGetInputType = 0;
        int viewModelBeanGetPercent = 0;
        long viewModelBeanGetDuration = 0;
        boolean viewModelBeanGetInputTypeInt4 = false;
        boolean viewModelBeanGetInputTypeInt4OrInt3 = false;
        boolean viewModelBeanGetInputTypeInt4OrInt3OrInt6 = false;
        int cardViewVisibility = 0;
        int uploadedVisibility = 0;
        int imageView12Visibility = 0;
        int imageView13Visibility = 0;
        int imageView14Visibility = 0;
        int circleProgress1Visibility = 0;
        int circleProgress2Visibility = 0;
        boolean isSyncViewModelSync = false;
        boolean isVipViewModelVip = false;

        SearchItemViewModel viewModel = mViewModel;
        SpannableString titleViewTextViewModelTitleGet = null;
        BindingCommand<Void> uploadFileOnClickCommandUploadClick = null;
        BindingCommand<Void> editNameOnClickCommandEditNameClick = null;
        BindingCommand<Void> moveViewOnClickCommandMoveClick = null;
        BindingCommand<Void> deleteViewOnClickCommandDelClick = null;
        BindingCommand<Void> detailLayoutOnClickCommandDetailClick = null;

        // Masks below test only the source bits; the higher bits are set later on this local copy
        // alone and never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The commands depend only on the view model reference, so only a new view model or a
            // full invalidation fetches them again.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    editNameOnClickCommandEditNameClick = viewModel.getEditNameClick();
                    deleteViewOnClickCommandDelClick = viewModel.getDelClick();
                    uploadFileOnClickCommandUploadClick = viewModel.getUploadClick();
                    detailLayoutOnClickCommandDetailClick = viewModel.getDetailClick();
                    moveViewOnClickCommandMoveClick = viewModel.getMoveClick();
                }
            }

            // 0x329 covers the bean field, the FileBean, the time, a new view model and a full
            // pass; bean and time are read together because the header text needs both.
            if ((dirtyFlags & 0x329L) != 0) {
                ObservableField<FileBean> viewModelBean = null;
                ObservableString viewModelTime = null;
                if (viewModel != null) {
                    viewModelBean = viewModel.getBean();
                    viewModelTime = viewModel.getTime();
                }
                // Moves the listener for slots 0 and 5 to the current observables; passing null
                // drops the old listener, so a replaced view model stops triggering this row.
                updateRegistration(0, viewModelBean);
                updateRegistration(5, viewModelTime);


                if (viewModelBean != null) {
                    viewModelBeanGet = viewModelBean.get();
                }
                updateRegistration(3, viewModelBeanGet);

                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }


                // 0x309 leaves out 0x20, so a change to the time alone skips the bean-derived
                // values and rewrites only the header text.
                if ((dirtyFlags & 0x309L) != 0) {

                    if (viewModelBeanGet != null) {
                        // read viewModel.bean.new
                        viewModelBeanNew = viewModelBeanGet.isNew();
                        // read viewModel.bean.isUploaded
                        viewModelBeanIsUploaded = viewModelBeanGet.isUploaded();
                        // read viewModel.bean.getRecordType()
                        viewModelBeanGetRecordTypeInt0 = viewModelBeanGet.getRecordType() != 0;
                        // read viewModel.bean.getInputType()
                        viewModelBeanGetInputType = viewModelBeanGet.getInputType();
                        // read viewModel.bean.getPercent()
                        viewModelBeanGetPercent = viewModelBeanGet.getPercent();
                        // read viewModel.bean.getDuration()
                        viewModelBeanGetDuration = viewModelBeanGet.getDuration();


                        // read viewModel.bean.getTypeText()
                        viewModelBeanTypeText = viewModelBeanGet.getTypeText();
                    }
                    // Bits from 0x400 upward record which branch each condition took; the
                    // 0x10000000 and 0x400 bits later decide whether input types 3 and 6 are
                    // checked.
                    if ((dirtyFlags & 0x309L) != 0) {
                        if (viewModelBeanNew) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    // val viewModel.bean.new ? View.VISIBLE : View.GONE
                    cardViewVisibility = viewModelBeanNew ? View.VISIBLE : View.GONE;

                    viewModelBeanGetInputTypeInt4 = viewModelBeanGetInputType == 4;
                    boolean viewModelBeanGetInputTypeInt5 = viewModelBeanGetInputType == 5;
                    boolean viewModelBeanGetInputTypeInt1 = viewModelBeanGetInputType == 1;
                    boolean viewModelBeanGetInputTypeInt2 = viewModelBeanGetInputType == 2;

                    // Integer division drops the remainder: a duration of 65999 becomes 65 before
                    // TimeUtil.getTime4 formats it.
                    viewModelBeanGetDuration = (viewModelBeanGetDuration / 1000);

                    if (viewModelBeanIsUploaded) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }


                    if (viewModelBeanGetRecordTypeInt0) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }

                    if (viewModelBeanGetInputTypeInt4) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }

                    if (viewModelBeanGetInputTypeInt5) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }

                    if (viewModelBeanGetInputTypeInt1) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }

                    if (viewModelBeanGetInputTypeInt2) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }

                    // val viewModel.bean.isUploaded ? View.VISIBLE : View.GONE
                    uploadedVisibility = viewModelBeanIsUploaded ? View.VISIBLE : View.GONE;

                    // val viewModel.bean.getRecordType() != 0 ? View.VISIBLE : View.GONE
                    imageView14Visibility = viewModelBeanGetRecordTypeInt0 ? View.VISIBLE : View.GONE;

                    // val viewModel.bean.getInputType() == 5 ? View.VISIBLE : View.GONE
                    imageView13Visibility = viewModelBeanGetInputTypeInt5 ? View.VISIBLE : View.GONE;

                    // val viewModel.bean.getInputType() == 1 ? View.VISIBLE : View.GONE
                    circleProgress1Visibility = viewModelBeanGetInputTypeInt1 ? View.VISIBLE : View.GONE;

                    // val viewModel.bean.getInputType() == 2 ? View.VISIBLE : View.GONE
                    imageView12Visibility = viewModelBeanGetInputTypeInt2 ? View.VISIBLE : View.GONE;

                    timeViewText = TimeUtil.getTime4(viewModelBeanGetDuration);
                }

                long viewModelBeanCreateTimeLong = 0L;
                long viewModelBeanModifyTimeLong = 0L;
                if (viewModelBeanGet != null) {
                    // read viewModel.bean.getCreateTime()
                    viewModelBeanCreateTimeLong = viewModelBeanGet.getCreateTime();
                    // read viewModel.bean.getModifyTime()
                    viewModelBeanModifyTimeLong = viewModelBeanGet.getModifyTime();
                }

                // With a null bean both times stay 0 and compare equal, so the first prefix is
                // chosen; string concatenation turns a null time into the text null.
                boolean viewModelBeanCreateTimeBoolean = viewModelBeanCreateTimeLong == viewModelBeanModifyTimeLong;

                if ((dirtyFlags & 0x329L) != 0) {
                    if (viewModelBeanCreateTimeBoolean) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // val (viewModel.bean.getCreateTime() == viewModel.bean.getModifyTime() ? ... : ...) + viewModel.time
                timeHeaderViewText = (viewModelBeanCreateTimeBoolean ? "创建于 " : "更新于 ") + viewModelTimeGet;
            }

            // Title, sync, vip, content and close each have their own bit, so a change to one of
            // them rereads only that observable.
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<SpannableString> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateRegistration(1, title);


                if (title != null) {
                    titleViewTextViewModelTitleGet = title.get();
                }
            }

            // A null sync observable reads as false, which hides syncProgress.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean isSync = null;
                if (viewModel != null) {
                    isSync = viewModel.isSync();
                }
                updateRegistration(2, isSync);


                if (isSync != null) {
                    isSyncViewModelSync = isSync.get();
                }


                if ((dirtyFlags & 0x304L) != 0) {
                    if (isSyncViewModelSync) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // val viewModel.sync ? View.VISIBLE : View.GONE
                syncProgressVisibility = isSyncViewModelSync ? View.VISIBLE : View.GONE;
            }

            // The vip flag alone decides whether uploadFile shows; a null observable reads as
            // false and hides it.
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean isVip = null;
                if (viewModel != null) {
                    isVip = viewModel.isVip();
                }
                updateRegistration(4, isVip);


                if (isVip != null) {
                    isVipViewModelVip = isVip.get();
                }


                if ((dirtyFlags & 0x310L) != 0) {
                    if (isVipViewModelVip) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // val viewModel.vip ? View.VISIBLE : View.GONE
                uploadFileVisibility = isVipViewModelVip ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateRegistration(6, viewModelContent);


                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }


            // The close flag is only read here and handed to the swipe layout's
            // ViewAdapter.setText when 0x380 matched.
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableBoolean viewModelClose = null;
                if (viewModel != null) {
                    viewModelClose = viewModel.getClose();
                }
                updateRegistration(7, viewModelClose);


                if (viewModelClose != null) {
                    viewModelCloseGet = viewModelClose.get();
                }
            }
        }

        // second progress is shown for input type 4, 3 or 6; each check runs only if the previous one failed
        if ((dirtyFlags & 0x10000000L) != 0) {
            // 0x10000000 is set only when the input type is not 4. Trace for type 6: the check for
            // 3 gives false, the combined flag stays false so 0x400 is set, the check for 6 gives
            // true, and circleProgress2 becomes VISIBLE.
            viewModelBeanGetInputTypeInt4OrInt3 = viewModelBeanGetInputType == 3;
        }
        if ((dirtyFlags & 0x309L) != 0) {
            viewModelBeanGetInputTypeInt4OrInt3 = viewModelBeanGetInputTypeInt4 ? true : viewModelBeanGetInputTypeInt4OrInt3;
            if (viewModelBeanGetInputTypeInt4OrInt3) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            // Without bean-related bits the combined flag falls back to false, and circleProgress2
            // is not written in that case.
            viewModelBeanGetInputTypeInt4OrInt3 = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            viewModelBeanGetInputTypeInt4OrInt3OrInt6 = viewModelBeanGetInputType == 6;
        }
        if ((dirtyFlags & 0x309L) != 0) {
            viewModelBeanGetInputTypeInt4OrInt3OrInt6 =
                    viewModelBeanGetInputTypeInt4OrInt3 ? true : viewModelBeanGetInputTypeInt4OrInt3OrInt6;
            if (viewModelBeanGetInputTypeInt4OrInt3OrInt6) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
            circleProgress2Visibility = viewModelBeanGetInputTypeInt4OrInt3OrInt6 ? View.VISIBLE : View.GONE;
        }

        // Each write block repeats the mask of the block that computed its values, so views are
        // touched only when their inputs were recomputed.
        if ((dirtyFlags & 0x380L) != 0) {
            ViewAdapter.setText(this.swipeLayout, viewModelCloseGet);
        }
        if ((dirtyFlags & 0x309L) != 0) {

            this.circleProgress1.setVisibility(circleProgress1Visibility);
            // Both progress views receive the same percent; the input type decides which one
            // shows: 1 for the first, and 4, 3 or 6 for the second.
            com.lorririx.app.binding.circle.ViewAdapter.setProgress(this.circleProgress1, viewModelBeanGetPercent);
            this.circleProgress2.setVisibility(circleProgress2Visibility);
            com.lorririx.app.binding.circle.ViewAdapter.setProgress(this.circleProgress2, viewModelBeanGetPercent);
            this.imageView12.setVisibility(imageView12Visibility);
            this.imageView13.setVisibility(imageView13Visibility);
            this.imageView14.setVisibility(imageView14Visibility);
            TextViewBindingAdapter.setText(this.timeView, timeViewText);
            TextViewBindingAdapter.setText(this.typeTextView, viewModelBeanTypeText);
            this.cardView.setVisibility(cardViewVisibility);
            this.uploaded.setVisibility(uploadedVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The maximum of 100 does not depend on data, so it is written only on a full
            // invalidation and not when a new view model arrives.
            com.lorririx.app.binding.circle.ViewAdapter.setMax(this.circleProgress1, 100L);
            com.lorririx.app.binding.circle.ViewAdapter.setMax(this.circleProgress2, 100L);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.contentView, viewModelContentGet);
        }
        if ((dirtyFlags & 0x329L) != 0) {

            TextViewBindingAdapter.setText(this.timeHeaderView, timeHeaderViewText);
        }
        // Click commands are rebound as a group; with a null view model each view is passed a null
        // command.
        if ((dirtyFlags & 0x300L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter
                    .onClickCommand(this.editNameView, editNameOnClickCommandEditNameClick);
            com.lorririx.lib.binding.view.ViewAdapter
                    .onClickCommand(this.moveView, moveViewOnClickCommandMoveClick);
            com.lorririx.lib.binding.view.ViewAdapter
                    .onClickCommand(this.deleteView, deleteViewOnClickCommandDelClick);
            com.lorririx.lib.binding.view.ViewAdapter
                    .onClickCommand(this.detailLayout, detailLayoutOnClickCommandDetailClick);
            com.lorririx.lib.binding.view.ViewAdapter
                    .onClickCommand(this.uploadFile, uploadFileOnClickCommandUploadClick);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleViewTextViewModelTitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.syncProgress.setVisibility(syncProgressVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.uploadFile.setVisibility(uploadFileVisibility);
        }
    }
}
