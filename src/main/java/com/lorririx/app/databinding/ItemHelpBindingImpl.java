/*
 * Keeps a collapsible help row in step with its HelpItemViewModel. setViewModel marks bit 0x2 and
 * a change reported by the observed visible field marks 0x1. executeBindings later takes and
 * clears these bits under the lock. The click command, the title and the content text are
 * reapplied only for 0x2 or 0x4, while the arrow and the content's visibility follow visible.get()
 * on any bit. Every such pass re-registers the current model's visible as local field 0, so the
 * listener follows a replaced model.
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
 * Binds one help topic: the title row runs visibleClick and shows the title, its arrow points down
 * while the answer shows, and the answer takes viewModel.visible as its visibility. Bits: 0x1
 * viewModel.visible, 0x2 the viewModel variable, 0x4 full invalidation.
 */
public class ItemHelpBindingImpl extends ItemHelpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and every bound view is found by its binding tag rather
        // than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged views, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is viewModel.visible.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag stops mapBindings' markers from staying on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag lets bind(view) on this root return this instance.
        setRootTag(root);
        // Queues the first pass with bit 0x4, so that every view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x4 alone satisfies both masks.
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
        // Only id 6, the one setViewModel reports, is handled; any other id returns false.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.help.HelpItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.help.HelpItemViewModel ViewModel) {
        // A null model is accepted. visible.get() then stays 0, which equals View.VISIBLE, so the
        // content shows and the arrow points down, with null title and content text.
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
                // Local field 0 is always the visible ObservableInt registered in executeBindings.
                return onChangeViewModelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableInt ViewModelVisible, int fieldId) {
        // Field id 0 covers both set() and notifyChange(); any other id is ignored and no rebind
        // follows.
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
            // Bits are taken and cleared together, so a change arriving mid-pass sets new bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.lorririx.lib.command.BindingCommand<java.lang.Void> viewModelVisibleClick = null;
        // The bean's type comes from another package; only its title and content getters are used
        // here.
        com.altemex.server.bean.response.HelpResult viewModelBean = null;
        java.lang.String viewModelBeanTitle = null;
        java.lang.String viewModelBeanContent = null;
        androidx.databinding.ObservableInt viewModelVisible = null;
        int viewModelVisibleGet = 0;
        boolean viewModelVisibleGetViewVISIBLE = false;
        // Holds the arrow drawable chosen for this pass; it is loaded again through
        // AppCompatResources on each pass that reaches it.
        android.graphics.drawable.Drawable viewModelVisibleGetViewVISIBLEMboundView3DrawableNavArrowDownMboundView3DrawableNavArrow = null;
        com.lorririx.app.ui.help.HelpItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // A visible-only change gives 0x1, and 0x1 & 0x6 == 0, so the command and the texts
            // keep their last values.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleClick
                        viewModelVisibleClick = viewModel.getVisibleClick();
                        // read viewModel.bean
                        viewModelBean = viewModel.getBean();
                    }


                    // Without a bean both texts stay null.
                    if (viewModelBean != null) {
                        // read viewModel.bean.title
                        viewModelBeanTitle = viewModelBean.getTitle();
                        // read viewModel.bean.content
                        viewModelBeanContent = viewModelBean.getContent();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getVisible();
                }
                // Registers the current visible as local field 0 and drops any listener on a
                // previous one; a null visible only removes it.
                updateRegistration(0, viewModelVisible);


                // An absent visible reads as 0, the value of View.VISIBLE.
                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }


                // read viewModel.visible.get() == View.VISIBLE
                viewModelVisibleGetViewVISIBLE = (viewModelVisibleGet) == (android.view.View.VISIBLE);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelVisibleGetViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visible.get() == View.VISIBLE ? @drawable/nav_arrow_down : @drawable/nav_arrow
                viewModelVisibleGetViewVISIBLEMboundView3DrawableNavArrowDownMboundView3DrawableNavArrow = ((viewModelVisibleGetViewVISIBLE) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.nav_arrow_down)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.nav_arrow)));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask as the reads, so a visible-only pass does not overwrite the
            // command and the texts with the nulls left by the skipped reads.
            com.lorririx.lib.binding.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelVisibleClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBeanContent);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both drawables are resolved with the arrow's own context. For example, a visible
            // value of 8 (GONE) picks nav_arrow, while 0 picks nav_arrow_down.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelVisibleGetViewVISIBLEMboundView3DrawableNavArrowDownMboundView3DrawableNavArrow);
            // Passes the raw int, so visible must hold View.VISIBLE, INVISIBLE or GONE. With
            // INVISIBLE the arrow shows nav_arrow while the content keeps its space.
            this.mboundView4.setVisibility(viewModelVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.visible.get() == View.VISIBLE ? @drawable/nav_arrow_down : @drawable/nav_arrow
        flag 4 (0x10L): viewModel.visible.get() == View.VISIBLE ? @drawable/nav_arrow_down : @drawable/nav_arrow
    flag mapping end*/
}
