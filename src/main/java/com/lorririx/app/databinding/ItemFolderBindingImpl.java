/*
 * Keeps a swipeable folder row in step with its FolderItemViewModel. setViewModel sets bit 0x2 and
 * a change reported by the observed close field sets 0x1; both request a rebind, which
 * executeBindings serves by taking and clearing the bits under the lock. The command handlers, the
 * name and the count text are rebuilt only for 0x2 or 0x4. The close state is re-read and pushed
 * to the swipe layout on any bit. Each pass that reaches the close read re-registers the current
 * model's close as local field 0, which is how replacing the model moves the listener.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds one folder row: the swipe row closes or opens with viewModel.close, the two buttons behind
 * it run editNameClick and delClick, and the front runs infoClick and shows the folder's name and
 * file count. Bits: 0x1 viewModel.close, 0x2 the viewModel variable, 0x4 full invalidation.
 */
public class ItemFolderBindingImpl extends ItemFolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id lookups; each bound view is found by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the only view here fed from an observable; it gets viewModel.close through the swipe
     * ViewAdapter.
     */
    @NonNull
    private final com.apachat.swipereveallayout.core.SwipeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and six tagged views, in the order the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.close.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.apachat.swipereveallayout.core.SwipeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Lets bind(root) find this instance rather than create another.
        setRootTag(root);
        // Queues the first pass with bit 0x4, so that every view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone passes both masks, so any earlier bits add
                // nothing.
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
        // Id 6 is the same id that setViewModel reports; any other id is refused with false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.folder.FolderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.folder.FolderItemViewModel ViewModel) {
        // A null model is allowed. The next pass then clears the three click commands, blanks the
        // name, shows "0个文件" and passes false to the swipe adapter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 only holds the close ObservableBoolean registered in
                // executeBindings.
                return onChangeViewModelClose((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClose(androidx.databinding.ObservableBoolean ViewModelClose, int fieldId) {
        // close.notifyChange() reports field id 0 too, so a tap on rename or delete closes the row
        // again although the value stays true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the library to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step, so a change that lands during the
            // pass sets new bits and gets its own pass.
            mDirtyFlags = 0;
        }
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelEditNameClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelDelClick = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelInfoClick = null;
        com.lorririx.app.bean.FolderBean viewModelBean = null;
        java.lang.String viewModelBeanName = null;
        int viewModelBeanFileSize = 0;
        java.lang.String viewModelBeanFileSizeJavaLangString = null;
        androidx.databinding.ObservableBoolean viewModelClose = null;
        boolean viewModelCloseGet = false;
        com.lorririx.app.ui.folder.FolderItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // A close-only change gives dirtyFlags 0x1, and 0x1 & 0x6 == 0, so the handlers, the
            // name and the count are not re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editNameClick
                        viewModelEditNameClick = viewModel.getEditNameClick();
                        // read viewModel.delClick
                        viewModelDelClick = viewModel.getDelClick();
                        // read viewModel.infoClick
                        viewModelInfoClick = viewModel.getInfoClick();
                        // read viewModel.bean
                        viewModelBean = viewModel.getBean();
                    }


                    // Without a bean the name stays null and the count stays 0. A fileSize of 12
                    // becomes "12" followed by the fixed suffix.
                    if (viewModelBean != null) {
                        // read viewModel.bean.name
                        viewModelBeanName = viewModelBean.getName();
                        // read viewModel.bean.fileSize
                        viewModelBeanFileSize = viewModelBean.getFileSize();
                    }


                    // read (viewModel.bean.fileSize) + ("个文件")
                    viewModelBeanFileSizeJavaLangString = (viewModelBeanFileSize) + ("个文件");
            }

                // close is read on every dirty pass, because its value must reach the swipe layout
                // whichever bit caused the rebind.
                if (viewModel != null) {
                    // read viewModel.close
                    viewModelClose = viewModel.getClose();
                }
                // Moves the listener to the current model's close, or only removes it when there
                // is none.
                updateRegistration(0, viewModelClose);


                // A missing close field counts as false.
                if (viewModelClose != null) {
                    // read viewModel.close.get()
                    viewModelCloseGet = viewModelClose.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets the value on any dirty bit, even when it equals the value passed last time.
            com.lorririx.app.binding.swipe.ViewAdapter.setText(this.mboundView1, viewModelCloseGet);
        }
        // Uses the same 0x6 mask as the reads, so a close-only pass never applies the null values
        // those skipped reads leave.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelEditNameClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelDelClick);
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelInfoClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBeanFileSizeJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.close
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
