/*
 * Keeps the speaker dialog's views in step with a DetailViewModel through dirty bits: setters and
 * observable callbacks OR bits into mDirtyFlags under the instance lock, requestRebind schedules a
 * pass, and executeBindings takes and clears the bits, then recomputes and applies only the values
 * whose masks match. The model's two observable fields are registered during executeBindings
 * rather than in setViewModel, so a new model's fields start being watched on the next pass.
 * Clicks on the minus and plus views come back through _internalCallbackOnClick, which reads
 * mViewModel at click time.
 */
package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;
import com.lorririx.app.generated.callback.OnClickListener;

/**
 * Binds the speaker dialog shown before a transcription: the check box follows and sets
 * viewModel.speakerSeperate, the count row shows only while it is on, and minus and plus step
 * viewModel.speakerNum through numClick. Bits: 0x1 viewModel.speakerSeperate, 0x2
 * viewModel.speakerNum, 0x4 the viewModel variable, 0x8 full invalidation.
 */
public class DialogSpeedNumBindingImpl extends DialogSpeedNumBinding implements com.lorririx.app.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids place the cards in slots 6 and 7 of the 8-slot array from mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by their binding tags, the two cards by id.
        sViewsWithIds.put(R.id.card_cancel, 6);
        sViewsWithIds.put(R.id.card_submit, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each callback carries a source id (1 or 2) that _internalCallbackOnClick switches on; both
     * are made once here and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogSpeedNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 8 slots: 0 is the root, 1 to 5 are
        // the tagged views, 6 and 7 are the cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSpeedNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is viewModel.speakerSeperate and 1 is viewModel.speakerNum.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once a view is held in a field its binding tag is no longer needed, so each is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links the root to this binding so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, after the callbacks exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: 0x8 alone matches every mask in executeBindings, since each
                // one includes it.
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
        // 6 is the id of the viewModel variable; any other id returns false so the caller knows it
        // was not taken.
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
        // Only bit 0x4 is set here; the pass then re-reads both fields and moves the registrations
        // to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding that getViewModel has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSpeakerSeperate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSpeakerNum((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerSeperate(androidx.databinding.ObservableBoolean ViewModelSpeakerSeperate, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set; any other id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeakerNum(androidx.databinding.ObservableInt ViewModelSpeakerNum, int fieldId) {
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
        // Because the bits are taken and cleared under the lock, a change that arrives during the
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSpeakerSeperate = null;
        boolean viewModelSpeakerSeperateGet = false;
        int viewModelSpeakerSeperateViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelSpeakerNum = null;
        int viewModelSpeakerNumGet = 0;
        java.lang.String stringValueOfViewModelSpeakerNum = null;
        com.lorririx.lib.command.BindingCommand<java.lang.Boolean> viewModelSpeakerClick = null;
        com.lorririx.app.ui.detail.DetailViewModel viewModel = mViewModel;

        // 0xf covers all four input bits; with none of them set, nothing is read or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the value is read again when the field, the model or
            // everything has changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speakerSeperate
                        viewModelSpeakerSeperate = viewModel.getSpeakerSeperate();
                    }
                    // With no view model this registers null, which drops the listener on any
                    // earlier model's field so that it stops causing passes.
                    updateRegistration(0, viewModelSpeakerSeperate);


                    // A null field leaves false, so the box is unchecked and the count row is
                    // GONE.
                    if (viewModelSpeakerSeperate != null) {
                        // read viewModel.speakerSeperate.get()
                        viewModelSpeakerSeperateGet = viewModelSpeakerSeperate.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSpeakerSeperateGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.speakerSeperate.get() ? View.VISIBLE : View.GONE
                    viewModelSpeakerSeperateViewVISIBLEViewGONE = ((viewModelSpeakerSeperateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule applied to speakerNum.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speakerNum
                        viewModelSpeakerNum = viewModel.getSpeakerNum();
                    }
                    updateRegistration(1, viewModelSpeakerNum);


                    // Without a model or field the count stays 0, and the text shows "0"; with
                    // speakerNum at 3 it shows "3".
                    if (viewModelSpeakerNum != null) {
                        // read viewModel.speakerNum.get()
                        viewModelSpeakerNumGet = viewModelSpeakerNum.get();
                    }


                    // read String.valueOf(viewModel.speakerNum.get())
                    stringValueOfViewModelSpeakerNum = java.lang.String.valueOf(viewModelSpeakerNumGet);
            }
            // 0xc leaves out both field bits: the command depends only on which model is set, so a
            // field change does not install it again.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.speakerClick
                        viewModelSpeakerClick = viewModel.getSpeakerClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The box is set before its command is, so the first pass does not echo the value
            // back into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelSpeakerSeperateGet);
            // mboundView2 is the count row: VISIBLE while separation is on, GONE otherwise.
            this.mboundView2.setVisibility(viewModelSpeakerSeperateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.lorririx.lib.binding.checkbox.ViewAdapter.setCheckedChanged(this.mboundView1, viewModelSpeakerClick);
        }
        // The click listeners depend on no variable, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the text is bound here; the value is changed through the click callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelSpeakerNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, a click does nothing.
        switch(sourceId) {
            // Source 1 is mCallback1 on mboundView3 and passes -1; what that does to speakerNum is
            // decided by numClick.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModel1JavaLangObjectNull = false;


                // Copying the field into a local means the null check and the call use the same
                // model, even if setViewModel runs in between.
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {



                    viewModel1.numClick(-1);
                }
                break;
            }
            // Source 2 is mCallback2 on mboundView5 and passes 1 to numClick.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.lorririx.app.ui.detail.DetailViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModel2JavaLangObjectNull = false;


                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {



                    viewModel2.numClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.speakerSeperate
        flag 1 (0x2L): viewModel.speakerNum
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.speakerSeperate.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.speakerSeperate.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
