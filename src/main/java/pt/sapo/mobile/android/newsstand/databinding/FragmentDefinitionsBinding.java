/*
 * Keeps typed references to the views of the fragment_definitions layout, so callers do not repeat
 * id lookups. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up twenty views by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Every reference is final and set once, so a
 * binding always points at one view tree, and a new tree needs a new binding. A missing view stops
 * bind with a NullPointerException naming its id, so no partly filled binding is returned.
 */
package pt.sapo.mobile.android.newsstand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.sapo.mobile.android.newsstand.R;
import pt.sapo.mobile.android.newsstand.ui.components.ProximaNovaTextView;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the root through
 * getRoot.
 */
public final class FragmentDefinitionsBinding implements ViewBinding {

    /**
     * This is the view passed to bind. It is private and reached only through getRoot, which
     * narrows the type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Comes from R.id.activated_switch. activatedSwitch1 below comes from the separate id
     * activated_switch1, so the two fields hold different views.
     */
    @NonNull
    public final LinearLayout activatedSwitch;

    @NonNull
    public final LinearLayout activatedSwitch1;

    @NonNull
    public final ProximaNovaTextView appVersion;

    @NonNull
    public final ProximaNovaTextView categoryTitle;

    @NonNull
    public final ConstraintLayout consentContainer;

    @NonNull
    public final ImageView consentIcSmallRight;

    @NonNull
    public final ProximaNovaTextView consentTitle;

    @NonNull
    public final ProximaNovaTextView definitionsTitle;

    @NonNull
    public final FloatingActionButton fabClose;

    @NonNull
    public final ConstraintLayout formattingContainer;

