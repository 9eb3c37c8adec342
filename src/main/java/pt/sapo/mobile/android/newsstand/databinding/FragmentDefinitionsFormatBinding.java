/*
 * Binds the fragment_definitions_format layout to nineteen typed, final view references. The
 * inflate overloads create the tree and delegate to bind. bind resolves each id in a fixed order,
 * then calls the private constructor with the root cast to ConstraintLayout. A binding never
 * changes after construction, so it stays tied to the one tree it was built from. The first id
 * without a matching view ends bind with a NullPointerException that names it.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.tickseekbar.TickSeekBar;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

public final class FragmentDefinitionsFormatBinding implements ViewBinding {

    /**
     * Only getRoot exposes this field, typed as ConstraintLayout, because bind casts the incoming
     * root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProximaNovaTextView appVersion;

    @NonNull
    public final ProximaNovaTextView bigA;

    @NonNull
    public final ProximaNovaTextView categoryTitle;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final ProximaNovaTextView definitionsFormatTitle;

    @NonNull
    public final ProximaNovaTextView definitionsTitle;

    @NonNull
    public final FloatingActionButton fabBack;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ProximaNovaTextView hintText;

    /**
     * A TickSeekBar found under R.id.seek_bar; bind asks findChildViewById for that type, so a
     * different view class at that id fails the cast in bind.
     */
    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final ProximaNovaTextView smallA;

    /**
     * Typed as the framework android.widget.Switch, so the view at R.id.switch_format must be that
     * class or a subclass of it.
     */
    @NonNull
    public final Switch switchFormat;

    @NonNull
    public final ProximaNovaTextView text1;

    @NonNull
    public final ProximaNovaTextView text2;

    @NonNull
    public final ProximaNovaTextView title1;

    @NonNull
    public final ProximaNovaTextView title2;

    @NonNull
    public final CardView vCard;

    /**
     * Declared as plain View, so callers get only View methods and must cast for anything more
     * specific.
     */
    @NonNull
    public final View view;

    /**
     * Reachable only from bind, after every argument has passed its null check; it just copies the
     * references into the final fields.
     */
    private FragmentDefinitionsFormatBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProximaNovaTextView appVersion, @NonNull ProximaNovaTextView bigA,
            @NonNull ProximaNovaTextView categoryTitle, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ProximaNovaTextView definitionsFormatTitle, @NonNull ProximaNovaTextView definitionsTitle,
            @NonNull FloatingActionButton fabBack, @NonNull Guideline guideline, @NonNull ConstraintLayout header,
            @NonNull ProximaNovaTextView hintText, @NonNull TickSeekBar seekBar, @NonNull ProximaNovaTextView smallA,
            @NonNull Switch switchFormat, @NonNull ProximaNovaTextView text1, @NonNull ProximaNovaTextView text2,
            @NonNull ProximaNovaTextView title1, @NonNull ProximaNovaTextView title2, @NonNull CardView vCard,
            @NonNull View view) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.bigA = bigA;
        this.categoryTitle = categoryTitle;
        this.constraintLayout4 = constraintLayout4;
        this.definitionsFormatTitle = definitionsFormatTitle;
        this.definitionsTitle = definitionsTitle;
        this.fabBack = fabBack;
        this.guideline = guideline;
        this.header = header;
        this.hintText = hintText;
        this.seekBar = seekBar;
        this.smallA = smallA;
        this.switchFormat = switchFormat;
        this.text1 = text1;
        this.text2 = text2;
        this.title1 = title1;
        this.title2 = title2;
        this.vCard = vCard;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefinitionsFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefinitionsFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed so that root is the layout's own top view. parent, when given,
        // only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.fragment_definitions_format, parent, false);
        // parent must not be null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefinitionsFormatBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the error path can name the view that failed.
        int id;
        // Any null result breaks out of this block and skips the constructor. The order below
        // therefore decides which id is reported when several are missing.
        missingId: {
            id = R.id.app_version;
            ProximaNovaTextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.big_a;
            ProximaNovaTextView bigA = ViewBindings.findChildViewById(rootView, id);
            if (bigA == null) {
                break missingId;
            }

            id = R.id.category_title;
            ProximaNovaTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.definitions_format_title;
            ProximaNovaTextView definitionsFormatTitle = ViewBindings.findChildViewById(rootView, id);
            if (definitionsFormatTitle == null) {
                break missingId;
            }

            id = R.id.definitions_title;
            ProximaNovaTextView definitionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (definitionsTitle == null) {
                break missingId;
            }

            id = R.id.fab_back;
            FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
            if (fabBack == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hint_text;
            ProximaNovaTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            TickSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.small_a;
            ProximaNovaTextView smallA = ViewBindings.findChildViewById(rootView, id);
            if (smallA == null) {
                break missingId;
            }

            id = R.id.switch_format;
            Switch switchFormat = ViewBindings.findChildViewById(rootView, id);
            if (switchFormat == null) {
                break missingId;
            }

            id = R.id.text_1;
            ProximaNovaTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text_2;
            ProximaNovaTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.title_1;
            ProximaNovaTextView title1 = ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title_2;
            ProximaNovaTextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.vCard;
            CardView vCard = ViewBindings.findChildViewById(rootView, id);
            if (vCard == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Only reached when all nineteen views were found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentDefinitionsFormatBinding((ConstraintLayout) rootView, appVersion, bigA, categoryTitle,
                    constraintLayout4, definitionsFormatTitle, definitionsTitle, fabBack, guideline, header, hintText,
                    seekBar, smallA, switchFormat, text1, text2, title1, title2, vCard, view);
        }
        // Example: with switch_format missing, the twelve lookups from app_version to small_a
        // succeed and id becomes R.id.switch_format. The break lands here, and getResourceName
        // gives the package:type/entry name ending in id/switch_format.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
