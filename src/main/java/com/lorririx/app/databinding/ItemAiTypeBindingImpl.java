/*
 * Drives one selectable summary-type row. The item view model supplies a click command, a bean
 * whose name is shown, and an ObservableBoolean select that picks the background. setViewModel and
 * a full invalidation both lead to a pass that rereads everything. A change in select alone,
 * reported through onFieldChange, redraws only the background. Each pass also re-registers the
 * listener on whatever select object the current view model holds, so swapping view models moves
 * the observation to the new field.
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
 * Binds one summary type: the root text runs click, shows the type's name and takes the selected
 * or unselected background from viewModel.select. Bits: 0x1 viewModel.select, 0x2 the viewModel
 * variable, 0x4 full invalidation.
 */
public class ItemAiTypeBindingImpl extends ItemAiTypeBinding  {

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
    private final android.widget.TextView mboundView0;

    public ItemAiTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root TextView is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemAiTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.select.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x7 and 0x6 masks, so a full invalidation rebinds the
                // click, the text and the background.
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
        // Only id 6 is taken; a value of another type throws ClassCastException on the cast.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.detail.AiTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.detail.AiTypeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reaches both masks in executeBindings, so a new view model resets the click, the
            // text and the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the select field registered in executeBindings; no other slot exists.
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Returning true makes
        // the base class schedule a pass with bit 0x1 set.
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
            mDirtyFlags = 0;
        }
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelClick = null;
        com.altemex.server.bean.response.AiModelType viewModelBean = null;
        java.lang.String viewModelBeanName = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        boolean viewModelSelectGet = false;
        android.graphics.drawable.Drawable viewModelSelectGetMboundView0DrawableSummarizeTypeTemplateSelectMboundView0DrawableSummarizeTypeTemplateUnselect = null;
        com.lorririx.app.ui.detail.AiTypeItemViewModel viewModel = mViewModel;

        // Bits 0x1, 0x2 and 0x4 all need the select field and the background. Only 0x2 and 0x4
        // also need the click and the name read inside.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // A null view model or bean leaves viewModelBeanName null, which setText
                    // writes as empty text.
                    if (viewModel != null) {
                        // read viewModel.click
                        viewModelClick = viewModel.getClick();
                        // read viewModel.bean
                        viewModelBean = viewModel.getBean();
                    }


                    if (viewModelBean != null) {
                        // read viewModel.bean.name
                        viewModelBeanName = viewModelBean.getName();
                    }
            }

                // This read sits outside the 0x6 check, so a select-only change (bit 0x1) still
                // finds the current field.
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                // Moves the slot 0 listener to this object and drops the one on any previous
                // select; passing null just unregisters.
                updateRegistration(0, viewModelSelect);


                // A missing view model or select field leaves the value false, so the row falls
                // back to the unselected background.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.select.get() ? @drawable/summarize_type_template_select : @drawable/summarize_type_template_unselect
                viewModelSelectGetMboundView0DrawableSummarizeTypeTemplateSelectMboundView0DrawableSummarizeTypeTemplateUnselect = ((viewModelSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.summarize_type_template_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.summarize_type_template_unselect)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a select-only change gives dirtyFlags 0x1. Because 0x1 & 0x6 is 0, the
            // click and text stay as they are, while 0x1 & 0x7 recomputes the background.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelBeanName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelSelectGetMboundView0DrawableSummarizeTypeTemplateSelectMboundView0DrawableSummarizeTypeTemplateUnselect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.select
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.select.get() ? @drawable/summarize_type_template_select : @drawable/summarize_type_template_unselect
        flag 4 (0x10L): viewModel.select.get() ? @drawable/summarize_type_template_select : @drawable/summarize_type_template_unselect
    flag mapping end*/
}
