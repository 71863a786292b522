/*
 * Binds a five-option playback speed dialog to a DetailViewModel. Each of five TextViews gets a
 * grey background when the model's speed equals its value (0.5, 1.0, 1.25, 1.5 or 2.0) and a white
 * one otherwise, and clicking a view passes that value to selectSpeed. A change arrives through
 * setViewModel or through the observed speed ObservableFloat; either one sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then reads and clears those bits under the instance lock
 * and redraws the backgrounds. Click listeners are attached only on the full pass that
 * invalidateAll starts.
 */
package com.lorririx.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableFloat;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorririx.app.R;
import com.lorririx.app.generated.callback.OnClickListener;
import com.lorririx.app.ui.detail.DetailViewModel;

public class DialogAudioSpeedBindingImpl extends DialogAudioSpeedBinding implements com.lorririx.app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three layout views that have IDs but no bound expressions to slots 6 to 8 of the
     * bindings array. Slots 0 to 5 hold the root and the five speed views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Five click listeners, each carrying a source id from 1 to 5 that _internalCallbackOnClick
     * maps to one speed. The field number is not the id: mCallback8, for example, carries 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Collects the nine views of the layout into an array and hands it to the private constructor.
     */
    public DialogAudioSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAudioSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which updateRegistration(0, …) later fills with the
        // speed ObservableFloat.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only so mapBindings could find these views, so each tag is cleared
        // once its view is held in a field.
        this.lay.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 2);
        mCallback9 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind. Without this call the click listeners would never be attached, because only bit
        // 0x4 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh: it passes both the 0x7 mask for backgrounds and
                // the 0x4 check for listeners. Assigning instead of OR-ing drops any pending bits,
                // and 0x4 already covers them.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x8 to 0x1000 range; executeBindings
            // zeroes the whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged. Any other id returns false and leaves all state unchanged.
        if (6 == variableId) {
            setViewModel((com.lorririx.app.ui.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorririx.app.ui.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is enough on its own, because any bit in 0x7 makes executeBindings re-read
            // getSpeed(). That re-read also moves the observer off the previous model's speed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableFloat registered in executeBindings. No other
                // field is observed, so every other id returns false.
                return onChangeViewModelSpeed((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeed(androidx.databinding.ObservableFloat ViewModelSpeed, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true tells the base class to schedule a rebind.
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
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding runs sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        DetailViewModel viewModel = mViewModel;
        ObservableFloat viewModelSpeed = null;
        // If there is no view model or no speed object, the speed stays 0f. That matches none of
        // the five values, so every option gets shape_white.
        float viewModelSpeedGet = 0f;
        Drawable mboundView1Background = null;
        Drawable mboundView2Background = null;
        Drawable mboundView3Background = null;
        Drawable mboundView4Background = null;
        Drawable mboundView5Background = null;

        // Any of the three change bits (0x1 for speed, 0x2 for the model, 0x4 for a full refresh)
        // recomputes all five backgrounds together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.speed
                    viewModelSpeed = viewModel.getSpeed();
                }
                // This runs even when viewModelSpeed is null, so a removed model or speed stops
                // being observed. A non-null value is watched through local field 0.
                updateRegistration(0, viewModelSpeed);

                if (viewModelSpeed != null) {
                    // read viewModel.speed.get()
                    viewModelSpeedGet = viewModelSpeed.get();
                }

                // the currently selected speed gets shape_grey, all others shape_white
                boolean notSpeed050 = viewModelSpeedGet != 0.5f;
                // These are exact float comparisons. A speed of 1.2f equals none of the five
                // values and leaves every view white. A speed of 1.5f makes only notSpeed150
                // false, so only mboundView4 turns grey.
                boolean notSpeed200 = viewModelSpeedGet != 2.0f;
                boolean notSpeed100 = viewModelSpeedGet != 1.0f;
                boolean notSpeed125 = viewModelSpeedGet != 1.25f;
                boolean notSpeed150 = viewModelSpeedGet != 1.5f;

                // For each speed, one bit of a pair is added to the local copy only; for 0.5 it is
                // 0x100 when different and 0x80 when equal, as in the flag mapping below.
                // mDirtyFlags itself is not changed here.
                if((dirtyFlags & 0x7L) != 0) {
                    if(notSpeed050) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(notSpeed200) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(notSpeed100) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(notSpeed125) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(notSpeed150) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // mboundView1 is the 0.5 option and mboundView5 the 2.0 option, matching their
                // click ids 1 and 5. Each drawable is loaded with its own view's context.
                mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(),
                        notSpeed050 ? R.drawable.shape_white : R.drawable.shape_grey);
                mboundView5Background = AppCompatResources.getDrawable(mboundView5.getContext(),
                        notSpeed200 ? R.drawable.shape_white : R.drawable.shape_grey);
                mboundView2Background = AppCompatResources.getDrawable(mboundView2.getContext(),
                        notSpeed100 ? R.drawable.shape_white : R.drawable.shape_grey);
                mboundView3Background = AppCompatResources.getDrawable(mboundView3.getContext(),
                        notSpeed125 ? R.drawable.shape_white : R.drawable.shape_grey);
                mboundView4Background = AppCompatResources.getDrawable(mboundView4.getContext(),
                        notSpeed150 ? R.drawable.shape_white : R.drawable.shape_grey);
        }
        // This uses the same mask as the block above, so the drawables are applied only when they
        // were just computed. Otherwise their null values would blank the backgrounds.
        if ((dirtyFlags & 0x7L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
                ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
                ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
                ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
                ViewBindingAdapter.setBackground(this.mboundView5, mboundView5Background);
        }
        // Only a full invalidate attaches listeners, and setViewModel or a speed change skips this
        // step. That still works because each listener reads mViewModel when it is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the constructor gave each listener: 1 is 0.5, 2 is 1.0, 3 is 1.25, 4
        // is 1.5 and 5 is 2.0. Each case copies mViewModel once and calls selectSpeed only when it
        // is non-null, so clicks before setViewModel do nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;


                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {



                    viewModel1.selectSpeed(2.0f);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModel2JavaLangObjectNull = false;


                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {



                    viewModel2.selectSpeed(1.5f);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModel3JavaLangObjectNull = false;


                viewModel3JavaLangObjectNull = (viewModel3) != (null);
                if (viewModel3JavaLangObjectNull) {



                    viewModel3.selectSpeed(1.25f);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModel4JavaLangObjectNull = false;


                viewModel4JavaLangObjectNull = (viewModel4) != (null);
                if (viewModel4JavaLangObjectNull) {



                    viewModel4.selectSpeed(1.0f);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel5 = mViewModel;
                // viewModel != null
                boolean viewModel5JavaLangObjectNull = false;


                viewModel5JavaLangObjectNull = (viewModel5) != (null);
                if (viewModel5JavaLangObjectNull) {



                    viewModel5.selectSpeed(0.5f);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.speed
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.speed != 1.5 ? @drawable/shape_white : @drawable/shape_grey
        flag 4 (0x10L): viewModel.speed != 1.5 ? @drawable/shape_white : @drawable/shape_grey
        flag 5 (0x20L): viewModel.speed != 1.25 ? @drawable/shape_white : @drawable/shape_grey
        flag 6 (0x40L): viewModel.speed != 1.25 ? @drawable/shape_white : @drawable/shape_grey
        flag 7 (0x80L): viewModel.speed != 0.5 ? @drawable/shape_white : @drawable/shape_grey
        flag 8 (0x100L): viewModel.speed != 0.5 ? @drawable/shape_white : @drawable/shape_grey
        flag 9 (0x200L): viewModel.speed != 2 ? @drawable/shape_white : @drawable/shape_grey
        flag 10 (0x400L): viewModel.speed != 2 ? @drawable/shape_white : @drawable/shape_grey
        flag 11 (0x800L): viewModel.speed != 1 ? @drawable/shape_white : @drawable/shape_grey
        flag 12 (0x1000L): viewModel.speed != 1 ? @drawable/shape_white : @drawable/shape_grey
    flag mapping end*/
}
