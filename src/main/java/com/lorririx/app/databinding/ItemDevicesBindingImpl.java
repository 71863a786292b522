/*
 * Implements the device-row binding: it maps the row's views and copies a DevicesItemViewModel's
 * path, name, description, connection state and two click commands onto them. No observable is
 * watched, so the views refresh only when setViewModel or invalidateAll sets a dirty bit and a
 * rebind runs. executeBindings reads every value in one pass and writes them all together.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDevicesBindingImpl extends ItemDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // nameAndDescription has no binding tag, so it is located by its resource id and stored in
        // slot 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lorririx.app.R.id.nameAndDescription, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView clickCard;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView connectText;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDevicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 array slots: indexes 0–6 come from binding tags and 7 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // never triggers a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        // Tags are cleared after mapping. nameAndDescription is skipped because it was found by id
        // and carries no binding tag.
        this.bg.setTag(null);
        this.card.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickCard = (androidx.cardview.widget.CardView) bindings[1];
        this.clickCard.setTag(null);
        this.connectText = (android.widget.TextView) bindings[4];
        this.connectText.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; 0x1 means the view model changed. The mask 0x3
                // in executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.devices.DevicesItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.ui.devices.DevicesItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any new view model, including null, sets 0x1, so every view is rewritten on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered local fields, so no change notification can mark this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPath = null;
        boolean viewModelIsConnect = false;
        java.lang.String viewModelConnect = null;
        java.lang.String viewModelDescription = null;
        com.lorririx.lib.command.BindingCommand viewModelClick = null;
        com.lorririx.lib.command.BindingCommand viewModelConnectClick = null;
        java.lang.String viewModelName = null;
        com.lorririx.app.ui.devices.DevicesItemViewModel viewModel = mViewModel;

        // With a null view model every value stays null or false. All texts and commands are then
        // cleared, and the connection label takes its not-connected form.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.path
                    viewModelPath = viewModel.getPath();
                    // read viewModel.isConnect
                    viewModelIsConnect = viewModel.isConnect();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.click
                    viewModelClick = viewModel.getClick();
                    // read viewModel.connectClick
                    viewModelConnectClick = viewModel.getConnectClick();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
            // 0x4 or 0x8 records in the local copy which branch isConnect took. The label is one
            // of two fixed strings: the first when isConnect is true, the second otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsConnect) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.isConnect ? "已连接" : "去连接"
                viewModelConnect = viewModelIsConnect ? "已连接" : "去连接";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The image path is handed to the library image adapter, with 0 passed as its third
            // argument.
            com.lorririx.lib.binding.image.ViewAdapter.setImg(this.bg, viewModelPath, 0);
            // The inner card runs connectClick, while clickCard, the outer card, runs the general
            // click command.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.card, viewModelConnectClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.clickCard, viewModelClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectText, viewModelConnect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelName);
        }
    }
}
