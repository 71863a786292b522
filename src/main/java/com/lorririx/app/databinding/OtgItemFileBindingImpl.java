/*
 * Binds one file row to an OTGItemViewModel, showing the file name, formatted size and duration
 * text, and a check image whose drawable follows the model's selected flag. Setting the model, or
 * a change in its observed selected boolean, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views those
 * bits affect. The constructor maps five views from the root and ends with invalidateAll, so the
 * first pass writes every view.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

public class OtgItemFileBindingImpl extends OtgItemFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtgItemFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the root into an array, and the private constructor
        // casts them by index; no included layouts or extra id views are configured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OtgItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the selected ObservableBoolean, is ever
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.check.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.size.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x4 falls inside both the 0x6 and 0x7 masks
                // in executeBindings, so every view is written on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, including the all-ones initial value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable accepted; any other id changes nothing and returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.otg.OTGItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.ui.otg.OTGItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reaches both the text/click block (mask 0x6) and the drawable block (mask 0x7),
            // so a new model refreshes everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered (see updateRegistration in executeBindings), so any other slot
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; returning true lets the base class schedule
            // a rebind, while other ids return false and cause none.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        long viewModelFileSize = 0;
        com.lorririx.lib.command.BindingCommand viewModelCheckClick = null;
        java.lang.String viewModelFileDurationTime4 = null;
        java.lang.String viewModelFileName = null;
        java.lang.String viewModelFileSizeFormatSize2 = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        com.lorririx.app.ui.otg.OTGItemViewModel viewModel = mViewModel;
        long viewModelFileDuration = 0;
        android.graphics.drawable.Drawable checkJavaLangObjectNullViewModelSelectedBooleanTrueViewModelSelectedBooleanFalseContextCheckGetContextResolveDrawableR_drawable_icon_device_selectR_drawable_shape_input_unselect = null;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        com.lorririx.app.ui.otg.FileHolder viewModelFile = null;

        if (viewModelDirtyFlags != 0) {
            // A lone selected toggle (0x1) skips this block, so the text locals stay null; the
            // matching 0x6 check below also skips, and the views keep their old text.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelFile = viewModel.getFile();
                    viewModelCheckClick = viewModel.getCheckClick();
                }


                // With a null model or file, duration and size stay 0 and name stays null, yet
                // both formatters still run on those zeros. Duration is divided by 1000 with
                // integer division, e.g. 125999 becomes 125 before getTime4.
                if (viewModelFile != null) {
                    // read viewModel.file.duration
                    viewModelFileDuration = viewModelFile.getDuration();
                    // read viewModel.file.name
                    viewModelFileName = viewModelFile.getName();
                    // read viewModel.file.size
                    viewModelFileSize = viewModelFile.getSize();
                }


                    // read viewModel.file.duration / 1000
                    viewModelFileDurationTime4 = com.lorririx.app.utils.TimeUtil.getTime4((viewModelFileDuration / 1000));
                    // read com.lorririx.app.utils.DataCleanManager.getFormatSize2(viewModel.file.size)
                    viewModelFileSizeFormatSize2 = com.lorririx.app.utils.DataCleanManager.getFormatSize2(viewModelFileSize);
            }


            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.getSelected();
            }
            // Moves the slot-0 listener to the current selected observable; a null model passes
            // null here.
            updateRegistration(0, viewModelSelected);


            // A missing observable counts as not selected, which picks the unselect drawable.
            if (viewModelSelected != null) {
                // read viewModel.selected.get()
                viewModelSelectedGet = viewModelSelected.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.selected.get() ? @drawable/icon_device_select : @drawable/shape_input_unselect
                checkJavaLangObjectNullViewModelSelectedBooleanTrueViewModelSelectedBooleanFalseContextCheckGetContextResolveDrawableR_drawable_icon_device_selectR_drawable_shape_input_unselect = viewModelSelectedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(check.getContext(), R.drawable.icon_device_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(check.getContext(), R.drawable.shape_input_unselect);
        }
        // Text and the click command are pushed only on a model change or the initial pass; the
        // check image and command go to ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0x6L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.check, viewModelCheckClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelFileDurationTime4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, viewModelFileSizeFormatSize2);
        }
        // Runs for any of the three low bits, so a selected toggle alone redraws just the check
        // image: true gives icon_device_select, while false or a null model gives
        // shape_input_unselect.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.check, checkJavaLangObjectNullViewModelSelectedBooleanTrueViewModelSelectedBooleanFalseContextCheckGetContextResolveDrawableR_drawable_icon_device_selectR_drawable_shape_input_unselect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.selected.get() is false
        flag 4 (0x10L): viewModel.selected.get() is true
    flag mapping end*/
}
