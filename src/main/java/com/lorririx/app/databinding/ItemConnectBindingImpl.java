/*
 * Binds one device row. The row shows its own name, runs its own selectClick, and shows the
 * selected icon only while the ObservableField selectItem holds this exact view model. When
 * several rows hold the same field, setting it triggers onFieldChange in each of them. Each row
 * then recomputes its icon by identity, so one row can lose the mark while another gains it in the
 * same round. setViewModel and a full invalidation rebind the whole row.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

/**
 * Binds one found device: the row runs selectClick and shows the device's name, and its mark shows
 * whether the shared selectItem holds this row. Bits: 0x1 viewModel.selectItem, 0x2 the viewModel
 * variable, 0x4 full invalidation.
 */
public class ItemConnectBindingImpl extends ItemConnectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root layout, the name text and the icon image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.selectItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both the 0x6 and 0x7 masks, so the first pass after construction
                // sets the click, the name and the icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a ConnectItemViewModel fails the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.connect.ConnectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.connect.ConnectItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 rebinds everything, including the icon, because the selection test compares
            // against the view model itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectItem((androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectItem(androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel> ViewModelSelectItem, int fieldId) {
        // ObservableField.set reports with field id 0 and only when the value differs, so setting
        // the same view model again raises nothing. A real change raises bit 0x1 and schedules a
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a selection change that lands mid-pass raises
            // bit 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelSelectClick = null;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableField<com.lorririx.app.ui.connect.ConnectItemViewModel> viewModelSelectItem = null;
        com.lorririx.app.ui.connect.ConnectItemViewModel viewModelSelectItemGet = null;
        boolean viewModelSelectItemGetViewModel = false;
        android.graphics.drawable.Drawable viewModelSelectItemGetViewModelMboundView2DrawableIconDeviceSelectMboundView2DrawableIconDeviceUnselect = null;
        com.lorririx.app.ui.connect.ConnectItemViewModel viewModel = mViewModel;

        // All three bits need the icon; only 0x2 and 0x4 also need the click and the name read
        // inside.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectClick
                        viewModelSelectClick = viewModel.getSelectClick();
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }

                // Read outside the 0x6 branch so that a selectItem-only change (bit 0x1) still
                // compares against the current field value.
                if (viewModel != null) {
                    // read viewModel.selectItem
                    viewModelSelectItem = viewModel.getSelectItem();
                }
                // Re-pointing slot 0 on each pass keeps the row listening to the field of its
                // current view model and stops it hearing the old field after a swap.
                updateRegistration(0, viewModelSelectItem);


                if (viewModelSelectItem != null) {
                    // read viewModel.selectItem.get()
                    viewModelSelectItemGet = viewModelSelectItem.get();
                }


                // read viewModel.selectItem.get() == viewModel
                viewModelSelectItemGetViewModel = (viewModelSelectItemGet) == (viewModel);
            // The test is reference identity, not equals, so a different object with the same name
            // still counts as unselected. With no view model, both sides are null and the selected
            // icon is chosen.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectItemGetViewModel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selectItem.get() == viewModel ? @drawable/icon_device_select : @drawable/icon_device_unselect
                viewModelSelectItemGetViewModelMboundView2DrawableIconDeviceSelectMboundView2DrawableIconDeviceUnselect = ((viewModelSelectItemGetViewModel) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_device_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.icon_device_unselect)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: another row is picked, so this row gets dirtyFlags 0x1. Because 0x1 & 0x6
            // is 0, the click and name stay as set, and 0x1 & 0x7 swaps only the icon.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelSelectClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The chosen drawable is resolved through the image view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelSelectItemGetViewModelMboundView2DrawableIconDeviceSelectMboundView2DrawableIconDeviceUnselect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selectItem.get() == viewModel ? @drawable/icon_device_select : @drawable/icon_device_unselect
        flag 4 (0x10L): viewModel.selectItem.get() == viewModel ? @drawable/icon_device_select : @drawable/icon_device_unselect
    flag mapping end*/
}
