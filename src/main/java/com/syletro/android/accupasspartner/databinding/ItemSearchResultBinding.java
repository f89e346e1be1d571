/*
 * Gives typed access to one attendee row of the search results, built from the item_search_result
 * layout. Both inflate overloads end in bind, which casts the root to LinearLayout and looks up
 * the name, contact number and email text views by ID, so the layout's root must be a
 * LinearLayout.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syletro.android.accupasspartner.R;

/**
 * One attendee in the search results.
 */
public final class ItemSearchResultBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView participantName;

    @NonNull
    public final TextView contactNumber;

    @NonNull
    public final TextView email;

    public ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView participantName, @NonNull TextView contactNumber, @NonNull TextView email) {
        this.rootView = rootView;
        this.participantName = participantName;
        this.contactNumber = contactNumber;
        this.email = email;
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params of the parent's type; attaching
        // is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBinding bind(@NonNull View rootView) {
        // The views reach the constructor by position, so the lookup order must stay name, contact
        // number, email.
        return new ItemSearchResultBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.participant_name),
                ViewBindings.findChildViewById(rootView, R.id.contact_number),
                ViewBindings.findChildViewById(rootView, R.id.email));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