    /**
     * A ConstraintLayout helper found under R.id.guideline in this tree only; the same id in
     * another layout's tree gives a different object.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView icSmallRight;

    @NonNull
    public final ConstraintLayout preSelectedSection;

    @NonNull
    public final ProximaNovaTextView settingsActiveSection;

    @NonNull
    public final ProximaNovaTextView settingsFormatting;

    @NonNull
    public final ConstraintLayout switchContainer;

    @NonNull
    public final ProximaNovaTextView switchTextViewCovers;

    @NonNull
    public final ProximaNovaTextView switchTextViewNews;

    @NonNull
    public final ConstraintLayout tutorialContainer;

    /**
     * Private, so the only way to get an instance is through bind, which checks every argument for
     * null before calling. The constructor only stores each reference.
     */
    private FragmentDefinitionsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout activatedSwitch,
            @NonNull LinearLayout activatedSwitch1, @NonNull ProximaNovaTextView appVersion,
            @NonNull ProximaNovaTextView categoryTitle, @NonNull ConstraintLayout consentContainer,
            @NonNull ImageView consentIcSmallRight, @NonNull ProximaNovaTextView consentTitle,
            @NonNull ProximaNovaTextView definitionsTitle, @NonNull FloatingActionButton fabClose,
            @NonNull ConstraintLayout formattingContainer, @NonNull Guideline guideline,
            @NonNull ConstraintLayout header, @NonNull ImageView icSmallRight,
            @NonNull ConstraintLayout preSelectedSection, @NonNull ProximaNovaTextView settingsActiveSection,
            @NonNull ProximaNovaTextView settingsFormatting, @NonNull ConstraintLayout switchContainer,
            @NonNull ProximaNovaTextView switchTextViewCovers, @NonNull ProximaNovaTextView switchTextViewNews,
            @NonNull ConstraintLayout tutorialContainer) {
        this.rootView = rootView;
        this.activatedSwitch = activatedSwitch;
        this.activatedSwitch1 = activatedSwitch1;
        this.appVersion = appVersion;
        this.categoryTitle = categoryTitle;
        this.consentContainer = consentContainer;
        this.consentIcSmallRight = consentIcSmallRight;
        this.consentTitle = consentTitle;
        this.definitionsTitle = definitionsTitle;
        this.fabClose = fabClose;
        this.formattingContainer = formattingContainer;
        this.guideline = guideline;
        this.header = header;
        this.icSmallRight = icSmallRight;
        this.preSelectedSection = preSelectedSection;
        this.settingsActiveSection = settingsActiveSection;
        this.settingsFormatting = settingsFormatting;
        this.switchContainer = switchContainer;
        this.switchTextViewCovers = switchTextViewCovers;
        this.switchTextViewNews = switchTextViewNews;
        this.tutorialContainer = tutorialContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDefinitionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so parent only supplies LayoutParams here. Attaching is
        // done by hand below, so root is always the layout's own top view and never the parent.
        View root = inflater.inflate(R.layout.fragment_definitions, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDefinitionsBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // The labeled block lets each failed null check jump past the constructor to the error
        // code below. Lookups stop at the first miss, so only that one id is reported even when
        // several views are missing.
        missingId: {
            id = R.id.activated_switch;
            LinearLayout activatedSwitch = ViewBindings.findChildViewById(rootView, id);
            if (activatedSwitch == null) {
                break missingId;
            }

            id = R.id.activated_switch1;
            LinearLayout activatedSwitch1 = ViewBindings.findChildViewById(rootView, id);
            if (activatedSwitch1 == null) {
                break missingId;
            }

            id = R.id.app_version;
            ProximaNovaTextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.category_title;
            ProximaNovaTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (categoryTitle == null) {
                break missingId;
            }

            id = R.id.consent_container;
            ConstraintLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
            if (consentContainer == null) {
                break missingId;
            }

            id = R.id.consent_ic_small_right;
            ImageView consentIcSmallRight = ViewBindings.findChildViewById(rootView, id);
            if (consentIcSmallRight == null) {
                break missingId;
            }

            id = R.id.consent_title;
            ProximaNovaTextView consentTitle = ViewBindings.findChildViewById(rootView, id);
            if (consentTitle == null) {
                break missingId;
            }

            id = R.id.definitions_title;
            ProximaNovaTextView definitionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (definitionsTitle == null) {
                break missingId;
            }

            id = R.id.fab_close;
            FloatingActionButton fabClose = ViewBindings.findChildViewById(rootView, id);
            if (fabClose == null) {
                break missingId;
            }

            id = R.id.formatting_container;
            ConstraintLayout formattingContainer = ViewBindings.findChildViewById(rootView, id);
            if (formattingContainer == null) {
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

            id = R.id.ic_small_right;
            ImageView icSmallRight = ViewBindings.findChildViewById(rootView, id);
            if (icSmallRight == null) {
                break missingId;
            }

            id = R.id.pre_selected_section;
            ConstraintLayout preSelectedSection = ViewBindings.findChildViewById(rootView, id);
            if (preSelectedSection == null) {
                break missingId;
            }

            id = R.id.settings_active_section;
            ProximaNovaTextView settingsActiveSection = ViewBindings.findChildViewById(rootView, id);
            if (settingsActiveSection == null) {
                break missingId;
            }

            id = R.id.settings_formatting;
            ProximaNovaTextView settingsFormatting = ViewBindings.findChildViewById(rootView, id);
            if (settingsFormatting == null) {
                break missingId;
            }

            id = R.id.switch_container;
            ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchContainer == null) {
                break missingId;
            }

            id = R.id.switch_textView_covers;
            ProximaNovaTextView switchTextViewCovers = ViewBindings.findChildViewById(rootView, id);
            if (switchTextViewCovers == null) {
                break missingId;
            }

            id = R.id.switch_textView_news;
            ProximaNovaTextView switchTextViewNews = ViewBindings.findChildViewById(rootView, id);
            if (switchTextViewNews == null) {
                break missingId;
            }

            id = R.id.tutorial_container;
            ConstraintLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
            if (tutorialContainer == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentDefinitionsBinding((ConstraintLayout) rootView, activatedSwitch, activatedSwitch1,
                    appVersion, categoryTitle, consentContainer, consentIcSmallRight, consentTitle, definitionsTitle,
                    fabClose, formattingContainer, guideline, header, icSmallRight, preSelectedSection,
                    settingsActiveSection, settingsFormatting, switchContainer, switchTextViewCovers,
                    switchTextViewNews, tutorialContainer);
        }
        // Example: if consent_title is absent, the first six lookups succeed and id is set to
        // R.id.consent_title. The null check then breaks out, and getResourceName turns that int
        // into its package:type/entry name, ending in id/consent_title, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
