package com.lorririx.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.app.R;

/**
 * Binds the language dialog: the choice that equals language (0 Chinese, 1 English) gets the
 * selected background and the other the plain one. Without a language set, 0 is assumed. Bits:
 * 0x1 language, 0x2 full invalidation.
 */
public class DialogLanguageBindingImpl extends DialogLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two choices are found by their binding tags (slots 1 and 2); the buttons by id.
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: local field 0 is the language variable itself.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCn.setTag(null);
        this.tvEn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the id of the language variable.
        if (3 == variableId) {
            setLanguage((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable androidx.databinding.ObservableInt Language) {
        // The variable is observable itself, so it is watched in slot 0 as soon as it is set.
        updateRegistration(0, Language);
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLanguage((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(androidx.databinding.ObservableInt Language, int fieldId) {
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
        androidx.databinding.ObservableInt language = mLanguage;
        int languageGet = 0;
        boolean languageGetInt0 = false;
        boolean languageGetInt1 = false;
        android.graphics.drawable.Drawable languageGetInt0TvCnDrawableShapeLanguageSelectTvCnDrawableShapeWhite = null;
        android.graphics.drawable.Drawable languageGetInt1TvEnDrawableShapeLanguageSelectTvEnDrawableShapeWhite = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (language != null) {
                    // read language.get()
                    languageGet = language.get();
                }


                // read language.get() == 0
                languageGetInt0 = (languageGet) == (0);
                // read language.get() == 1
                languageGetInt1 = (languageGet) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(languageGetInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(languageGetInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read language.get() == 0 ? @drawable/shape_language_select : @drawable/shape_white
                languageGetInt0TvCnDrawableShapeLanguageSelectTvCnDrawableShapeWhite = ((languageGetInt0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCn.getContext(), R.drawable.shape_language_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCn.getContext(), R.drawable.shape_white)));
                // read language.get() == 1 ? @drawable/shape_language_select : @drawable/shape_white
                languageGetInt1TvEnDrawableShapeLanguageSelectTvEnDrawableShapeWhite = ((languageGetInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvEn.getContext(), R.drawable.shape_language_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvEn.getContext(), R.drawable.shape_white)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCn, languageGetInt0TvCnDrawableShapeLanguageSelectTvCnDrawableShapeWhite);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvEn, languageGetInt1TvEnDrawableShapeLanguageSelectTvEnDrawableShapeWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
        flag 2 (0x4L): language.get() == 0 ? @drawable/shape_language_select : @drawable/shape_white
        flag 3 (0x8L): language.get() == 0 ? @drawable/shape_language_select : @drawable/shape_white
        flag 4 (0x10L): language.get() == 1 ? @drawable/shape_language_select : @drawable/shape_white
        flag 5 (0x20L): language.get() == 1 ? @drawable/shape_language_select : @drawable/shape_white
    flag mapping end*/
}
