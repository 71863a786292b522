/*
 * Binds one item_ai_model row. The root LinearLayout gets a click command and a background that
 * depends on the select state, the ImageView shows the bean's icon, the TextView shows the bean's
 * name, and tagList shows the tag strings. Four dirty bits drive the refresh: 0x1 for select
 * changing, 0x2 for tagDatas changing, 0x4 for a new view model and 0x8 for a full refresh.
 * executeBindings uses masks built from these bits, so a change to one observable refreshes only
 * the views that read it.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.lib.binding.view.ViewAdapter;

public class ItemAiModelBindingImpl extends ItemAiModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so all four bound views are located through their binding tags rather
        // than by view id.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAiModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root LinearLayout 0, ImageView 1, TextView 2 and tagList 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAiModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives two listener slots, 0 for select and 1 for tagDatas.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Clearing the tags on the views located through them leaves them untagged after binding.
        this.tagList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-refresh bit. 0x8 is in every mask below, so
                // every view is set on the next pass, including the one-time adapter setup.
                mDirtyFlags = 0x8L;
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
        // Only id 6, the view model, is accepted here; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.detail.AiModelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.detail.AiModelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of masks 0xc, 0xd and 0xe, so a new view model refreshes the click
            // command, the bean text and icon, the background and the tags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for select and 1
        // for tagDatas.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTagDatas((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelect(androidx.databinding.ObservableBoolean ViewModelSelect, int fieldId) {
        // fieldId 0 sets bit 0x1. Only masks 0xd and 0xf contain it, so a select change updates
        // just the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagDatas(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelTagDatas, int fieldId) {
        // Sets bit 0x2, which only masks 0xe and 0xf contain, so just the tag list is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared atomically, so a change that arrives mid-pass sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBeanName = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelClick = null;
        com.lorririx.app.ui.detail.AiModelItemViewModel viewModel = mViewModel;
        boolean viewModelSelectGet = false;
        int[] viewModelTagRes = null;
        androidx.databinding.ObservableBoolean viewModelSelect = null;
        com.altemex.server.bean.response.AiModel viewModelBean = null;
        android.graphics.drawable.Drawable viewModelSelectGetBooleanMboundView0DrawableShapeAiModelRoundSelectMboundView0DrawableShapeAiModelRoundUnselect = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelTagDatas = null;
        java.lang.String viewModelBeanIcon = null;

        // 0xf covers all four bits. Each nested block then checks its own mask, so only the values
        // a change affects are read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is 0x4 or 0x8: a new view model or a full refresh. The bean and the click
            // command are not observable, so nothing else reloads them.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.click
                    viewModelClick = viewModel.getClick();
                    // read viewModel.bean
                    viewModelBean = viewModel.getBean();
                }


                if (viewModelBean != null) {
                    // read viewModel.bean.name
                    viewModelBeanName = viewModelBean.getName();
                    // read viewModel.bean.icon
                    viewModelBeanIcon = viewModelBean.getIcon();
                }
            }
            // 0xe adds bit 0x2, so replacing the contents of tagDatas also reaches this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tagRes
                    viewModelTagRes = viewModel.getTagRes();
                    // read viewModel.tagDatas
                    viewModelTagDatas = viewModel.getTagDatas();
                }
                // Registering with a null list, when the view model is null, removes the listener
                // from the previous list.
                updateRegistration(1, viewModelTagDatas);
            }
            // 0xd is 0x1, 0x4 or 0x8. For example, toggling select gives flags 0x1: 0x1 & 0xc and
            // 0x1 & 0xe are both 0, so only this block and the background update run.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
                updateRegistration(0, viewModelSelect);


                // A null select field leaves viewModelSelectGet false, so the unselected drawable
                // is used.
                if (viewModelSelect != null) {
                    // read viewModel.select.get()
                    viewModelSelectGet = viewModelSelect.get();
                }
                if(viewModelSelectGet) {
                        // Records the chosen branch in the local copy only. The member flags stay
                        // cleared, and no mask below includes 0x10 or 0x20.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read viewModel.select.get() ? @drawable/shape_ai_model_round_select : @drawable/shape_ai_model_round_unselect
                viewModelSelectGetBooleanMboundView0DrawableShapeAiModelRoundSelectMboundView0DrawableShapeAiModelRoundUnselect = ((viewModelSelectGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_ai_model_round_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_ai_model_round_unselect)));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model leaves the command, the icon and the name null when they are
            // passed to these adapters.
            ViewAdapter.onClickCommand(this.mboundView0, viewModelClick);
            com.lorririx.lib.binding.image.ViewAdapter.setImg(this.mboundView1, viewModelBeanIcon, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBeanName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelSelectGetBooleanMboundView0DrawableShapeAiModelRoundSelectMboundView0DrawableShapeAiModelRoundUnselect);
        }
        // Runs only on a full refresh, before the 0xe block in the same pass, so tagList is first
        // set up with the argument 0 and then receives its data.
        if ((dirtyFlags & 0x8L) != 0) {

            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.tagList, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model passes null for both the tag list and tagRes.
            com.lorririx.lib.binding.recycler.ViewAdapter.setRecycleAdapter(this.tagList, viewModelTagDatas, viewModelTagRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
