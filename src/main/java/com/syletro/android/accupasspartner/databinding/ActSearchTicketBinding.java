/*
 * Binds the act_search_ticket layout: a LinearLayout root with a search field, search icon, ticket
 * RecyclerView, content ViewSwitcher and a nested empty-list section. inflate creates the tree and
 * delegates to bind, which looks each child up by id and wraps the included empty_list view in its
 * own EmptyListBinding.
 */
package com.syletro.android.accupasspartner.databinding;

import android.view.View;
import com.syletro.android.accupasspartner.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActSearchTicketBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText searchEditText;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Nested binding for the included empty_list view, built by EmptyListBinding.bind so its icon
     * and text are reachable through this field.
     */
    @NonNull
    public final EmptyListBinding emptyList;

    @NonNull
    public final RecyclerView ticketList;

    @NonNull
    public final ViewSwitcher contentSwitcher;

    public ActSearchTicketBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText searchEditText, @NonNull ImageView searchIcon,
            @NonNull EmptyListBinding emptyList, @NonNull RecyclerView ticketList,
            @NonNull ViewSwitcher contentSwitcher) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.emptyList = emptyList;
        this.ticketList = ticketList;
        this.contentSwitcher = contentSwitcher;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSearchTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSearchTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding afterward keeps one path for both cases and makes
        // inflate return the layout root for bind; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.act_search_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSearchTicketBinding bind(@NonNull View rootView) {
        // Unlike the plain lookups, the empty_list view goes through EmptyListBinding.bind, which
        // throws NullPointerException naming the missing id if the icon or text inside it is
        // absent.
        return new ActSearchTicketBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.search_edit_text),
                ViewBindings.findChildViewById(rootView, R.id.search_icon),
                EmptyListBinding.bind(ViewBindings.findChildViewById(rootView, R.id.empty_list)),
                ViewBindings.findChildViewById(rootView, R.id.ticket_list),
                ViewBindings.findChildViewById(rootView, R.id.content_switcher));
    }
}
