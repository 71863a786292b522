/*
 * Binds one detail-list row: a speaker label in a TextView and an editable EditText (speakerText)
 * driven by a DetailItemViewModel. Setting the view model or any of five watched observables sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then reads only the view-model
 * values whose bits are set, and pushes them to the views. Observables are re-registered on each
 * pass under local ids 0–4, and those ids map back to dirty bits in onFieldChange. The watcher
 * added to speakerText is remembered, so the next pass can remove it before adding its
 * replacement.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.BR;

public class ItemDetailBindingImpl extends ItemDetailBinding  {

    /**
     * Both tables are null because no layouts are included and no view is found by id alone; all
     * three views are found through their binding tags.
     */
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
    private final android.widget.LinearLayout rootLayout;
    /**
     * Carries the speaker label, the item click command, the background and the text colour from
     * the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // the watcher last added to speakerText
    @Nullable
    private android.text.TextWatcher mOldViewModelTextWatcher;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 sizes the bindings array as slots 0–2: the root LinearLayout, the label
        // TextView and speakerText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching ids 0–4 in onFieldChange;
        // bindings[2] becomes the inherited speakerText field.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared once the views have been collected, so they are not kept on
        // the views.
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.speakerText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 isEdit, 0x2 playIndex, 0x4 playIndex value, 0x8 showText, 0x10
                // bean, 0x20 viewModel, 0x40 everything. Assigning rather than OR-ing is enough
                // because 0x40 is part of every mask in executeBindings.
                mDirtyFlags = 0x40L;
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
            setViewModel((com.lorririx.app.ui.detail.DetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.lorririx.app.ui.detail.DetailItemViewModel ViewModel) {
        // The 0x20 bit is part of every mask in executeBindings, so a new view model (or null)
        // rereads all values and re-registers all observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration, so id 3 here is the
        // showText observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewModelIsEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPlayIndex((androidx.databinding.ObservableField<com.lorririx.app.bean.WrtBean.ResultsDTO>) object, fieldId);
            case 2 :
                return onChangeViewModelPlayIndexGet((com.lorririx.app.bean.WrtBean.ResultsDTO) object, fieldId);
            case 3 :
                return onChangeViewModelShowText((com.lorririx.lib.bean.ObservableString) object, fieldId);
            case 4 :
                return onChangeViewModelBean((com.lorririx.app.bean.WrtBean.ResultsDTO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewModelIsEdit(androidx.databinding.ObservableBoolean ViewModelIsEdit, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty and returns true. Any other
        // fieldId returns false, which requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIndex(androidx.databinding.ObservableField<com.lorririx.app.bean.WrtBean.ResultsDTO> ViewModelPlayIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayIndexGet(com.lorririx.app.bean.WrtBean.ResultsDTO ViewModelPlayIndexGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowText(com.lorririx.lib.bean.ObservableString ViewModelShowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBean(com.lorririx.app.bean.WrtBean.ResultsDTO ViewModelBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorririx.app.bean.WrtBean.ResultsDTO viewModelPlayIndexGet = null;
        int viewModelManColor = 0;
        androidx.databinding.ObservableBoolean viewModelViewModelIsEdit = null;
        androidx.databinding.ObservableField<com.lorririx.app.bean.WrtBean.ResultsDTO> viewModelPlayIndex = null;
        com.lorririx.lib.command.BindingCommand viewModelItemClick = null;
        java.lang.String stringValueOfViewModelBeanSpeaker = null;
        int viewModelBg = 0;
        int colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor = 0;
        com.lorririx.app.ui.detail.DetailViewModel viewModelViewModel = null;
        java.lang.String viewModelShowTextGet = null;
        com.lorririx.lib.bean.ObservableString viewModelShowText = null;
        java.lang.String stringValueOfViewModelBeanSpeakerAndStringBuilder = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        com.lorririx.app.bean.WrtBean.ResultsDTO viewModelBean = null;
        boolean viewModelViewModelIsEditGet = false;
        com.lorririx.app.ui.detail.DetailItemViewModel viewModel = mViewModel;

        // 0x7f covers all seven dirty bits. When mViewModel is null every value stays at its
        // default, so the views are bound to null, 0 or false.
        if ((dirtyFlags & 0x7fL) != 0) {



            // Runs for 0x20 or 0x40 only, because manColor, textWatcher, itemClick and bg are
            // plain getters that are not observed.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manColor
                        viewModelManColor = viewModel.getManColor();
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.getTextWatcher();
                        // read viewModel.itemClick
                        viewModelItemClick = viewModel.getItemClick();
                        // read viewModel.bg
                        viewModelBg = viewModel.getBg();
                    }
            }
            // Adds 0x1, so toggling isEdit alone rereads the flag without touching the other
            // values.
            if ((dirtyFlags & 0x61L) != 0) {


                    // read viewModel.viewModel
                    viewModelViewModel = (viewModel != null) ? viewModel.getViewModel() : null;


                    if (viewModelViewModel != null) {
                        // read viewModel.viewModel.isEdit
                        viewModelViewModelIsEdit = viewModelViewModel.isEdit();
                    }

                    // Moves the id-0 listener to the current isEdit observable. Passing null drops
                    // the previous registration.
                    updateRegistration(0, viewModelViewModelIsEdit);


                    if (viewModelViewModelIsEdit != null) {
                        // read viewModel.viewModel.isEdit.get()
                        viewModelViewModelIsEditGet = viewModelViewModelIsEdit.get();
                    }
            }
            // 0x76 groups playIndex, its current value, bean, viewModel and invalidate-all,
            // because the text colour depends on all of them.
            if ((dirtyFlags & 0x76L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.playIndex
                        viewModelPlayIndex = viewModel.getPlayIndex();
                        // read viewModel.bean
                        viewModelBean = viewModel.getBean();
                    }

                    updateRegistration(1, viewModelPlayIndex);
                    updateRegistration(4, viewModelBean);


                    if (viewModelPlayIndex != null) {
                        // read viewModel.playIndex.get()
                        viewModelPlayIndexGet = viewModelPlayIndex.get();
                    }

                    // The value held in playIndex is observed itself (id 2), so a whole-object
                    // change on that bean also recolours the row.
                    updateRegistration(2, viewModelPlayIndexGet);

                    if((dirtyFlags & 0x76L) != 0) {
                        // The bits 0x80 and 0x100 only record, in the local copy, which side of
                        // the colour choice was taken; they are never written back to mDirtyFlags.
                        if(viewModelBean == viewModelPlayIndexGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // The comparison is by reference. If this row's bean is the same object that
                    // playIndex holds, speakerText uses main_color; otherwise it uses color333.
                    if(viewModelBean == viewModelPlayIndexGet) {
                        colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor = com.lorririx.app.R.color.main_color;
                    } else {
                        colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor = com.lorririx.app.R.color.color333;
                    }

                // Turns the chosen colour resource id into a colour int, using speakerText's
                // context.
                colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor = getColorFromResource(speakerText, colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor);

                    // The label is rebuilt only when bean, viewModel or invalidate-all is dirty.
                    // It is the fixed prefix, then the speaker, then a full-width colon, with 0 in
                    // place of the speaker when bean is null.
                    if ((dirtyFlags & 0x70L) != 0) {

                        // read (("说话人")+(viewModel.bean.getSpeaker()))
                        stringValueOfViewModelBeanSpeaker = ("说话人")+((viewModelBean != null ? (viewModelBean.getSpeaker()) : 0));


                        // read ((("说话人")+(viewModel.bean.getSpeaker())))+(("："))
                        stringValueOfViewModelBeanSpeakerAndStringBuilder = (stringValueOfViewModelBeanSpeaker)+("：");
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showText
                        viewModelShowText = viewModel.getShowText();
                    }

                    // Re-registers showText under id 3, so later whole-object changes set 0x8 and
                    // rebind only the speakerText content.
                    updateRegistration(3, viewModelShowText);


                    if (viewModelShowText != null) {
                        // read viewModel.showText.get()
                        viewModelShowTextGet = viewModelShowText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelItemClick);
            com.lorririx.lib.binding.view.ViewAdapter.setBackgound(this.mboundView1, viewModelBg);
            com.lorririx.lib.binding.text.ViewAdapter.setTextColor(this.mboundView1, viewModelManColor);
            // The previous watcher is removed before the new one is added, so rebinding does not
            // leave several watchers attached to speakerText.
            this.speakerText.removeTextChangedListener(this.mOldViewModelTextWatcher);
            this.speakerText.addTextChangedListener(viewModelTextWatcher);
            this.mOldViewModelTextWatcher = viewModelTextWatcher;
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfViewModelBeanSpeakerAndStringBuilder);
        }
        // Editing is enabled only while the parent view model's isEdit is true; with no parent or
        // no flag, the field stays disabled.
        if ((dirtyFlags & 0x61L) != 0) {

            this.speakerText.setEnabled(viewModelViewModelIsEditGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerText, viewModelShowTextGet);
        }
        if ((dirtyFlags & 0x76L) != 0) {

            this.speakerText.setTextColor(colorResourceViewModelPlayIndexGetViewModelBeanAndCommonColor333MainColor);
        }
    }
}
